package com.elrovio.util.common;

import android.os.SystemClock;

/**
 * 防止快速重复点击。
 */
public final class ClickGuard {

    private static final long DEFAULT_INTERVAL = 300L;
    private static long lastClickTime;

    private ClickGuard() {
    }

    public static boolean isFastClick() {
        return isFastClick(DEFAULT_INTERVAL);
    }

    /** True when the last accepted click was less than interval ms ago; otherwise records this one. */
    public static synchronized boolean isFastClick(long interval) {
        long now = SystemClock.elapsedRealtime();
        // The same instant is the same click asked again (a handler handing on to a guarded one); a clock
        // behind the last click (a new run's clock) counts as a new click.
        if (lastClickTime != 0 && now > lastClickTime && now - lastClickTime < interval) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static boolean isTooFrequent(long interval) {
        return isFastClick(interval);
    }
}
