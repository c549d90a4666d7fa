/*
 * Keeps per-material records in the private montage_material preferences file. Each key is a
 * prefix followed by the material id. Writes use apply, so they return before the data reaches
 * disk.
 */
package com.elrovio.camera.montage;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvozo.library.application.BaseApplication;

/**
 * 关系迷素材的本地记录（按素材 id）：解压目录、素材信息和状态。删除素材时三项一起清掉（状态 -1）。
 */
public final class MontageMaterialStore {

    private static final String TABLE = "montage_material";
    private static final String KEY_PATH = "path_";
    private static final String KEY_INFO = "info_";
    private static final String KEY_STATE = "state_";

    private MontageMaterialStore() {
    }

    private static SharedPreferences prefs() {
        return BaseApplication.getApplication().getSharedPreferences(TABLE, Context.MODE_PRIVATE);
    }

    /** The folder the material was unzipped to, or null. */
    public static String getMaterialPath(String id) {
        // For id "7" the key is path_7.
        return prefs().getString(KEY_PATH + id, null);
    }

    public static void setMaterialPath(String id, String path) {
        prefs().edit().putString(KEY_PATH + id, path).apply();
    }

    /** The material's info (the name of the suit it was made with), or null. */
    public static String getMaterialInfo(long id) {
        // Info keys take a long id. Concatenation turns id 7 into info_7, the same text a string
        // id "7" would give.
        return prefs().getString(KEY_INFO + id, null);
    }

    public static void setMaterialInfo(long id, String info) {
        prefs().edit().putString(KEY_INFO + id, info).apply();
    }

    /**
     * The state is stored as an int under state_<id>. MontageMaterialHelper.saveMaterial writes 1
     * here.
     */
    public static void setMaterialState(String id, int state) {
        prefs().edit().putInt(KEY_STATE + id, state).apply();
    }
}
