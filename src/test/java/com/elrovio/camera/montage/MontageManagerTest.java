package com.elrovio.camera.montage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.renvozo.library.application.BaseApplication;
import com.renvozo.room.database.BeautyplusDatabaseManager;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.ArMaterialGroup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.context.AppContextHolder;
import app.net.ApiClient;
import localserver.MaterialServer;

import testenv.Workers;

/** Job 78: a face photo picked for montage is uploaded, and the AR zip the server builds becomes a montage AR material. */
@RunWith(RobolectricTestRunner.class)
public class MontageManagerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private MaterialServer server;
    private ArMaterialGroup group;
    private final List<MontageManager.MontageEvent> events = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onMontageEvent(MontageManager.MontageEvent event) {
        events.add(event);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // The database outlives this test in the JVM: the rows added here go again.
        if (group != null) {
            ArMaterialGroup stored = BeautyplusDatabaseManager.getArMaterialGroupDao(RuntimeEnvironment.getApplication()).findById(6);
            BeautyplusDatabaseManager.getArMaterialGroupDao(RuntimeEnvironment.getApplication()).delete(stored);
        }
        for (MontageManager.MontageEvent event : events) {
            if (event.getMaterial() != null) {
                BeautyplusDatabaseManager.getArMaterialDao(RuntimeEnvironment.getApplication()).delete(event.getMaterial());
            }
        }
        if (server != null) {
            server.stop();
        }
        ApiClient.setHost(null);
    }

    @Test
    public void uploadedPhotoBecomesMontageMaterial() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.setApplication(app);
        BaseApplication.setApplication(app);
        File data = tmp.newFolder("server");
        server = new MaterialServer(data, 0).start();
        File zip = new File(data, "files/montage.zip");
        zip.getParentFile().mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("ar/configuration.plist"));
            out.write("<plist/>".getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        write(new File(data, "v1/montage"), "{\"parameter\":{\"zip_file\":\"" + server.getUrl() + "/files/montage.zip\"}}");
        write(new File(data, "files/empty.zip"), "");
        ApiClient.setHost(server.getUrl());
        group = new ArMaterialGroup();
        group.setNumber(6);
        BeautyplusDatabaseManager.getArMaterialGroupDao(app).insertOrReplace(group);
        EventBus.getDefault().register(this);

        MontageManager.requestMontageFromPath(photo(), 0, 7);
        Workers.await(() -> !events.isEmpty());
        MontageManager.MontageEvent event = events.get(0);
        assertEquals(MontageManager.STATUS_SUCCESS, event.getStatus());
        assertEquals(7, event.getRequestId());
        ArMaterial material = event.getMaterial();
        assertEquals(6, material.getGroupNumber());
        assertEquals(MontageManager.MATERIAL_ID_OFFSET, material.getId().longValue());
        String folder = MontageMaterialHelper.getMaterialPath(material);
        assertTrue(new File(folder, "ar/configuration.plist").isFile());
        assertEquals(folder, MontageMaterialStore.getMaterialPath(String.valueOf(material.getId())));
        // Work left running by an earlier test in the JVM may reach this server too.
        assertTrue(server.getRequests().stream().anyMatch(r -> r.startsWith("POST /v1/montage")));

        // A zip without the AR configuration is refused and removed.
        write(new File(data, "v1/montage"), "{\"parameter\":{\"zip_file\":\"" + server.getUrl() + "/files/empty.zip\"}}");
        MontageManager.requestMontageFromPath(photo(), 0, 8);
        Workers.await(() -> events.size() > 1);
        assertEquals(MontageManager.STATUS_FAILED, events.get(1).getStatus());
        assertNotNull(events.get(1).getMaterial());
    }

    private String photo() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 160, 140));
        File file = tmp.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    private static void write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}
