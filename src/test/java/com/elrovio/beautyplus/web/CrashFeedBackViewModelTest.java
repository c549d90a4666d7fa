/*
 * Checks CrashFeedBackViewModel's email check and its send of a complaint. A LocalServerRule holds
 * a canned feedback answer, and the view model posts to it. The test then waits, first for the
 * send status LiveData and then for the chat cache, since both are filled asynchronously.
 */
package com.elrovio.beautyplus.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.renvozo.library.application.BaseApplication;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import app.template.cache.ChatCache;
import localserver.LocalServerRule;
import testenv.Workers;

/** The complaint form's send: a valid email is checked, the message goes to the feedback server, success is reported. */
@RunWith(RobolectricTestRunner.class)
public class CrashFeedBackViewModelTest {

    @Rule
    public LocalServerRule server = new LocalServerRule();

    @Before
    public void setUp() throws Exception {
        // Set before the view model is built, so that code reaching for the application through
        // BaseApplication finds it.
        BaseApplication.setApplication(RuntimeEnvironment.getApplication());
        // The answer's chat uid, "complaint-chat", is the key that the cache lookup at the end of
        // the test uses.
        server.write("v1/feedback", "{\"chat\":{\"id\":7001,\"uid\":\"complaint-chat\",\"content\":\"app crashes\",\"role\":1}}");
    }

    @Test
    public void sendsTheComplaintAndReportsSuccess() throws Exception {
        CrashFeedBackViewModel viewModel = new CrashFeedBackViewModel();
        assertFalse(viewModel.isEmail("not-an-email"));
        assertTrue(viewModel.isEmail("user@mail.example"));

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        viewModel.sendMessage("app crashes", "user@mail.example", 4, activity.getSupportFragmentManager());
        // A null status means that no answer has been posted yet. Each 50 ms pass idles the main
        // looper so that values posted to it get delivered, until the deadline passes.
        for (long end = Workers.deadline(); viewModel.getSendStatusEvent().getValue() == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Boolean.TRUE, viewModel.getSendStatusEvent().getValue());
        // The request list is passed as the failure message, so a missing POST shows what was sent
        // instead.
        assertTrue(server.getRequests().toString(), server.getRequests().stream().anyMatch(r -> r.startsWith("POST /v1/feedback")));
        // The answered chat is kept in the chat cache, found by its chat (uid).
        ChatCache cache = new ChatCache(RuntimeEnvironment.getApplication());
        // The cache is written after the status is reported, so waiting for the status alone is
        // not enough.
        Workers.await(() -> !cache.getChats("complaint-chat").isEmpty());
        assertEquals("app crashes", cache.getChats("complaint-chat").get(0).getContent());
    }
}
