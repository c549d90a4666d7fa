package com.elrovio.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers.
 */
public final class DateUtil {

    private DateUtil() {
    }

    /** The time as "yyyyMMdd_HHmmss" in the device's zone, for file names. */
    public static String formatTimestamp(long timeMillis) {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date(timeMillis));
    }
}
