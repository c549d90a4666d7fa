/*
 * Chooses how a user unlocks a feature. When SubscribeStore reports the feature locked, it opens
 * SubscribeActivity; otherwise it plays a rewarded video ad. This singleton holds one
 * RewardedVideoAd and one current BillingHelperListener. startRewardedVideoAd stores the listener,
 * and RewardedVideoAdListener forwards the ad's events to whichever listener is stored at that
 * moment. Every close triggers a new preload, and the isSecondPreload flag keeps that reload from
 * being reported as onAdLoaded.
 */
package com.elrovio.billing

import android.app.Activity
import app.camera.settings.SubscribeStore
import app.context.AppContextHolder
import com.elrovio.beautyplus.R
import com.elrovio.billing.activity.SubscribeActivity
import com.renvozo.hwbusinesskit.core.HWBusinessSDK
import com.renvozo.hwbusinesskit.core.ad.RewardedVideoAd
import com.renvozo.hwbusinesskit.core.bean.AdData
import com.renvozo.hwbusinesskit.core.listener.OnAdListener
import com.renvozo.library.util.device.DeviceUtils

object BillingHelper {

    private var isRewarded = false
    private var isSecondPreload = false
    private var billingHelperListener: BillingHelperListener? = null
    /**
     * Created once, when the object is first used, for the slot named by a string resource. Every
     * caller shares this same ad.
     */
    private val rewardedVideoAd: RewardedVideoAd =
        HWBusinessSDK.getRewardedVideoAd(AppContextHolder.getContext().getString(R.string.ad_slot_ar_rewardedvideo_ad))

    /**
     * The event listener is attached a single time here, so all ad events go through
     * RewardedVideoAdListener.
     */
    init {
        rewardedVideoAd.setOnAdListener(RewardedVideoAdListener(rewardedVideoAd))
    }

    /**
     * 订阅弹窗入口
     */
    fun launchBillingFlow(activity: Activity,
                          billingHelperListener: BillingHelperListener,
                          source: String = "") {
        if (SubscribeStore.isFeatureLocked()) {
            SubscribeActivity.launch(activity, source)
        } else {
            startRewardedVideoAd(activity, billingHelperListener)
        }
    }

    /**
     * Same choice as launchBillingFlow, but the locked case opens the subscription screen for a
     * result using requestCode, which defaults to 0x23 (35).
     */
    fun launchBillingFlowForResult(activity: Activity,
                                    billingHelperListener: BillingHelperListener,
                                    source: String = "",
                                    requestCode: Int = 0x23) {
        if (SubscribeStore.isFeatureLocked()) {
            startSubscribe(activity, requestCode, source)
        } else {
            startRewardedVideoAd(activity, billingHelperListener)
        }
    }

    fun startSubscribe(activity: Activity, requestCode: Int, source: String) {
        SubscribeActivity.launchForResult(activity, requestCode, source)
    }

    fun startRewardedVideoAd(activity: Activity, listener: BillingHelperListener) {
        // This replaces any earlier listener, so only the most recent caller gets ad events.
        billingHelperListener = listener
        if (DeviceUtils.isNetworkEnabled(AppContextHolder.getContext())) {
            // A cached ad is shown at once. Otherwise the listener gets onAdRequested and a
            // preload starts; a false return from preload reports onAdFailed, and a successful
            // load arrives later through onLoaded.
            if (rewardedVideoAd.hasCacheAd()) {
                rewardedVideoAd.show(activity)
            } else {
                billingHelperListener?.onAdRequested()
                if (!rewardedVideoAd.preload()) {
                    billingHelperListener?.onAdFailed()
                }
            }
        } else {
            billingHelperListener?.onAdFailed()
        }
    }

    fun showRewardedVideoAd(activity: Activity){
        // Only shows an ad that is already cached; it never starts a preload.
        if (DeviceUtils.isNetworkEnabled(AppContextHolder.getContext()) && rewardedVideoAd.hasCacheAd()){
            rewardedVideoAd.show(activity)
        } else{
            billingHelperListener?.onAdFailed()
        }
    }

    fun releaseListener() {
        billingHelperListener = null
        // Clearing the flag means the next load after a listener is attached again is reported as
        // onAdLoaded.
        isSecondPreload = false
    }

    private class RewardedVideoAdListener(private val ad: RewardedVideoAd) : OnAdListener() {
        override fun onLoaded(adKey: String?) {
            // After a close, onClosed sets the flag to true and reloads, so the next onLoaded is
            // silent and clears the flag. Any later load is reported again.
            if (!isSecondPreload) {
                billingHelperListener?.onAdLoaded()
            }
            isSecondPreload = false
        }

        override fun onShowed(data: AdData?) {
            billingHelperListener?.onAdShowed()
        }

        override fun onFailed(code: Int) {
            billingHelperListener?.onAdFailed()
        }

        /**
         * Recorded here and read in onClosed, so onAdClosed(true) is sent only when completion
         * came before the close.
         */
        override fun onRewardedCompleted() {
            isRewarded = true
        }

        override fun onClosed(adKey: String?) {
            // The reward flag is reported and then reset, and the ad is preloaded again for the
            // next show, marked as a background reload.
            billingHelperListener?.onAdClosed(isRewarded)
            isRewarded = false
            isSecondPreload = true
            ad.preload()
        }
    }

    interface BillingHelperListener {
        fun onAdRequested()
        fun onAdClosed(rewarded: Boolean)
        fun onAdLoaded()
        fun onAdFailed()
        fun onAdShowed()
    }

}
