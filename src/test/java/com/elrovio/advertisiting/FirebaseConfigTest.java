/*
 * Walks isStoryShareTipShow through its conditions in order. It is false with nothing set and
 * still false with only the remote switch on. It becomes true once the package com.facebook.katana
 * is installed in the shadow package manager, and turns false after setStoryShareTipShow(false).
 */
package com.elrovio.advertisiting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Facebook story tip shows once, only when the remote switch is on and Facebook is installed.
 */
@RunWith(RobolectricTestRunner.class)
public class FirebaseConfigTest {

    @Test
    public void storyTipNeedsRemoteSwitchAndFacebookAndShowsOnce() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(FirebaseConfig.isStoryShareTipShow(context));

        FirebaseConfig.setFacebookStoryTipSwitch(context, true);
        assertFalse(FirebaseConfig.isStoryShareTipShow(context));

        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(context.getPackageManager()).installPackage(facebook);
        assertTrue(FirebaseConfig.isStoryShareTipShow(context));

        // Passing false records the tip as shown; the switch and the package still hold, so this
        // flag alone turns the result off.
        FirebaseConfig.setStoryShareTipShow(context, false);
        assertFalse(FirebaseConfig.isStoryShareTipShow(context));
    }
}
