// Stand-in for the APM SDK's network-state helper (renamed class h_2 of com.renvozo.library.optimus.apm.u):
// c(context) answers whether the active network is Wi-Fi, b(context) whether any network is up, read from ConnectivityManager.
package com.renvozo.library.optimus.apm.u;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

public class h_2 {

    /** Whether the device is on Wi-Fi now. */
    public static boolean c(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null || cm.getActiveNetwork() == null) {
            return false;
        }
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    /** Whether the device has an active network now. */
    public static boolean b(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm != null && cm.getActiveNetwork() != null;
    }
}
