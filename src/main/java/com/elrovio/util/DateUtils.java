package com.elrovio.util;

import java.util.Locale;

/**
 * Date and time text.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /** A countdown in milliseconds as H:MM:SS, e.g. 3723000 gives 1:02:03; negative counts as 0. */
    public static String formatCountDown(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
