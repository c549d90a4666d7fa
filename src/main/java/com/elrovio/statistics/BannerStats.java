/*
 * Sends named events and the user_type property to the event trackers of one lazily created
 * AnalyticsManager, which is shared process-wide and built on the application context with a
 * single-thread executor. The log, track and onEvent variants that take a context all funnel into
 * trackEventWithParams, which copies the map into a Bundle. init only creates the manager early;
 * calls made without it create the manager on first use.
 */
package com.elrovio.statistics;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.analytics.AnalyticsManager;
import app.analytics.event.EventTracker;

import com.elrovio.widget.ActivityStateChecker;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 统计上报出口：事件经 AnalyticsManager 的跟踪器（Firebase、Teemo）发出。
 * Events are dropped when the context is invalid (ActivityStateChecker) or the name is empty.
 */
public class BannerStats {

    /**
     * The executor handed to AnalyticsManager; being single-threaded, anything the manager submits
     * to it runs one task at a time, in submission order.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private static AnalyticsManager analyticsManager;

    public static void init(Application application) {
        getTrackers(application);
    }

    /**
     * synchronized so two first calls on different threads cannot each create a manager; the
     * application context keeps the manager from holding an Activity.
     */
    private static synchronized EventTracker getTrackers(Context context) {
        if (analyticsManager == null) {
            analyticsManager = new AnalyticsManager(context.getApplicationContext(), EXECUTOR);
        }
        return analyticsManager.getEventTrackers();
    }

    public static void trackEventWithParams(Context context, String eventName, Map<String, String> params) {
        if (context == null || ActivityStateChecker.isInvalid(context) || TextUtils.isEmpty(eventName)) {
            return;
        }
        Bundle bundle = null;
        // A null or empty map sends a null Bundle rather than an empty one.
        if (params != null && !params.isEmpty()) {
            bundle = new Bundle();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }
        getTrackers(context).trackEvent(eventName, bundle);
    }

    public static void trackEvent(Context context, String eventName) {
        trackEventWithParams(context, eventName, null);
    }

    public static void logEvent(Context context, String eventName) {
        trackEventWithParams(context, eventName, null);
    }

    public static void logEvent(Context context, String eventName, Map<String, String> params) {
        trackEventWithParams(context, eventName, params);
    }

    public static void logEvent(Context context, String eventName, String key, String value) {
        // Wraps the single pair in a map so it goes through the same checks and Bundle copy as the
        // map variants.
        Map<String, String> params = new HashMap<>(2);
        params.put(key, value);
        trackEventWithParams(context, eventName, params);
    }

    public static void logEventWithParam(Context context, String eventName, String key, String value) {
        logEvent(context, eventName, key, value);
    }

    public static void onEvent(Context context, String eventName, Map<String, String> params) {
        trackEventWithParams(context, eventName, params);
    }

    public static void track(Context context, String eventName) {
        trackEventWithParams(context, eventName, null);
    }

    public static void trackClick(Context context, String eventName) {
        trackEventWithParams(context, eventName, null);
    }

    /**
     * 用户类型作为用户属性 "user_type" 上报。
     */
    public static void logUserType(Context context, String userType) {
        // Unlike the event path, an empty userType is not rejected; only a null or invalid context
        // stops the report.
        if (context == null || ActivityStateChecker.isInvalid(context)) {
            return;
        }
        EventTracker.UserProperty property = new EventTracker.UserProperty();
        property.name = "user_type";
        property.value = userType;
        // Wall-clock time of the call, in milliseconds.
        property.creationTimestamp = System.currentTimeMillis();
        getTrackers(context).setUserProperty(property);
    }
}
