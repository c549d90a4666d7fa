/*
 * Keeps two values in one PREMIUM_PAGE store: a foreground ad switch that several setters write
 * under one key, and a cached check-result string. The store is built once, from the first
 * non-null Context, and then reused. Every method does nothing, or returns the default, when the
 * context is null.
 */
package app.camera.settings;

import android.content.Context;

import com.elrovio.util.common.BasePreferences;

/**
 * 回到前台时的开屏广告开关：激励视频等全屏页面展示后关闭一次，跳过后重新打开；
 * 以及付费页检查结果的缓存。
 */
public class PremiumPage {

    public static final String PREF_NAME = "PREMIUM_PAGE";
    private static final String AD_ENABLED_KEY = "AD_ENABLED";
    private static final String CHECK_RESULT_KEY = "CHECK_RESULT";

    private static BasePreferences prefs;

    private synchronized static BasePreferences getPrefs(Context context) {
        if (prefs == null) {
            prefs = new BasePreferences(context, PREF_NAME);
        }
        return prefs;
    }

    public static boolean isAdEnabled(Context context) {
        // A null context and an unset key both read as true.
        return context == null || getPrefs(context).getBoolean(AD_ENABLED_KEY, true);
    }

    public static void setAdEnabled(Context context, boolean enabled) {
        if (context != null) {
            getPrefs(context).putBoolean(AD_ENABLED_KEY, enabled);
        }
    }

    public static void setEnabled(Context context, boolean enabled) {
        // setEnabled, setShowOnResume and open are aliases: all three write AD_ENABLED exactly as
        // setAdEnabled does.
        setAdEnabled(context, enabled);
    }

    public static void setShowOnResume(Context context, boolean show) {
        setAdEnabled(context, show);
    }

    public static void open(Context context, boolean show) {
        setAdEnabled(context, show);
    }

    public static void setCheckResult(Context context, String result) {
        if (context != null) {
            getPrefs(context).putString(CHECK_RESULT_KEY, result);
        }
    }

    public static void openPremiumPage(Context context, String result) {
        // Only stores the result string; no page is started here.
        setCheckResult(context, result);
    }

    /** 升级后恢复默认 */
    public static void reset(Context context) {
        if (context != null) {
            getPrefs(context).clear();
        }
    }
}
