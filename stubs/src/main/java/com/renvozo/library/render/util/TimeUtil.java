// Stand-in for the vendor library's time helper (com.renvozo.library.render.util): a monotonic clock in nanoseconds.
package com.renvozo.library.render.util;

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

    /** A span of nanoseconds in milliseconds, for logs (e.g. "12.50ms"). */
    public static String format(long nanos) {
        return String.format(java.util.Locale.US, "%.2fms", nanos / 1000000f);
    }
}
