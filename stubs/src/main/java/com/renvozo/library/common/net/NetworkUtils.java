// Stand-in for the maker's utility library (com.renvozo.library.common.net, not served): connectivity from the system.
package com.renvozo.library.common.net;

import android.content.Context;

public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        return com.renvozo.library.util.net.NetworkUtils.isNetworkAvailable(context);
    }
}
