/*
 * Sends named events, optionally with a parameter Bundle and a value to sum, to the Facebook app
 * events logger. Each public method drops calls with a null context or an empty name. It then asks
 * getLogger for a shared logger, which exists only once the Facebook SDK reports it is
 * initialized; until then calls are silently skipped.
 */
package com.elrovio.statistics;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.renvozo.library.util.Debug.Debug;

/**
 * facebook相关打点
 */
public class FacebookAgent {

    private static String TAG = "MTFacebookAgent";
    /**
     * Shared by all callers; stays null until getLogger succeeds.
     */
    private static com.facebook.appevents.AppEventsLogger facebookLogger;

    /**
     * Double-checked under the class lock so only one logger is created. While the SDK is not
     * initialized or the context is null it returns null, and the next call tries again.
     */
    private static com.facebook.appevents.AppEventsLogger getLogger(Context context) {
        if (facebookLogger == null) {
            synchronized (FacebookAgent.class) {
                if (facebookLogger == null && com.facebook.FacebookSdk.isInitialized() && context != null) {
                    facebookLogger = com.facebook.appevents.AppEventsLogger.newLogger(context);
                }
            }
        }
        return facebookLogger;
    }

    /**
     * 打点事件： name
     */
    public static void logFacebookEvent(Context context, String name) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(name)) {
            return;
        }
        com.facebook.appevents.AppEventsLogger logger = getLogger(context);
        if (logger != null) {
            Debug.log(TAG, name);
            logger.logEvent(name);
        }
    }

    /**
     * 打点事件： name + 参数:parameterBundle
     */
    public static void logFacebookEventWithBundle(Context context, String name, Bundle parameterBundle) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(name)) {
            return;
        }
        com.facebook.appevents.AppEventsLogger logger = getLogger(context);
        if (logger != null) {
            // A null bundle falls back to the name-only overload rather than passing null
            // parameters.
            if (parameterBundle != null) {
                logger.logEvent(name, parameterBundle);
                Debug.log(TAG, name + ":" + parameterBundle);
            } else {
                logger.logEvent(name);
                Debug.log(TAG, name);
            }
        }
    }

    /**
     * 打点事件： name + valueToSum +参数:parameterBundle
     */
    public static void logFacebookValueEvent(Context context, String name, double valueToSum, Bundle parameterBundle) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(name)) {
            return;
        }
        com.facebook.appevents.AppEventsLogger logger = getLogger(context);
        if (logger != null) {
            if (parameterBundle != null) {
                // valueToSum is sent in both branches; only the bundle is optional.
                logger.logEvent(name, valueToSum, parameterBundle);
                Debug.log(TAG, name + ":" + parameterBundle);
            } else {
                logger.logEvent(name, valueToSum);
                Debug.log(TAG, name);
            }
        }
    }
}
