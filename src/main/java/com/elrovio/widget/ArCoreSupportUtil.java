package com.elrovio.widget;

import android.content.Context;
import android.content.pm.PackageManager;

import app.common.context.AppContextHolder;

/**
 * Whether this device can run ARCore effects: checked once per process by looking for the
 * "Google Play Services for AR" package.
 */
public final class ArCoreSupportUtil {

    private static final String AR_CORE_PACKAGE = "com.google.ar.core";

    private static volatile boolean checked;
    private static volatile boolean supported;

    private ArCoreSupportUtil() {
    }

    public static boolean isChecked() {
        return checked;
    }

    public static void check() {
        Context context = AppContextHolder.getContext();
        boolean installed = false;
        if (context != null) {
            try {
                context.getPackageManager().getPackageInfo(AR_CORE_PACKAGE, 0);
                installed = true;
            } catch (PackageManager.NameNotFoundException e) {
                installed = false;
            }
        }
        supported = installed;
        checked = true;
    }
}
