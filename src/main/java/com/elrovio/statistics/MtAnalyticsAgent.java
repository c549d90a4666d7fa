/*
 * Central reporting path for app analytics events. Most methods return early when
 * ActivityStateChecker finds the app context invalid or the name is empty. They then record the
 * name in EventRecorder and pass the event to BannerStats under the name plus "_bd"; names
 * starting with "ad_" are recorded but not sent. trackEventWithParams and trackEventIfEnabled also
 * require init to have run, and BeautyStatsMapper reshapes selfie event parameters before sending.
 * The logEvent, logClick and page methods are thin aliases onto these paths.
 */
package com.elrovio.statistics;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import app.camera.settings.SettingPrefs;

import app.context.AppContextHolder;

import com.elrovio.beautyplus.EventRecorder;
import com.elrovio.widget.ActivityStateChecker;
import com.renvozo.library.util.Debug.Debug;

import java.util.HashMap;
import java.util.Map;

public class MtAnalyticsAgent {

    private static final String AD_PREFIX = "ad_";
    /**
     * Set by init. It gates trackEventWithParams, trackEventIfEnabled and the flush methods, but
     * not trackEvent, trackEventKeyValue or trackEventWithCode.
     */
    private static boolean initialized;

    public static void init(Application application) {
        initialized = true;
    }

    /**
     * Records the name, then sends it with no parameters. A name such as "ad_show" is recorded
     * locally but returns before sending.
     */
    public static void trackEvent(String eventName) {
        if (ActivityStateChecker.isInvalid(AppContextHolder.getContext())) {
            return;
        }
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        EventRecorder.getInstance().record(eventName);
        if (eventName.startsWith(AD_PREFIX)) {
            return;
        }
        BannerStats.trackEventWithParams(AppContextHolder.getContext(), eventName + "_bd", null);
    }

    public static void trackEventKeyValue(String eventName, String key, String value) {

        if (ActivityStateChecker.isInvalid(AppContextHolder.getContext())) {
            return;
        }
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        EventRecorder.getInstance().record(eventName);
        // The one-entry map is built before the ad check, but ad names still return without
        // sending.
        Map<String, String> map = new HashMap<>(4);
        map.put(key, value);
        if (eventName.startsWith(AD_PREFIX)) {
            return;
        }
        BannerStats.trackEventWithParams(AppContextHolder.getContext(), eventName + "_bd", map);
    }

    public static void trackEventWithParams(String eventName, Map<String, String> host) {
        if (ActivityStateChecker.isInvalid(AppContextHolder.getContext())) {
            return;
        }
        // Unlike trackEvent, this path requires init to have run.
        if (!initialized || TextUtils.isEmpty(eventName)) {
            return;
        }
        try {
            EventRecorder.getInstance().record(eventName);
            // A null map falls back to trackEvent.
            if (host != null) {
                if (eventName.startsWith(AD_PREFIX)) {
                    return;
                }
                // mergeEventParams fills a fresh map, so the caller's map object is not the one
                // handed to BannerStats.
                HashMap<String, String> map = new HashMap<>(4);
                mergeEventParams(map, eventName, host);
                BannerStats.trackEventWithParams(AppContextHolder.getContext(), eventName + "_bd", map);
            } else {
                trackEvent(eventName);
            }
        } catch (Throwable t) {
            Debug.logThrowable(t);
        }

    }

    public static void flushEvent(String eventName) {
        if (ActivityStateChecker.isInvalid(AppContextHolder.getContext())) {
            return;
        }
        if (!initialized) {
            return;
        }
    }

    public static void flushEventSingle(String eventName) {
        if (ActivityStateChecker.isInvalid(AppContextHolder.getContext())) {
            return;
        }
        if (!initialized) {
            return;
        }
    }

    /**
     * Skips the init check and EventRecorder, and goes straight to the ad check and the "_bd"
     * send.
     */
    public static void trackEventWithCode(int firstIndex, int subIndex, String eventName, Map<String, String> hashMap) {
        try {
            if (ActivityStateChecker.isInvalid(AppContextHolder.getContext())) {
                return;
            }
            if (TextUtils.isEmpty(eventName)) {
                return;
            }
            if (eventName.startsWith(AD_PREFIX)) {
                return;
            }
            //调用公用接口上报
            BannerStats.trackEventWithParams(AppContextHolder.getContext(), eventName + "_bd", hashMap);
        } catch (Exception e) {
            Debug.logThrowable(e);
        }

    }

    public static final String TAG = "MTAnalyticsAgent";
    public static final String NT_PREFIX = "NT";
    public static final String OL_PREFIX = "OL";

    public static void trackNoop(Context context, String s, String s2) {

    }

    public static void trackNoopPair(String boxName, String sizeDesc) {

    }

    public static void trackEventWithMap(Context context, String eventName, HashMap<String, String> paramMap) {
        if (ActivityStateChecker.isInvalid(context)) {
            return;
        }
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        // Copying into a new map turns a null paramMap into an empty one, which
        // trackEventIfEnabled then sends as a parameterless event.
        Map<String, String> params = new HashMap<>(4);
        if (paramMap != null && !paramMap.isEmpty()) {
            params.putAll(paramMap);
        }
        trackEventIfEnabled(context, eventName, params);
    }

    public static void trackEventWithContext(Context context, String key) {
        if (ActivityStateChecker.isInvalid(context)) {
            return;
        }
        // For example, trackEventWithContext(ctx, "k") yields an empty map in trackEventWithMap.
        // trackEventIfEnabled sees it empty and calls trackEventWithParams("k", null), which ends
        // in trackEvent and reports "k_bd".
        trackEventWithMap(context, key, (HashMap<String, String>) null);
    }

    /**
     * Prints the event to the debug log only; nothing is recorded or sent.
     */
    public static void logDebugEvent(String eventName, Map<String, String> host) {
        if (ActivityStateChecker.isInvalid(AppContextHolder.getContext())) {
            return;
        }
        if (host != null) {
            Debug.print(TAG, eventName + ":" + host);
        } else {
            Debug.print(TAG, eventName);
        }
    }

    public static void trackEventIfEnabled(Context context, String eventName, Map<String, String> host) {
        if (ActivityStateChecker.isInvalid(context)) {
            return;
        }
        // A null host drops the event, unlike trackEventWithParams, where null means no
        // parameters.
        if (context == null || host == null || !initialized || TextUtils.isEmpty(eventName)) {
            return;
        }
        // For camera startup test users the map is passed as is, even when empty, instead of being
        // replaced with null.
        if (SettingPrefs.isCameraStartupTestUser(context)) {
            trackEventWithParams(eventName, host);
            return;
        }
        if (!host.isEmpty()) {
            trackEventWithParams(eventName, host);
        } else {
            trackEventWithParams(eventName, null);
        }
    }

    /**
     * Shared mapper that mergeEventParams consults to reshape selfie event parameters.
     */
    private static BeautyStatsMapper EVENT_MERGER = new BeautyStatsMapper();

    public static void trackThemeEvent(String eventName, int type) {
        if (ActivityStateChecker.isInvalid(AppContextHolder.getContext())) {
            return;
        }
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        String value = null;
        // Types 1 to 6 map to category labels; any other type sends nothing.
        switch (type) {
            case 5:
                value = "人像";
                break;
            case 3:
                value = "食物";
                break;
            case 4:
                value = "自然风景";
                break;
            case 6:
                value = "其他静物";
                break;
            case 1:
                value = "宠物";
                break;
            case 2:
                value = "建筑风景";
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(value)) {
            trackEventKeyValue(eventName, "主题类型", value);
        }
    }

    public static void trackItemEvent(String eventName, String id, String item, String source) {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        // Null id, item or source values are stored as null entries.
        Map<String, String> params = new HashMap<>(3);
        params.put("ID", id);
        params.put("Item", item);
        params.put("Source", source);
        trackEventWithParams(eventName, params);
    }

    public static void trackIapSuccess(String id, String item, String source) {
        trackItemEvent("iap_success", id, item, source);
    }

    /**
     * 拆分模块的入口
     */
    private static void mergeEventParams(HashMap<String, String> newParams, String eventName, Map<String, String> params) {
        // Names the mapper does not treat as selfie actions keep every entry. Selfie actions are
        // filled by one of three methods chosen by exact name, and a selfie action with any other
        // name leaves the new map empty.
        if (!EVENT_MERGER.isSelfieAction(eventName)) {
            //是按照原来的逻辑
            for (Map.Entry<String, String> entry : params.entrySet()) {
                newParams.put(entry.getKey(), entry.getValue());
            }
        } else {
            if ("selfiesave".equals(eventName)) {
                EVENT_MERGER.fillFullParams(newParams, params);
            } else if ("selfietakepic".equals(eventName)) {
                EVENT_MERGER.fillShortParams(newParams, params);
            } else if ("beautifysave".equals(eventName)) {
                EVENT_MERGER.fillBasicParams(newParams, params);
            }
        }
    }

    public static void trackArGroupShow(int groupId, boolean selfieOrBeauty, boolean selfVideo){
        // Video selfie sessions report nothing.
        if(selfVideo) return;
        String ar_group;
        // Ids 0 to 3 get names; any other id is sent as its number, so groupId 7 sends "7".
        switch (groupId) {
            case 1:
                ar_group = "hot";
                break;
            case 3:
                ar_group = "my";
                break;
            case 2:
                ar_group = "new";
                break;
            case 0:
                ar_group = "ar_search";
                break;
            default:
                ar_group = String.valueOf(groupId);
        }
        // For example, groupId 1 with selfieOrBeauty true sends "beauty_ar_groupshow" with
        // ar_group "hot".
        String event = selfieOrBeauty ? "beauty_ar_groupshow" : "ar_groupshow";
        trackEventKeyValue(event, "ar_group", ar_group);
    }

    /**
     * Always empty, so prefixing a name with it leaves the name unchanged.
     */
    public static String getEventPrefix() {
        return "";
    }

    public static void logEvent(String eventName) {
        trackEvent(eventName);
    }

    public static void logEvent(String eventName, Map<String, String> params) {
        trackEventWithParams(eventName, params);
    }

    public static void logEvent(String eventName, String key, String value) {
        trackEventKeyValue(eventName, key, value);
    }

    public static void logEventWithParams(String eventName, Map<String, String> params) {
        trackEventWithParams(eventName, params);
    }

    public static void logEventParam(String eventName, String key, String value) {
        trackEventKeyValue(eventName, key, value);
    }

    public static void onMtEventWithParams(String eventName, Map<String, String> params) {
        trackEventWithParams(eventName, params);
    }

    /**
     * This overload takes no map and goes to trackEvent, so unlike the map version it does not
     * require init.
     */
    public static void trackEventWithParams(String eventName) {
        trackEvent(eventName);
    }

    public static void onCompensateEnd(String eventName) {
        trackEvent(eventName);
    }

    public static void logClick(String eventName) {
        trackEvent(eventName);
    }

    public static void logPurchase(String id, String item, String source) {
        trackIapSuccess(id, item, source);
    }

    public static void logArDialogClose(int groupId, boolean selfieOrBeauty, boolean selfVideo) {
        // Reports the same AR group show event as trackArGroupShow.
        trackArGroupShow(groupId, selfieOrBeauty, selfVideo);
    }

    /**
     * Page timing is not reported, like flushEvent.
     */
    public static void onPageStart(String pageName) {
        flushEvent(pageName);
    }

    public static void onPageEnd(String pageName) {
        flushEvent(pageName);
    }

    /**
     * Like onPageStart and onPageEnd, the trackPage methods only forward to flushEvent.
     */
    public static void trackPageStart(String pageName) {
        flushEvent(pageName);
    }

    public static void trackPageEnd(String pageName) {
        flushEvent(pageName);
    }
}
