/*
 * Process-wide singleton that never resets: once finish runs, every later mark and finish returns
 * at once.
 */
package com.elrovio.camera;

import android.os.SystemClock;
import android.util.Log;

/**
 * 启动到首页的耗时跟踪：第一次 mark 开始计时，finish 输出总耗时后停止，之后的 mark 不再记录。
 */
public final class StartupTracer {

    private static final String TAG = "StartupTracer";
    private static final StartupTracer INSTANCE = new StartupTracer();

    /**
     * -1 means no mark yet, and finish then logs 0ms.
     */
    private long beginTime = -1;
    private boolean finished;

    private StartupTracer() {
    }

    public static StartupTracer getInstance() {
        return INSTANCE;
    }

    public synchronized void mark(String name) {
        if (finished) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        if (beginTime < 0) {
            beginTime = now;
        }
        // Example: a first mark at elapsed time 1000 logs +0ms, and a later mark at 1250 logs
        // +250ms.
        Log.d(TAG, name + " +" + (now - beginTime) + "ms");
    }

    public synchronized void finish() {
        if (finished) {
            return;
        }
        finished = true;
        Log.d(TAG, "finish " + (beginTime < 0 ? 0 : SystemClock.elapsedRealtime() - beginTime) + "ms");
    }

}
