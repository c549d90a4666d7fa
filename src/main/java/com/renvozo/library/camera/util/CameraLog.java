/*
 * Wraps android.util.Log for the camera code. Debug and info lines print only while isEnabled() is
 * true, while warn and error lines always print. The long-named methods forward to the short ones.
 * Every message goes through String.valueOf, so a null message logs as "null".
 */
package com.renvozo.library.camera.util;

import android.util.Log;

/**
 * 相机模块日志：isEnabled() 为 false 时 debug/info 级别不输出，warn/error 总是输出。
 */
public final class CameraLog {

    private static volatile boolean sDebug = false;

    private CameraLog() {
    }

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static boolean isDebug() {
        return sDebug;
    }

    public static boolean isEnabled() {
        // Either flag turns logging on; switching CameraLogSwitch off leaves it on while sDebug is
        // true.
        return sDebug || CameraLogSwitch.isEnabled();
    }

    public static void d(String tag, String msg) {
        if (isEnabled()) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void info(String tag, String msg) {
        if (isEnabled()) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, Throwable t) {
        // The throwable's string form stands in for the message, and the stack trace is logged
        // too.
        Log.e(tag, String.valueOf(t), t);
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }

    public static void error(String tag, Throwable t) {
        e(tag, t);
    }

    public static void error(String tag, String msg, Throwable t) {
        e(tag, msg, t);
    }
}
