/*
 * Keeps the Play Services prompt bookkeeping in a preference store named GCM_CONFIG: whether the
 * first check has happened, whether the dialog may still be shown, and when it was first
 * dismissed. Each static accessor goes through one lazily created shared instance and treats a
 * null Context as a no-op, with reads returning false or 0.
 */
package com.elrovio.beautyplus.playservices;

import android.content.Context;

import com.elrovio.util.common.BasePreferences;

public class ConfigPreferences extends BasePreferences {

    private static final String GCM_CONFIG_NAME = "GCM_CONFIG";

    private static final String FIRST_TIME_KEY = "IS_FIRST_TIME_TP";

    private static final String FIRST_CANCEL_KEY = "FIRST_CANCEL_TIME";

    private static final String SHOW_DIALOG_KEY = "IS_NEED_SHOW_DIALOG";

    /**
     * Created from the Context of the first call and reused for every later call, whatever Context
     * those pass.
     */
    private static ConfigPreferences instance;

    public ConfigPreferences(Context context, String name) {
        super(context, name);
    }

    public static void setFirstTime(Context context, boolean value) {
        if (context == null) {
            return;
        }
        getPreferences(context).putBoolean(FIRST_TIME_KEY, value);
    }

    private static BasePreferences getPreferences(Context context) {
        if (instance == null) {
            instance = new ConfigPreferences(context, GCM_CONFIG_NAME);
        }
        return instance;
    }

    public static boolean isFirstTime(Context context) {
        if (context == null) {
            return false;
        }
        // Reads true until setFirstTime has stored a value.
        return getPreferences(context).getBoolean(FIRST_TIME_KEY, true);
    }

    public static boolean shouldShowDialog(Context context) {
        if (context == null) {
            return false;
        }
        // Reads true until setShowDialog has stored a value, so the dialog is allowed by default.
        return getPreferences(context).getBoolean(SHOW_DIALOG_KEY, true);
    }

    public static void setFirstCancelTime(Context context, long time) {
        if (context == null) {
            return;
        }
        getPreferences(context).putLong(FIRST_CANCEL_KEY, time);
    }


    public static long getFirstCancelTime(Context context) {
        if (context == null) {
            return 0;
        }
        // 0 means no dismissal has been recorded; PlayServicesChecker relies on this to tell a
        // first dismissal from later ones.
        return getPreferences(context).getLong(FIRST_CANCEL_KEY, 0L);
    }

    public static void setShowDialog(Context context, boolean value) {
        if (context == null) {
            return;
        }
        getPreferences(context).putBoolean(SHOW_DIALOG_KEY, value);
    }
}
