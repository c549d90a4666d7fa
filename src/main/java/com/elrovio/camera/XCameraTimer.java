/*
 * Lazily created singleton that logs the time of each camera step and a running total, in debug
 * builds only. The intended order is reset, then one or more logStep calls, then logTotal.
 */
package com.elrovio.camera;

import android.util.Log;

import com.elrovio.util.DeviceUtils;
import com.elrovio.util.ProcessTimer;

public class XCameraTimer {

    private static final String TAG = "XCamera";
    /**
     * Volatile, so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile XCameraTimer instance = null;
    private ProcessTimer timer;

    private long totalCost;

    private XCameraTimer() {
        timer = ProcessTimer.obtain();
    }

    public static XCameraTimer getInstance() {
        if (instance == null) {
            synchronized (XCameraTimer.class) {
                if (instance == null) {
                    instance = new XCameraTimer();
                }
            }
        }
        return instance;
    }

    public void logStep(String tag) {
        if (DeviceUtils.isDebug()) {
            // Each lap is added to totalCost, so logTotal prints the sum of every lap since reset.
            long currentCost = timer.lap();
            totalCost += currentCost;
            Log.e(TAG, "|-- " + currentCost + " --|" + tag);
        }
    }

    public void reset() {
        if (DeviceUtils.isDebug()) {
            timer.reset();
            timer.start();
            totalCost = 0;
        }
    }

    public void logTotal() {
        if (DeviceUtils.isDebug()) {
            long currentCost = timer.lap();
            totalCost += currentCost;
            Log.e(TAG, "|-- " + totalCost + " --|总花费,");
        }
    }
}
