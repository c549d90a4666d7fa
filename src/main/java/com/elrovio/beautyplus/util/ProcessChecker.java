/*
 * Tells whether the code runs in the main app process or the LoadDexs process. It finds this pid
 * among ActivityManager's running processes and compares the names. isCurrentProcess and
 * getCurrentProcessName share that lookup but differ on failure.
 */
package com.elrovio.beautyplus.util;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.renvozo.library.util.Debug.Debug;

public class ProcessChecker {

    private static boolean isCurrentProcess(Context context, String processName) {
        // An empty target name is never a match. A missing ActivityManager, or any exception
        // during the lookup such as a null process list, counts as a match and returns true.
        if (TextUtils.isEmpty(processName)) {
            return false;
        }
        int myPid = android.os.Process.myPid();
        String currentProcessName = "";

        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

            if (manager == null) {
                return true;
            }

            for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
                if (processInfo.pid == myPid) {
                    currentProcessName = processInfo.processName;
                    break;
                }
            }
        } catch (Exception e) {
            return true;
        }
        Debug.h("pwe", "processName = " + currentProcessName);
        // If no entry has this pid, the name stays "" and the result is false.
        return processName.equals(currentProcessName);
    }

    public static boolean isLoadDexProcess(Context context) {
        return isCurrentProcess(context, "com.elrovio.beautyplus:LoadDexs");
    }

    public static boolean isMainProcess(Context context) {
        return isCurrentProcess(context, "com.elrovio.beautyplus");
    }

    public static String getCurrentProcessName(Context context) {
        // Returns "" rather than null when the manager is missing, the lookup throws or no entry
        // matches, unlike AppUtil.getCurrentProcessName.
        int myPid = android.os.Process.myPid();
        String currentProcessName = "";
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

            if (manager == null) {
                return "";
            }

            for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
                if (processInfo.pid == myPid) {
                    currentProcessName = processInfo.processName;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentProcessName;
    }
}
