// Stand-in for the vendor library's network helper (renamed members): a(Context) tells whether a network is connected.
package com.renvozo.library.k.h;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class a_2 {

    public static boolean a(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
