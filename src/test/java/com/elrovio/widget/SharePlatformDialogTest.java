/*
 * Opens the share platform dialog in an English configuration, taps the last platform in its list,
 * and inspects the chooser intent it starts. The wrapped send intent's text must begin with the
 * game page string resource and end with the language query for the configured locale.
 */
package com.elrovio.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.elrovio.beautyplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import testenv.Taps;

/** The platform dialog shares the game page link, with the app language, to the picked platform. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "en")
public class SharePlatformDialogTest {

    @Test
    public void pickingAPlatformSharesTheLocalisedLink() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SharePlatformDialog dialog = new SharePlatformDialog(activity);
        dialog.show();

        SharePlatformRecycleView platforms = dialog.findViewById(R.id.rl_share_platform);
        // Idling after show lets the list bind its items, so it has child views to tap.
        shadowOf(Looper.getMainLooper()).idle();
        // Picks the last platform in the list.
        Taps.tap(platforms.getChildAt(platforms.getChildCount() - 1));

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT, so the text is read from that
        // inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith(activity.getString(R.string.bec_game_h5)));
        // The en qualifier in the config yields lang=en; another locale would change this suffix.
        assertTrue(text, text.endsWith("?lang=en"));
    }
}
