package com.elrovio.beautyplus.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.renvozo.library.application.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.net.ApiClient;
import localserver.MaterialServer;

/** The complaint form's send: a valid email is checked, the message goes to the feedback server, success is reported. */
@RunWith(RobolectricTestRunner.class)
public class CrashFeedBackViewModelTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private MaterialServer server;

    @Before
    public void setUp() throws Exception {
        BaseApplication.setApplication(RuntimeEnvironment.getApplication());
        File data = tmp.newFolder("data");
        File v1 = new File(data, "v1");
        v1.mkdirs();
        Files.write(new File(v1, "feedback").toPath(),
                "{\"chat\":{\"content\":\"app crashes\",\"role\":1}}".getBytes(StandardCharsets.UTF_8));
        server = new MaterialServer(data, 0).start();
        ApiClient.setHost(server.getUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void sendsTheComplaintAndReportsSuccess() throws Exception {
        CrashFeedBackViewModel viewModel = new CrashFeedBackViewModel();
        assertFalse(viewModel.isEmail("not-an-email"));
        assertTrue(viewModel.isEmail("user@mail.example"));

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        viewModel.sendMessage("app crashes", "user@mail.example", 4, activity.getSupportFragmentManager());
        for (int i = 0; i < 100 && viewModel.getSendStatusEvent().getValue() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Boolean.TRUE, viewModel.getSendStatusEvent().getValue());
        assertTrue(server.getRequests().toString(), server.getRequests().stream().anyMatch(r -> r.startsWith("POST /v1/feedback")));
    }
}
