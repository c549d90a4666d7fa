// Stand-in for the ad SDK (com.renvozo.hwbusinesskit): no ad network is contacted and no ad ever fills;
// slots report closed, startup ads are never needed, and ad objects stay empty. The remote data (ad
// configuration) is what the API host serves at /v1/ad_config (the local server in runs and tests).
package com.renvozo.hwbusinesskit.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.renvozo.hwbusinesskit.core.ad.InterstitialAd;
import com.renvozo.hwbusinesskit.core.ad.MixAd;
import com.renvozo.hwbusinesskit.core.ad.NativeAd;
import com.renvozo.hwbusinesskit.core.ad.RewardedVideoAd;
import com.renvozo.hwbusinesskit.core.listener.OnRemoteDataListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HWBusinessSDK {

    private static final Map<String, Long> intervalTimes = new HashMap<>();
    private static MTHWBusinessConfig config;
    private static String locationCountryCode;
    private static List<String> facebookTestDevices;

    public static void init(MTHWBusinessConfig businessConfig) {
        config = businessConfig;
    }

    public static void initPre() {
    }

    public static MTHWBusinessConfig getConfig() {
        return config;
    }

    public static boolean isAdSlotOpen(String adSlotId) {
        return false;
    }

    public static boolean isNeedShowStartupAd(String adSlotId, boolean isBack) {
        return false;
    }

    public static boolean isNeedShowStartupAdWhenBack(String adSlotId, boolean isBack) {
        return false;
    }

    public static boolean isFromInvoke() {
        return false;
    }

    public static NativeAd getNativeAd(String adSlotId) {
        return new NativeAd(adSlotId);
    }

    public static RewardedVideoAd getRewardedVideoAd(String adSlotId) {
        return new RewardedVideoAd(adSlotId);
    }

    public static InterstitialAd getInterstitialAd(String adSlotId) {
        return new InterstitialAd(adSlotId);
    }

    public static MixAd getMixAd(String adSlotId) {
        return new MixAd(adSlotId);
    }

    public static void preloadAdvert(String adSlotId) {
    }

    public static void preloadRewardedVideoAdvert(String adSlotId) {
    }

    /** 记录广告位展示时间，用于频控 */
    public static synchronized void countIntervalTime(String adSlotId) {
        intervalTimes.put(adSlotId, System.currentTimeMillis());
    }

    /** 广告位从未计时（或已清除）时才到达展示间隔 */
    public static synchronized boolean isReachIntervalTime(String adSlotId) {
        return !intervalTimes.containsKey(adSlotId);
    }

    public static synchronized void clearIntervalTime(String adSlotId) {
        intervalTimes.remove(adSlotId);
    }

    public static void setLocationCountryCode(String countryCode) {
        locationCountryCode = countryCode;
    }

    public static void setFacebookTestDevices(List<String> devices) {
        facebookTestDevices = devices;
    }

    /** Fetched off the main thread and handed to the listener on it: the served text, or null when none is served. */
    public static void loadRemoteData(Activity activity, OnRemoteDataListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String data = null;
            Request request = new Request.Builder().url(app.net.ApiClient.getHost() + "/v1/ad_config").build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                if (response.isSuccessful() && response.body() != null) {
                    data = response.body().string();
                }
            } catch (Exception e) {
                // No remote data.
            }
            String loaded = data;
            main.post(() -> listener.onLoaded(loaded));
        }, "HWBusinessSDK-remote-data").start();
    }
}
