package com.elrovio.beautyplus.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.setting.camerasetting.CameraSettingActivity;
import com.elrovio.camera.xcamera.CameraNewActivity;
import com.elrovio.home.NewHomeActivity;

import app.camera.settings.SettingPrefs;

import testenv.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Job 1: a first run goes from the launcher's splash to the welcome cards; the last card offers Enter, which opens Home.
 * A later run goes to the camera when the camera settings' camera-on-start switch is on, else to Home.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunShowsWelcomeThenHome() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // A first run: no version stored yet and no welcome shown (the settings store outlives one test in this JVM).
        SettingPrefs.updateVersionCode(app, 0);
        SettingPrefs.setWelcomePageShowed(false);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(StartUpAdvertActivity.class.getName(), launch.getComponent().getClassName());

        Intent next = launch(app);
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager2 cards = welcome.findViewById(R.id.v_vp_card);
        cards.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.v_tv_enter).getVisibility());
        assertEquals(View.INVISIBLE, welcome.findViewById(R.id.v_tv_skip).getVisibility());

        welcome.findViewById(R.id.v_tv_enter).performClick();
        assertEquals(NewHomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cameraOnStartSwitchSendsTheNextLaunchToTheCamera() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        SettingPrefs.setWelcomePageShowed(true);
        SettingPrefs.setCameraStartupEnabled(app, false);
        CameraSettingActivity settings = Robolectric.buildActivity(CameraSettingActivity.class).setup().get();
        View cameraOnStart = settings.findViewById(R.id.switch_camera_startup);
        Taps.tap(cameraOnStart);
        assertEquals(CameraNewActivity.class.getName(), launch(app).getComponent().getClassName());

        Taps.tap(cameraOnStart);
        assertEquals(NewHomeActivity.class.getName(), launch(app).getComponent().getClassName());
    }

    /** Starts the launcher's activity and returns the next screen the splash opens. */
    private static Intent launch(Application app) throws InterruptedException {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(StartUpAdvertActivity.class, launch).setup();
        Intent next = null;
        // The start request runs on a worker thread and posts back: wait in real time as well as on the looper.
        for (int tick = 0; tick < 100 && next == null; tick++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                Thread.sleep(100);
            }
        }
        return next;
    }
}
