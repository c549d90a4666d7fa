// Stand-in for the ad SDK (com.renvozo.hwbusinesskit): no ad network is contacted and no ad ever fills;
// its debug log, written to logcat when enabled.
package com.renvozo.hwbusinesskit.core.utils;

import android.util.Log;

public class TestLog {

    private static boolean enabled;

    public static void setLogEnable(boolean enable) {
        enabled = enable;
    }

    public static void log(String msg) {
        if (enabled) {
            Log.d("HWBusiness", String.valueOf(msg));
        }
    }
}
