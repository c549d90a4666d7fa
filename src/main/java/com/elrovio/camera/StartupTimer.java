/*
 * Process-wide singleton whose start and mark are synchronized, so marks from several threads
 * share one start time.
 */
package com.elrovio.camera;

import android.os.SystemClock;
import android.util.Log;

/**
 * 冷启动计时：start 之后每个 mark 记录距 start 的毫秒数。
 */
public final class StartupTimer {

    private static final String TAG = "StartupTimer";
    private static final StartupTimer INSTANCE = new StartupTimer();

    private long startTime;
    private final java.util.LinkedHashMap<String, Long> marks = new java.util.LinkedHashMap<>();

    private StartupTimer() {
    }

    public static StartupTimer getInstance() {
        return INSTANCE;
    }

    public synchronized void start() {
        startTime = SystemClock.elapsedRealtime();
        marks.clear();
    }

    public synchronized void mark(String name) {
        // Before any start, startTime is 0 and cost is the time since boot.
        long cost = SystemClock.elapsedRealtime() - startTime;
        // A repeated name overwrites its cost but keeps its first place in the insertion order.
        marks.put(name, cost);
        Log.d(TAG, name + " +" + cost + "ms");
    }

}
