/*
 * Reads the group camera's head-scale strength from app-private shared preferences on each call,
 * with nothing cached.
 */
package com.elrovio.autocamera;

import android.content.Context;

import app.context.AppContextHolder;

/**
 * 合照相机的设置：小头（头部缩放）强度，0～100。
 */
public class AutoCameraPrefs {

    private static final String PREF_NAME = "AUTO_CAMERA_PREFS";
    private static final String HEAD_SCALE_PROGRESS_KEY = "HEAD_SCALE_PROGRESS";
    /**
     * Returned when nothing is stored under the key yet.
     */
    private static final int DEFAULT_HEAD_SCALE_PROGRESS = 50;

    public static int getHeadScaleProgress() {
        return AppContextHolder.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getInt(HEAD_SCALE_PROGRESS_KEY, DEFAULT_HEAD_SCALE_PROGRESS);
    }
}
