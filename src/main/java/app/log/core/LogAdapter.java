/*
 * Receives a log level, tag and text; priority values follow android.util.Log.
 */
package app.log.core;

/**
 * 日志输出端。
 */
public interface LogAdapter {
    void log(int priority, String tag, String message);
}
