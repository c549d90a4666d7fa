/*
 * Downloads two makeup materials from a local server through MakeupRequest, using a
 * MakeupDownloadListener. One exists as a zip (301) and one does not (302). A NewMakeupViewModel
 * is created first; its success and failure LiveData are awaited, and the material flags and the
 * stored downloaded state are checked. The finally block stops the server, detaches the view model
 * from the repository and deletes both rows, because the database persists between tests.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.elrovio.materialmanager.download.d.MakeupRequest;
import com.renvozo.library.application.BaseApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.context.AppContextHolder;
import localserver.MaterialServer;

import testenv.Workers;

/** A makeup material downloaded from the makeup tab becomes usable, is stored and reported to the panel; a failed one is not. */
@RunWith(RobolectricTestRunner.class)
public class MakeupDownloadListenerTest {

    /**
     * Holds the served zip; it is removed after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void downloadMarksMaterialUsableAndReportsFailures() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.setApplication(app);
        BaseApplication.setApplication(app);
        File data = tmp.newFolder("server");
        // Only m301.zip is written, so a request for m302.zip fails and drives the failure path.
        File zip = new File(data, "files/m301.zip");
        zip.getParentFile().mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("config.json"));
            out.write("{}".getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        MaterialServer server = new MaterialServer(data, 0).start();
        // Built before any download, because the listener reports through this model's LiveData
        // and the test awaits those values.
        NewMakeupViewModel model = new NewMakeupViewModel(app);
        try {
            MakeupMaterial material = material(301, server.getUrl() + "/files/m301.zip");
            new MakeupRequest(material).download(new MakeupDownloadListener(material));
            Workers.await(() -> model.getDownloadSuccess().getValue() != null);
            assertSame(material, model.getDownloadSuccess().getValue());
            assertTrue(material.isUsable());
            assertFalse(material.getDownloading());
            // Success also stores downloaded state 1 for row 301 in the repository's DAO.
            assertEquals(1, MakeupMaterialRepository.INSTANCE.getMaterialDao().findById(301).getDownloadedState());

            // The failed material ends up neither usable nor marked as downloading.
            MakeupMaterial missing = material(302, server.getUrl() + "/files/m302.zip");
            new MakeupRequest(missing).download(new MakeupDownloadListener(missing));
            Workers.await(() -> model.getDownloadFailed().getValue() != null);
            assertSame(missing, model.getDownloadFailed().getValue());
            assertFalse(missing.isUsable());
            assertFalse(missing.getDownloading());
        } finally {
            server.stop();
            // The repository keeps a list of view models; removing this one leaves it out of later
            // tests.
            MakeupMaterialRepository.INSTANCE.getViewModels().remove(model);
            // The database outlives this test in the JVM: the rows added here go again.
            for (int id : new int[]{301, 302}) {
                // Rows are deleted by a material built with the same id; a null URL keeps the
                // helper from inserting it again.
                MakeupMaterialRepository.INSTANCE.getMaterialDao().delete(material(id, null));
            }
        }
    }

    /**
     * Uses the same value for the id and the online id, and inserts the row only when a URL is
     * given.
     */
    private static MakeupMaterial material(int id, String url) {
        MakeupMaterial material = new MakeupMaterial();
        material.setId(id);
        material.setOnlineId(id);
        material.setConfigFile(url);
        if (url != null) {
            MakeupMaterialRepository.INSTANCE.getMaterialDao().insert(material);
        }
        return material;
    }
}
