/*
 * Runs a full-screen dialog that offers a paid AR material either as a purchase through the shared
 * GmsManager or as a reward for watching a rewarded video ad. The constructor builds the list of
 * in-app entities, and onCreate then sets up the subclass views, the back-key rule, the billing
 * callback, the goods query and the rewarded ad, in that order. Billing and ad callbacks write the
 * paid state through ArGroupManager, start material downloads and report to subclass hooks such as
 * setLoadingState, onInAppListUpdated and onPurchaseCompleted. Subclasses supply the views, the ad
 * slot, the ad controller and the purchase listener. release() must be called to unregister the
 * billing callback, because dismiss() only tears down the ad and the handler.
 */
package com.elrovio.camera.ar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.camera.settings.CameraSettings;
import app.camera.settings.SubscribeStore;
import app.ui.widget.toast.ToastUtil;

import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.util.NetUtil;
import com.elrovio.billing.IabManager;
import com.elrovio.billing.pro.GmsManager;
import com.elrovio.camera.ArMaterialHelper;
import com.elrovio.camera.beauty.ArAnalyAgent;
import com.elrovio.camera.xcamera.CameraNewActivity;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArMaterialViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupManager;
import com.elrovio.materialmanager.ArRewardManager;
import com.elrovio.statistics.AppsFlyerController;
import com.elrovio.statistics.BannerStats;
import com.elrovio.statistics.FacebookAgent;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.DeviceUtils;
import com.elrovio.util.GoFunctionUtils;
import com.elrovio.widget.CustomRecyclerView;
import com.elrovio.widget.InfiniteViewPager;
import com.elrovio.widget.ProgressDialog;
import com.elrovio.widget.dialog.ListenerDialog;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvozo.hwbusinesskit.core.HWBusinessSDK;
import com.renvozo.hwbusinesskit.core.ad.RewardedVideoAd;
import com.renvozo.hwbusinesskit.core.bean.AdData;
import com.renvozo.hwbusinesskit.core.listener.OnAdListener;
import com.renvozo.library.util.display.DensityUtils;
import com.renvozo.library.util.net.NetworkUtils;
import com.renvozo.template.bean.ArAndInApp;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.ArMaterialInAppEntity;
import com.renvozo.template.bean.ArMaterialPaidInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * AR素材 内购/广告看视频
 */
public abstract class BaseArInAppDialog extends ListenerDialog {
    public static final String TAG = "BaseArInAppDialog";
    /**
     * Passed to setOffscreenPageLimit, so the pager keeps two pages on each side of the current
     * one built.
     */
    private static final int PAGE_LIMIT = 2;
    protected RecyclerView pointRecycler;
    protected InfiniteViewPager viewPager;
    protected View contentLayout;
    /**
     * 要展示的IP素材
     */
    protected List<ArMaterialInAppEntity> inAppEntities;
    protected Activity activity;
    /**
     * Number of the paid info this dialog sells; it stays 0 when the material has no paid info,
     * and that 0 is what trackInAppDialogShow receives.
     */
    protected int paidNumber;
    /**
     * google play支持标识
     */
    private boolean billingAvailable = true;
    /**
     * 看到广告最终奖励结果
     */
    private boolean rewarded = false;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the dialog, so the
     * auto-scroll runnable runs on that thread.
     */
    protected Handler handler = new Handler();
    private boolean autoScroll = true;
    /**
     * Moves materialRecycler one item forward every 2000 ms while autoScroll is set, and keeps
     * rescheduling itself only while the dialog is showing.
     */
    private final Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (autoScroll) {
                materialRecycler.smoothScrollToPosition(materialRecycler.getCurrentSelectIndex() + 1);
            }
            // Clearing any pending copy before posting again keeps at most one copy queued, so
            // repeated runs never speed up the scroll.
            handler.removeCallbacks(autoScrollRunnable);
            if (isShowing()) {
                handler.postDelayed(autoScrollRunnable, 2 * 1000);
            }
        }
    };
    private PointIndicatorAdapter pointAdapter;
    /**
     * 内购回调
     */
    private IabManager.IabListener billingCallback;
    private Dialog loadingDialog;
    private boolean buyClicked;
    private ArRewardManager paidManager;
    /**
     * True for materials of the special IP group; this decides whether a finished rewarded video
     * is recorded per material or per paid item.
     */
    private boolean ipMaterial;
    private ArMaterialPaidInfo paidInfo;
    private CloseListener closeListener;
    private String source;
    private ArSelectListener selectListener;
    private ArMaterialViewModel arGroupController;
    /**
     * Platform reported by the last shown ad, kept only so the reward-complete event can carry it.
     */
    private String adPlatform;
    protected CustomRecyclerView materialRecycler;
    private ArMaterial material;
    private int materialNumber;
    private PurchaseListener purchaseListener;
    private GmsManager gmsManager;
    private RewardedVideoAd rewardedVideoAd;
    private AdController adController;
    /**
     * Set when the user asks for an ad that is not cached yet, so that onLoaded shows it as soon
     * as it arrives.
     */
    private boolean showAdWhenLoaded = false;
    /**
     * true:表示已从VIP跳转回来
     */
    protected boolean returnFromVip;


    private BaseArInAppDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * The context must be an Activity because it is cast directly. The paid number is taken from
     * the paid info before the in-app items are built, since every entity is tagged with it.
     */
    public BaseArInAppDialog(Context context, ArMaterialViewModel controller, @NonNull ArMaterial material, String source) {
        this(context, R.style.fullScreenAppCompatTranset);
        this.activity = (Activity) context;
        this.arGroupController = controller;
        this.source = source;
        this.paidManager = ArRewardManager.getDefault();
        this.paidInfo = material.getArMaterialPaidInfo();
        this.material = material;
        this.materialNumber = material.getNumber();
        if (paidInfo != null) {
            paidNumber = paidInfo.getNumber();
        }
        paidInfo = material.getArMaterialPaidInfo();
        // Runs before onCreate, so the views may not exist yet; setupViewPager returns early in
        // that case and the query callbacks set up the pager again later.
        initInAppItems();
        // Only cancel() triggers this listener (back key or touch outside); a plain dismiss() does
        // not, which is why closeAndNotify calls the close listener itself.
        setOnCancelListener(dialog -> {
            if (closeListener != null) {
                closeListener.onClose();
            }
        });
    }

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * Dropping the reference means the next showLoadingDialog builds a new dialog rather than
     * reusing one that has been dismissed.
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * A null controller from the subclass turns off ads completely: rewardedVideoAd stays null, so
     * showRewardedAd returns early and dismiss has nothing to destroy.
     */
    private void loadRewardedAd() {
        adController = createAdController();
        if (adController == null) {
            return;
        }
        String adSlotId = getAdSlotId();
        // A closed slot only tells the controller that ads are disabled, and no ad object or
        // listener is created.
        if (HWBusinessSDK.isAdSlotOpen(adSlotId)) {
            adController.setAdEnabled(true);
            rewardedVideoAd = HWBusinessSDK.getRewardedVideoAd(adSlotId);
            rewardedVideoAd.setOnAdListener(new OnAdListener() {
                @Override
                public void onLoaded(String platform) {
                    // The ad is shown only if the user asked for it and the host is a BaseActivity
                    // reported as resumed by isResumed2; the request flag is cleared either way,
                    // so a later background load does not pop up an ad.
                    if (showAdWhenLoaded && activity instanceof BaseActivity && ((BaseActivity) activity).isResumed2()) {
                        rewardedVideoAd.show(activity);
                    }
                    showAdWhenLoaded = false;
                    setLoadingState(true);
                }

                @Override
                public void onFailed(int resultCode) {
                    // Loading is marked finished even on failure, and the error dialog appears
                    // only when the user was waiting for this ad.
                    setLoadingState(true);
                    if (showAdWhenLoaded && !CommonDialog.isActivityInvalid(activity)) {
                        CommonDialog.showDialog(activity.getString(R.string.failed_to_load), activity.getString(R.string.ok), null, true);
                    }
                }

                @Override
                public void onShowed(AdData adData) {
                    // When the ad opens on a material that is neither downloaded nor downloading,
                    // returnFromVip is set so the next onVipReturn skips one detail-show event.
                    // selectMaterial(false) sets the material as current only on Wi-Fi.
                    if (material != null && !material.isDownload() && !material.isDownLoading()) {
                        returnFromVip = true;
                        selectMaterial(false);
                    }
                    if (adData != null) {
                        adPlatform = adData.getPlatform();
                    }
                }

                @Override
                public void onRewardedCompleted() {
                    // Once true, rewarded is not reset in this class, and downloadInAppMaterials
                    // also sets it, so onClosed reports true after any earlier reward or purchase.
                    rewarded = true;
                    // IP materials record the video against both the paid number and this material
                    // number; other materials record it against the paid number alone.
                    if (ipMaterial) {
                        paidManager.addVideoId(paidInfo.getNumber(), materialNumber);
                    } else {
                        paidManager.addRewardedId(paidInfo.getNumber());
                    }
                    ArAnalyAgent.trackRewardedVideoComplete(materialNumber, ipMaterial, source, adPlatform, material.getGroupNumber());
                    // Materials of the special groups also send an incentive-video attribution
                    // event carrying the AR id.
                    if (ArMaterialHelper.isSpecialGroupId(paidInfo.getCategoryNumber())) {
                        Map<String, Object> param = new HashMap<>(8);
                        param.put("ARID", material.getNumber());
                        AppsFlyerController.trackEventWithParams(activity, ArMaterialHelper.getIncentiveVideoTag(paidInfo.getCategoryNumber()), param);
                    }
                }

                @Override
                public void onClosed(String platform) {
                    // The shown ad is dropped and the same slot is preloaded, so the next request
                    // can show a cached ad at once.
                    rewardedVideoAd.destroyShowedAd();
                    HWBusinessSDK.preloadRewardedVideoAdvert(getAdSlotId());
                    adController.onRewardResult(rewarded);
                }
            });
            // With a cached ad or no network there is nothing to wait for, so loading ends at
            // once; otherwise a preload starts and loading stays pending until onLoaded or
            // onFailed.
            if (rewardedVideoAd.hasCacheAd() || !NetworkUtils.isNetworkAvailable(getContext())) {
                setLoadingState(true);
            } else {
                rewardedVideoAd.preload();
                setLoadingState(false);
            }
        } else {
            adController.setAdEnabled(false);
        }
    }

    /**
     * 初始化内购项
     */
    private void initInAppItems() {
        // Runs with paidNumber already set, so a material without paid info is tracked as 0.
        ArAnalyAgent.trackInAppDialogShow(paidNumber);
        inAppEntities = new ArrayList<>();
        ipMaterial = ArMaterialHelper.isSpecialGroupMaterial(material);
        if ((paidInfo != null) && (!TextUtils.isEmpty(paidInfo.getItems()))) {
            // Items are a JSON array of ArAndInApp.Item; an empty items string leaves
            // inAppEntities as an empty list.
            List<ArAndInApp.Item> inApps = new Gson().fromJson(paidInfo.getItems(), new TypeToken<List<ArAndInApp.Item>>() {
            }.getType());
            if (inApps != null) {
                for (ArAndInApp.Item inAppInfo : inApps) {
                    // Integer.parseInt throws NumberFormatException when an item number is not a
                    // decimal integer. Items whose material is not found add no entity, and
                    // entities follow the order in which the query answers.
                    ArGroupManager.getInstance().queryMaterial(Integer.parseInt(inAppInfo.getNumber()), material -> {
                        if (material != null) {
                            ArMaterialInAppEntity inAppEntity = new ArMaterialInAppEntity();
                            // Every entity carries the dialog's paid number and category, while
                            // the AR number and small image come from the queried material and the
                            // large image from the item.
                            inAppEntity.setNumber(paidNumber);
                            inAppEntity.setGroupNumber(paidInfo.getCategoryNumber());
                            inAppEntity.setArNumber(material.getNumber());
                            inAppEntity.setBigImgPath(inAppInfo.getSamplePicture());
                            inAppEntity.setSmallImgPath(material.getThumbnail());
                            inAppEntities.add(inAppEntity);
                            // The query answers on the main thread after the views exist: the pager is set up again.
                            setupViewPager();
                        }
                    });
                }
            }
        }
    }

    /**
     * Slot used both for the first load and for the preload after each ad closes.
     */
    protected abstract String getAdSlotId();

    /**
     * The callback is registered on the GmsManager singleton, so it outlives dismiss() until
     * release() removes it.
     */
    private void initBilling() {
        purchaseListener = createPurchaseListener();
        gmsManager = GmsManager.Companion.getInstance();
        billingCallback = new IabManager.IabListener() {
            @Override
            public void onStatusChanged(int code, int openReason) {
                switch (code) {
                    // Code 1 forces the paid state to be saved and starts the downloads. For
                    // special groups it also sends purchase attribution and a value event of 0.99,
                    // then calls the subclass hook.
                    case 1:
                        markPurchased(true);
                        ArAnalyAgent.trackPurchaseSuccess(materialNumber, source);
                        if (ArMaterialHelper.isSpecialGroupId(paidInfo.getCategoryNumber())) {
                            Map<String, Object> param = new HashMap<>(8);
                            param.put("ARID", material.getNumber());
                            AppsFlyerController.trackEventWithParams(activity, ArMaterialHelper.getPurchaseTag(paidInfo.getCategoryNumber()), param);
                            Bundle bundle = new Bundle();
                            bundle.putString("CONTENT", ArMaterialHelper.getThemeName(paidInfo.getCategoryNumber()));
                            bundle.putString("currency", "0.99");
                            FacebookAgent.logFacebookValueEvent(activity, "EVENT_NAME_PURCHASED", 0.99, bundle);
                        }
                        onPurchaseCompleted();
                        break;
                    // Code 2 saves the paid state only if it is not already 2, then downloads and
                    // records a group show.
                    case 2:
                        markPurchased(false);
                        MtAnalyticsAgent.trackArGroupShow(material.getGroupNumber(), false, arGroupController.isVideoMode());
                        break;
                    case 6:
                        ToastUtil.show(R.string.web_net_error);
                        break;
                    case 0:
                        ToastUtil.show(R.string.purchasing_failure);
                        break;
                }
            }

            @Override
            public void onSkuQueryResult(int resultCode, List<String> goodIds) {
                dismissLoadingDialog();
                // The loading dialog is closed first so that each result code, including ignored
                // ones, leaves no spinner behind.
                switch (resultCode) {
                    case 1:
                        // Result 1 reloads every paid info and marks each one whose goods id
                        // matches a returned id; the download runs once for each match, so two
                        // matches start it twice.
                        ArGroupManager.getInstance().queryPaidInfos(infos -> {
                            if (infos == null) {
                                return;
                            }
                            // The restored toast appears for any non-empty list, even if none of
                            // the ids matches a known paid info.
                            if (goodIds != null && goodIds.size() > 0) {
                                ToastUtil.show(R.string.purchases_restored);
                            }
                            if (goodIds != null) {
                                for (String id : goodIds) {
                                    for (ArMaterialPaidInfo info : infos) {
                                        if (info.getGoodsId().equals(id)) {
                                            info.setIsPaid(2);
                                            ArGroupManager.getInstance().updatePaidInfo(info);
                                            downloadInAppMaterials(inAppEntities);
                                        }
                                    }
                                }
                            }
                        });
                        break;
                    case 4:
                        ToastUtil.show(R.string.restore_purchases_null_tip);
                        break;
                    case 0:
                        showRestoreFailed();
                        break;
                }
            }

            @Override
            public void onConnected() {
                // onConnected marks billing as unavailable, so launchPurchase and onRetryBilling
                // show the setup-failure toast without calling GmsManager.
                billingAvailable = false;
                ToastUtil.show(R.string.google_play_setup_failure);
                if (purchaseListener != null) {
                    purchaseListener.onSetupFailed();
                }
                dismissLoadingDialog();
            }

            @Override
            public void onError2(int errorCode) {
                dismissLoadingDialog();
                switch (errorCode) {
                    case 4:
                        ToastUtil.show(R.string.restore_purchases_null_tip);
                        break;
                    case 1:
                        // Error 1 checks only this dialog's own paid info: a saved state of 2
                        // triggers the downloads and the restored toast, and any other state shows
                        // the empty-restore tip.
                        if (paidInfo.getIsPaid() == 2) {
                            downloadInAppMaterials(inAppEntities);
                            ToastUtil.show(R.string.purchases_restored);
                        } else {
                            ToastUtil.show(R.string.restore_purchases_null_tip);
                        }
                        break;
                    case 5:
                        ToastUtil.show(R.string.wait);
                        break;
                    case 6:
                        ToastUtil.show(R.string.web_net_error);
                        break;
                    case 0:
                        showRestoreFailed();
                        break;
                }
            }

            @Override
            public void onPurchaseResult(int resultCode, Map<String, String> orderIds) {
                // Without a purchase listener every result is ignored.
                if (purchaseListener == null) {
                    return;
                }
                switch (resultCode) {
                    case 0:
                        purchaseListener.onPurchaseSuccess();
                        break;
                    case 1:
                        // Result 1 needs a goods id to match against the order map.
                        if (paidInfo == null || TextUtils.isEmpty(paidInfo.getGoodsId())) {
                            return;
                        }
                        // Only the entry whose key equals this dialog's goods id reaches the
                        // listener, and its value is passed as the order id.
                        for (Map.Entry<String, String> entry : orderIds.entrySet()) {
                            if (!TextUtils.isEmpty(entry.getKey()) && paidInfo.getGoodsId().equals(entry.getKey())) {
                                purchaseListener.onItemPurchased(entry.getValue());
                            }
                        }
                        break;
                }
            }

        };
        gmsManager.registerGmsManagerListener(billingCallback);
    }

    /**
     * Called after code 1 has saved the state and started the downloads.
     */
    protected void onPurchaseCompleted() {
        // 由子类实现
    }

    /**
     * Decides how the back key is handled; see the key listener below for how its result is used.
     */
    protected abstract boolean shouldInterceptBack();

    private void setupKeyListener() {
        // Only the release of the back key is handled. Returning true consumes it so the dialog
        // stays open, which happens when shouldInterceptBack() is false; when it is true the
        // default back handling runs and cancels the dialog.
        setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                return !shouldInterceptBack();
            }
            return false;
        });
    }

    /**
     * May return null, which disables all ad handling.
     */
    protected abstract AdController createAdController();

    protected abstract PurchaseListener createPurchaseListener();

    /**
     * Must assign the protected views, because setupViewPager and the subclass hooks rely on them.
     */
    protected abstract void initViews();

    /**
     * initViews runs first so setupViewPager can find the pager. initBilling must run before
     * queryGoods, which calls gmsManager, and loadRewardedAd may call setLoadingState at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        setupKeyListener();
        initBilling();
        queryGoods();
        loadRewardedAd();
    }

    @Override
    public void show() {
        // An invalid context skips both the show and the detail-show event.
        if (DeviceUtils.isContextInvalid(getContext())) {
            return;
        }
        super.show();
        trackDetailShow();
    }

    @Override
    public void dismiss() {
        // Clearing every message of the handler stops auto-scroll. The billing callback stays
        // registered until release().
        super.dismiss();
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
            rewardedVideoAd = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Builds the detail-show event with the material type, an id such as "AR1203" for material
     * 1203, a subscription label and the source.
     */
    private void trackDetailShow() {
        Map<String, String> params = new HashMap<>(8);
        params.put("类型", ArMaterialHelper.isSpecialGroupMaterial(material) ? "IPAR" : "非IP付费AR");
        params.put("ID", "AR" + materialNumber);
        // Three outcomes: when the feature is not locked a separate label is used, otherwise the
        // label says whether the feature is unlocked.
        params.put("是否订阅", SubscribeStore.isFeatureLocked() ? (SubscribeStore.isFeatureUnlocked() ? "是" : "否") : "未拉到订阅");
        params.put("来源", source);
        MtAnalyticsAgent.trackEventWithParams("ad_ar_detail_show", params);
        BannerStats.logEvent(activity, "ad_ar_detail_show");
    }

    /**
     * The purchase carries the goods id, fixed "ar" and "Selfie" tags and the paid number, and
     * results arrive through billingCallback.
     */
    private void launchPurchase() {
        if (billingAvailable) {
            gmsManager.purchase(activity, paidInfo.getGoodsId(), "ar", "Selfie", paidInfo.getNumber());
        } else {
            ToastUtil.show(R.string.google_play_setup_failure);
        }
    }

    /**
     * Nothing is queried when the material has no paid info, since the list is then empty.
     */
    private void queryGoods() {
        List<String> goodsIds = new ArrayList<>();
        if (paidInfo != null) {
            goodsIds.add(paidInfo.getGoodsId());
        }
        if (goodsIds.size() > 0) {
            gmsManager.queryPurchaseProducts(goodsIds);
        }
    }

    /**
     * 广告加载状态变化，true 表示加载结束
     */
    protected abstract void setLoadingState(boolean loadFinished);

    /**
     * Starts a purchase restore with the application object.
     */
    private void connectBilling() {
        gmsManager.restorePurchases(activity.getApplication());
    }

    /**
     * Does nothing without an activity. The dialog is built lazily, cannot be cancelled by the
     * user, and is shown only if not already showing.
     */
    private void showLoadingDialog() {
        if (activity == null) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog.ProgressDialogBuilder(activity)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .create();
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * The dialog appears only while this dialog is showing; its button opens restore-failure
     * feedback for "AR", logs the click and closes itself.
     */
    private void showRestoreFailed() {
        if (isShowing()) {
            CommonDialog.showDialog(activity.getString(R.string.purchase_restore_failed), activity.getString(R.string.solve_now),
                    yes -> {
                        GoFunctionUtils.openRestoreFailureFeedback(activity, "AR");
                        BannerStats.logEvent(activity, "iap_fail_solve_click");
                        yes.dismiss();
                    }, true);
        }
    }

    /**
     * A set returnFromVip flag, from onVipClick or an ad that opened, is consumed once with no
     * event; otherwise the detail-show event is sent again.
     */
    public void onVipReturn() {
        if (returnFromVip) {
            returnFromVip = false;
        } else {
            trackDetailShow();
        }
    }

    /**
     * 开始应用当前ar到相机
     */
    public void applyToCamera() {
        if (material == null) {
            return;
        }
        // Hot materials go to group 1 whatever their group number, so a hot material of group 7
        // selects group 1. CameraNewActivity is driven through the view model and other hosts
        // through the select listener.
        CameraSettings.setArApplied(true);
        if (activity instanceof CameraNewActivity) {
            arGroupController.loadHotMaterial(materialNumber, true);
            arGroupController.setGroupId(material.getIsHot() == 1 ? 1 : material.getGroupNumber());
        } else if (selectListener != null) {
            selectListener.onMaterialSelected(material, material.getIsHot() == 1 ? 1 : material.getGroupNumber());
        }
        dismiss();
    }

    private void markPurchased(boolean buyDirectly) {
        // A direct buy always saves the paid state, and the other path writes only when the state
        // is not already 2, avoiding a redundant update. The downloads start even without paid
        // info.
        if (paidInfo != null) {
            // 更新内购状态
            if (buyDirectly || paidInfo.getIsPaid() != 2) {
                paidInfo.setIsPaid(2);
                ArGroupManager.getInstance().updatePaidInfo(paidInfo);
            }
        }
        // 开始下载AR
        downloadInAppMaterials(inAppEntities);
    }

    /**
     * Dismisses first, then notifies, since dismiss() alone does not reach the cancel listener.
     */
    protected void closeAndNotify() {
        dismiss();
        if (closeListener != null) {
            closeListener.onClose();
        }
    }

    /**
     * The click is logged every time, even when check is false or no ad exists. Only a true check
     * goes on to show or load the ad.
     */
    protected void showRewardedAd(boolean check) {
        BannerStats.logEventWithParam(activity, "ad_selfie_ar_video_click", "ID", String.valueOf(materialNumber));
        Map<String, String> params = new HashMap<>(4);
        params.put("ID", "AR" + materialNumber);
        params.put("类型", ArMaterialHelper.isSpecialGroupMaterial(material) ? "IPAR" : "非IP付费AR");
        params.put("来源", source);
        MtAnalyticsAgent.trackEventWithParams("ad_selfie_ar_video_click", params);
        if (!check) {
            return;
        }
        if (rewardedVideoAd == null) {
            return;
        }
        // A cached ad shows at once. Otherwise, with a network connection, the flag makes onLoaded
        // show the ad after the preload, and without one a failure dialog appears.
        if (rewardedVideoAd.hasCacheAd()) {
            rewardedVideoAd.show(activity);
        } else {
            if (NetworkUtils.isNetworkAvailable(getContext())) {
                showAdWhenLoaded = true;
                setLoadingState(false);
                rewardedVideoAd.preload();
            } else if (!CommonDialog.isActivityInvalid(activity)) {
                CommonDialog.showDialog(activity.getString(R.string.failed_to_load), activity.getString(R.string.ok));
            }
        }
    }

    /**
     * Undoes what onCreate and show registered: the billing callback, the pager, the ad, the
     * listeners and the auto-scroll runnable. gmsManager is set only in onCreate, so this expects
     * onCreate to have run.
     */
    public void release() {
        gmsManager.removeGmsManagerListener(billingCallback);
        gmsManager.loadConfig();
        if (viewPager != null) {
            viewPager.release();
        }
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
            rewardedVideoAd = null;
        }
        closeListener = null;
        handler.removeCallbacks(autoScrollRunnable);
        selectListener = null;
    }

    public int getMaterialNumber() {
        return materialNumber;
    }

    protected abstract void onInAppListUpdated();

    /**
     * Logs the click to two analytics channels after launchPurchase, which does nothing but show a
     * toast when billing is unavailable.
     */
    protected void onBuyClick() {
        buyClicked = true;
        ArAnalyAgent.trackBuyClick(paidInfo.getNumber());
        launchPurchase();
        BannerStats.logEventWithParam(activity, "ad_selfie_ar_buy_click", "ID", String.valueOf(materialNumber));
        Map<String, String> params = new HashMap<>(8);
        params.put("ID", "AR" + materialNumber);
        params.put("来源", source);
        params.put("类型", ArMaterialHelper.isSpecialGroupMaterial(material) ? "IPAR" : "非IP付费AR");
        MtAnalyticsAgent.trackEventWithParams("ad_selfie_ar_buy_click", params);
    }

    /**
     * A network check comes before the billing check, so offline users get the network-error
     * dialog even when billing is also unavailable.
     */
    protected void onRetryBilling() {
        buyClicked = false;
        if (NetworkUtils.isNetworkAvailable(activity)) {
            if (billingAvailable) {
                connectBilling();
            } else {
                ToastUtil.show(R.string.google_play_setup_failure);
            }
        } else {
            CommonDialog.showNetworkError(activity);
        }
    }

    /**
     * Setting returnFromVip keeps onVipReturn from logging a detail show on the way back. The
     * subscription screen gets "AR" plus the material number as its source.
     */
    protected void onVipClick() {
        returnFromVip = true;
        MtAnalyticsAgent.trackEvent("ad_vip_purchase_click");
        String source = "AR" + materialNumber;
        GoFunctionUtils.openSubscribeSource(activity, source);
    }

    /**
     * Called once per found in-app item, so it rebuilds the adapter with the list as it grows.
     */
    protected void setupViewPager() {
        if (viewPager == null) {
            return;
        }
        // The pager starts on the entity of the material that opened the dialog, or on the first
        // one if none matches.
        int startItem = 0;
        for (int i = 0; i < inAppEntities.size(); i++) {
            if (inAppEntities.get(i).getArNumber() == materialNumber) {
                startItem = i;
                break;
            }
        }
        viewPager.setAdapter(new InfiniteViewPager.InfiniteMaterialAdapter(inAppEntities));
        viewPager.setCurrentItem(startItem);
        viewPager.setOffscreenPageLimit(PAGE_LIMIT);
        // The margin is 4% of the screen width, truncated: 1080 px gives 43.
        viewPager.setPageMargin((int) (DensityUtils.getScreenWidth() * 0.04F));
        viewPager.setPageTransformer(false, new InfiniteViewPager.InfinitePageTransformer());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (pointAdapter != null) {
                    // Pager positions run past the list size, so the modulo maps them back to a
                    // dot: with three entities position 5 selects dot 2.
                    pointAdapter.setSelectedIndex(position % inAppEntities.size());
                }
            }
        });
        // Dots and auto-play appear only with at least two entities and a point recycler; a single
        // entity shows neither.
        if (inAppEntities.size() > 1) {
            if (pointRecycler != null) {
                pointAdapter = new PointIndicatorAdapter();
                pointAdapter.setCount(inAppEntities.size());
                pointRecycler.setVisibility(View.VISIBLE);
                pointRecycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
                pointRecycler.setAdapter(pointAdapter);
                pointAdapter.setSelectedIndex(startItem);
                viewPager.setEnableAutoPlay(true);
            }
        }
    }

    protected int getMaterialId() {
        return materialNumber;
    }

    /**
     * Returns true and sets the material as current when checkNet is true or Wi-Fi is connected,
     * and false when the material is null.
     */
    protected boolean selectMaterial(boolean checkNet) {
        if (material == null) {
            return false;
        }
        if (checkNet || NetUtil.isWifiConnected(activity)) {
            if (arGroupController != null) {
                arGroupController.setCurrentMaterial(material);
            }
            return true;
        }
        return false;
    }

    public void setSelectListener(ArSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Also sets rewarded, so a purchase or restore makes a later onClosed report a reward.
     */
    private void downloadInAppMaterials(List<ArMaterialInAppEntity> inAppEntities) {
        rewarded = true;
        if (inAppEntities != null && inAppEntities.size() > 0) {
            for (ArMaterialInAppEntity entity : inAppEntities) {
                //更新AR素材
                ArGroupManager.getInstance().queryMaterial(entity.getArNumber(), material -> {
                    if (material == null)
                        return;
                    if (!material.isDownload()) {
                        // Materials that are already downloaded or downloading are skipped, so
                        // calling this twice does not start the same download twice.
                        if (!material.isDownload() && !material.isDownLoading()) {
                            material.setAutoDownload(1);
                            ArGroupManager.getInstance().downloadMaterial(material);
                        }
                    }
                });
            }
        }
        // Called once the queries have been issued, whether or not the list had any entities.
        onInAppListUpdated();
    }

    /**
     * Subclass view of the ad state: whether ads are enabled, and whether the last closed ad
     * earned its reward.
     */
    protected interface AdController {
        void setAdEnabled(boolean enabled);

        void onRewardResult(boolean rewarded);
    }

    /**
     * Receives billing events: a result of 0, the order id of this goods item, and a billing setup
     * failure.
     */
    protected interface PurchaseListener {
        void onPurchaseSuccess();

        void onItemPurchased(String orderId);

        void onSetupFailed();
    }

    public interface CloseListener {
        void onClose();
    }

    public interface ArSelectListener {
        void onMaterialSelected(ArMaterial option, int groupId);
    }

    /**
     * SOURCE retention means the annotation is dropped at compile time, so only its string
     * constants remain in use.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceType {
        String KEY_SOURCE = "Source";
        String SOURCE_TYPE_1 = "自拍";
        String SOURCE_TYPE_2 = "人像美颜";
        String SOURCE_TYPE_3 = "其他";
    }

    /**
     * Draws one dot per in-app entity and marks the selected one.
     */
    class PointIndicatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private int count;
        private int selectedIndex;

        @Override
        public int getItemCount() {
            return count;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int pos) {
            // Each dot shows either its white or its gray image, and positions at or beyond count
            // are left as they are.
            if (holder != null && pos < count) {
                PointViewHolder pvh = (PointViewHolder) holder;
                if (pos == selectedIndex) {
                    pvh.grayPoint.setVisibility(View.GONE);
                    pvh.whitePoint.setVisibility(View.VISIBLE);
                } else {
                    pvh.grayPoint.setVisibility(View.VISIBLE);
                    pvh.whitePoint.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int pos) {
            View pointItem = LayoutInflater.from(activity).inflate(R.layout.ar_material_inapp_point_item, parent, false);
            return new PointViewHolder(pointItem);
        }

        public void setCount(int count) {
            this.count = count;
        }

        /**
         * Rebinds every dot, because the old and new selection both change.
         */
        private void setSelectedIndex(int index) {
            selectedIndex = index;
            notifyDataSetChanged();
        }

        private class PointViewHolder extends RecyclerView.ViewHolder {
            ImageView whitePoint;
            ImageView grayPoint;

            PointViewHolder(View itemView) {
                super(itemView);
                whitePoint = itemView.findViewById(R.id.iv_white_point);
                grayPoint = itemView.findViewById(R.id.iv_gray_point);
            }
        }
    }


}
