/*
 * Opens FollowUsActivity and taps its account rows through the window. With no matching package
 * installed, a row starts WebActivity with a "url" extra. After a package is installed through the
 * package manager shadow, the first tap shows a DialogFragment, and tapping its OK text starts an
 * intent aimed at that package; a later tap starts it at once. Every tap goes through a helper
 * that moves the fake clock a second ahead first and idles the main looper after.
 */
package com.elrovio.beautyplus.setting.followus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.elrovio.beautyplus.BeautyPlusApplication;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.web.WebActivity;
import com.elrovio.beautyplus.setting.social.SocialUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import testenv.Taps;

/** Without the app a row opens the web page (Instagram's, Twitter's); with it, a first confirmation opens the app and later taps open it directly. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BeautyPlusApplication.class)
public class FollowUsActivityTest {

    /**
     * The application whose shadow holds the started-activity queue and the package manager the
     * test installs into.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void opensWebWithoutTheAppAndTheAppAfterOneConfirmation() {
        FollowUsActivity activity = Robolectric.buildActivity(FollowUsActivity.class, new Intent(app, FollowUsActivity.class)).setup().get();
        tap(activity, R.id.st_account_instagram);
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The expected URL comes from SocialUrls with the same context, not from a literal.
        assertEquals(SocialUrls.getInstagramUrl(app), web.getStringExtra("url"));
        tap(activity, R.id.st_account_twitter);
        Uri twitter = Uri.parse(shadowOf(app).getNextStartedActivity().getStringExtra("url"));
        assertEquals("https", twitter.getScheme());
        assertEquals("twitter.com", twitter.getHost());

        // A PackageInfo with only a package name is enough for the shadow package manager to
        // report the package as installed.
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(app.getPackageManager()).installPackage(facebook);
        tap(activity, R.id.st_account_facebook);
        // The first tap with the app present starts nothing; it only shows the confirmation.
        assertNull(shadowOf(app).getNextStartedActivity());
        DialogFragment dialog = null;
        // The loop keeps the last DialogFragment it finds. If there is none, dialog stays null and
        // the next line throws, failing the test.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                dialog = (DialogFragment) f;
            }
        }
        // The OK button is found by its text inside the dialog window's decor view, not by id.
        Taps.tap(findText(dialog.getDialog().getWindow().getDecorView(), activity.getString(R.string.ok)));
        assertEquals("com.facebook.katana", shadowOf(app).getNextStartedActivity().getPackage());

        // No dialog this time: the tap must start the package directly.
        tap(activity, R.id.st_account_facebook);
        assertEquals("com.facebook.katana", shadowOf(app).getNextStartedActivity().getPackage());
    }

    /** A tap a second after the last one (rows drop taps within 300 ms of each other). */
    private static void tap(FollowUsActivity activity, int id) {
        // One second is well past the 300 ms window, so the tap is never dropped.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        Taps.tap(activity.findViewById(id));
        // Idling runs posted work, such as the dialog fragment's commit, so the fragment manager
        // lists it before the search.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View findText(View view, String text) {
        // contentEquals compares against any CharSequence, so styled text matches too. The search
        // is depth-first, returns the first match in child order, and returns null when nothing
        // matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
