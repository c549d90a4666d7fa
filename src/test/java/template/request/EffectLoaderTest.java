package template.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renvozo.library.application.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.camera.settings.BeautyPrefs;
import app.context.AppContextHolder;
import app.net.ApiClient;
import localserver.MaterialServer;
import template.response.TemplateResponse;

/**
 * Job 130: the sticker categories come from the API host with the stored group marker, parsed into groups.
 * ServerUrls builds its URLs once from the host setting, so this runs in its own sandbox (the instrumented
 * package sets it apart), where the host is set before ServerUrls first loads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "template.request")
public class EffectLoaderTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private MaterialServer server;

    @Before
    public void setUp() throws Exception {
        AppContextHolder.setApplication(RuntimeEnvironment.getApplication());
        BaseApplication.setApplication(RuntimeEnvironment.getApplication());
        File data = tmp.newFolder("server");
        File categories = new File(data, "v1/category_sticker");
        categories.getParentFile().mkdirs();
        Files.write(categories.toPath(), ("{\"status_code\":200,\"update\":\"5\",\"data\":[{\"id\":\"g1\","
                + "\"name\":\"Cute\",\"sort\":1}]}").getBytes(StandardCharsets.UTF_8));
        server = new MaterialServer(data, 0).start();
        ApiClient.setHost(server.getUrl());
    }

    @After
    public void tearDown() {
        server.stop();
        ApiClient.setHost(null);
    }

    @Test
    public void categoriesAreLoadedWithTheStoredGroupMarker() throws Exception {
        BeautyPrefs.setDecorationGroupUpdate("4");
        AtomicReference<TemplateResponse> loaded = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        new EffectLoader(response -> {
            loaded.set(response);
            done.countDown();
        }).load();

        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals("5", loaded.get().getUpdate());
        assertEquals("Cute", loaded.get().getData().get(0).getName());
        assertTrue(server.getRequests().get(0), server.getRequests().get(0).contains("/v1/category_sticker?")
                && server.getRequests().get(0).contains("update=4"));
    }
}
