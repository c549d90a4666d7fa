// Stand-in for the vendor library's time helper (com.renvozo.library.util.time): a monotonic clock in nanoseconds.
package com.renvozo.library.util.time;

import android.os.SystemClock;

public final class TimeUtil {

    private TimeUtil() {
    }

    public static long now() {
        return SystemClock.elapsedRealtimeNanos();
    }

    public static long toMillis(long nanos) {
        return nanos / 1000000L;
    }
}
