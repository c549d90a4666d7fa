package template.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.renvozo.room.database.BeautyplusDatabaseManager;
import com.renvozo.template.bean.DecorationGroup;

import com.renvozo.library.application.BaseApplication;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.camera.settings.BeautyPrefs;
import app.context.AppContextHolder;
import decoration.DecorationViewModel;
import localserver.LocalServerRule;
import template.response.TemplateResponse;
import testenv.Workers;

/**
 * The sticker categories and materials come from the API host with the stored group marker, parsed into groups.
 * ServerUrls builds its URLs once from the host setting, when the start first loads it: this runs in its own sandbox
 * (the instrumented package sets it apart), and the server starts and becomes the host before that sandbox's first start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "template.request")
public class EffectLoaderTest {

    @ClassRule
    public static LocalServerRule server = new LocalServerRule();

    @Test
    public void categoriesAreLoadedWithTheStoredGroupMarker() throws Exception {
        AppContextHolder.setApplication(RuntimeEnvironment.getApplication());
        BaseApplication.setApplication(RuntimeEnvironment.getApplication());
        server.write("v1/category_sticker", "{\"status_code\":200,\"update\":\"5\",\"data\":[{\"id\":\"g1\",\"name\":\"Cute\",\"sort\":1}]}");
        BeautyPrefs.setDecorationGroupUpdate("4");
        AtomicReference<TemplateResponse> loaded = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        new EffectLoader(response -> {
            loaded.set(response);
            done.countDown();
        }).load();

        assertTrue(done.await(Workers.BOUND_MILLIS, TimeUnit.MILLISECONDS));
        assertEquals("5", loaded.get().getUpdate());
        assertEquals("Cute", loaded.get().getData().get(0).getName());
        // The start's own loads ask this server too: find the category request among them.
        assertTrue(server.getRequests().toString(), server.getRequests().stream()
                .anyMatch(r -> r.startsWith("GET /v1/category_sticker?") && r.contains("update=4")));
    }

    /** The decoration tool's load asks for the categories, then the materials (TemplateLoader), stores both and posts the new groups. */
    @Test
    public void decorationLoadStoresTheServedStickers() throws Exception {
        AppContextHolder.setApplication(RuntimeEnvironment.getApplication());
        server.write("v1/category_sticker", "{\"status_code\":200,\"update\":\"served-groups\",\"data\":[{\"id\":\"served-group\",\"isAvailable\":1}]}");
        server.write("v1/material_sticker", "{\"update\":\"served-stickers\",\"data\":[{\"id\":\"served-sticker\",\"groupId\":\"served-group\",\"status\":1,\"isAvailable\":1}]}");
        Workers.finish();
        DecorationViewModel viewModel = new DecorationViewModel(RuntimeEnvironment.getApplication());
        viewModel.loadDecorationsFromDb();

        Workers.await(() -> viewModel.groups.getValue() != null
                && viewModel.groups.getValue().stream().map(DecorationGroup::getId).anyMatch("served-group"::equals));
        assertTrue(server.getRequests().stream().anyMatch(r -> r.startsWith("GET /v1/material_sticker?")));
        assertEquals("served-sticker", BeautyplusDatabaseManager.getDecorationDao().queryByGroup("served-group").get(0).getId());
    }

    /** A materials reply the server refuses (status 422, under the same key as the categories' status) is not stored. */
    @Test
    public void refusedMaterialsReplyIsNotStored() throws Exception {
        AppContextHolder.setApplication(RuntimeEnvironment.getApplication());
        BeautyPrefs.setDecorationGroupUpdate("kept-groups");
        server.write("v1/category_sticker", "{\"status_code\":200,\"update\":\"kept-groups\",\"data\":[]}");
        server.write("v1/material_sticker", "{\"status_code\":422,\"update\":\"refused-stickers\",\"data\":[]}");
        Workers.finish();
        new DecorationViewModel(RuntimeEnvironment.getApplication()).loadDecorationsFromDb();
        Workers.finish();

        assertTrue(server.getRequests().stream().anyMatch(r -> r.startsWith("GET /v1/material_sticker?")));
        assertNotEquals("refused-stickers", BeautyPrefs.getDecorationUpdate());
    }
}
