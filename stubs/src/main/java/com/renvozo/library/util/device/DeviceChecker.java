// Stand-in for the maker's device library (com.renvozo.library.util.device, not served): whether the device is
// strong enough for the heavy effects (montage): at least 3 GB of memory.
package com.renvozo.library.util.device;

import android.app.ActivityManager;
import android.content.Context;

public class DeviceChecker {

    private static final long MIN_MEMORY = 3L * 1024 * 1024 * 1024;

    public static boolean isSupported(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return info.totalMem >= MIN_MEMORY;
    }
}
