// Stand-in for the maker's utility library (com.renvozo.library.common.net, not served): the network type from the
// system, 1 while a network is connected (of any transport), 0 with none; its caller, the beauty help page, asks its
// server on 1 and reads its cache otherwise.
package com.renvozo.library.common.net;

import android.content.Context;

import com.renvozo.library.util.net.NetworkUtils;

public final class NetUtils {
    private NetUtils() {
    }

    public static int getNetworkType(Context context) {
        return NetworkUtils.isNetworkAvailable(context) ? 1 : 0;
    }
}
