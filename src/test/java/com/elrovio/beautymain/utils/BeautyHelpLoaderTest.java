/*
 * Serves a tutorial config from a local server and requests it through the help loader, using a
 * URL that names another host. It then checks that the request reached the local server with a
 * soft_id query, that the JSON parsed into per-key help info, and that the raw data was cached.
 * The callback may arrive on another thread, so a latch and an atomic reference carry the result
 * back.
 */
package com.elrovio.beautymain.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.context.AppContextHolder;

import com.elrovio.beautymain.data.BeautyHelpInfo;

import localserver.LocalServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import testenv.Workers;

/**
 * The tool help page asks the API host for its tutorial config (whatever host the URL
 * names) and keeps it for offline use.
 */
@RunWith(RobolectricTestRunner.class)
public class BeautyHelpLoaderTest {

    @Rule
    public LocalServerRule server = new LocalServerRule();

    @Test
    public void configComesFromApiHostAndIsCached() throws Exception {
        AppContextHolder.setApplication(RuntimeEnvironment.getApplication());
        // The local server answers this path with one entry, taller, holding feature 9 and a
        // picture URL.
        server.write("beauty_help/config", "{\"taller\":{\"feature\":9,\"picture\":\"http://localhost/taller.png\",\"version_control\":0}}");
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Map<String, BeautyHelpInfo>> result = new AtomicReference<>();
        // This host differs from the local server; the request log check below shows the path
        // still arrives there.
        BeautyHelpLoader.request("https://help.photovendor.example/beauty_help/config", new BeautyHelpLoader.HelpInfoCallback() {
            @Override
            public void onSuccess(Map<String, BeautyHelpInfo> map) {
                result.set(map);
                done.countDown();
            }

            @Override
            public void onError(int code, String msg) {
                // An error also releases the latch, so a failed request surfaces at the following
                // assertions instead of as a timeout.
                done.countDown();
            }
        });
        // Fails if neither callback came within the shared worker bound.
        assertTrue(done.await(Workers.BOUND_MILLIS, TimeUnit.MILLISECONDS));

        assertEquals(9, result.get().get("taller").getFeature());
        assertEquals("http://localhost/taller.png", result.get().get("taller").getPicture());
        // The request log is the failure message, so a mismatch prints every request received.
        assertTrue(server.getRequests().toString(), server.getRequests().contains("GET /beauty_help/config?soft_id=104"));
        // The cache keeps the raw config, so the picture URL text is found in it.
        assertTrue(BeautyHelpLoader.getCachedData().contains("taller.png"));
    }
}
