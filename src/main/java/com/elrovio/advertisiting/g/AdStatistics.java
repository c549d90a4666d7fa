/*
 * Builds string-keyed parameter maps from ad data, ad info, bundles or plain ids, and sends each
 * event to BannerStats.logEvent and AnalyticsAgent.trackEventWithParams (logBundleEvent only to
 * the latter). Platform names pass through normalizePlatform, so different spellings of the same
 * platform are logged under one spelling. logAdEventWithUrl also asks isInAppDeepLink about the
 * ad's URL, and records a click through logAdClick when the URL is not in-app. The context comes
 * from AppContextHolder, and each method that takes an event name returns early when that name is
 * null or empty.
 */
package com.elrovio.advertisiting.g;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.context.AppContextHolder;
import com.elrovio.home.entity.AdInfo;
import com.elrovio.statistics.AnalyticsAgent;
import com.elrovio.statistics.AppsFlyerController;
import com.elrovio.statistics.BannerStats;
import com.elrovio.util.DeviceUtils;
import com.renvozo.hwbusinesskit.core.bean.AdData;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告统计工具类
 */
public class AdStatistics {

    private static final String AD_BANNER_ALBUM = "ad_banner_album";
    private static final String AD_BANNER_SELFIE_SAVE = "ad_banner_selfiesave";
    private static final String BUSINESS_LAUNCH_AD = "business_launch_ad";

    public static void onAdSlotChanged(int selectedPosition, int slotCount) {
    }

    /**
     * Sends the id as its decimal string under "ID", so 0 or a negative id is still logged, and
     * adds tag under "Source" only when it is non-empty; the same map goes to both sinks.
     */
    public static void logEventWithId(String eventId, int id, String tag) {
        if (TextUtils.isEmpty(eventId)) {
            return;
        }
        Map<String, String> eventMap = new HashMap<>(4);
        eventMap.put("ID", String.valueOf(id));
        if (!TextUtils.isEmpty(tag)) {
            eventMap.put("Source", tag);
        }
        Context context = AppContextHolder.getContext();
        BannerStats.logEvent(context, eventId, eventMap);
        AnalyticsAgent.trackEventWithParams(eventId, eventMap);
    }

    /**
     * 判断deeplink是否为应用内部链接
     *
     * @return true: 应用内部的deeplink
     */
    public static boolean isInAppDeepLink(String deepLinkUrl) {
        // A null or empty URL counts as not in-app, so logAdEventWithUrl records a click for an ad
        // that has no URL.
        if (TextUtils.isEmpty(deepLinkUrl)) {
            return false;
        }

        return deepLinkUrl.startsWith("photoapp://zipai")
                || "photoapp://meiyan".equals(deepLinkUrl)
                || "photoapp://video".equals(deepLinkUrl)
                || "photoapp://magic".equals(deepLinkUrl)
                || "photoapp://feedback".equals(deepLinkUrl)
                || deepLinkUrl.startsWith("photoapp://datoutie")
                || deepLinkUrl.startsWith("photoapp://datoutiemuban")
                || deepLinkUrl.startsWith("photoapp://filterCenter")
                || deepLinkUrl.contains("photoapp.example");
    }

    /**
     * Requires a non-null adData, because its getters are called without a check; builds the same
     * map as logAdEventWithUrl plus one optional extra pair.
     */
    public static void logAdEventWithExtra(String event, AdData adData, String extraKey, String extraValue) {
        if (TextUtils.isEmpty(event)) {
            return;
        }
        String platform = adData.getPlatform();
        String tag = adData.getTag();
        String subPlatform = adData.getSubPlatform();
        String adSource = adData.getAdType();
        Context context = AppContextHolder.getContext();
        String channel = DeviceUtils.getChannel(context);
        // After normalizing, "platform" is never empty: a missing name becomes "UnKnow".
        platform = normalizePlatform(platform);
        Map<String, String> eventMap = new HashMap<>(4);
        eventMap.put("channel", channel);
        eventMap.put("platform", platform);
        if (!TextUtils.isEmpty(adSource)) {
            eventMap.put("source", adSource);//来源
        }
        if (!TextUtils.isEmpty(tag)) {
            eventMap.put("tag", tag);
        }
        if (!TextUtils.isEmpty(adData.getAdId())) {
            eventMap.put("ID", adData.getAdId());
        }
        if (!TextUtils.isEmpty(subPlatform)) {
            eventMap.put("subPlatform", subPlatform);
        }
        // The extra pair is added only when both parts are non-empty, and it is added last, so an
        // extraKey such as "tag" or "channel" overwrites the value put there above.
        if (!TextUtils.isEmpty(extraKey) && !TextUtils.isEmpty(extraValue)) {
            eventMap.put(extraKey, extraValue);
        }
        BannerStats.logEvent(context, event, eventMap);
        AnalyticsAgent.trackEventWithParams(event, eventMap);
    }

    /**
     * Null adInfo or adInfo without AdData drops the event silently; the map holds the normalized
     * platform plus whichever of type, slotID and pos are present.
     */
    public static void logAdInfoEvent(String event, int position, AdInfo adInfo) {
        if (TextUtils.isEmpty(event) || adInfo == null || adInfo.getAdData() == null) {
            return;
        }

        String adPlatform = adInfo.getAdData().getPlatform();
        adPlatform = normalizePlatform(adPlatform);//归一化
        String adType = adInfo.getAdData().getAdType();

        Context context = AppContextHolder.getContext();
        Map<String, String> eventMap = new HashMap<>(8);
        eventMap.put("platform", adPlatform);//广告平台

        if (!TextUtils.isEmpty(adType)) {
            eventMap.put("type", adType);//广告类型
        }

        if (!TextUtils.isEmpty(adInfo.getSlotId())) {
            eventMap.put("slotID", adInfo.getSlotId());//广告配置slot id
        }

        // -1 means no position, so 0 is logged as "0" while -1 leaves "pos" out.
        if (position != -1) {
            eventMap.put("pos", position + "");//广告适配位置
        }

        BannerStats.logEvent(context, event, eventMap);
        AnalyticsAgent.trackEventWithParams(event, eventMap);
    }

    /**
     * Only AnalyticsAgent receives this event; a null bundle sends a null map.
     */
    public static void logBundleEvent(String event, Bundle extras) {
        if (TextUtils.isEmpty(event)) {
            return;
        }
        Map<String, String> eventMap = null;
        if (extras != null) {
            eventMap = new HashMap<>(extras.size());
            for (String key : extras.keySet()) {
                // Bundle.getString yields null for values that are not strings, so such keys are
                // logged with null values.
                eventMap.put(key, extras.getString(key));
            }
        }
        AppContextHolder.getContext();
        AnalyticsAgent.trackEventWithParams(event, eventMap);
    }

    /**
     * Requires a non-null adData; the map matches logAdEventWithExtra without the extra pair.
     */
    public static void logAdEventWithUrl(String event, AdData adData) {
        if (TextUtils.isEmpty(event)) {
            return;
        }
        String platform = adData.getPlatform();

        String tag = adData.getTag();
        String adSource = adData.getAdType();//来源
        String subPlatform = adData.getSubPlatform();

        Context context = AppContextHolder.getContext();
        String channel = DeviceUtils.getChannel(context);
        platform = normalizePlatform(platform);

        Map<String, String> eventMap = new HashMap<>(4);
        eventMap.put("channel", channel);
        eventMap.put("platform", platform);
        if (!TextUtils.isEmpty(adSource)) {
            eventMap.put("source", adSource);
        }

        if (!TextUtils.isEmpty(tag)) {
            eventMap.put("tag", tag);
        }
        if (!TextUtils.isEmpty(adData.getAdId())) {
            eventMap.put("ID", adData.getAdId());
        }
        if (!TextUtils.isEmpty(subPlatform)) {
            eventMap.put("subPlatform", subPlatform);
        }

        BannerStats.logEvent(context, event, eventMap);
        AnalyticsAgent.trackEventWithParams(event, eventMap);
        // The click is recorded after both event sinks have run, and only for an external or
        // missing URL.
        if (!isInAppDeepLink(adData.getUrl())) {
            logAdClick(context);
        }
    }

    /**
     * The platform here is not normalized: the raw value is logged, and only an empty one is
     * replaced by the fallback literal.
     */
    public static void logPlatformEvent(String eventId, String platform) {
        if (TextUtils.isEmpty(eventId)) {
            return;
        }
        if (TextUtils.isEmpty(platform)) {
            platform = "unkonw";
        }
        Map<String, String> eventMap = new HashMap<>(4);
        eventMap.put("platform", platform);
        Context context = AppContextHolder.getContext();
        BannerStats.logEvent(context, eventId, eventMap);

        // A second map with the same single entry goes to AnalyticsAgent, so the two sinks never
        // receive the same map instance.
        Map<String, String> umengEventMap = new HashMap<String, String>(eventMap.size());
        umengEventMap.put("platform", platform);
        AnalyticsAgent.trackEventWithParams(eventId, umengEventMap);
    }

    /**
     * 归一化各广告平台名称
     *
     * @param platform 未归一化的平台名称
     * @return 归一化后的平台名称
     */
    private static String normalizePlatform(String platform) {
        // Matching ignores case, so "ADMOB" gives "Admob" and "mt" gives "MT"; unmatched names
        // come back unchanged. Null or empty gives "UnKnow", the same text as
        // BannerSizing.PLATFORM_UNKNOWN.
        if (TextUtils.isEmpty(platform)) {
            return "UnKnow";
        }

        if (platform.equalsIgnoreCase("facebook")) {
            return "Facebook";
        } else if (platform.equalsIgnoreCase("admob")) {
            return "Admob";
        } else if (platform.equalsIgnoreCase("mopub")) {
            return "Mopub";
        } else if (platform.equalsIgnoreCase("adx")) {
            return "Adx";
        } else if (platform.equalsIgnoreCase("mt")) {
            return "MT";
        } else if (platform.equalsIgnoreCase("dfp")) {
            return "DFP";
        }

        return platform;
    }

    /**
     * A null context skips the click event without error.
     */
    public static void logAdClick(Context context) {
        if (context != null) {
            AppsFlyerController.trackEvent(context, "ad_click");
        }
    }

}
