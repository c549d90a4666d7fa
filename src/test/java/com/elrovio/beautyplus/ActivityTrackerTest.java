/*
 * Starts two activities in order under the app's own application class. It checks that the tracker
 * reports the later one as top and the earlier one as previous, and that finishing all marks both
 * as finishing.
 */
package com.elrovio.beautyplus;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The application's activity tracker gives the top and previous activity and finishes all. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BeautyPlusApplication.class)
public class ActivityTrackerTest {

    @Test
    public void givesTheTopAndPreviousActivityAndFinishesAll() {
        // Built and set up in this order, so the second ends up on top.
        FragmentActivity first = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentActivity second = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertSame(second, ActivityTracker.getInstance().getTopActivity());
        assertSame(first, ActivityTracker.getInstance().getPreviousActivity());
        ActivityTracker.getInstance().finishAll();
        assertTrue(first.isFinishing() && second.isFinishing());
    }
}
