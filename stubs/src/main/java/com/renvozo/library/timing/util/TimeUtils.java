// Stand-in for the vendor timing library's helper (com.renvozo.library.timing.util): a monotonic clock in
// nanoseconds and its conversion to milliseconds.
package com.renvozo.library.timing.util;

import android.os.SystemClock;

public final class TimeUtils {

    private TimeUtils() {
    }

    public static long currentTime() {
        return SystemClock.elapsedRealtimeNanos();
    }

    public static long elapsed(long nanos) {
        return nanos / 1000000L;
    }
}
