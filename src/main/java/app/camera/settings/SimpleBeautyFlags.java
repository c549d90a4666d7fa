/*
 * Stores on/off beauty flags by integer id in a private preferences file, one boolean per id, so a
 * flag that was never written reads as off.
 */
package app.camera.settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 简单的美颜开关标记，按编号存于偏好设置，未设置时为关。
 */
public final class SimpleBeautyFlags {

    private static final String PREFS_NAME = "simple_beauty_flags";
    private static final String KEY_PREFIX = "flag_";

    private SimpleBeautyFlags() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isEnabled(Context context, int flag) {
        // Flag 3 is stored under the key flag_3, and a missing key returns false.
        return prefs(context).getBoolean(KEY_PREFIX + flag, false);
    }

    public static void setEnabled(Context context, int flag, boolean enabled) {
        prefs(context).edit().putBoolean(KEY_PREFIX + flag, enabled).apply();
    }
}
