/*
 * Writes messages at five levels to android.util.Log and passes the throwable along, so its stack
 * trace is logged with the message.
 */
package com.renvozo.debug;

import android.util.Log;

/**
 * Logger 的输出端：按级别写到 android.util.Log，带异常时附上堆栈。
 */
public class LogWriter {

    public void verbose(String tag, String msg, Throwable tr) {
        // String.valueOf turns a null message into the text null, and every level does the same.
        Log.v(tag, String.valueOf(msg), tr);
    }

    public void debug(String tag, String msg, Throwable tr) {
        Log.d(tag, String.valueOf(msg), tr);
    }

    public void info(String tag, String msg, Throwable tr) {
        Log.i(tag, String.valueOf(msg), tr);
    }

    public void warn(String tag, String msg, Throwable tr) {
        Log.w(tag, String.valueOf(msg), tr);
    }

    public void error(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }
}
