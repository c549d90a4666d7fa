// Stand-in for the vendor base library's close helper (com.renvozo.library.io.util, not served).
package com.renvozo.library.io.util;

public final class CloseUtils {
    private CloseUtils() {
    }

    /** Closes, ignoring null and any exception. */
    public static void closeQuietly(AutoCloseable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
            // closing quietly
        }
    }
}
