// Stand-in for the maker's utility library (com.renvozo.library.common.net, not served): the network type,
// 1 Wi-Fi, 2 mobile, 0 none (hands on to the kit's NetworkTypeUtil).
package com.renvozo.library.common.net;

import android.content.Context;

import com.renvozo.library.kit.net.NetworkTypeUtil;

public final class NetUtils {
    private NetUtils() {
    }

    public static int getNetworkType(Context context) {
        return NetworkTypeUtil.getNetworkType(context);
    }
}
