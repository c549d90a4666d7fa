/*
 * Stores the look wheel's settings through a lazily created singleton over BasePreferences named
 * LOOK_WHEEL_CONFIG, and every static accessor goes through getInstance, so callers never
 * construct it. The selected style id, camera mode, red point and guide dialog flags, reshow
 * counter and per-style file flags are persisted. The last selected id, the enabled flag and the
 * last style path live only in static fields and reset when the process restarts.
 */
package com.elrovio.camera.lookwheel;

import android.content.Context;

import com.elrovio.util.common.BasePreferences;

import app.context.AppContextHolder;

public class LookWheelPreferences extends BasePreferences {
    public static int MODE_ONE = 1;
    public static int MODE_TWO = 2;
    public static int MODE_THREE = 3;

    private static final String CONFIG_NAME = "LOOK_WHEEL_CONFIG";
    private static final String KEY_SELECT_ID = "LOOK_WHEEL_SELECT_ID";
    private static final String KEY_SHOW_RED_POINT = "LOOK_WHEEL_SHOW_RED_POINT";
    private static final String KEY_SHOW_GUIDE_DIALOG = "LOOK_WHEEL_SHOW_GUIDE_DIALOG";
    private static final String KEY_CAMERA_MODE = "LOOK_WHEEL_CAMERA_MODE";
    private static final String KEY_RESHOW_RED_POINT = "LOOK_WHEEL_RESHOW_RED_POINT";
    private static final String KEY_STYLE_FILE_IS_OK = "LOOK_WHEEL_STYLE_FILE_IS_OK";

    private static LookWheelPreferences instance;

    private static String lastSelectedId;
    private static boolean enabled;
    private static String lastStylePath;
    public LookWheelPreferences(Context context, String name) {
        super(context, name);
    }

    /**
     * Double-checked lazy creation under the class lock, built from AppContextHolder's context on
     * the first call.
     */
    public static LookWheelPreferences getInstance() {
        if (instance == null) {
            synchronized (LookWheelPreferences.class) {
                if (instance == null) {
                    instance = new LookWheelPreferences(AppContextHolder.getContext(), CONFIG_NAME);
                }
            }
        }

        return instance;
    }

    public static boolean isGuideDialogShown() {
        return getInstance().getBoolean(KEY_SHOW_GUIDE_DIALOG, false);
    }

    public static void setCameraMode(int mode) {
        // A mode of 2 is not written, so the stored value stays as it was, and getCameraMode
        // returns 0 until some other mode has been saved.
        if (mode != 2)
            getInstance().putInt(KEY_CAMERA_MODE, mode);
    }

    public static int getCameraMode() {
        return getInstance().getInt(KEY_CAMERA_MODE, 0);
    }

    public static boolean isRedPointShown() {
        return getInstance().getBoolean(KEY_SHOW_RED_POINT, false);
    }

    public static void markRedPointShown() {
        getInstance().putBoolean(KEY_SHOW_RED_POINT, true);
    }

    public static void markGuideDialogShown() {
        getInstance().putBoolean(KEY_SHOW_GUIDE_DIALOG, true);
    }

    public static int getReshowRedPoint() {
        return getInstance().getInt(KEY_RESHOW_RED_POINT, 0);
    }

    public static void setReshowRedPoint(int i) {
        getInstance().putInt(KEY_RESHOW_RED_POINT, i);
    }

    /**
     * In memory only; LookWheelViewModel matches styles against this value, not against the
     * persisted getSelectedId.
     */
    public static String getLastSelectedId() {
        return lastSelectedId;
    }

    public static void setLastSelectedId(String lastSelectedId) {
        LookWheelPreferences.lastSelectedId = lastSelectedId;
    }

    public static void setSelectedId(String id) {
        getInstance().putString(KEY_SELECT_ID, id);
    }

    public static String getSelectedId() {
        // With nothing saved yet this yields "20001", the id of the Airy style built in
        // LookWheelViewModel.
        return getInstance().getString(KEY_SELECT_ID, "20001");
    }

    public static void setEnabled(boolean enabled) {
        LookWheelPreferences.enabled = enabled;
    }

    public static boolean getEnabled() {
        return enabled;
    }

    public static void markStyleFileOk(String id) {
        // The key is the base key with the id appended, e.g. id "20003" gives
        // LOOK_WHEEL_STYLE_FILE_IS_OK20003, so each style keeps its own flag; StyleDownloadManager
        // sets it after a successful unzip.
        getInstance().putBoolean(KEY_STYLE_FILE_IS_OK + id, true);
    }

    public static boolean isStyleFileOk(String id) {
        return getInstance().getBoolean(KEY_STYLE_FILE_IS_OK + id, false);
    }

    /**
     * Returns its argument so a caller can store and use the path in one expression.
     */
    public static String setLastStylePath(String lastStylePath) {
        LookWheelPreferences.lastStylePath = lastStylePath;
        return lastStylePath;
    }

    public static String getLastStylePath() {
        return lastStylePath;
    }
}
