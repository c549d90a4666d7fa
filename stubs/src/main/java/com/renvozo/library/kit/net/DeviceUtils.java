// Stand-in for the vendor kit's network helper (com.renvozo.library.kit.net, not served): network state,
// read from the system through NetworkTypeUtil.
package com.renvozo.library.kit.net;

import android.content.Context;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkTypeUtil.getNetworkType(context) != NetworkTypeUtil.TYPE_NONE;
    }
}
