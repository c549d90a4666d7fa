package com.elrovio.beautyplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Job 25: the application's trackers give the top activity, finish all, and (test builds) broadcast foreground/background. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BeautyPlusApplication.class)
public class ActivityTrackerTest {

    @BeforeClass
    public static void testBuild() {
        System.setProperty("fotoart.env", "test");
    }

    @AfterClass
    public static void releaseBuild() {
        System.clearProperty("fotoart.env");
    }

    @Test
    public void topActivityAndFinishAll() {
        FragmentActivity first = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentActivity second = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertSame(second, ActivityTracker.getInstance().getTopActivity());
        assertSame(first, ActivityTracker.getInstance().getPreviousActivity());
        ActivityTracker.getInstance().finishAll();
        assertTrue(first.isFinishing() && second.isFinishing());
    }

    @Test
    public void processStatusIsBroadcastOnForegroundAndBackground() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        List<Integer> statuses = new ArrayList<>();
        // The tracker is registered by the start's analytics task on a worker thread: go in and out until it reports.
        for (int i = 0; i < 50 && statuses.size() < 2; i++) {
            ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
            screen.pause().stop();
            statuses.clear();
            for (Intent sent : shadowOf(app).getBroadcastIntents()) {
                if (ProcessStatusTracker.ACTION_PROCESS_STATUS_CHANGE.equals(sent.getAction())) {
                    statuses.add(sent.getIntExtra(ProcessStatusTracker.EXTRA_PROCESS_STATUS, -1));
                }
            }
            Thread.sleep(20);
        }
        assertEquals(ProcessStatusTracker.STATUS_FOREGROUND, (int) statuses.get(0));
        assertEquals(ProcessStatusTracker.STATUS_BACKGROUND, (int) statuses.get(1));
    }
}
