package com.elrovio.util.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * 检查第三方应用是否已安装。
 */
public class AppInstallChecker {

    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
