/*
 * Reports which way up the device is held, for a photo preview. initRotate stores the photo's own
 * rotation and registers the view for accelerometer readings. Each reading is snapped to 0, 90,
 * 180 or 270 degrees, and the listener hears only when that snapped angle changes. Readings too
 * weak to pick a side keep the last angle. The registration lasts until the view leaves its
 * window; onDetachedFromWindow then unregisters it.
 */
package com.elrovio.beautymain.widget.gesturewidget;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;

/**
 * 跟随设备方向的预览：方向取自加速度传感器（0/90/180/270 中最近的角度），变化时通知监听者调整布局。
 */
public class GsensorImageView extends RealtimeFilterImageView implements SensorEventListener {

    /**
     * Receives the new snapped angle, always one of 0, 90, 180 or 270.
     */
    public interface OnSensorChangeListener {
        void onSensorChanged(float rotate);
    }

    private SensorManager sensorManager;
    private OnSensorChangeListener changeListener;
    /** 照片相对竖屏的旋转角 */
    private float photoRotate;

    public float getPhotoRotate() {
        return photoRotate;
    }
    /**
     * The last angle sent to the listener. It starts at 0, so a first reading that snaps to 0 is
     * never reported.
     */
    private float currentRotate;

    public GsensorImageView(Context context) {
        this(context, null);
    }

    public GsensorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnChangeListener(OnSensorChangeListener listener) {
        this.changeListener = listener;
    }

    /** 开始跟随设备方向，rotate 为照片拍摄时的旋转角 */
    public void initRotate(Context context, float rotate) {
        // Stored before any registration, so getPhotoRotate already holds the value when the first
        // sensor callback arrives.
        this.photoRotate = rotate;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // If there is no sensor manager or no accelerometer, no callback ever fires, but
        // photoRotate is still set.
        if (sensorManager != null) {
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (sensor != null) {
                sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
            }
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        // When both tilt components are under 3 m/s² the device is lying near flat and neither
        // side dominates, so the last angle stands. Example: x=1.2, y=-2.5 returns here.
        if (Math.abs(x) < 3 && Math.abs(y) < 3) {
            return;
        }
        // The stronger axis decides. Example: x=6, y=-4 gives 90; x=-7, y=2 gives 270; y=9 with a
        // smaller x gives 0; y=-9 gives 180. When |x| equals |y|, the y axis decides.
        float rotate = Math.abs(x) > Math.abs(y) ? (x > 0 ? 90 : 270) : (y > 0 ? 0 : 180);
        // Further readings on the same side are dropped, so the listener sees only changes.
        if (rotate != currentRotate) {
            currentRotate = rotate;
            if (changeListener != null) {
                changeListener.onSensorChanged(rotate);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    protected void onDetachedFromWindow() {
        // sensorManager is still null if initRotate was never called. Unregistering before the
        // superclass detach stops any reading from reaching a view that has left its window.
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        super.onDetachedFromWindow();
    }
}
