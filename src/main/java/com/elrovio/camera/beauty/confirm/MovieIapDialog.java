/*
 * Shows a full-screen dialog with a preview of the given bitmap, offering to unlock movie filter 7
 * by buying the in-app product. When the rewarded-video manager and the ad slot both allow it, the
 * dialog also offers unlocking by watching a rewarded video. onCreate inflates the binding and,
 * only when the bitmap is usable, runs initLayout, initBilling and initAd in that order; initAd
 * depends on the showAd flag that initLayout sets. Billing events arrive through BillingListener
 * and ad events through RewardAdListener, and both drive the same binding views. Each path that
 * closes the dialog dismisses it and reports to the ResultListener.
 */
package com.elrovio.camera.beauty.confirm;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.ui.widget.toast.ToastUtil;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.MovieIapDialogBinding;
import com.elrovio.billing.IabManager;
import com.elrovio.billing.pro.GmsManager;
import com.elrovio.camera.beauty.BlurRewardedVideoManager;
import com.elrovio.statistics.BannerStats;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.GoFunctionUtils;
import com.elrovio.util.ResourceUtils;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.ProgressDialog;
import com.elrovio.widget.dialog.ListenerDialog;
import com.elrovio.widget.dialog.common.CommonDialog;
import app.camera.settings.CameraSettings;
import app.camera.settings.PremiumPage;
import com.renvozo.hwbusinesskit.core.HWBusinessSDK;
import com.renvozo.hwbusinesskit.core.ad.RewardedVideoAd;
import com.renvozo.hwbusinesskit.core.bean.AdData;
import com.renvozo.hwbusinesskit.core.listener.OnAdListener;
import com.renvozo.library.common.resource.TextUtils2;
import com.elrovio.util.DeviceUtils;
import com.renvozo.library.util.Debug.Debug;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MovieIapDialog extends ListenerDialog {
    /**
     * Sent to the price query and to the purchase call, and matched against the keys of the price
     * result map.
     */
    public static final String MOVIE_PRODUCT_ID = "com.elrovio.beautyplus.moviemodelpackage7";
    /**
     * The key for every BlurRewardedVideoManager check and mark, and the ID field of the tracked
     * events.
     */
    public static final int MOVIE_FILTER_ID = 7;
    private Activity activity;
    private Dialog waitingDialog;
    /**
     * Starts true and is cleared in BillingListener.onConnected; after that, purchase and restore
     * taps only show the setup-failure toast.
     */
    private boolean billingAvailable = true;
    private boolean purchaseClicked;
    /**
     * Set in initLayout; it decides the container heights there and whether initAd builds the ad
     * row at all.
     */
    private boolean showAd = false;
    /**
     * Set only when the user taps the ad row before an ad is cached. This lets onFailed show its
     * dialog for a load the user asked for, and stay silent after the background preload.
     */
    private boolean loadingAdRequested;
    private ResultListener resultListener;

    /**
     * true: full screen
     * false: half screen
     */
    private boolean isFullScreen;
    private Bitmap bitmap;

    private MovieIapDialogBinding binding;

    private IabManager.IabListener billingListener;
    private GmsManager gmsManager;
    private RewardedVideoAd rewardedAd;
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The context is cast to Activity, so any other Context throws ClassCastException. A null or
     * recycled bitmap is accepted here, but then show does nothing and onCreate wires nothing.
     */
    public MovieIapDialog(@NonNull Context context, Bitmap bitmap, boolean isFullScreen) {
        super(context, R.style.fullScreenDialog);
        activity = (Activity) context;
        this.bitmap = bitmap;
        this.isFullScreen = isFullScreen;
    }

    /**
     * The listener is registered before the price query is sent, so the query's answer reaches it.
     * Until that answer arrives, the purchase button stays blank and unclickable behind a spinner.
     */
    private void initBilling() {
        gmsManager = GmsManager.Companion.getInstance();
        gmsManager.registerGmsManagerListener(billingListener = new BillingListener());
        binding.buttonSecond.setOnClickListener(view -> {
            purchaseClicked = true;
            purchaseFilter();
        });
        binding.loadingFirst.setVisibility(View.VISIBLE);
        binding.buttonSecond.setText("");
        binding.buttonSecond.setClickable(false);
        gmsManager.queryPurchasePrice(MOVIE_PRODUCT_ID);

        binding.buttonThird.setOnClickListener(view -> {
            purchaseClicked = false;
            if (billingAvailable) {
                restorePurchases();
            } else {
                ToastUtil.show(R.string.google_play_setup_failure);
            }
        });
    }

    /**
     * buttonFirst is made visible first, and when ads are off the whole rootLayout row is hidden
     * instead. With a cached ad the row is ready at once. With a network but no cache, the ad is
     * preloaded and a spinner shows until onLoaded or onFailed. Offline, the button is only
     * disabled.
     */
    private void initAd() {
        binding.buttonFirst.setVisibility(View.VISIBLE);
        if (!showAd) {
            binding.rootLayout.setVisibility(View.GONE);
            return;
        }
        rewardedAd = HWBusinessSDK.getRewardedVideoAd(TextUtils2.getString(R.string.ad_slot_filter_rewardedvideo_ad));
        rewardedAd.setOnAdListener(new RewardAdListener());
        if (rewardedAd.hasCacheAd()) {
            binding.rootLayout.setClickable(true);
            binding.buttonFirst.setVisibility(View.VISIBLE);
            binding.loadingSecond.setVisibility(View.GONE);
        } else {
            if (DeviceUtils.isNetworkConnected(activity)) {
                rewardedAd.preload();
                binding.rootLayout.setClickable(false);
                binding.buttonFirst.setVisibility(View.GONE);
                binding.loadingSecond.setVisibility(View.VISIBLE);
            } else {
                binding.buttonFirst.setEnabled(false);
            }
        }
        binding.rootLayout.setOnClickListener(view -> {
            showRewardedAd();
        });
    }

    /**
     * Sizes the preview to keep the bitmap's aspect ratio at a fixed width, then grows the divider
     * and outer container by fixed extras that are 45 larger when the ad row is shown. Example: a
     * 1000x1500 bitmap in half-screen gives photoHeight 1500*167/1000 = 250, so the divider gets
     * 430 with ads or 385 without.
     */
    private void initLayout() {
        binding.loadingFirst.setLoadingViewColor(Color.WHITE);
        binding.imageFirst.setOnClickListener(view -> this.closeWithResult());

        // Both conditions must hold: the manager must allow a rewarded video for filter 7, and the
        // ad slot must be open.
        showAd = BlurRewardedVideoManager.getInstance().canShowRewardedVideo(MOVIE_FILTER_ID)
                && HWBusinessSDK.isAdSlotOpen(TextUtils2.getString(R.string.ad_slot_filter_rewardedvideo_ad));
        Log.d("movie log", "mShowLook:" + showAd);
        if (!isFullScreen) {// half screen
            ViewUtils.setMarginTop(binding.imageSecond, 25f);
            ViewUtils.setMarginLeft(binding.imageSecond, 64f);
            ViewUtils.setMarginRight(binding.imageSecond, 64f);

            // The multiplication runs before the division, so integer arithmetic keeps the ratio
            // instead of truncating height/width first.
            int photoHeight = bitmap.getHeight() * 167 / bitmap.getWidth();
            ViewUtils.setHeight(binding.imageSecond, photoHeight);
            ViewUtils.setHeight(binding.divider, (showAd ? photoHeight + 180 : photoHeight + 135));
            ViewUtils.setHeight(binding.ratioSecond, (showAd ? photoHeight + 235 : photoHeight + 190));
        } else {// full screen
            int photoHeight = bitmap.getHeight() * 295 / bitmap.getWidth();
            ViewUtils.setHeight(binding.imageSecond, photoHeight);
            ViewUtils.setHeight(binding.divider, (showAd ? photoHeight + 155 : photoHeight + 110));
            ViewUtils.setHeight(binding.ratioSecond, (showAd ? photoHeight + 210 : photoHeight + 165));
        }
        ViewUtils.setHeight(binding.ratioFirst, (showAd ? 155 : 110));

        float viewMarginAndroid = showAd ? 10f : 25f;
        ViewUtils.setMarginTop(binding.buttonSecond, viewMarginAndroid);

        binding.imageSecond.setImageBitmap(bitmap);
    }

    /**
     * Does nothing if initAd never created the ad. With no cached ad but a network, it flags the
     * request and shows the spinner before calling show, and the outcome then arrives through
     * RewardAdListener. Offline it shows a failed-to-load dialog, but only while the activity is
     * still valid.
     */
    private void showRewardedAd() {
        if (rewardedAd != null) {
            if (rewardedAd.hasCacheAd()) {
                rewardedAd.show(activity);
            } else {
                if (DeviceUtils.isNetworkConnected(activity)) {
                    loadingAdRequested = true;

                    binding.rootLayout.setClickable(false);
                    binding.buttonFirst.setVisibility(View.GONE);
                    binding.loadingSecond.setVisibility(View.VISIBLE);
                    rewardedAd.show(activity);

                } else {
                    if (!CommonDialog.isActivityInvalid(activity)) {
                        CommonDialog.showDialog(activity.getString(R.string.failed_to_load),
                                activity.getString(R.string.ok), null, true);
                    }
                }

            }
        }
    }

    private void purchaseFilter() {
        if (billingAvailable) {
            gmsManager.purchase(activity, MOVIE_PRODUCT_ID, "lightspot", "Selfie", 0);
        } else {
            ToastUtil.show(R.string.google_play_setup_failure);
        }
    }

    private void restorePurchases() {
        gmsManager.restorePurchases(activity.getApplication());
    }

    /**
     * The progress dialog is built lazily and reused. dismissWaitingDialog drops the reference
     * after hiding it, so the next call builds a new one.
     */
    private void showWaitingDialog() {
        if (activity == null) {
            return;
        }
        if (waitingDialog == null) {
            waitingDialog = new ProgressDialog.ProgressDialogBuilder(activity)
                    .setCancelable(false)
                    .setTheme(R.style.waitingDialog)
                    .setCanceledOnTouchOutside(false)
                    .create();
        }
        waitingDialog.show();
    }


    /**
     * Appears only while this dialog is visible. Its action opens restore-failure feedback, logs
     * the tap and closes the prompt.
     */
    private void showRestoreFailedDialog() {
        if (isShowing()) {
            CommonDialog.showDialog(ResourceUtils.getString(R.string.purchase_restore_failed),
                    ResourceUtils.getString(R.string.solve_now),
                    dialog -> {
                        GoFunctionUtils.openRestoreFailureFeedback(getContext(), "电影光斑");
                        BannerStats.logEvent(activity, "iap_fail_solve_click");
                        dialog.dismiss();
                    }, true);
        }
    }

    /**
     * gmsManager is null when onCreate returned early for lack of a bitmap, so the listener
     * cleanup is skipped in that case.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (gmsManager != null) {
            gmsManager.removeGmsManagerListener(billingListener);
            gmsManager.loadConfig();
        }
    }

    /**
     * Back and the close icon both report false to the listener.
     */
    @Override
    public void onBackPressed() {
        this.closeWithResult();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.movie_iap_dialog,
                null, false);

        // The binding is inflated before this check. With no usable bitmap, though, no content
        // view is set and billing and ads are never wired.
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }

        setContentView(binding.getRoot());
        this.initLayout();
        this.initBilling();
        this.initAd();
    }

    @Override
    public void show() {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        super.show();
    }

    /**
     * Marks the filter purchased in settings and in the rewarded-video manager whatever status is;
     * status only chooses between the restored and the success toast. The listener hears true
     * after the dialog is dismissed.
     */
    private void onPurchaseResult(boolean status) {
        CameraSettings.setMoviePurchased(activity, true);
        ToastUtil.show(status ? R.string.purchases_restored
                : R.string.purchasing_success);
        BlurRewardedVideoManager.getInstance().markPurchased(MOVIE_FILTER_ID);
        this.dismiss();
        if (resultListener != null) {
            resultListener.onResult(true);
        }
    }

    /**
     * Reports false before dismissing, whereas the success paths dismiss first and report
     * afterwards.
     */
    private void closeWithResult() {
        if (resultListener != null) {
            resultListener.onResult(false);
        }
        this.dismiss();
    }

    private void dismissWaitingDialog() {
        if (waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.dismiss();
            waitingDialog = null;
        }
    }

    public MovieIapDialog setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
        return this;
    }

    /**
     * Null or recycled bitmaps are ignored and the current preview is kept. The binding must
     * already exist, so call this only after onCreate has run.
     */
    public void updateBitmap(Bitmap bitmap) {
        if(bitmap != null && !bitmap.isRecycled()) {
            this.bitmap = bitmap;
            Debug.c("showBottom bitmap is-->"+this.bitmap);
            binding.imageSecond.setImageBitmap(this.bitmap);
        }

    }

    private void trackEvent(String eventId) {
        HashMap<String, String> params = new HashMap<>(4);
        params.put("ID", String.valueOf(MOVIE_FILTER_ID));
        params.put("Source", "Heart shape");
        BannerStats.logEvent(activity, eventId, params);
        Map<String, String> params2 = new HashMap<>(4);
        params2.put("ID", "7");
        params2.put("Source", "Heart shape");
        MtAnalyticsAgent.logEvent(eventId, params2);
    }

    /**
     * GmsManager callbacks, registered in initBilling and removed in dismiss.
     */
    class BillingListener implements IabManager.IabListener {


        /**
         * Handles the price query answer. Code 0 shows the plain purchase label. Code 1 looks for
         * MOVIE_PRODUCT_ID in skuMap and puts its value into the labelled price. Any other code
         * hides the spinner but leaves the button blank and unclickable.
         */
        @Override
        public void onPurchaseResult(int responseCode, Map<String, String> skuMap) {
            binding.loadingFirst.setVisibility(View.GONE);
            if (responseCode == 0) {
                binding.buttonSecond.setText(activity.getString(R.string.filter_iap_purchase));
                binding.buttonSecond.setClickable(true);
            } else if (responseCode == 1) {
                for (Map.Entry<String, String> skuObj : skuMap.entrySet()) {
                    if (!TextUtils.isEmpty(skuObj.getKey()) && skuObj.getKey().equals(MOVIE_PRODUCT_ID)) {
                        binding.buttonSecond.setText(String.format(activity.getString(R.string.filter_iap_purchase_for),
                                skuObj.getValue()));
                        binding.buttonSecond.setClickable(true);
                    }
                }
            }
        }

        @Override
        public void onSkuQueryResult(int responseCode, List<String> skus) {

        }

        @Override
        public void onConnected() {
            billingAvailable = false;
            ToastUtil.show(R.string.google_play_setup_failure);
            binding.buttonSecond.setText(activity.getString(R.string.filter_iap_purchase));
            binding.buttonSecond.setClickable(true);
            binding.loadingFirst.setVisibility(View.GONE);
        }

        /**
         * Code 0 offers the restore-failed help dialog. Code 1 closes with success only if
         * settings already record the purchase, and its toast appears only when a listener is set.
         * Code 4 shows the no-purchases tip, and code 6 shows a network error.
         */
        @Override
        public void onError2(int responseCode) {
            switch (responseCode) {
                case 0:
                    showRestoreFailedDialog();
                    break;
                case 1:
                    if (CameraSettings.isMoviePurchased(activity)) {
                        MovieIapDialog.this.dismiss();
                        if (resultListener != null) {
                            resultListener.onResult(true);
                            ToastUtil.show(R.string.restore_purchases);
                        }
                    } else {
                        ToastUtil.show(R.string.restore_purchases_null_tip);
                    }
                    break;
                case 4:
                    ToastUtil.show(R.string.restore_purchases_null_tip);
                    break;
                case 6:
                    ToastUtil.show(R.string.web_net_error);
                    break;
                default:
                    break;
            }
        }


        /**
         * Status 0 shows the failure toast and restores the plain, clickable button. Statuses 1
         * and 2 unlock the filter through onPurchaseResult, and status 6 shows a network error.
         */
        @Override
        public void onStatusChanged(int status, int type) {
            switch (status) {
                case 0:
                    ToastUtil.show(R.string.purchasing_failure);
                    binding.buttonSecond.setText(activity.getString(R.string.filter_iap_purchase));
                    binding.buttonSecond.setClickable(true);
                    break;
                case 1:
                case 2:
                    // 2 means the item was already owned, so it counts as restored
                    MovieIapDialog.this.onPurchaseResult(status == 2);
                    break;
                case 6:
                    ToastUtil.show(R.string.web_net_error);
                    break;
                default:
                    break;
            }
        }
    }

    class RewardAdListener extends OnAdListener {

        /**
         * The row becomes tappable again either way. The failure dialog appears only after a load
         * the user requested, and only while the activity is valid.
         */
        @Override
        public void onFailed(int hwError) {
            binding.rootLayout.setClickable(true);
            binding.buttonFirst.setVisibility(View.VISIBLE);
            binding.loadingSecond.setVisibility(View.GONE);
            if (loadingAdRequested && !CommonDialog.isActivityInvalid(activity)) {
                CommonDialog.showDialog(activity.getString(R.string.failed_to_load),
                        activity.getString(R.string.ok), null, true);
            }
        }

        @Override
        public void onLoaded(String placementId) {
            binding.rootLayout.setClickable(true);
            binding.buttonFirst.setVisibility(View.VISIBLE);
            binding.loadingSecond.setVisibility(View.GONE);
        }

        @Override
        public void onClick(AdData adData) {

        }

        @Override
        public void onShowed(AdData adData) {
            // Clears the premium page's show-on-resume setting once the ad is on screen.
            PremiumPage.setShowOnResume(activity, false);
        }

        @Override
        public void onRewardedCompleted() {
            // Records the reward; onClosed reads the unlock state back afterwards.
            BlurRewardedVideoManager.getInstance().markRewarded(MOVIE_FILTER_ID);
        }

        @Override
        public void onClosed(String placementId) {
            // The listener gets whatever isUnlocked reports for filter 7, which
            // onRewardedCompleted may have changed before the close. The shown ad is destroyed
            // after the result is reported.
            MovieIapDialog.this.dismiss();
            if (resultListener != null) {
                resultListener.onResult(BlurRewardedVideoManager.getInstance().isUnlocked(MOVIE_FILTER_ID));
            }

            if (rewardedAd != null) {
                rewardedAd.destroyShowedAd();
            }
        }
    }

    /**
     * Called with true after a purchase, a recorded restore or an unlocked reward. Called with
     * false from back or the close icon, and with the unlock state when an ad closes.
     */
    public interface ResultListener {

        void onResult(boolean success);
    }

}
