// Stand-in for the vendor library's time helper (com.renvozo.library.common.util): a monotonic clock in nanoseconds.
package com.renvozo.library.common.util;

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
