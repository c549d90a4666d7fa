/*
 * Reads a stored device compatibility result from its own private SharedPreferences file, or
 * returns the caller's default.
 */
package app.camera.settings;

import android.content.Context;

/**
 * 设备兼容性结论（是否支持高负载的 AI 功能）。没有结论时用调用方给出的默认值。
 */
public class CompatibilityPrefs {

    private static final String PREF_NAME = "COMPATIBILITY_CONFIG";
    private static final String IS_COMPATIBLE_KEY = "IS_COMPATIBLE";

    public static boolean isCompatible(Context context, boolean defValue) {
        // A null context cannot open preferences, so the caller's default stands.
        if (context == null) {
            return defValue;
        }
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getBoolean(IS_COMPATIBLE_KEY, defValue);
    }
}
