// Stand-in for a shared base-library preference helper (core.app.prefs.TipPrefs, not served): one-time tip flags
// kept in SharedPreferences.
package core.app.prefs;

import android.content.Context;

public class TipPrefs {

    private static final String PREF_NAME = "tip_prefs";
    private static final String KEY_SHOW_BUCKET_TIP = "show_bucket_tip";

    public static boolean isShowBucketTip(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getBoolean(KEY_SHOW_BUCKET_TIP, true);
    }

    public static void setShowBucketTip(Context context, boolean show) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putBoolean(KEY_SHOW_BUCKET_TIP, show).apply();
    }
}
