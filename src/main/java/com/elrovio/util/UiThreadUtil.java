/*
 * Posts delayed work to its own main-looper Handler. The delay is measured in uptime, which pauses
 * during deep sleep.
 */
package com.elrovio.util;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread. */
public final class UiThreadUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private UiThreadUtil() {
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }
}
