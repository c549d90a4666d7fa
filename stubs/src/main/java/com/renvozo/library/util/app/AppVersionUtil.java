// Stand-in for the vendor util library's version helper (com.renvozo.library.util.app.AppVersionUtil): the
// installed version name of the running app.
package com.renvozo.library.util.app;

import android.content.Context;
import android.content.pm.PackageManager;

import app.context.AppContextHolder;

public final class AppVersionUtil {

    private AppVersionUtil() {
    }

    /** Null when the package can't be read. */
    public static String getVersionName() {
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
