/*
 * Sets the camera flags to known values, opens CameraSettingActivity as if from the camera, flips
 * four switches and checks both the stored values and the result intent. The second test sends raw
 * touch sequences to the fast-capture SwitchButton through the root view. A drag across its width
 * turns it on, a tap turns it off, and a press held for a second with no movement leaves it off.
 * The press helper builds each event from the view's window position and then idles the looper for
 * two seconds, so delayed handlers run before the stored flag is checked.
 */
package com.elrovio.beautyplus.setting.camerasetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.elrovio.beautyplus.BeautyPlusApplication;
import com.elrovio.beautyplus.R;
import com.elrovio.widget.SwitchButton;
import com.renvozo.library.camera.util.FrontCameraSettings;

import app.camera.settings.CameraSettings;
import app.camera.settings.PictureQualityPrefs;
import testenv.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The camera settings switches store their flags; opened from the camera, it returns whether to mute. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BeautyPlusApplication.class)
public class CameraSettingActivityTest {

    @Test
    public void switchesStoreAndTurningSoundOffAsksToMute() {
        Application app = RuntimeEnvironment.getApplication();
        // The starting values make every toggle's outcome known: sound goes from on to off, and
        // fast capture and save-original go from off to on.
        CameraSettings.setSoundTakePictureSetting(app, true);
        CameraSettings.setFastCapture(app, false);
        CameraSettings.setSaveOriginalImage(app, false);
        FrontCameraSettings.a(app, true);
        // Level 2 is the "higher" row, which the image quality label is checked against just
        // below.
        PictureQualityPrefs.setPictureQuality(app, 2);
        Intent intent = new Intent(app, CameraSettingActivity.class).putExtra("FROM_CAMERA", true);
        CameraSettingActivity activity = Robolectric.buildActivity(CameraSettingActivity.class, intent).setup().get();
        assertEquals(activity.getString(R.string.setting_image_quality_higher),
                ((TextView) activity.findViewById(R.id.tv_image_quality)).getText().toString());

        int[] switches = {R.id.switch_fast_capture, R.id.switch_saveori, R.id.switch_front_camera_mirror, R.id.switch_takepicture_sound};
        // toggle() changes the state in code, with no touch events or click guard involved.
        for (int id : switches) {
            ((SwitchButton) activity.findViewById(id)).toggle();
        }
        assertTrue(CameraSettings.isFastCapture(app));
        assertTrue(CameraSettings.isSaveOriginalImage(app));
        assertEquals(false, FrontCameraSettings.f(app));
        assertEquals(false, CameraSettings.isSoundTakePictureEnabled(app));

        activity.finish();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The mute extra is true here because the shutter sound was switched off on a screen
        // opened with FROM_CAMERA.
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra(CameraSettingActivity.EXTRA_TURN_ON_MUTE, false));
    }

    @Test
    public void aLongPressAfterADragAndATapLeavesTheSwitchAsItIs() {
        Application app = RuntimeEnvironment.getApplication();
        CameraSettings.setFastCapture(app, false);
        CameraSettingActivity activity = Robolectric.buildActivity(CameraSettingActivity.class).setup().get();
        SwitchButton fast = activity.findViewById(R.id.switch_fast_capture);
        // dx is the full width and millis 0, so down, move and up all share one timestamp: a fast
        // drag, not a long press.
        press(fast, fast.getWidth(), 0);
        assertTrue(CameraSettings.isFastCapture(app));
        Taps.tap(fast);
        // Idling two seconds lets any posted work from the tap finish before the flag is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(CameraSettings.isFastCapture(app));
        press(fast, 0, 1000);
        assertFalse(CameraSettings.isFastCapture(app));
    }

    /** A finger down at the view's centre, moved {@code dx} (if not 0) and lifted {@code millis} later, through the window. */
    private static void press(View view, float dx, long millis) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Worked case: a view at window position (40, 100) sized 80×30 gives x = 80 and y = 115;
        // with dx = 80, the move and the up land at x = 160.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // With dx 0 only down and up are sent, so the gesture is a tap or a long press, depending
        // on millis.
        int[] actions = dx == 0 ? new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}
                : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int action : actions) {
            // Every event shares one downTime, and only the up event's time is pushed forward by
            // millis, so press(fast, 0, 1000) lifts 1000 ms after touching. Only the down event
            // sits at the centre; move and up are offset by dx.
            MotionEvent event = MotionEvent.obtain(down, action == MotionEvent.ACTION_UP ? down + millis : down, action,
                    action == MotionEvent.ACTION_DOWN ? x : x + dx, y, 0);
            // Dispatching from the root lets the window's hit-testing route the event to the
            // switch, the way a real touch would be routed.
            view.getRootView().dispatchTouchEvent(event);
            // obtain() takes events from a shared pool, so each one is returned to it once
            // dispatched.
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
