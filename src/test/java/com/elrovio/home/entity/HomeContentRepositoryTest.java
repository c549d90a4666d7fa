/*
 * Checks that the home feed repository turns an online response into a filtered model. The local
 * server returns a canned JSON feed, and the test subscribes to the repository's load event before
 * starting the online load. It then polls the main looper until a value arrives. The asserts cover
 * which modules survive, which AR materials survive, and the exact request sent.
 */
package com.elrovio.home.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import localserver.LocalServerRule;
import testenv.Workers;

@RunWith(RobolectricTestRunner.class)
public class HomeContentRepositoryTest {

    @Rule
    public LocalServerRule server = new LocalServerRule();

    @Test
    public void onlineFeedDropsEmptyAndUnknownModulesAndPaidArMaterials() throws Exception {
        // Both application holders are pointed at the Robolectric application first, so that code
        // reading either holder during the load finds a context.
        app.context.AppContextHolder.setApplication(RuntimeEnvironment.getApplication());
        com.renvozo.library.application.BaseApplication.setApplication(RuntimeEnvironment.getApplication());
        // Module 1 is a slideshow, module 2 holds one paid item ("a") and one free item ("b"),
        // module 3 has an empty material list, and module 4 has type 7.
        server.write("v1/home/media", "{\"update\":\"u1\",\"data\":{\"modules\":["
                + "{\"id\":1,\"type\":1,\"slideshow_list\":[{\"id\":\"s\",\"link_type\":2,\"link_address\":\"beautyplus://miniapp\"}]},"
                + "{\"id\":2,\"type\":2,\"material_type\":1,\"style\":1,\"material_list\":[{\"id\":\"a\",\"is_paid\":1},{\"id\":\"b\",\"is_paid\":0}]},"
                + "{\"id\":3,\"type\":2,\"material_type\":2,\"style\":2,\"material_list\":[]},"
                + "{\"id\":4,\"type\":7}]}}");
        HomeContentRepository repository = new HomeContentRepository();
        List<HomeContentEntity> loads = new ArrayList<>();
        // observeForever needs no lifecycle owner, so every value the event emits is added to
        // loads.
        repository.getHomeContentLoadEvent().observeForever(loads::add);

        repository.loadOnlineHomeContent();
        // Sleeps 20 ms, then drains the main looper so a result posted there reaches the observer;
        // it stops on the first load or at the deadline. If the deadline passes, loads.get(0)
        // throws and the test fails.
        for (long end = Workers.deadline(); loads.isEmpty() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        HomeContentEntity entity = loads.get(0);
        assertNotNull(entity);
        // Of the four modules, only the slideshow and the AR list with items remain.
        assertEquals(2, entity.getModules().size());
        assertEquals(1, entity.getModules().get(0).getType());
        List<HomeMaterial> ar = entity.getModules().get(1).getMaterialList();
        assertEquals(1, ar.size());
        assertEquals("b", ar.get(0).getContentId());
        // The failure message prints every recorded request so a mismatch can be seen.
        assertTrue(server.getRequests().toString(), server.getRequests().contains("GET /v1/home/media?update=&soft_id=104"));
    }
}
