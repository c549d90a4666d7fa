// Stand-in for the renvozo device library's network helper (com.renvozo.library.device.network.DeviceUtils):
// reads the connection state from ConnectivityManager.
package com.renvozo.library.device.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class DeviceUtils {

    /** 1 while the device has a connected network, 0 without one. */
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() ? 1 : 0;
    }
}
