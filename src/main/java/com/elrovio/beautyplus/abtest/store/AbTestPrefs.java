/*
 * Static int and boolean accessors over one shared BasePreferences file named ABTEST_PREFS; each
 * call goes through getPrefs, which creates that store lazily.
 */
package com.elrovio.beautyplus.abtest.store;

import android.content.Context;

import com.elrovio.util.common.BasePreferences;

/**
 * AB 实验（评分弹窗等）的计数与标记。
 */
public final class AbTestPrefs {

    public static final String PREF_NAME = "ABTEST_PREFS";
    private static BasePreferences prefs;

    private AbTestPrefs() {
    }

    /**
     * Synchronized so concurrent first calls create a single store; the Context of the first call
     * builds it and later Contexts are ignored.
     */
    private static synchronized BasePreferences getPrefs(Context context) {
        if (prefs == null) {
            prefs = new BasePreferences(context, PREF_NAME);
        }
        return prefs;
    }

    public static int getInt(Context context, String key, int defValue) {
        return getPrefs(context).getInt(key, defValue);
    }

    public static int getIntOrZero(Context context, String key) {
        return getInt(context, key, 0);
    }

    public static void putInt(Context context, String key, int value) {
        getPrefs(context).putInt(key, value);
    }

    /**
     * Missing keys read as false.
     */
    public static boolean getBoolean(Context context, String key) {
        return getPrefs(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPrefs(context).putBoolean(key, value);
    }
}
