// Stand-in for the vendor util library's network helper (com.renvozo.library.util.net, not served): connectivity from
// the system ConnectivityManager.
package com.renvozo.library.util.net;

import android.content.Context;

public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        return com.renvozo.library.util.device.DeviceUtils.isNetworkEnabled(context);
    }
}
