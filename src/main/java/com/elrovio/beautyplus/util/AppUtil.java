/*
 * Two lookups about the running app: the current process name, found by matching this process id
 * against the running app processes, and the app's own package info.
 */
package com.elrovio.beautyplus.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppUtil {
    // 获取当前进程名
    public static String getCurrentProcessName(Context cxt) {
        // Returns null when no entry has this pid or when anything in the lookup throws, such as a
        // null process list, so callers must handle null.
        try {
            int pid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
                if (appProcess.pid == pid) {
                    return appProcess.processName;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    public static PackageInfo getPackageInfoSafe(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            return pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached only after NameNotFoundException: an empty PackageInfo comes back instead of
        // null, so callers read its default field values.
        return new PackageInfo();
    }


}
