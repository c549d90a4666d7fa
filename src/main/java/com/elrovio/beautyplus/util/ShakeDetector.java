/*
 * Opens the help-and-feedback web page when the user shakes the device, judged from the
 * accelerometer's x axis. getInstance creates one instance lazily, and registerSensor attaches it
 * to the default accelerometer. onSensorChanged filters the samples and launches WebActivity from
 * the top activity. release detaches the listener and clears the singleton, so the next
 * getInstance builds a new one. The timing fields are read and written only in onSensorChanged.
 */
package com.elrovio.beautyplus.util;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import app.camera.settings.SettingPrefs;

import com.elrovio.beautyplus.ActivityTracker;
import com.elrovio.beautyplus.network.ServerUrls;
import com.elrovio.beautyplus.web.WebActivity;
import com.elrovio.util.DeviceUtils;
import com.elrovio.widget.ActivityStateChecker;
import com.renvozo.library.application.BaseApplication;

public class ShakeDetector
implements SensorEventListener {
    private static volatile ShakeDetector instance;

    /**
     * Compared against the raw x value of each accelerometer reading, in m/s².
     */
    private static final float SHAKE_THRESHOLD = 15.0f;
    private final int minIntervalMs = 5000; //最小间隔5000ms
    private final int minTimestampDelta = 50; //最小间隔50ns
    private SensorManager sensorManager;
    private Sensor sensor;
    
    private long lastShakeTime;
    /**
     * The last strong x reading; it starts at 0, so the first strong reading always passes the
     * direction test.
     */
    private float lastShakeValue;
    /**
     * Sensor timestamp of the last launch, in nanoseconds; 0 means nothing has been launched yet.
     */
    private long lastLaunchTime;


    public static ShakeDetector getInstance(Context context) {
        // volatile plus the double-checked lock ensure one instance; the context passed on later
        // calls is ignored.
        if (instance == null) {
            synchronized (ShakeDetector.class) {
                if (instance == null) {
                    instance = new ShakeDetector(context);
                }
            }
        }
        return instance;
    }



    private ShakeDetector(Context context) {
        if (context != null){
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        }
    }

    private void unregisterSensor() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    public void registerSensor() {
        // With a null manager or no accelerometer, nothing is registered.
        if (sensorManager != null) {
            sensor = sensorManager
                    .getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        if (sensor != null)
            sensorManager.registerListener(this, sensor,
                                           1);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public void onSensorChanged(SensorEvent sensorevent) {
        if (!DeviceUtils.isShakeEnabled()) {
            return;
        }

        // A sample closer than minTimestampDelta to the previous one is dropped; the delta is
        // compared directly against the event's nanosecond timestamps.
        if (sensorevent.timestamp - lastShakeTime < minTimestampDelta) {
            return;
        } else {
            long timestamp = sensorevent.timestamp;
            float f = sensorevent.values[0];
            lastShakeTime = timestamp;
            // Shake: strong x-axis acceleration with a direction change
            if (Math.abs(f) > SHAKE_THRESHOLD && lastShakeValue * f <= 0.0F) {
                // Dividing the nanosecond gap by 1000000 gives milliseconds, so a gap of
                // 4,999,000,000 ns gives 4999 and is refused, while 5000 or more allows a launch.
                boolean isAvailable = DeviceUtils.isAvailable()
                        && (lastLaunchTime == 0L || (timestamp - lastLaunchTime) / 1000000L >= minIntervalMs);

                if(isAvailable && !ActivityStateChecker.isInBackground(BaseApplication.getApplication()) && SettingPrefs.isUserProtocolAgreed(BaseApplication.getApplication())){
                    Intent intent = new Intent(ActivityTracker.getInstance().getTopActivity(),
                            WebActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("PARAMETER_FROM_SHAKE", true);
                    intent.putExtra("to", "help_feedback");
                    intent.putExtra("url", ServerUrls.INSTANCE.getFaqUrl());
                    ActivityTracker.getInstance().getTopActivity().startActivity(intent);
                    lastLaunchTime = timestamp;
                }
                // Updated only for strong readings, so 16 then 18 gives a positive product and is
                // ignored, while 16 then -17 counts as a shake.
                lastShakeValue = f;
                return;
            }
        }

    }

    public void release() {
        // Clearing instance lets the next getInstance create a fresh detector; this one is already
        // detached from the sensor manager.
        unregisterSensor();
        sensorManager = null;
        sensor = null;
        instance = null;
    }

}
