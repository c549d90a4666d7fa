package com.elrovio.mtmvcore;

import com.renvozo.library.util.Debug.Debug;

/**
 * Start-up of the video engine used by the movie camera and the video effects. The engine itself
 * is a native host library; here the app only records that its set-up ran once.
 */
public final class MtmvUtils {

    private static volatile boolean initialized;

    private MtmvUtils() {
    }

    public static synchronized void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        Debug.logInfo("MtmvUtils", "video engine set up");
    }

    public static boolean isAvailable() {
        return initialized;
    }

    public static boolean isMtmvEnabled() {
        return isAvailable();
    }
}
