// Stand-in for the maker's utility library (com.renvozo.library.k.d, renamed class, not served): this app's
// package name, version code and version name.
package com.renvozo.library.k.d;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.renvozo.library.application.BaseApplication;

public final class a_2 {
    private a_2() {
    }

    private static PackageInfo info() {
        Context context = BaseApplication.getApplication();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String a() {
        return BaseApplication.getApplication().getPackageName();
    }

    public static int b() {
        PackageInfo info = info();
        return info == null ? 0 : info.versionCode;
    }

    public static String c() {
        PackageInfo info = info();
        return info == null ? "" : info.versionName;
    }
}
