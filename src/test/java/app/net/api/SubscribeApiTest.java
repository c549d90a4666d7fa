package app.net.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renvozo.library.application.BaseApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.camera.settings.SubscribeStore;
import app.context.AppContextHolder;
import app.net.ApiClient;
import app.net.ResponseListener;
import localserver.MaterialServer;

/** Manual unlock: a server answer without an expiry date leaves the subscription locked. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeApiTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void anAnswerWithoutExpiryKeepsFeaturesLocked() throws Exception {
        AppContextHolder.setApplication(RuntimeEnvironment.getApplication());
        BaseApplication.setApplication(RuntimeEnvironment.getApplication());
        File data = tmp.newFolder("server");
        File answer = new File(data, "v1/manual_unlock");
        answer.getParentFile().mkdirs();
        Files.write(answer.toPath(), "{\"vip_expires_date\":0}".getBytes(StandardCharsets.UTF_8));
        MaterialServer server = new MaterialServer(data, 0).start();
        ApiClient.setHost(server.getUrl());
        try {
            AtomicReference<Boolean> unlocked = new AtomicReference<>();
            CountDownLatch done = new CountDownLatch(1);
            new SubscribeApi().manualUnlock(new ResponseListener<Boolean>() {
                @Override
                public void onSuccess(Boolean value) {
                    unlocked.set(value);
                }

                @Override
                public void onComplete() {
                    done.countDown();
                }
            });
            assertTrue(done.await(10, TimeUnit.SECONDS));
            assertFalse(unlocked.get());
            assertFalse(SubscribeStore.isFeatureUnlocked());
            assertEquals(-1, SubscribeStore.getSubExpiryTime());
        } finally {
            server.stop();
            ApiClient.setHost(null);
        }
    }
}
