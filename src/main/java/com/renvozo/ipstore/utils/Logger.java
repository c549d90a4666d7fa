/*
 * Sends IP store log lines to Logcat and to an optional host IpListener; every public level method
 * funnels into log with a priority and a tag.
 */
package com.renvozo.ipstore.utils;

import android.util.Log;

/**
 * IP 商店日志：写入 Logcat（标签 IpStore），并转给宿主注册的 IpListener。
 */
public final class Logger {

    private static final String TAG = "IpStore";

    /**
     * volatile so that a listener set on one thread is seen by loggers on other threads.
     */
    private static volatile IpListener listener;

    private Logger() {
    }

    public static void setListener(IpListener ipListener) {
        listener = ipListener;
    }

    private static void log(int priority, String tag, String message) {
        Log.println(priority, tag, String.valueOf(message));
        // Read once into a local so that a concurrent setListener(null) cannot clear it between
        // the null check and the call.
        IpListener l = listener;
        if (l != null) {
            l.onLog(priority, tag, message);
        }
    }

    public static void debug(String message) {
        log(Log.DEBUG, TAG, message);
    }

    public static void info(String message) {
        log(Log.INFO, TAG, message);
    }

    public static void infoWithTag(String tag, String message) {
        log(Log.INFO, tag, message);
    }

    public static void error(String message) {
        log(Log.ERROR, TAG, message);
    }

    public static void error(String message, Throwable throwable) {
        log(Log.ERROR, TAG, message + '\n' + Log.getStackTraceString(throwable));
    }

    public static void errorWithTag(String tag, String message) {
        log(Log.ERROR, tag, message);
    }
}
