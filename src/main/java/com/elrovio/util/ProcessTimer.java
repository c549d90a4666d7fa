/*
 * A stopwatch on SystemClock.elapsedRealtime, which keeps counting through deep sleep and ignores
 * wall-clock changes. Every factory method returns a timer that is already running. elapsed
 * measures from the start mark, lap measures from the previous lap, and restart or reset moves
 * both marks to now.
 */
package com.elrovio.util;

import android.os.SystemClock;

/**
 * 计时器：记录开始时间，返回经过的毫秒数。
 */
public class ProcessTimer {

    /**
     * Start mark for elapsed; only restart moves it.
     */
    private long startTime;
    /**
     * Mark for lap. Set by restart and moved to now by each lap call.
     */
    private long lapTime;

    private ProcessTimer() {
        restart();
    }

    public static ProcessTimer create() { return new ProcessTimer(); }
    public static ProcessTimer start() { return new ProcessTimer(); }
    public static ProcessTimer begin() { return new ProcessTimer(); }
    public static ProcessTimer startNew() { return new ProcessTimer(); }
    public static ProcessTimer obtain() { return new ProcessTimer(); }
    public static ProcessTimer createStarted() { return new ProcessTimer(); }
    public static ProcessTimer newInstance() { return new ProcessTimer(); }

    /** Restarts from now (an instance call; the static start() makes a new timer). */
    public ProcessTimer restart() {
        startTime = SystemClock.elapsedRealtime();
        lapTime = startTime;
        return this;
    }

    public void reset() {
        restart();
    }

    /** Milliseconds since the start. */
    public long elapsed() {
        return SystemClock.elapsedRealtime() - startTime;
    }

    public long getElapsed() { return elapsed(); }
    public long getElapsedTime() { return elapsed(); }
    public long getDuration() { return elapsed(); }

    /** Milliseconds since the previous lap (or the start). */
    public long lap() {
        // Example: started at 1000, a lap at 1300 returns 300 and a lap at 1450 returns 150, while
        // elapsed at 1450 returns 450.
        long now = SystemClock.elapsedRealtime();
        long d = now - lapTime;
        lapTime = now;
        return d;
    }
}
