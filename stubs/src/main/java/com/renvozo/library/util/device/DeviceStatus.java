// Stand-in for the maker's device library (com.renvozo.library.util.device, not served): the device check under
// the name the newer confirm page calls.
package com.renvozo.library.util.device;

import android.content.Context;

public class DeviceStatus {

    public static boolean isAvailable(Context context) {
        return DeviceChecker.isSupported(context);
    }
}
