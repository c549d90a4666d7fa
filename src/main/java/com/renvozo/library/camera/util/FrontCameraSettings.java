/*
 * Stores two front-camera booleans in the private preferences file it shares with CameraSettings;
 * both read as true until they are written.
 */
package com.renvozo.library.camera.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 相机 SDK 的本地设置：前置摄像头镜像、首次打开是否默认前置。
 */
public final class FrontCameraSettings {

    private static final String PREFS_NAME = "camera_sdk_settings";
    private static final String KEY_FRONT_MIRROR = "front_camera_mirror";
    private static final String KEY_DEFAULT_FRONT = "default_front_camera";

    private FrontCameraSettings() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 设置前置摄像头拍照是否镜像
     */
    public static void a(Context context, boolean mirror) {
        // apply() makes the new value visible to f() in this process at once, while the disk write
        // finishes later.
        prefs(context).edit().putBoolean(KEY_FRONT_MIRROR, mirror).apply();
    }

    /**
     * 首次打开相机（没有保存的摄像头 id 时）是否用前置，默认是
     */
    public static boolean e(Context context) {
        return prefs(context).getBoolean(KEY_DEFAULT_FRONT, true);
    }

    /**
     * 前置摄像头拍照是否镜像，默认是
     */
    public static boolean f(Context context) {
        return prefs(context).getBoolean(KEY_FRONT_MIRROR, true);
    }
}
