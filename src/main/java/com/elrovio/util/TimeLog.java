package com.elrovio.util;

import android.os.SystemClock;

/**
 * Measures how long something lasts, e.g. a visit to a screen: start, then end gives the
 * milliseconds since start.
 */
public class TimeLog {

    private long startTime;

    public static TimeLog create() {
        return new TimeLog();
    }

    public void start() {
        startTime = SystemClock.elapsedRealtime();
    }

    /** Milliseconds since start, or 0 when it was not started. */
    public long end() {
        if (startTime == 0) {
            return 0;
        }
        long elapsed = SystemClock.elapsedRealtime() - startTime;
        startTime = 0;
        return elapsed;
    }
}
