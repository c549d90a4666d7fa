/*
 * Starts a local MaterialServer on a free port that serves files from a temporary folder, and
 * points ApiClient at it for the test. The file token/upgrade.json becomes the server's reply to
 * the upgrade call. tearDown stops the server and puts the saved host back, so later tests reach
 * the usual host.
 */
package com.elrovio.beautyplus.push;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.elrovio.beautyplus.BeautyPlusApplication;

import app.net.ApiClient;
import localserver.MaterialServer;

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

/** The token upgrade posts to the token service and succeeds only on code 0. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BeautyPlusApplication.class)
public class TokenUpgraderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MaterialServer server;
    private File answer;
    private String host;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; getUrl reports the address actually used.
        server = new MaterialServer(folder.getRoot(), 0).start();
        // The previous host is kept so tearDown can restore it.
        host = ApiClient.getHost();
        ApiClient.setHost(server.getUrl());
        answer = new File(folder.newFolder("token"), "upgrade.json");
    }

    @After
    public void tearDown() {
        server.stop();
        ApiClient.setHost(host);
    }

    @Test
    public void succeedsOnlyWhenTheServerSaysZero() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Files.write(answer.toPath(), "{\"code\":0}".getBytes(StandardCharsets.UTF_8));
        assertTrue(TokenUpgrader.upgradeToken(app, "old", "new"));
        assertTrue(server.getRequests().contains("POST /token/upgrade.json"));

        // A nonzero code such as 20001 must make upgradeToken return false.
        Files.write(answer.toPath(), "{\"code\":20001}".getBytes(StandardCharsets.UTF_8));
        assertFalse(TokenUpgrader.upgradeToken(app, "old", "new"));
        // With the answer file deleted, the server has nothing at that path, and upgradeToken must
        // return false rather than throw.
        assertTrue(answer.delete());
        assertFalse(TokenUpgrader.upgradeToken(app, "old", "new"));
    }
}
