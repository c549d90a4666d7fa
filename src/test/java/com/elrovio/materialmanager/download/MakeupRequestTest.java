/*
 * Checks MakeupRequest against a local server. The download helper wraps the asynchronous request
 * in a latch and returns its outcome as a string. A served zip must be unpacked under
 * PathUtil.getMakeupStylePath for the material id. A path the server lacks must report an error
 * mentioning 404 and leave no folder for that id.
 */
package com.elrovio.materialmanager.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elrovio.beautyplus.util.PathUtil;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupMaterial;
import com.elrovio.materialmanager.download.d.DownloadListener2;
import com.elrovio.materialmanager.download.d.MakeupRequest;
import com.renvozo.library.application.BaseApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.context.AppContextHolder;
import localserver.LocalServerRule;
import testenv.Workers;

/** A makeup material's zip is downloaded from the material server and unpacked into its folder; a missing zip fails. */
@RunWith(RobolectricTestRunner.class)
public class MakeupRequestTest {

    @Rule
    public LocalServerRule server = new LocalServerRule();

    @Test
    public void downloadsAndUnzipsAMakeupMaterial() throws Exception {
        AppContextHolder.setApplication(RuntimeEnvironment.getApplication());
        BaseApplication.setApplication(RuntimeEnvironment.getApplication());
        // The server serves a zip at files/m901.zip holding one entry, style/config.json, with the
        // content "{}".
        server.zip("files/m901.zip", "style/config.json", "{}");
        assertEquals("", download(server.getUrl() + "/files/m901.zip", 901));
        // The entry is unpacked keeping its inner path, beneath the folder for id 901.
        File config = new File(PathUtil.getMakeupStylePath(901), "style/config.json");
        assertEquals("{}", new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8));

        assertTrue(download(server.getUrl() + "/files/missing.zip", 902).contains("404"));
        // The failed download for id 902 leaves no folder behind.
        assertFalse(new File(PathUtil.getMakeupStylePath(902)).exists());
    }

    /** Runs one request; "" on success, else the error message. */
    private static String download(String url, int id) throws InterruptedException {
        MakeupMaterial material = new MakeupMaterial();
        material.setId(id);
        // The zip URL is given to the request as the material's config file.
        material.setConfigFile(url);
        CountDownLatch done = new CountDownLatch(1);
        // Carries the outcome from the callback thread to the test thread. String.valueOf turns a
        // null exception message into "null", so after an error the result is never null.
        AtomicReference<String> result = new AtomicReference<>();
        new MakeupRequest(material).download(new DownloadListener2() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onError(Exception e) {
                result.set(String.valueOf(e.getMessage()));
                done.countDown();
            }

            @Override
            public void onSuccess() {
                result.set("");
                done.countDown();
            }
        });
        // If neither callback arrives within BOUND_MILLIS, the test fails here.
        assertTrue(done.await(Workers.BOUND_MILLIS, TimeUnit.MILLISECONDS));
        return result.get();
    }
}
