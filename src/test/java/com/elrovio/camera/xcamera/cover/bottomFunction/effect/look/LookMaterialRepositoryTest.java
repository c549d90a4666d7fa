package com.elrovio.camera.xcamera.cover.bottomFunction.effect.look;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elrovio.camera.xcamera.armaterial.LookEffectParser;
import org.robolectric.RuntimeEnvironment;
import com.renvozo.room.database.BeautyplusDatabaseManager;
import com.renvozo.room.daowrapper.LookMaterialDaoWrapper;

import com.renvozo.template.bean.LookMaterial;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import localserver.LocalServerRule;
import testenv.Workers;

/** Camera looks, preloaded at every start: the look repository pulls the served looks into the database and posts them to the look tab. */
@RunWith(RobolectricTestRunner.class)
public class LookMaterialRepositoryTest {

    @Rule
    public LocalServerRule server = new LocalServerRule();

    @Test
    public void servedLooksAreStoredAndPosted() throws Exception {
        // The start's own preload (no server then) ends first.
        Workers.finish();
        sync("lookrepo-1", "Served look");
        assertTrue(server.getRequests().toString(), server.getRequests().stream().anyMatch(r -> r.startsWith("GET /v1/material?type=beauty_plus_style&")));
        // A changed list replaces the stored look in its own row: it is not listed twice.
        sync("lookrepo-2", "Served look, new title");
        assertEquals(1, LookMaterialRepository.INSTANCE.getDataEvent().getValue().stream().filter(look -> look.getOnlineId() == 4711).count());
    }

    private void sync(String update, String title) throws Exception {
        server.write("v1/material/beauty_plus_style.json", "{\"code\":0,\"update\":\"" + update + "\",\"data\":[{\"onlineId\":4711,"
                + "\"title\":\"" + title + "\",\"uiColor\":\"#CC3366\",\"url\":\"" + server.getUrl() + "/look4711.zip\",\"status\":1}]}");
        LookMaterialRepository.INSTANCE.preloadLooks();
        Workers.await(() -> hasLook(LookMaterialRepository.INSTANCE.getDataEvent().getValue(), title));
    }

    /** A chosen look that is not on disk is downloaded (LookRequest/LookTask), unzipped into its folder and stored as downloaded. */
    @Test
    public void chosenLookIsDownloadedAndUnzipped() throws Exception {
        server.zip("files/look4713.zip", "configuration.plist", "look 4713");
        Workers.finish();
        LookMaterialDaoWrapper dao = BeautyplusDatabaseManager.getLookMaterialDao(RuntimeEnvironment.getApplication());
        LookMaterial look = new LookMaterial();
        look.setOnlineId(4713);
        look.setStatus(1);
        // As the server lists it (the database stays for the next tests, whose look lists show its colour).
        look.setUiColor("#3366CC");
        look.setUrl(server.getUrl() + "/files/look4713.zip");
        dao.insert(look);
        LookMaterial stored = dao.getMaterials().stream().filter(l -> l.getOnlineId() == 4713).findFirst().get();

        LookMaterialRepository.INSTANCE.setCurrentLookMaterial(stored);

        File unzipped = new File(LookEffectParser.INSTANCE.getMaterialPath(stored), "configuration.plist");
        Workers.await(() -> dao.findById(stored.getId()).isDownload());
        assertEquals("look 4713", new String(Files.readAllBytes(unzipped.toPath()), StandardCharsets.UTF_8));
    }

    private static boolean hasLook(List<LookMaterial> looks, String title) {
        return looks != null && looks.stream().anyMatch(look -> title.equals(look.getTitle()));
    }
}
