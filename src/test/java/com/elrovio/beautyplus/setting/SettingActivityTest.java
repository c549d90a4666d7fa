/*
 * Drives the settings screen with the app's own application class, building a fresh
 * SettingActivity for each visit and tapping rows through the window after scrolling them into
 * view. The switch test compares each SwitchView's shown state with the flag its predicate reads
 * from storage, before and after a tap. The cache test puts a file in the app cache and checks the
 * file, the size label, the row's enabled state and the result code. The navigation tests read
 * started intents from the application shadow and move the fake clock forward before each tap,
 * because the click guard would drop a tap that comes too soon after one from earlier in the run.
 */
package com.elrovio.beautyplus.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.elrovio.beautyplus.BeautyPlusApplication;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.setting.about.AboutActivity;
import com.elrovio.beautyplus.setting.camerasetting.ImageQualitySettingActivity;
import com.elrovio.beautyplus.setting.widget.SwitchView;
import com.elrovio.beautyplus.web.WebActivity;
import com.renvozo.library.camera.util.CameraUtils;

import app.camera.settings.CameraSettings;
import app.camera.settings.SettingPrefs;

import testenv.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

/** Settings toggles persist, clear cache empties the cache, image quality, About and help & feedback open. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BeautyPlusApplication.class)
public class SettingActivityTest {

    /**
     * The application from the runner's environment, used both as the context for intents and
     * stored flags and as the shadow whose started-activity queue the tests read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * setup() takes the activity through create, start and resume to visible, so views are laid
     * out and findViewById works. Each call builds a new instance, which is what makes a later
     * visit re-read the stored flags.
     */
    private SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class, new Intent(app, SettingActivity.class)).setup().get();
    }

    /** Scrolls the settings list until the row is on screen, as a user does, then taps it. */
    private static void tap(View view) {
        // The rectangle is in the view's own coordinates, so it covers the whole row. Passing
        // immediate as true scrolls the parents without animation.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        // Runs the layout pass posted by the scroll, so the row's window position is current
        // before the tap is aimed at it.
        shadowOf(Looper.getMainLooper()).idle();
        Taps.tap(view);
    }

    @Test
    public void togglesPersistAcrossVisits() {
        // Insertion order fixes the order in which the switches are tapped on every visit. Each
        // predicate reads the stored flag for that switch.
        Map<Integer, Predicate<Context>> switches = new LinkedHashMap<>();
        switches.put(R.id.switch_mirror, CameraUtils::isFrontCameraMirror);
        switches.put(R.id.switch_auto_save, CameraSettings::isAutoSaveEnabled);
        switches.put(R.id.switch_auto_save_ori, CameraSettings::isSaveOriginalImage);
        switches.put(R.id.switch_gender, CameraSettings::isGenderEnabled);
        switches.put(R.id.switch_remove_beverageacne, CameraSettings::isRemoveBeverageAcne);
        switches.put(R.id.switch_shutter_sound, CameraSettings::isSoundTakePictureEnabled);
        switches.put(R.id.switch_water_mark, CameraSettings::isWaterMarkOn);
        switches.put(R.id.switch_promotions, SettingPrefs::isPromotionsAvailable);

        // Each switch is tapped on two visits in a row (off, then on again for promotions); each visit shows what is stored.
        for (int visit = 0; visit < 3; visit++) {
            SettingActivity activity = open();
            for (Map.Entry<Integer, Predicate<Context>> s : switches.entrySet()) {
                SwitchView view = activity.findViewById(s.getKey());
                // The resource entry name is the assertion message, so a failure names the switch.
                String name = activity.getResources().getResourceEntryName(s.getKey());
                boolean before = view.isOpened();
                assertEquals(name, before, s.getValue().test(app));
                // Worked case: a flag stored true shows on at visit 0 and is tapped to false;
                // visit 1 shows off and is tapped back to true; visit 2 only checks that it shows
                // on.
                if (visit < 2) {
                    tap(view);
                    assertNotEquals(name, before, s.getValue().test(app));
                }
            }
        }
    }

    @Test
    public void clearCacheEmptiesItAndReportsBack() throws Exception {
        // 4096 bytes make the cache size non-zero, so the label starts as something other than
        // "0KB".
        File cached = new File(app.getCacheDir(), "thumb.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        SettingActivity activity = open();
        TextView size = activity.findViewById(R.id.tv_cache);
        assertNotEquals("0KB", size.getText().toString());
        tap(activity.findViewById(R.id.ll_clean_cache));
        assertFalse(cached.exists());
        assertEquals("0KB", size.getText().toString());
        // After clearing, the row is disabled, so a second clear cannot be started from this
        // visit.
        assertFalse(activity.findViewById(R.id.ll_clean_cache).isEnabled());
        activity.finish();
        // The result code is read only after finish(), once the activity has recorded the result
        // it sets when the cache is cleared.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void imageQualityAndAboutOpen() {
        SettingActivity activity = open();
        tap(activity.findViewById(R.id.ll_image_resolution));
        ShadowActivity.IntentForResult quality = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ImageQualitySettingActivity.class.getName(), quality.intent.getComponent().getClassName());
        // The request code is compared as a fixed value, so it must change here if the activity's
        // code changes.
        assertEquals(10086, quality.requestCode);
        // Empties the queue, so the next read returns About's intent rather than one left over
        // from the quality tap.
        shadowOf(app).clearNextStartedActivities();
        // Clicks within 300 ms of the last accepted one (ClickGuard, shared by the run) are dropped.
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        tap(activity.findViewById(R.id.tv_setting_about));
        assertEquals(AboutActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void helpAndFeedbackOpensTheHelpPageOnceForADoubleTap() {
        SettingActivity activity = open();
        View help = activity.findViewById(R.id.tv_help_feedback);
        // The user scrolls the settings list down to the row.
        help.requestRectangleOnScreen(new Rect(0, 0, help.getWidth(), help.getHeight()), true);
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        Taps.tap(help);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("help_feedback", page.getStringExtra("to"));
        // 100 ms after the accepted tap is inside the guard window, so the second tap must start
        // nothing and the queue stays empty.
        ShadowSystemClock.advanceBy(Duration.ofMillis(100));
        Taps.tap(help);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** An unpaid user's Settings has no Subscribe row; without the Facebook app, its row opens Facebook's web page. */
    @Test
    public void unpaidUserHasNoSubscribeRowAndFacebookOpensItsWebPage() {
        SettingActivity activity = open();
        // The Subscribe row is hidden outright, not just made invisible.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_sub).getVisibility());
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        tap(activity.findViewById(R.id.iv_follow_facebook));
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // Only the scheme and host are checked, so a change to the page path does not break the
        // test.
        Uri url = Uri.parse(page.getStringExtra("url"));
        assertEquals("https", url.getScheme());
        assertEquals("www.facebook.com", url.getHost());
    }
}
