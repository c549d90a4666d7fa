package com.elrovio.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.File;

/**
 * Launch guards for screens: an install whose package file is gone cannot start, and once the
 * launch is blocked every screen that opens closes again.
 */
public final class ActivityUtils {

    private static volatile boolean launchBlocked = false;

    private ActivityUtils() {
    }

    /**
     * True when the installed package file is missing (an incomplete install or update). The
     * answer is remembered for {@link #shouldFinish(Activity)}.
     */
    public static boolean shouldBlockLaunch(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        launchBlocked = info == null || info.sourceDir == null || !new File(info.sourceDir).exists();
        return launchBlocked;
    }

    /** A screen opened while the launch is blocked closes itself. */
    public static boolean shouldFinish(Activity activity) {
        return launchBlocked;
    }

    public static boolean isActivityDestroyed(Activity activity) {
        return DeviceUtils.isActivityDestroyed(activity);
    }
}
