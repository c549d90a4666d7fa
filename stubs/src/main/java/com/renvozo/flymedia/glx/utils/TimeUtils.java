// Stand-in for the media library's time helper (com.renvozo.flymedia.glx.utils.TimeUtils): the wall clock in
// milliseconds, which the album uses to time a visit.
package com.renvozo.flymedia.glx.utils;

public final class TimeUtils {

    private TimeUtils() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
