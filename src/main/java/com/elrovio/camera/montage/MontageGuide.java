/*
 * Keeps one boolean in a private SharedPreferences file. shouldShowGuide returns true until
 * markShown writes the flag, and false after that.
 */
package com.elrovio.camera.montage;

import android.content.Context;

/**
 * 拍照确认页上"合成（Montage）"入口的引导，只展示一次。
 */
public final class MontageGuide {

    private static final String PREFS_NAME = "montage_guide";
    private static final String KEY_SHOWN = "guide_shown";

    private MontageGuide() {
    }

    public static boolean shouldShowGuide(Context context) {
        return !context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(KEY_SHOWN, false);
    }

    public static void markShown(Context context) {
        // apply writes to disk asynchronously, but the in-memory preferences change at once, so
        // the next check already sees true.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(KEY_SHOWN, true).apply();
    }
}
