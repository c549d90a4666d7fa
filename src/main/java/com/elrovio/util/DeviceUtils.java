/*
 * Gathers helpers for the device, build environment, channel, network, windows and version checks.
 * The environment and the channel are system properties read on every call. The debuggable flag is
 * captured once by init from the application flags and stays false until init runs with a context.
 * Many feature and purchase flags are fixed constants. All network helpers go through
 * getNetworkType, version matching builds on compareVersion, and the AspectJ helpers call a
 * reflected method directly on its target.
 */
package com.elrovio.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Window;

import com.elrovio.util.common.ClickGuard;

import org.aspectj.lang.JoinPoint;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.context.AppContextHolder;

/**
 * 设备、渠道和构建环境的工具方法。
 * The build environment (release, beta or test) and the channel are settings read from system
 * properties {@code fotoart.env} and {@code fotoart.channel}; a release build on the "google" channel
 * is the default. The API host is ApiClient's setting.
 */
public final class DeviceUtils {

    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_MOBILE = 2;

    private static final String DEFAULT_CHANNEL = "google";
    private static final long LOW_END_MEMORY = 3L * 1024 * 1024 * 1024;

    /**
     * volatile so that the value init writes on one thread is visible to readers on other threads.
     */
    private static volatile boolean debuggable;

    private DeviceUtils() {
    }

    /** Reads the build flags of the running application. */
    public static void init() {
        Context context = AppContextHolder.getContext();
        if (context != null) {
            // Stays false if init is never called or no context is available.
            debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
    }

    private static String env() {
        // Read on each call with "release" as the default. Only exactly "test" or "beta" changes
        // behaviour; any other value acts as release.
        return System.getProperty("fotoart.env", "release");
    }

    // ---- build environment ----
    public static boolean isDebug() { return debuggable || isTestApk(); }
    public static boolean isDebuggable() { return debuggable; }
    public static boolean isDebugBuild() { return isDebug(); }
    public static boolean isDebugMode() { return isDebug(); }
    public static boolean isDebugEnabled() { return isDebug(); }
    public static boolean isDebugEnv() { return isDebug(); }
    public static boolean isTestApk() { return "test".equals(env()); }
    public static boolean isTestEnvironment() { return isTestApk(); }
    public static boolean isInternalVersion() { return isTestApk(); }
    public static boolean isBetaEnv() { return "beta".equals(env()); }
    public static boolean isBetaEnvironment() { return isBetaEnv(); }
    public static boolean isBetaBuild() { return isBetaEnv(); }
    public static boolean isVersionHidden() { return false; }

    /** The shake-to-feedback entry is a test-build tool. */
    public static boolean isShakeEnabled() { return isDebug(); }
    public static boolean isAvailable() { return isShakeEnabled(); }

    // ---- channel and flavour ----
    public static String getChannel(Context context) {
        // The context is not used; the system property decides, with DEFAULT_CHANNEL when it is
        // unset.
        return System.getProperty("fotoart.channel", DEFAULT_CHANNEL);
    }

    public static String getFlavor(Context context) {
        return getChannel(context);
    }

    /**
     * Passing null is fine because getChannel ignores its context.
     */
    public static boolean isHuaweiChannel() { return "huawei".equals(getChannel(null)); }
    public static boolean isRestrictedChannel() { return isHuaweiChannel(); }
    public static boolean isDomesticVersion() { return false; }
    public static boolean isPartnerApp() { return false; }
    public static boolean isLimitedRegion() { return false; }
    public static boolean isSimplifiedVersion() { return false; }
    public static boolean isSimpleMode() { return false; }
    public static boolean isTextApplyStyle() { return false; }
    public static boolean needsTextApplyButton() { return false; }
    public static boolean isIpStoreUnavailable() { return false; }

    // ---- purchases: the checks stay in force ----
    public static boolean isTrialDisabled() { return false; }
    public static boolean isFreeTrialDisabled() { return false; }
    public static boolean isPurchaseDisabled() { return false; }
    public static boolean isPurchaseUnsupported() { return false; }
    public static boolean isRestrictedDevice() { return false; }
    public static boolean isSpecialDevice() { return false; }
    public static boolean isPremiumFree() { return false; }
    public static boolean isWatermarkRemoved() { return false; }
    public static boolean shouldResetUnlocks() { return false; }

    // ---- features ----
    public static boolean isSupportCameraParams() { return false; }
    public static boolean supportsOriginalSave() { return true; }
    public static boolean shouldHideGuide() { return false; }
    /**
     * True for any non-null context.
     */
    public static boolean isEnabled(Context context) { return context != null; }
    public static boolean isScrawlNotSupported(Context context) { return false; }
    public static boolean isPopupBlocked(Context context) { return false; }
    public static String getStrategyKey() { return "default"; }

    // ---- device ----
    public static boolean isLowEndDevice() {
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        // Low-end when the system flags low RAM, or when a total is reported and it is under 3
        // GiB. A total of 0 leaves the flag alone to decide. A null context gives false.
        return am.isLowRamDevice() || (info.totalMem > 0 && info.totalMem < LOW_END_MEMORY);
    }

    public static boolean isLowPerformance() { return isLowEndDevice(); }

    public static boolean isPad(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static String getDeviceId() {
        Context context = AppContextHolder.getContext();
        // A null context or a missing ANDROID_ID gives an empty string, never null.
        String id = context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getDeviceInfo(Context context) {
        return android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL + " " + android.os.Build.VERSION.SDK_INT;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // NameNotFoundException from getPackageInfo is taken as "not installed".
            return false;
        }
    }

    // ---- network ----
    public static int getNetworkType(Context context) {
        ConnectivityManager cm = context == null ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
        // No connectivity service, no active network or no capabilities all mean NETWORK_NONE.
        if (caps == null) {
            return NETWORK_NONE;
        }
        // Every transport other than Wi-Fi, such as cellular or Ethernet, is reported as
        // NETWORK_MOBILE.
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ? NETWORK_WIFI : NETWORK_MOBILE;
    }

    public static boolean isNetworkAvailable(Context context) { return getNetworkType(context) != NETWORK_NONE; }
    public static boolean isNetworkEnabled(Context context) { return isNetworkAvailable(context); }
    public static boolean isNetworkConnected(Context context) { return isNetworkAvailable(context); }
    public static boolean isWifiConnected(Context context) { return getNetworkType(context) == NETWORK_WIFI; }

    /** The API host setting, pointed at this machine unless set. */
    public static String getApiHost(Context context) {
        return app.net.ApiClient.getHost();
    }

    public static String getHostPrefix(Context context) {
        // Only the beta environment adds the "beta." label; test and release both use the plain
        // prefix.
        return isBetaEnv() ? "https://beta." : "https://";
    }

    // ---- activity and window ----
    public static boolean isActivityFinished(Activity activity) {
        // A null activity counts as finished, as does one that is finishing or already destroyed.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean isActivityDestroyed(Activity activity) {
        return isActivityFinished(activity);
    }

    public static boolean isContextInvalid(Context context) {
        // Only an Activity can be stale here; any other non-null context counts as valid.
        return context == null || (context instanceof Activity && isActivityFinished((Activity) context));
    }

    public static void applyWindowFlags(Window window) {
        if (window != null) {
            window.setFormat(android.graphics.PixelFormat.TRANSLUCENT);
        }
    }

    /** Keeps the layout out of a display cutout's reach on devices with one. */
    public static void adaptWindow(Window window, ContentResolver resolver, Context context) {
        // The cutout mode field exists from Android P (API 28). There the window is set to
        // LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, and earlier versions are left untouched.
        if (window != null && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            android.view.WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }
    }

    public static void releaseOnStop() {
        // System.gc is only a hint, and the runtime may ignore it.
        System.gc();
    }

    public static void applyLegacyWorkaround() {
    }

    public static boolean shouldSkipAnimation(Context context) {
        // A global animator duration scale of 0 means animations are switched off; when the
        // setting is missing it reads as 1, so nothing is skipped.
        return Settings.Global.getFloat(context.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1f) == 0f;
    }

    public static boolean isFastClick() { return ClickGuard.isFastClick(); }
    public static boolean isQuickClick() { return ClickGuard.isFastClick(); }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    // ---- versions ----
    /** Compares dotted versions: negative, zero or positive as a is lower, equal or higher than b. */
    public static int compareVersion(String a, String b) {
        // Splits on a literal dot, so both arguments must be non-null.
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            // Missing trailing parts count as 0, so "1.2" equals "1.2.0".
            int x = i < pa.length ? parse(pa[i]) : 0;
            int y = i < pb.length ? parse(pb[i]) : 0;
            if (x != y) {
                // Parts compare as numbers, not as text: "1.10" against "1.9" compares 10 with 9
                // and returns 1.
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            // Non-digits are stripped first, so "3-beta" reads as 3. A part with no digits becomes
            // "", which throws and gives 0, as does a part too large for an int.
            return Integer.parseInt(s.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** versionControl 0 matches every version; otherwise the version must lie within [min, max] (an empty bound is open). */
    public static boolean isVersionMatched(int versionControl, String versionName, String maxVersion, String minVersion) {
        // Both bounds are inclusive: with versionControl 1, "2.5" against min "2.0" and an empty
        // max gives true, and "2.0" itself also matches.
        if (versionControl == 0) {
            return true;
        }
        // When versionControl is non-zero, an empty versionName never matches.
        if (TextUtils.isEmpty(versionName)) {
            return false;
        }
        boolean aboveMin = TextUtils.isEmpty(minVersion) || compareVersion(versionName, minVersion) >= 0;
        boolean belowMax = TextUtils.isEmpty(maxVersion) || compareVersion(versionName, maxVersion) <= 0;
        return aboveMin && belowMax;
    }

    public static void onVersionUpgrade(Context context, int lastVersionCode) {
    }

    public static void clearUpgradeCache(Context context, int lastVersionCode) {
    }

    // ---- AspectJ proceed helpers ----
    public static Object invokeProceed(Method method, Object target, Object[] args, JoinPoint joinPoint)
            throws IllegalAccessException, InvocationTargetException {
        // Both proceed helpers pass their arguments unchanged to invokeMethod, and the JoinPoint
        // is not used.
        return invokeMethod(method, target, args, joinPoint);
    }

    public static Object invokeProceedAlt(Method method, Object target, Object[] args, JoinPoint joinPoint)
            throws IllegalAccessException, InvocationTargetException {
        return invokeMethod(method, target, args, joinPoint);
    }

    /** Calls the intercepted method itself. */
    public static Object invokeMethod(Method method, Object target, Object[] args, JoinPoint joinPoint)
            throws IllegalAccessException, InvocationTargetException {
        // setAccessible allows private methods to be called. An exception thrown by the method
        // arrives wrapped in InvocationTargetException, and a static method takes a null target.
        method.setAccessible(true);
        return method.invoke(target, args);
    }
}
