package com.elrovio.beautyplus.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import androidx.fragment.app.FragmentActivity;

import com.elrovio.beautyplus.BeautyPlusApplication;
import com.elrovio.beautyplus.network.ServerUrls;
import com.elrovio.beautyplus.web.WebActivity;
import com.elrovio.util.DeviceUtils;
import com.elrovio.widget.ActivityStateChecker;

import app.camera.settings.SettingPrefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** In a debuggable build, a shake in the foreground after the protocol is agreed opens the FAQ page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BeautyPlusApplication.class)
public class ShakeDetectorTest {

    @After
    public void tearDown() {
        ShakeDetector.getInstance(null).release();
        RuntimeEnvironment.getApplication().getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        DeviceUtils.init();
    }

    private void shake(SensorManager sensors, long timestamp, float x) {
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setTimestamp(timestamp).setValues(new float[]{x, 0f, 0f}).build());
    }

    private SensorManager registerWithAScreenShown(Application app) {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // Shake help is on in debuggable builds, and the host device has no accelerometer until one is added:
        // make both so, then register as the application's start does (a detector from an earlier test goes first).
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        DeviceUtils.init();
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        ShakeDetector.getInstance(null).release();
        ShakeDetector.getInstance(app).registerSensor();
        // The start follows started screens from a worker thread; follow them before this screen starts.
        ActivityStateChecker.init(app);
        Robolectric.buildActivity(FragmentActivity.class).setup();
        return sensors;
    }

    @Test
    public void shakeOpensTheFaqOnlyAfterTheProtocolIsAgreed() {
        Application app = RuntimeEnvironment.getApplication();
        SensorManager sensors = registerWithAScreenShown(app);

        SettingPrefs.setAgreeUserProtocol(app, false);
        shake(sensors, 1_000, 20f);
        assertNull(shadowOf(app).getNextStartedActivity());

        SettingPrefs.setAgreeUserProtocol(app, true);
        shake(sensors, 2_000, -20f);
        Intent help = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("help_feedback", help.getStringExtra("to"));
        assertEquals(ServerUrls.INSTANCE.getFaqUrl(), help.getStringExtra("url"));
    }

    @Test
    public void aQuickShakeBackDoesNotOpenASecondFaq() {
        Application app = RuntimeEnvironment.getApplication();
        SensorManager sensors = registerWithAScreenShown(app);
        SettingPrefs.setAgreeUserProtocol(app, true);

        // Event times are in nanoseconds: the shake back comes 200 ms after the shake that opened the page.
        shake(sensors, 1_000_000_000L, 20f);
        assertEquals(WebActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        shake(sensors, 1_200_000_000L, -20f);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
