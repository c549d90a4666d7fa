/*
 * Checks that the first sync of a DeviceLevelManager stores level 1 without any request and that
 * the second fetches the level over HTTP. A MaterialServer serves a temporary folder holding one
 * canned answer, and ApiClient's host is pointed at it for the test. The host and the e_2 flag are
 * both changed before the manager runs and put back in the finally block, so later tests see them
 * as before even when an assertion fails.
 */
package com.elrovio.beautyplus.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.renvozo.template.feedback.util.e_2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.camera.settings.SettingPrefs;
import app.context.AppContextHolder;
import app.net.ApiClient;
import localserver.MaterialServer;
import testenv.Workers;

/**
 * The device level: a fresh install stores level 1 without asking; the next sync fetches /extra/config
 * from the API host and stores the "level" it answers.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceLevelManagerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void storesLevelOneThenTheFetchedLevel() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppContextHolder.setApplication(RuntimeEnvironment.getApplication());
        File data = folder.newFolder("data");
        new File(data, "extra").mkdirs();
        // The level 3 sits beside another number inside data.device, so the stored 3 shows that
        // the manager reads the "level" key and not simply the first value.
        Files.write(new File(data, "extra/config").toPath(),
                "{\"code\":0,\"data\":{\"device\":{\"other\":9,\"level\":3}}}".getBytes(StandardCharsets.UTF_8));
        MaterialServer server = new MaterialServer(data, 0).start();
        // The host is held statically by ApiClient and shared by every test in the JVM, so it is
        // saved here and restored in the finally block.
        String host = ApiClient.getHost();
        ApiClient.setHost(server.getUrl());
        e_2.setGlobal(false);
        try {
            DeviceLevelManager manager = new DeviceLevelManager();
            manager.syncDeviceLevel();
            assertEquals(1, SettingPrefs.getOnlineDeviceLevel(context));
            // The request list is matched as text, so no request of any kind to that path may have
            // been made by the first sync.
            assertFalse(server.getRequests().toString().contains("/extra/config"));

            manager.syncDeviceLevel();
            // The second sync stores its level asynchronously: poll every 20 ms until it leaves 1
            // or the shared deadline passes, after which the next assertion fails with the old
            // value.
            long end = Workers.deadline();
            while (SettingPrefs.getOnlineDeviceLevel(context) == 1 && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
            assertEquals(3, SettingPrefs.getOnlineDeviceLevel(context));
            // The exact path and query string that the fetch must send, matched as a whole entry
            // of the request list.
            assertTrue(server.getRequests().contains("GET /extra/config?soft_id=104&api_ver=1"));
        } finally {
            e_2.setGlobal(true);
            ApiClient.setHost(host);
            server.stop();
        }
    }
}
