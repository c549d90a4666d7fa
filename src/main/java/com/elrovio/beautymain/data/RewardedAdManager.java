/*
 * Process-wide holder of one rewarded-video ad slot: getInstance creates it lazily, and the
 * constructor binds the SDK ad to internalListener, which forwards events to the single external
 * adListener and preloads a new ad after each close or reward. Alongside it, rewardStates keeps
 * in-memory per-id flags for rewards already earned.
 */
package com.elrovio.beautymain.data;

import android.app.Activity;

import app.context.AppContextHolder;
import com.elrovio.beautyplus.R;
import com.renvozo.hwbusinesskit.core.HWBusinessSDK;
import com.renvozo.hwbusinesskit.core.ad.RewardedVideoAd;
import com.renvozo.hwbusinesskit.core.bean.AdData;
import com.renvozo.hwbusinesskit.core.listener.OnAdListener;

import java.util.HashMap;

/**
 * 激励视频广告管理类
 */
public class RewardedAdManager {

    private static volatile RewardedAdManager instance = null;

    private RewardedVideoAd rewardedVideoAd = null;

    private OnAdListener adListener = null;

    private HashMap<Integer, Boolean> rewardStates;

    /**
     * Double-checked locking; the volatile field keeps other threads from seeing a partly built
     * instance.
     */
    public static RewardedAdManager getInstance() {
        if (instance == null) {
            synchronized (RewardedAdManager.class) {
                if (instance == null) {
                    instance = new RewardedAdManager();
                }
            }
        }
        return instance;
    }

    private RewardedAdManager() {
        rewardStates = new HashMap<>(4);

        // internalListener is already assigned here even though it is declared below, because
        // instance field initializers run before the constructor body.
        if (rewardedVideoAd == null) {
            rewardedVideoAd = HWBusinessSDK.getRewardedVideoAd(AppContextHolder.getContext().getString(R.string.ad_slot_rewardedvideo_beautymain));
            rewardedVideoAd.setOnAdListener(internalListener);
        }
    }

    /**
     * Ready only when an ad is cached and the final check also passes; isRewardAvailable returns
     * the same result.
     */
    public boolean isAdReady() {
        return rewardedVideoAd != null && rewardedVideoAd.hasCacheAd()
                && com.renvozo.library.k.h.a_2.a(AppContextHolder.getContext());
    }

    /** 有可播放的激励视频，同 isAdReady */
    public boolean isRewardAvailable() {
        return isAdReady();
    }

    public void preloadAd() {
        if (rewardedVideoAd != null && !rewardedVideoAd.hasCacheAd()) {
            this.rewardedVideoAd.preload();
        }
    }

    /**
     * Unknown ids count as not rewarded, and all flags are lost when the process ends.
     */
    public boolean isRewarded(int rewardId) {
        Boolean rewarded = rewardStates.get(rewardId);
        return rewarded != null && rewarded;
    }

    public void setRewarded(int rewardId, boolean state) {
        rewardStates.put(rewardId, state);
    }

    public void showAd(Activity activity) {
        if (rewardedVideoAd != null) {
            rewardedVideoAd.show(activity);
        }
    }

    /**
     * 设置广告监听器
     */
    public void setAdListener(OnAdListener adListener) {
        // Replaces any earlier listener, so only one receives forwarded events.
        this.adListener = adListener;
    }

    private OnAdListener internalListener = new OnAdListener() {
        @Override
        public void onShowed(AdData adData) {
            if (adListener != null) {
                adListener.onShowed(adData);
            }
        }

        @Override
        public void onClosed(String s) {
            if (adListener != null) {
                adListener.onClosed(s);
            }

            if (rewardedVideoAd != null) {
                rewardedVideoAd.preload();
            }
        }

        @Override
        public void onRewardedCompleted() {
            if (adListener != null) {
                adListener.onRewardedCompleted();
            }

            if (rewardedVideoAd != null) {
                rewardedVideoAd.preload();
            }
        }
    };

}
