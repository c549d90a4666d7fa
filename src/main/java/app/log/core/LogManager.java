/*
 * Sends each log call to every registered adapter in registration order; with none registered,
 * nothing is written.
 */
package app.log.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 日志分发：测试包注册 DefaultLogAdapter 后输出日志。
 */
public final class LogManager {

    /**
     * Copy-on-write, so adapters may be added while another thread logs; an adapter added twice is
     * kept twice.
     */
    private static final List<LogAdapter> adapters = new CopyOnWriteArrayList<>();

    private LogManager() {
    }

    public static void addAdapter(LogAdapter adapter) {
        if (adapter != null) {
            adapters.add(adapter);
        }
    }

    public static void log(int priority, String tag, String message) {
        for (LogAdapter adapter : adapters) {
            adapter.log(priority, tag, message);
        }
    }
}
