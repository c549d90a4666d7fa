package com.elrovio.home.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.net.ApiClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import localserver.MaterialServer;

@RunWith(RobolectricTestRunner.class)
public class HomeContentRepositoryTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void onlineFeedDropsEmptyAndUnknownModulesAndPaidArMaterials() throws Exception {
        app.context.AppContextHolder.setApplication(RuntimeEnvironment.getApplication());
        com.renvozo.library.application.BaseApplication.setApplication(RuntimeEnvironment.getApplication());
        File data = folder.newFolder("data");
        File feed = new File(data, "v1/home/media");
        feed.getParentFile().mkdirs();
        Files.write(feed.toPath(), ("{\"update\":\"u1\",\"data\":{\"modules\":["
                + "{\"id\":1,\"type\":1,\"slideshow_list\":[{\"id\":\"s\",\"link_type\":2,\"link_address\":\"beautyplus://miniapp\"}]},"
                + "{\"id\":2,\"type\":2,\"material_type\":1,\"style\":1,\"material_list\":[{\"id\":\"a\",\"is_paid\":1},{\"id\":\"b\",\"is_paid\":0}]},"
                + "{\"id\":3,\"type\":2,\"material_type\":2,\"style\":2,\"material_list\":[]},"
                + "{\"id\":4,\"type\":7}]}}").getBytes(StandardCharsets.UTF_8));
        MaterialServer server = new MaterialServer(data, 0).start();
        try {
            ApiClient.setHost(server.getUrl());
            HomeContentRepository repository = new HomeContentRepository();
            List<HomeContentEntity> loads = new ArrayList<>();
            repository.getHomeContentLoadEvent().observeForever(loads::add);

            repository.loadOnlineHomeContent();
            for (int i = 0; i < 200 && loads.isEmpty(); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }

            HomeContentEntity entity = loads.get(0);
            assertNotNull(entity);
            assertEquals(2, entity.getModules().size());
            assertEquals(1, entity.getModules().get(0).getType());
            List<HomeMaterial> ar = entity.getModules().get(1).getMaterialList();
            assertEquals(1, ar.size());
            assertEquals("b", ar.get(0).getContentId());
            assertTrue(server.getRequests().toString(), server.getRequests().contains("GET /v1/home/media?update=&soft_id=104"));
        } finally {
            server.stop();
        }
    }
}
