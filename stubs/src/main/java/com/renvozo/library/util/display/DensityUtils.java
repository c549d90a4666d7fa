// Stand-in for the vendor base library's screen/density helper (com.renvozo.library.util.display.DensityUtils,
// not served).
package com.renvozo.library.util.display;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class DensityUtils {

    protected DensityUtils() {
    }

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    private static DisplayMetrics metrics(Context context) {
        return context == null ? metrics() : context.getResources().getDisplayMetrics();
    }

    public static float getDensity() { return metrics().density; }
    public static float getScreenDensity() { return metrics().density; }

    public static float dpToPxFloat(float dp) { return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics()); }
    public static float dp2pxFloat(float dp) { return dpToPxFloat(dp); }
    public static float dip2fpx(float dp) { return dpToPxFloat(dp); }
    public static float dipToPx(float dp) { return dpToPxFloat(dp); }

    public static int dpToPx(float dp) { return (int) (dpToPxFloat(dp) + 0.5f); }
    public static int dpToPx(Context context, float dp) { return (int) (dp * metrics(context).density + 0.5f); }
    public static int dp2px(float dp) { return dpToPx(dp); }
    public static int dp2px(Context context, float dp) { return dpToPx(context, dp); }
    public static int dip2px(float dp) { return dpToPx(dp); }
    public static int dip2px(Context context, float dp) { return dpToPx(context, dp); }
    public static int dp(Context context, float dp) { return dpToPx(context, dp); }
    public static int dp(float dp) { return dpToPx(dp); }
    public static int dpToPxInt(float dp) { return dpToPx(dp); }
    public static int dpToPxDefault(float dp) { return dpToPx(dp); }
    public static int dpToPxRounded(float dp) { return Math.round(dpToPxFloat(dp)); }
    public static int b(float dp) { return dpToPx(dp); }

    public static int px2dp(float px) { return (int) (px / metrics().density + 0.5f); }

    public static int getScreenWidth() { return metrics().widthPixels; }
    public static int getScreenWidth(Context context) { return metrics(context).widthPixels; }
    public static int getScreenHeight() { return metrics().heightPixels; }
    public static int getScreenHeight(Context context) { return metrics(context).heightPixels; }
    public static int getDisplayWidth(Context context) { return getScreenWidth(context); }
    public static int getDisplayHeight(Context context) { return getScreenHeight(context); }
    /** Screen width. */
    public static int m() { return getScreenWidth(); }
    /** Screen height. */
    public static int d(Context context) { return getScreenHeight(context); }
    public static long getScreenPixels() { return (long) getScreenWidth() * getScreenHeight(); }

    public static int getStatusBarHeight() { return getStatusBarHeight(null); }

    public static int getStatusBarHeight(Context context) {
        Resources res = context == null ? Resources.getSystem() : context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : dpToPx(24);
    }

    private static float aspect() {
        int w = getScreenWidth(), h = getScreenHeight();
        int min = Math.max(1, Math.min(w, h));
        return Math.max(w, h) / (float) min;
    }

    /** Taller than 16:9. */
    public static boolean isFullScreenDevice() { return aspect() > 16f / 9f + 0.01f; }
    public static boolean isLongScreen() { return isFullScreenDevice(); }
    public static boolean isTallScreen() { return isFullScreenDevice(); }
    public static boolean isNotchScreen() { return aspect() >= 2f; }
    public static boolean hasNotch() { return isNotchScreen(); }
    public static boolean hasDisplayCutout() { return isNotchScreen(); }

    public static boolean isLargeScreen() { return getScreenWidth() / getDensity() >= 400; }

    public static boolean isTablet() {
        int layout = Resources.getSystem().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return layout >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** Total memory in bytes. */
    public static long getMemory() {
        Context context = com.renvozo.library.application.BaseApplication.getApplication();
        if (context == null) return Runtime.getRuntime().maxMemory();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return info.totalMem;
    }

    public static boolean isSoftLayerEnabled() { return false; }

    public static String getWebViewVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo("com.google.android.webview", 0);
            return info.versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
