/*
 * Answers process-wide questions from three sources. A started-activity count is kept by lifecycle
 * callbacks that init registers. A cached EU-region flag is read through DeviceUtil. Consent flags
 * live in SettingPrefs plus a preferences file of its own. isBlocked combines region and consent.
 * Many public methods simply forward to isInEurope, isBlocked, isProtocolAgreed or
 * isContextInvalid, so they give the same answers. Foreground checks only count after init has
 * run, while the region is read lazily on first use if check was never called.
 */
package com.elrovio.widget;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.util.DeviceUtil;

import app.camera.settings.SettingPrefs;

/**
 * 页面与隐私状态检查：页面是否可用、应用是否在前台、是否在欧盟（GDPR）以及用户是否同意。
 * "Blocked" is the GDPR state: the user is located in the EU and has not given consent (or withdrew it);
 * while blocked, push, location reporting and personalised features stay off.
 */
public final class ActivityStateChecker {

    /**
     * A preferences file holding only the withdrawn flag; agreement itself is stored in
     * SettingPrefs.
     */
    private static final String PREFS = "gdpr_state";
    private static final String KEY_CONSENT_WITHDRAWN = "consent_withdrawn";

    /**
     * Activities started minus activities stopped for the followed application; reset to zero
     * whenever a new application is followed.
     */
    private static int startedActivities;
    private static Application followed;
    /**
     * Null means not yet read, or last read with a null context, which makes isInEurope read it
     * again.
     */
    private static Boolean inEurope;

    private ActivityStateChecker() {
    }

    /** Starts following which activities are started, for the foreground checks. */
    public static synchronized void init(Application application) {
        // A second call with the same application does nothing, so the callbacks are registered at
        // most once per application.
        if (application == null || application == followed) {
            return;
        }
        // One application a process; a new one (each test's) is followed from its own start.
        followed = application;
        startedActivities = 0;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityStarted(@NonNull Activity activity) { startedActivities++; }
            // Clamped at zero so a stop without a matching start, such as for an activity started
            // before init, cannot push the count negative.
            @Override public void onActivityStopped(@NonNull Activity activity) { startedActivities = Math.max(0, startedActivities - 1); }
            @Override public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle b) { }
            @Override public void onActivityResumed(@NonNull Activity activity) { }
            @Override public void onActivityPaused(@NonNull Activity activity) { }
            @Override public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) { }
            @Override public void onActivityDestroyed(@NonNull Activity activity) { }
        });
        // Reads the region right away so later isInEurope calls use the cached value.
        check(application);
    }

    /** Re-reads the region (after the location or the GDPR SDK reports a change). */
    public static void check(Context context) {
        // A null context sets the cache back to unknown rather than to false.
        inEurope = context == null ? null : DeviceUtil.isEuCountry(DeviceUtil.getCountryCode(context));
    }

    // ---- region and consent ----
    public static boolean isInEurope(Context context) {
        if (inEurope == null) {
            check(context);
        }
        // Unknown counts as outside Europe, so a null context yields false.
        return inEurope != null && inEurope;
    }

    public static boolean isEuUser(Context context) { return isInEurope(context); }
    public static boolean isGdprRegion(Context context) { return isInEurope(context); }

    public static boolean isProtocolAgreed(Context context) {
        return context != null && SettingPrefs.isUserProtocolAgreed(context);
    }

    public static void saveProtocolState(boolean agreed) {
        // Uses the holder's context rather than a caller's; if that context is null, nothing is
        // saved.
        Context context = app.context.AppContextHolder.getContext();
        if (context != null) {
            SettingPrefs.setAgreeUserProtocol(context, agreed);
            SettingPrefs.setGdprAgreed(context, agreed);
            // Stored as the inverse of agreed: saving true clears withdrawal and saving false
            // marks it. isBlocked reads both this flag and the protocol flag.
            prefs(context).edit().putBoolean(KEY_CONSENT_WITHDRAWN, !agreed).apply();
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean hasConsent(Context context) { return isProtocolAgreed(context); }

    public static boolean isConsentWithdrawn(Context context) {
        return context != null && prefs(context).getBoolean(KEY_CONSENT_WITHDRAWN, false);
    }

    public static boolean isBlocked(Context context) {
        // Example: in Europe, agreed and not withdrawn gives false; in Europe, agreed but
        // withdrawn gives true; outside Europe gives false whatever the consent.
        return isInEurope(context) && (!hasConsent(context) || isConsentWithdrawn(context));
    }

    public static boolean isRestricted(Context context) { return isBlocked(context); }
    public static boolean isGdprRestricted(Context context) { return isBlocked(context); }
    public static boolean isUnavailable(Context context) { return isBlocked(context); }
    public static boolean isActivityBusy(Context context) { return isBlocked(context); }
    public static boolean shouldSkipSplash(Context context) { return isBlocked(context); }
    public static boolean shouldShowPersonalInfo(Context context) { return isInEurope(context); }

    /** Ready for ads and tracking: the user has agreed to the protocol. */
    public static boolean isReady(Context context) { return isProtocolAgreed(context); }

    // ---- activities ----
    public static boolean isActivityFinishing(Context context) {
        // Contexts that are not activities, such as the application, are never treated as
        // finishing.
        return context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
    }

    public static boolean isContextInvalid(Context context) {
        return context == null || isActivityFinishing(context);
    }

    public static boolean isInvalid(Context context) { return isContextInvalid(context); }

    /**
     * The context is ignored; the answer is the shared count, which stays 0 until init is called.
     */
    public static boolean isForeground(Context context) { return startedActivities > 0; }

    public static boolean isInBackground(Context context) { return !isForeground(context); }

    public static boolean hasSimCard(Context context) {
        TelephonyManager tm = context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Only a SIM in the ready state counts; an absent or locked SIM, or a null context, gives
        // false.
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }
}
