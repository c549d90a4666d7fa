/*
 * Logs to Logcat under the SNS tag at four levels; String.valueOf makes a null message print as
 * null.
 */
package com.renvozo.libmtsns.framwork.util;

import android.util.Log;

/**
 * SNS 分享模块的日志，统一用 "SNS" 标签。
 */
public class SNSLog {

    private static final String TAG = "SNS";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
