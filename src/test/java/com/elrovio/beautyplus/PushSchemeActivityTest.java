/*
 * Opens the scheme activity on a view intent carrying a beautyplus link and checks where it goes.
 * With no pending image edit it finishes and starts the splash activity with CLEAR_TOP, passing a
 * serializable push that holds the full link and the decoded url parameter. With a pending edit
 * count it starts nothing and shows a dialog; tapping its exit text clears the count and then
 * forwards the same way.
 */
package com.elrovio.beautyplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.DialogFragment;

import com.elrovio.beautyplus.start.StartUpAdvertActivity;
import com.elrovio.push.NotificationBarPush;

import app.camera.settings.SettingPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import testenv.Taps;

/** A beautyplus:// link is wrapped into a push and forwarded to the splash; pending edits ask first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BeautyPlusApplication.class)
public class PushSchemeActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds the activity through setup, then idles the main looper so work posted during creation
     * runs before the checks.
     */
    private PushSchemeActivity open(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link), app, PushSchemeActivity.class);
        PushSchemeActivity activity = Robolectric.buildActivity(PushSchemeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void assertForwarded(String link) {
        // Takes the next started activity from the shadow application's queue.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(StartUpAdvertActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // The push object travels under the EXTRA_SCHEME key.
        NotificationBarPush push = (NotificationBarPush) next.getSerializableExtra("EXTRA_SCHEME");
        assertEquals(link, push.getUri());
        assertEquals("https://example.org/p", push.getUrl());
    }

    @Test
    public void deepLinkGoesToTheSplashWithItsScheme() {
        // Zero pending image edits and no feedback edit leave nothing to confirm.
        SettingPrefs.setHasImageEdit(app, 0);
        SettingPrefs.setHasFeedbackEdit(app, false);
        String link = "beautyplus://goto/settings?url=https%3A%2F%2Fexample.org%2Fp";
        // The activity finishes itself once it has forwarded the link.
        assertTrue(open(link).isFinishing());
        assertForwarded(link);
    }

    @Test
    public void pendingEditAsksBeforeLeavingAndExitClearsIt() {
        // A count of 2 leaves edits pending, so leaving must be confirmed first.
        SettingPrefs.setHasImageEdit(app, 2);
        String link = "beautyplus://meiyan?url=https%3A%2F%2Fexample.org%2Fp";
        PushSchemeActivity activity = open(link);
        // Nothing starts while the dialog is open.
        assertNull(shadowOf(app).getNextStartedActivity());

        DialogFragment dialog = null;
        // Keeps the last DialogFragment found among the activity's fragments.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                dialog = (DialogFragment) f;
            }
        }
        // Searches the dialog window's views for the localized exit label and taps it.
        Taps.tap(findText(dialog.getDialog().getWindow().getDecorView(), activity.getString(R.string.exit)));
        // Runs the work posted by the click before checking its effects.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, SettingPrefs.getImageEditCount(app));
        assertForwarded(link);
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given string, or
     * null when none matches.
     */
    private static View findText(View view, String text) {
        // contentEquals compares against the CharSequence, so styled text with the same characters
        // still matches.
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
