// Stand-in for the maker's utility library (com.renvozo.library.util.device, not served): device and network state.
package com.renvozo.library.util.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static boolean isNetworkEnabled(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** 1 when the device has a working network connection (Google Play can be reached), else 0 */
    public static int getStatus(Context context) {
        return isNetworkEnabled(context) ? 1 : 0;
    }
}
