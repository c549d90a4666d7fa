// Stand-in for Play Core's missing-splits manager (obfuscated class b_2: b_2.a(Context) gives the
// manager, a() asks whether required split APKs are missing). Only the called members.
package com.google.android.play.core.missingsplits;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class b_2 {

    private final Context context;

    private b_2(Context context) {
        this.context = context;
    }

    public static b_2 a(Context context) {
        return new b_2(context);
    }

    /** True when the app declares required splits and none of them is installed. */
    public boolean a() {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            boolean required = info.metaData != null
                    && info.metaData.getBoolean("com.android.vending.splits.required", false);
            return required && (info.splitSourceDirs == null || info.splitSourceDirs.length == 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
