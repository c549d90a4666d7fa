/*
 * Keeps per-version reporting counters in a private SharedPreferences file, reached through a
 * static Context that init() or recordAppVersion() must set first. Until one of them runs, every
 * getter returns 0 and every setter does nothing. getAppVersion() reads the installed package's
 * version code. setAppVersion() stores a version that getReportedVersion() reads back.
 */
package com.renvozo.library.camera.statistics.apmlog;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

/**
 * 按版本记录统计上报次数：当前应用版本号、最近上报的版本以及该版本的上报/退出相机次数。
 */
public final class AppVersionRecord {

    private static final String PREFS_NAME = "camera_statistics_version";
    private static final String KEY_REPORTED_VERSION = "reported_version";
    private static final String KEY_REPORT_COUNT = "report_version_count";
    private static final String KEY_QUIT_COUNT = "quit_version_count";

    /**
     * Volatile, so a context set on one thread is seen by readers on others; each reader copies it
     * to a local before use.
     */
    private static volatile Context appContext;

    private AppVersionRecord() {
    }

    public static void init(Application application) {
        if (application != null) {
            appContext = application;
        }
    }

    public static void recordAppVersion(Context context) {
        if (context != null) {
            // Stores the application context rather than the one passed, so a short-lived Context
            // given here is not kept.
            appContext = context.getApplicationContext();
        }
    }

    private static SharedPreferences prefs() {
        Context context = appContext;
        // Null while no context is set; callers then fall back to 0 or skip the write.
        return context == null ? null : context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 当前安装包的版本号；没有 Context 或查询失败时为 0。
     */
    @SuppressWarnings("deprecation")
    public static int getAppVersion() {
        Context context = appContext;
        if (context == null) {
            return 0;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    public static int getReportedVersion() {
        SharedPreferences sp = prefs();
        return sp == null ? 0 : sp.getInt(KEY_REPORTED_VERSION, 0);
    }

    public static void setAppVersion(int version) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            // apply() makes the value readable at once in this process but writes it to disk
            // asynchronously.
            sp.edit().putInt(KEY_REPORTED_VERSION, version).apply();
        }
    }

    public static int getReportVersionCount() {
        SharedPreferences sp = prefs();
        return sp == null ? 0 : sp.getInt(KEY_REPORT_COUNT, 0);
    }

    public static void setReportVersionCount(int count) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            sp.edit().putInt(KEY_REPORT_COUNT, count).apply();
        }
    }

    public static int getQuitVersionCount() {
        SharedPreferences sp = prefs();
        return sp == null ? 0 : sp.getInt(KEY_QUIT_COUNT, 0);
    }

    public static void setQuitVersionCount(int count) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            sp.edit().putInt(KEY_QUIT_COUNT, count).apply();
        }
    }
}
