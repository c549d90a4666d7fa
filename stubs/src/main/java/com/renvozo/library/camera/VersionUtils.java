// Stand-in for the camera SDK's version helper (com.renvozo.library.camera.VersionUtils): whether the camera
// has been opened before under this install, kept in SharedPreferences.
package com.renvozo.library.camera;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvozo.library.application.BaseApplication;

public final class VersionUtils {

    private static final VersionUtils INSTANCE = new VersionUtils();

    private VersionUtils() {
    }

    public static VersionUtils getInstance() {
        return INSTANCE;
    }

    /**
     * True from the second call on; the first call records the opening.
     */
    public synchronized boolean isOpenedBefore() {
        Context context = BaseApplication.getApplication();
        if (context == null) {
            return false;
        }
        SharedPreferences sp = context.getSharedPreferences("camera_sdk_version", Context.MODE_PRIVATE);
        boolean opened = sp.getBoolean("camera_opened", false);
        if (!opened) {
            sp.edit().putBoolean("camera_opened", true).apply();
        }
        return opened;
    }
}
