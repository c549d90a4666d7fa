package com.elrovio.util;

import android.content.Context;

import com.elrovio.util.common.BasePreferences;

/**
 * Start-up bookkeeping: the time of the last settings sync, renewed at most once a day unless
 * forced.
 */
public final class StartupSettings {

    private static final String PREFS = "startup_settings";
    private static final String LAST_SYNC_KEY = "last_sync_time";
    private static final long SYNC_INTERVAL = 24L * 60 * 60 * 1000;

    private StartupSettings() {
    }

    /** Returns whether the sync time was renewed. */
    public static boolean syncTime(Context context, boolean force) {
        BasePreferences prefs = new BasePreferences(context, PREFS);
        long now = System.currentTimeMillis();
        if (!force && now - prefs.getLong(LAST_SYNC_KEY, 0L) < SYNC_INTERVAL) {
            return false;
        }
        prefs.putLong(LAST_SYNC_KEY, now);
        return true;
    }
}
