// Stand-in for the maker's utility library (com.renvozo.library.util.io, not served): stream helpers.
package com.renvozo.library.util.io;

import java.io.Closeable;

public final class StreamUtils {
    private StreamUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
