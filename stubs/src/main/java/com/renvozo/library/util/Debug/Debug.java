// Stand-in for the logging helper of the vendor's base library (com.renvozo.library.util.Debug.Debug,
// not served by any registry). Writes through android.util.Log, filtered by a debug level.
package com.renvozo.library.util.Debug;

import android.util.Log;

public class Debug {

    public enum DebugLevel { VERBOSE, DEBUG, INFO, WARNING, ERROR, NONE }

    /** Default tag. */
    public static String b = "Debug";

    private static DebugLevel level = DebugLevel.VERBOSE;

    public static void setDebugLevel(DebugLevel debugLevel) {
        level = debugLevel == null ? DebugLevel.VERBOSE : debugLevel;
    }

    public static DebugLevel getDebugLevel() {
        return level;
    }

    private static void out(int priority, DebugLevel at, String tag, Object msg) {
        if (at.ordinal() < level.ordinal()) {
            return;
        }
        String text;
        if (msg instanceof Throwable) {
            text = Log.getStackTraceString((Throwable) msg);
        } else {
            text = String.valueOf(msg);
        }
        Log.println(priority, tag == null ? b : tag, text);
    }

    // verbose
    public static void h(Object msg) { out(Log.VERBOSE, DebugLevel.VERBOSE, b, msg); }
    public static void h(String tag, Object msg) { out(Log.VERBOSE, DebugLevel.VERBOSE, tag, msg); }
    public static void logVerbose(Object msg) { h(msg); }
    public static void logVerbose(String tag, Object msg) { h(tag, msg); }
    public static void trace(Object msg) { h(msg); }
    public static void trace(String tag, Object msg) { h(tag, msg); }

    // debug
    public static void b(Object msg) { out(Log.DEBUG, DebugLevel.DEBUG, b, msg); }
    public static void b(String tag, Object msg) { out(Log.DEBUG, DebugLevel.DEBUG, tag, msg); }
    public static void c(Object msg) { b(msg); }
    public static void c(String tag, Object msg) { b(tag, msg); }
    public static void a(Object msg) { b(msg); }
    public static void a(String tag, Object msg) { b(tag, msg); }
    public static void log(Object msg) { b(msg); }
    public static void log(String tag, Object msg) { b(tag, msg); }
    public static void debug(Object msg) { b(msg); }
    public static void debug(String tag, Object msg) { b(tag, msg); }
    public static void logDebug(Object msg) { b(msg); }
    public static void logDebug(String tag, Object msg) { b(tag, msg); }
    public static void print(Object msg) { b(msg); }
    public static void print(String tag, Object msg) { b(tag, msg); }

    // info
    public static void f(Object msg) { out(Log.INFO, DebugLevel.INFO, b, msg); }
    public static void f(String tag, Object msg) { out(Log.INFO, DebugLevel.INFO, tag, msg); }
    public static void i(Object msg) { f(msg); }
    public static void i(String tag, Object msg) { f(tag, msg); }
    public static void info(Object msg) { f(msg); }
    public static void info(String tag, Object msg) { f(tag, msg); }
    public static void logInfo(Object msg) { f(msg); }
    public static void logInfo(String tag, Object msg) { f(tag, msg); }
    public static void logTaggedInfo(String tag, Object msg) { f(tag, msg); }

    // warning
    public static void j(Object msg) { out(Log.WARN, DebugLevel.WARNING, b, msg); }
    public static void j(String tag, Object msg) { out(Log.WARN, DebugLevel.WARNING, tag, msg); }
    public static void warn(Object msg) { j(msg); }
    public static void warn(String tag, Object msg) { j(tag, msg); }
    public static void logWarning(Object msg) { j(msg); }
    public static void logWarning(String tag, Object msg) { j(tag, msg); }

    // error
    public static void d(Object msg) { out(Log.ERROR, DebugLevel.ERROR, b, msg); }
    public static void d(String tag, Object msg) { out(Log.ERROR, DebugLevel.ERROR, tag, msg); }
    public static void error(Object msg) { d(msg); }
    public static void error(String tag, Object msg) { d(tag, msg); }
    public static void logError(Object msg) { d(msg); }
    public static void logError(String tag, Object msg) { d(tag, msg); }
    public static void logTaggedError(String tag, Object msg) { d(tag, msg); }
    public static void logException(Object e) { d(e); }
    public static void logException(String tag, Object e) { d(tag, e); }
    public static void logThrowable(Object e) { d(e); }
    public static void logThrowable(String tag, Object e) { d(tag, e); }
    public static void printStackTrace(Object e) { d(e); }
    public static void printException(Object e) { d(e); }
}
