package com.elrovio.beautyplus.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import androidx.fragment.app.FragmentActivity;

import com.elrovio.beautyplus.BeautyPlusApplication;
import com.elrovio.beautyplus.network.ServerUrls;
import com.elrovio.beautyplus.web.WebActivity;

import app.camera.settings.SettingPrefs;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** Job 24: in a test build, a shake in the foreground after the protocol is agreed opens the FAQ page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BeautyPlusApplication.class)
public class ShakeDetectorTest {

    @BeforeClass
    public static void testBuild() {
        // Shake help is on in test builds only; the application reads this as it starts.
        System.setProperty("fotoart.env", "test");
    }

    @AfterClass
    public static void releaseBuild() {
        System.clearProperty("fotoart.env");
    }

    @After
    public void tearDown() {
        ShakeDetector.getInstance(null).release();
    }

    private void shake(SensorManager sensors, long timestamp, float x) {
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setTimestamp(timestamp).setValues(new float[]{x, 0f, 0f}).build());
    }

    @Test
    public void shakeOpensTheFaqOnlyAfterTheProtocolIsAgreed() {
        Application app = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // The host device has no accelerometer until one is added; then register as the application's start does.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        ShakeDetector.getInstance(app).registerSensor();
        Robolectric.buildActivity(FragmentActivity.class).setup();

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
}
