package com.elrovio.beautyplus.playservices;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The Play-services prompt is tried on the first check, and once more only when five days have passed since it was
 * first dismissed; after that second try it is off for good. (Whether the dialog itself appears is the GMS library's
 * answer; here, with no Play services installed, it shows nothing.)
 */
@RunWith(RobolectricTestRunner.class)
public class PlayServicesCheckerTest {

    private static final long DAY = 24L * 60 * 60 * 1000;

    @Test
    public void secondTryOnlyFiveDaysAfterTheFirstDismissal() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        try {
            PlayServicesChecker.checkPlayServices(activity);
            assertFalse(ConfigPreferences.isFirstTime(activity));
            assertTrue(ConfigPreferences.shouldShowDialog(activity));

            // Not yet dismissed: no second try, however often it is checked.
            PlayServicesChecker.checkPlayServices(activity);
            assertTrue(ConfigPreferences.shouldShowDialog(activity));

            ConfigPreferences.setFirstCancelTime(activity, System.currentTimeMillis() - 4 * DAY);
            PlayServicesChecker.checkPlayServices(activity);
            assertTrue(ConfigPreferences.shouldShowDialog(activity));

            ConfigPreferences.setFirstCancelTime(activity, System.currentTimeMillis() - 5 * DAY - 60_000);
            PlayServicesChecker.checkPlayServices(activity);
            assertFalse(ConfigPreferences.shouldShowDialog(activity));
        } finally {
            // The store is kept for the process: put it back as on a fresh install.
            ConfigPreferences.setFirstTime(activity, true);
            ConfigPreferences.setFirstCancelTime(activity, 0);
            ConfigPreferences.setShowDialog(activity, true);
        }
    }
}
