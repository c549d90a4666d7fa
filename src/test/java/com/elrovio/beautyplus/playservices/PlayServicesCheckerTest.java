package com.elrovio.beautyplus.playservices;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.google.android.gms.common.ShadowGooglePlayServicesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * With Play services needing an update, the library's error dialog is shown on the first check, and once more only
 * when five days have passed since it was first dismissed; after that second showing it is off for good.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGooglePlayServicesUtil.class)
public class PlayServicesCheckerTest {

    private static final long DAY = 24L * 60 * 60 * 1000;

    @Test
    public void secondDialogOnlyFiveDaysAfterTheFirstDismissal() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        try {
            PlayServicesChecker.checkPlayServices(activity);
            Dialog first = ShadowDialog.getLatestDialog();
            assertTrue(first.isShowing());
            assertFalse(ConfigPreferences.isFirstTime(activity));

            // Not yet dismissed: no second dialog, however often it is checked.
            PlayServicesChecker.checkPlayServices(activity);
            assertSame(first, ShadowDialog.getLatestDialog());

            first.dismiss();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(ConfigPreferences.getFirstCancelTime(activity) > 0);

            ConfigPreferences.setFirstCancelTime(activity, System.currentTimeMillis() - 4 * DAY);
            PlayServicesChecker.checkPlayServices(activity);
            assertSame(first, ShadowDialog.getLatestDialog());
            assertTrue(ConfigPreferences.shouldShowDialog(activity));

            ConfigPreferences.setFirstCancelTime(activity, System.currentTimeMillis() - 5 * DAY - 60_000);
            PlayServicesChecker.checkPlayServices(activity);
            Dialog second = ShadowDialog.getLatestDialog();
            assertNotSame(first, second);
            assertTrue(second.isShowing());
            assertFalse(ConfigPreferences.shouldShowDialog(activity));
        } finally {
            // The store is kept for the process: put it back as on a fresh install.
            ConfigPreferences.setFirstTime(activity, true);
            ConfigPreferences.setFirstCancelTime(activity, 0);
            ConfigPreferences.setShowDialog(activity, true);
        }
    }
}
