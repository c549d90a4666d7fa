/*
 * Writes each message to logcat; String.valueOf turns a null message into "null".
 */
package app.log.core;

import android.util.Log;

/**
 * 输出到 logcat。
 */
public class DefaultLogAdapter implements LogAdapter {
    @Override
    public void log(int priority, String tag, String message) {
        Log.println(priority, tag, String.valueOf(message));
    }
}
