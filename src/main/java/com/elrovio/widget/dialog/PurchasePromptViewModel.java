/*
 * Holds the billing and rewarded-ad state behind the purchase prompt and exposes it as LiveData
 * for the dialog to observe. startPurchase registers a billing listener on the shared manager and
 * queries the price, turning price, status and error callbacks into the price and purchase-result
 * streams. loadRewardedAd picks an ad slot and turns ad callbacks into AdState values, and
 * showRewardedAd plays the ad. Restores and purchases check billingReady and use the manager set
 * by startPurchase, so startPurchase must run first; releaseBilling removes its listener. All
 * LiveData updates use postValue, which may be called from any thread.
 */
package com.elrovio.widget.dialog;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.camera.settings.CameraSettings;
import app.camera.settings.SubscribeStore;
import app.ui.widget.toast.ToastUtil;

import com.elrovio.beautyplus.R;
import com.elrovio.billing.IabManager;
import com.elrovio.billing.pro.GmsManager;
import com.elrovio.statistics.AnalyticsAgent;
import com.elrovio.util.DeviceUtils;
import com.elrovio.util.ThreadUtil;
import com.renvozo.hwbusinesskit.core.HWBusinessSDK;
import com.renvozo.hwbusinesskit.core.ad.RewardedVideoAd;
import com.renvozo.hwbusinesskit.core.bean.AdData;
import com.renvozo.hwbusinesskit.core.listener.OnAdListener;
import com.renvozo.library.util.net.NetworkUtils;
import com.renvozo.library.util.res.TextUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PurchasePromptViewModel extends AndroidViewModel {

    /**
     * Slot types for reportAdShow; only SLOT_MOSAIC produces an event.
     */
    @interface AdSlotType {
        int SLOT_DEFAULT = 0;
        int SLOT_MOSAIC = 1;
    }

    /**
     * Values carried by the ad-state stream; the negative ones mean loading or failure.
     */
    @interface AdState {
        int STATE_LOADING = -1;
        int STATE_FAILED = -2;
        int STATE_NONE = 0;
        int STATE_UNAVAILABLE = 1;
        int STATE_REWARDED = 2;
        int STATE_PURCHASED = 3;
        int STATE_SHOWN = 4;
        int STATE_NO_SLOT = 5;
    }

    /**
     * Obtained in startPurchase; it is null before then, and releaseBilling skips its work in that
     * case.
     */
    private GmsManager billingManager;
    private RewardedVideoAd rewardedAd;
    /**
     * Kept so that releaseBilling can unregister the listener that startPurchase added.
     */
    private IabManager.IabListener billingListener;

    /**
     * Starts true and turns false only in onConnected; while false, restore and purchase show the
     * setup-failure toast instead of calling billing.
     */
    private boolean billingReady = true;
    /**
     * Set when showRewardedAd has to wait for a load, so a later load failure is reported as
     * STATE_FAILED, with its error dialog, rather than as STATE_UNAVAILABLE.
     */
    private boolean adShowPending;
    private boolean purchaseStarted;
    private String productId;

    private MutableLiveData<Integer> adStateLiveData = new MutableLiveData<>();
    private MutableLiveData<String> priceLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> purchaseResultLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> restoreResultLiveData = new MutableLiveData<>();

    /**
     * Sentinel posted on the price stream while the query runs; the dialog compares against it
     * with equals.
     */
    public static final String QUERYING_STATE = "QUERYING";

    public PurchasePromptViewModel(@NonNull Application application) {
        super(application);
    }

    private void initBilling() {
        billingManager.restorePurchases(getApplication().getApplicationContext());
    }

    /**
     * Restore progress and its outcome come back through the listener registered in startPurchase.
     */
    public void restorePurchases() {
        purchaseStarted = false;
        if (billingReady) {
            initBilling();
        } else {
            ToastUtil.showToast(R.string.google_play_setup_failure);
        }
    }

    /**
     * Marks the product purchased and clears its rewarded flag, then posts true so the dialog
     * closes and reports success; isRestore only chooses the toast text.
     */
    private void onPurchaseSuccess(boolean isRestore) {
        CameraSettings.setPurchased(productId, true);
        CameraSettings.setRewarded(productId, false);
        ThreadUtil.getMainHandler().post(() -> ToastUtil.showToast(isRestore ? R.string.purchases_restored : R.string.purchasing_success));
        purchaseResultLiveData.postValue(true);
    }

    /**
     * Maps six known product ids, ignoring case, to fixed display names used in restore-failure
     * feedback; any other id, or null, yields the empty string.
     */
    public String getProductName() {
        // AI美颜
        if ("com.elrovio.beautyplus.unlock_ai_portrait".equalsIgnoreCase(productId)) {
            return "AI美颜";
        }


        // 增强
        if ("com.elrovio.beautyplus.unlock_enhance".equalsIgnoreCase(productId)) {
            return "增强";
        }

        // 色散
        if ("com.elrovio.beautyplus.unlock_disperse".equalsIgnoreCase(productId)) {
            return "色散";
        }

        // 消除笔
        if ("com.elrovio.beautyplus.unlock_remover".equalsIgnoreCase(productId)) {
            return "消除笔";
        }

        if ("com.elrovio.beautyplus.relight".equalsIgnoreCase(productId)) {
            return "打光";
        }

        if ("com.elrovio.beautyplus.unlock_animeme".equalsIgnoreCase(productId)) {
            return "Montage";
        }

        return "";
    }

    public MutableLiveData<String> getPriceLiveData() {
        return priceLiveData;
    }

    public MutableLiveData<Boolean> getPurchaseResultLiveData() {
        return purchaseResultLiveData;
    }

    public MutableLiveData<Integer> getAdStateLiveData() {
        return adStateLiveData;
    }

    public MutableLiveData<Boolean> getRestoreResultLiveData() {
        return restoreResultLiveData;
    }

    /**
     * Must run before restore or purchase, because it sets productId and billingManager; each call
     * also replaces billingListener.
     */
    public void startPurchase(String productId) {
        this.productId = productId;
        billingManager = GmsManager.Companion.getInstance();
        billingManager.registerGmsManagerListener(billingListener = new IabManager.IabListener() {
            @Override
            public void onPurchaseResult(int result, Map<String, String> prices) {

                // Result 1 carries a map from product id to price; result 0 means the query
                // failed; other codes are ignored.
                switch (result) {

                    case 1: {
                        Iterator<Map.Entry<String, String>> iterator = prices.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry<String, String> e = iterator.next();
                            if (TextUtils.isEmpty(e.getKey())) {
                                continue;
                            }

                            // Only the entry for this product is posted; if the map lacks it,
                            // nothing is posted and the dialog stays in QUERYING.
                            if (e.getKey().equals(productId)) {
                                priceLiveData.postValue(e.getValue());
                            }
                        }
                        break;
                    }
                    case 0: {
                        priceLiveData.postValue(null);
                        break;
                    }
                }
            }

            @Override
            public void onSkuQueryResult(int result, List<String> skuIds) {

            }

            // Marks billing unusable, shows the setup-failure toast and posts null so the dialog
            // shows the no-price label.
            @Override
            public void onConnected() {
                billingReady = false;
                ToastUtil.showToast(R.string.google_play_setup_failure);
                priceLiveData.postValue(null);
            }

            @Override
            public void onError2(int error) {
                // Code 1 reports success only when the product is already recorded as purchased
                // locally; code 0 posts false, which makes the dialog offer restore-failure
                // feedback; unlisted codes are ignored.
                switch (error) {
                    case 1:
                        if (CameraSettings.isPurchased(productId)) {
                            onRestored();
                            purchaseResultLiveData.postValue(true);
                            ToastUtil.showToast(R.string.restore_purchases);
                        } else {
                            ToastUtil.showToast(R.string.restore_purchases_null_tip);
                        }
                        break;
                    case 6:
                        ToastUtil.showToast(R.string.web_net_error);
                        break;
                    case 4:
                        ToastUtil.showToast(R.string.restore_purchases_null_tip);
                        break;
                    case 0:
                        purchaseResultLiveData.postValue(false);
                        break;
                }
            }

            @Override
            public void onStatusChanged(int status, int tag) {
                // Statuses 1 and 2 both count as success, with 2 treated as a restore for the
                // toast; statuses 0 and 6 only show a toast.
                switch (status) {
                    case 1:
                    case 2:
                        onRestored();
                        onPurchaseSuccess(status == 2);
                        break;
                    case 0:
                        ToastUtil.showToast(R.string.purchasing_failure);
                        break;
                    case 6:
                        ToastUtil.showToast(R.string.web_net_error);
                        break;
                }
            }
        });

        // Posted before the query so the dialog shows the spinner until a price or null replaces
        // it.
        priceLiveData.postValue(QUERYING_STATE);
        billingManager.queryPurchasePrice(productId);
    }

    /**
     * No ad is used, and STATE_NO_SLOT is posted, when the slot id is 0, when the network is down,
     * or, outside a limited region, when the slot is closed. Inside a limited region the open
     * check is skipped and a fixed slot replaces adSlotId. For example, adSlotId 0 returns at once
     * and leaves rewardedAd null, so showRewardedAd then does nothing.
     */
    public void loadRewardedAd(int adSlotId) {
        if (adSlotId == 0 || !NetworkUtils.isNetworkAvailable(getApplication())
                || (!DeviceUtils.isLimitedRegion() && !HWBusinessSDK.isAdSlotOpen(TextUtil.getString(adSlotId)))) {
            adStateLiveData.postValue(AdState.STATE_NO_SLOT);
            return;
        }

        rewardedAd = HWBusinessSDK.getRewardedVideoAd(TextUtil.getString(DeviceUtils.isLimitedRegion()
                ? R.string.ad_slot_ar_rewardedvideo_ad : adSlotId));
        rewardedAd.setOnAdListener(new OnAdListener() {
            @Override
            public void onLoaded(String adId) {
                adStateLiveData.postValue(AdState.STATE_NONE);
            }

            // A failure after the user tapped while the ad was loading becomes STATE_FAILED; a
            // failure during background preloading becomes STATE_UNAVAILABLE.
            @Override
            public void onFailed(int errorCode) {
                if (adShowPending) {
                    adStateLiveData.postValue(AdState.STATE_FAILED);
                } else {
                    adStateLiveData.postValue(AdState.STATE_UNAVAILABLE);
                }
            }

            @Override
            public void onShowed(AdData adData) {
                adStateLiveData.postValue(AdState.STATE_SHOWN);
            }

            @Override
            public void onRewardedCompleted() {
                onRewardCompleted();
                CameraSettings.setRewarded(productId, true);
            }

            @Override
            public void onClosed(String adId) {
                adStateLiveData.postValue(AdState.STATE_REWARDED);
                if (rewardedAd != null) {
                    rewardedAd.destroyShowedAd();
                }
                //广告关闭预加载下一广告
                if (rewardedAd != null) {
                    rewardedAd.preload();
                }

            }
        });

        // A cached ad is ready at once; otherwise a preload starts and the button shows loading
        // until onLoaded or onFailed fires.
        if (rewardedAd.hasCacheAd()) {
            adStateLiveData.postValue(AdState.STATE_NONE);
        } else if (NetworkUtils.isNetworkAvailable(getApplication())) {
            rewardedAd.preload();
            adStateLiveData.postValue(AdState.STATE_LOADING);
        }
    }

    /**
     * Does nothing when loadRewardedAd posted STATE_NO_SLOT, since no ad object exists then.
     */
    public void showRewardedAd(Activity activity) {
        if (rewardedAd == null) {
            return;
        }

        if (rewardedAd.hasCacheAd()) {
            rewardedAd.show(activity);
        } else if (NetworkUtils.isNetworkAvailable(getApplication())) {
            // show is called even without a cached ad; the pending flag decides how a load failure
            // is reported.
            adShowPending = true;
            adStateLiveData.postValue(AdState.STATE_LOADING);
            rewardedAd.show(activity);
        } else {
            // Offline with nothing cached fails at once.
            adStateLiveData.postValue(AdState.STATE_FAILED);
        }
    }

    /**
     * Passes fixed extra arguments to the billing purchase call; the outcome comes back through
     * onStatusChanged.
     */
    private void launchPurchase(Activity activity) {
        if (billingReady) {
            billingManager.purchase(activity, productId, "lightspot", "Selfie", 0);
        } else {
            ToastUtil.showToast(R.string.google_play_setup_failure);
        }
    }

    public void purchase(Activity activity) {
        purchaseStarted = true;
        launchPurchase(activity);
    }

    /**
     * Removes the listener added in startPurchase and calls loadConfig on the manager; the dialog
     * calls this each time it closes.
     */
    public void releaseBilling() {
        if (billingManager != null) {
            billingManager.removeGmsManagerListener(billingListener);
            billingManager.loadConfig();
        }
    }

    /**
     * Logs an analytics event only for SLOT_MOSAIC. It records the extra id and a subscription
     * field, which takes one of two values when SubscribeStore.isFeatureLocked() is true and a
     * third fixed value otherwise.
     */
    public void reportAdShow(@AdSlotType int adSlotType, String extra) {
        if (adSlotType == AdSlotType.SLOT_MOSAIC) {
            Map<String, String> map = new HashMap<>(8);
            map.put("类型", "马赛克");
            map.put("ID", extra);
            map.put("来源", "人像美颜");

            if (SubscribeStore.isFeatureLocked()) {
                String value = SubscribeStore.isFeatureUnlocked() ? "是" : "否";
                map.put("是否订阅", value);
            } else {
                map.put("是否订阅", "未拉到订阅");
            }


            AnalyticsAgent.trackEventWithParams("ad_features_detail_show", map);
        }
    }

    private void onRestored() {

    }

    private void onRewardCompleted() {

    }

    public void forwardActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onPurchaseDismissed() {
    }

    public void onAdDismissed() {
    }
}
