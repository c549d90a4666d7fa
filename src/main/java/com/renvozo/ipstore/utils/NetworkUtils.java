/*
 * Static helpers: a connectivity check, a process-wide login cookie, and a separate copy of
 * request parameters.
 */
package com.renvozo.ipstore.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 网络状态、登录 Cookie 与请求参数拷贝。
 */
public final class NetworkUtils {

    /**
     * volatile so that the cookie stored by setCookie is visible to readers on other threads; null
     * until it is set.
     */
    private static volatile String cookie;

    private NetworkUtils() {
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager and a missing active network both count as offline.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void setCookie(String loginCookie) {
        cookie = loginCookie;
    }

    public static String getCookie() {
        return cookie;
    }

    /** A null map gives an empty copy. */
    public static HashMap<String, String> copyOf(Map<String, String> params) {
        // The copy is a separate map, so later edits to either map leave the other unchanged.
        return params == null ? new HashMap<>() : new HashMap<>(params);
    }
}
