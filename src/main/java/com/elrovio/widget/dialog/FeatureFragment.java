/*
 * Shows a full-screen prompt that offers a paid purchase, a rewarded ad and a purchase restore for
 * a feature, with a preview video or image above the buttons. The nested builder packs its
 * settings into a Bundle of arguments. onViewCreated reads them back, starts preview playback,
 * asks the view model to query the purchase and load the ad, and then observes four LiveData
 * streams to update the buttons, close the dialog or open follow-up dialogs. Results reach the
 * caller through PurchaseListener: true after a successful purchase, false on cancel or back, and
 * the stored purchased status after ad state 2.
 */
package com.elrovio.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import app.camera.settings.PremiumPage;
import app.camera.settings.CameraSettings;

import com.elrovio.beautyplus.R;
import com.elrovio.camera.beauty.VideoResourceManager;
import com.elrovio.util.common.ClickGuard;
import com.elrovio.util.ResourceUtils;
import com.elrovio.util.DeviceUtils;
import com.elrovio.util.ThreadUtil;
import com.elrovio.util.GoFunctionUtils;
import com.elrovio.widget.BeautyBlingView;
import com.elrovio.widget.LoadingView;
import com.elrovio.widget.ProgressDialog;
import com.elrovio.widget.VideoPlayView;
import com.elrovio.widget.dialog.common.CommonDialog;

public class FeatureFragment extends BaseDialogFragment implements View.OnClickListener, DialogInterface.OnKeyListener {
    /**
     * Bundle keys shared by the builder's build and onViewCreated; a key changed on one side only
     * makes the value read back as null, 0 or false.
     */
    public static final String BEFORE_BITMAP_RES_KEY = "KEY_BEFORE_BITMAP_RES";
    public static final String AFTER_BITMAP_RES_KEY = "KEY_AFTER_BITMAP_RES";
    public static final String ENABLE_BLING_VIEW_KEY = "KEY_ENABLE_BLING_VIEW";
    public static final String ONLINE_MP4_NAME_KEY = "KEY_ONLINE_MP4_NAME";
    public static final String VIDEO_PATH_KEY = "KEY_VIDEO_PATH";
    public static final String FIRST_FRAME_KEY = "KEY_FIRST_FRAME";
    public static final String SUBTITLE_STRING_KEY = "KEY_SUBTITLE_STRING";
    public static final String IAP_ID_KEY = "KEY_IAP_ID";
    public static final String AD_ID_KEY = "KEY_AD_ID";

    /**
     * Outcome callback for the prompt; the listener may be null, so every call site checks it
     * before calling.
     */
    public interface PurchaseListener {
        void onResult(boolean purchaseSuccess);
    }

    private RelativeLayout purchaseContainer;
    private FrameLayout watchVideoContainer;

    private LoadingView watchVideoLoading;
    private TextView purchaseButton;
    private TextView watchVideoText;
    private ProgressBar purchaseLoading;
    private BeautyBlingView blingView;

    ImageView firstFrameView;

    private PurchasePromptViewModel viewModel;

    private PurchaseListener listener;
    private boolean shown = false;

    /**
     * Captured in onAttach and used for the rewarded ad and the failed-to-load dialog, while other
     * paths call getActivity().
     */
    private Activity activity;

    private ProgressDialog loadingDialog;

    /**
     * The reference is cleared only when the dialog is showing, so a dialog that was created but
     * is hidden is kept and reused by showLoadingDialog.
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Builds one non-cancelable progress dialog on first use and reuses it, so repeated calls only
     * show the same instance again.
     */
    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog.ProgressDialogBuilder(getActivity())
                    .setCancelable(false).setTheme(R.style.waitingDialog)
                    .setCanceledOnTouchOutside(false)
                    .create();
        }
        loadingDialog.show();
    }

    /**
     * Shown when the purchase result is false; the action opens restore-failure feedback with the
     * product name only while the fragment is attached, and closes the dialog either way.
     */
    private void showRestoreFailedDialog() {
        CommonDialog.showDialog(
                ResourceUtils.getString(R.string.purchase_restore_failed),
                ResourceUtils.getString(R.string.solve_now),
                dialog -> {
                    if (getActivity() != null) {
                        GoFunctionUtils.openRestoreFailureFeedback((Context) getActivity(), viewModel.getProductName());
                    }
                    dialog.dismiss();
                }, true);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        viewModel.releaseBilling();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped so a double tap cannot start two ads or two purchases.
        if (ClickGuard.isFastClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.watch_video_container:
                // Each action calls its matching hook on the view model before starting the ad or
                // purchase, and that order is kept.
                viewModel.onAdDismissed();
                viewModel.showRewardedAd(activity);
                break;
            case R.id.purchase_container:
                viewModel.onPurchaseDismissed();
                viewModel.purchase(getActivity());
                break;
            case R.id.btn_restore:
                viewModel.restorePurchases();
                break;
            // Cancel closes the dialog and reports false to the listener.
            case R.id.btn_cancel:
                dismiss();
                if (listener != null) listener.onResult(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is created, for the full-screen,
        // no-title theme to apply.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.fullScreenDialog);

        // Scoping the view model to this fragment keeps it, and its LiveData, across configuration
        // changes for all the observers below.
        viewModel = ViewModelProviders.of(this).get(PurchasePromptViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_purchase_prompt, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // The back key is consumed: the dialog closes, false is reported, and returning true stops
        // the default cancel handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismissAllowingStateLoss();
            if (listener != null) listener.onResult(false);
            return true;
        }

        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        final VideoPlayView videoView = view.findViewById(R.id.dialog_video_view);
        firstFrameView = view.findViewById(R.id.dialog_first_frame);
        TextView subtitleView = view.findViewById(R.id.subtitle);
        watchVideoContainer = view.findViewById(R.id.watch_video_container);
        watchVideoText = view.findViewById(R.id.watch_video_tv);
        watchVideoLoading = view.findViewById(R.id.watch_video_loading);
        purchaseContainer = view.findViewById(R.id.purchase_container);
        purchaseButton = view.findViewById(R.id.btn_purchase);
        purchaseLoading = view.findViewById(R.id.purchase_loading);
        blingView = view.findViewById(R.id.bling_view);
        View restoreButton = view.findViewById(R.id.btn_restore);
        View cancelButton = view.findViewById(R.id.btn_cancel);

        // Click listeners are set before the arguments check, so the buttons respond even when the
        // fragment has no arguments.
        watchVideoContainer.setOnClickListener(this);
        purchaseContainer.setOnClickListener(this);

        restoreButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        Bundle args = getArguments();
        // Without arguments nothing below runs: no preview, no purchase query, no ad load and no
        // observers.
        if (args == null) return;

        // An online video name wins over VIDEO_PATH_KEY when both are set.
        if (!TextUtils.isEmpty(args.getString(ONLINE_MP4_NAME_KEY))) {
            final String onlineMp4Name = args.getString(ONLINE_MP4_NAME_KEY);
            videoView.setMode(2);

            // The first-frame image is shown once the texture is ready and hidden 800 ms after
            // playback starts, covering the view until then.
            videoView.setOnTextureAvailableListener(() -> firstFrameView.setVisibility(View.VISIBLE));

            // A cached file plays at once; otherwise the file is downloaded and the play step is
            // posted to the main handler so it runs on the main thread.
            if (VideoResourceManager.getInstance().getCachedPath(onlineMp4Name) != null) {
                videoView.setVisibility(View.VISIBLE);
                videoView.playFromFile(VideoResourceManager.getInstance().getCachedPath(onlineMp4Name), () ->
                        videoView.postDelayed(() -> firstFrameView.setVisibility(View.GONE), 800)
                );
            } else {
                VideoResourceManager.getInstance().download(onlineMp4Name, downloadedPath ->
                        ThreadUtil.getMainHandler().post(new VideoPlayRunnable(this, videoView, downloadedPath)));
            }
        } else if (!TextUtils.isEmpty(args.getString(VIDEO_PATH_KEY))) {
            videoView.setOnTextureAvailableListener(new VideoPlayView.TextureAvailableListener() {
                @Override
                public void onAvailable() {
                    firstFrameView.setVisibility(View.VISIBLE);
                }
            });

            // An asset path follows the same pattern: show the first frame when the texture is
            // ready, then hide it 800 ms after playback starts.
            videoView.playFromAsset(args.getString(VIDEO_PATH_KEY), () -> new Handler().postDelayed(() -> firstFrameView.setVisibility(View.GONE), 800));
        }

        try {
            // getInt returns 0 for a missing key, so 0 means no image; any exception while setting
            // the image is swallowed so the rest of setup still runs.
            if (args.getInt(FIRST_FRAME_KEY) != 0) {
                firstFrameView.setImageResource(args.getInt(FIRST_FRAME_KEY));
            }
        } catch (Exception ignore) {

        }

        final String subtitle = args.getString(SUBTITLE_STRING_KEY);
        final String iapId = args.getString(IAP_ID_KEY);
        // A missing ad id reads back as 0.
        final int adId = args.getInt(AD_ID_KEY);


        // The before and after images are decoded from their resource ids and animated only when
        // the builder enabled the bling view.
        if (args.getBoolean(ENABLE_BLING_VIEW_KEY, false)) {
            int beforeBitmapRes = args.getInt(BEFORE_BITMAP_RES_KEY);
            int afterBitmapRes = args.getInt(AFTER_BITMAP_RES_KEY);

            blingView.setVisibility(View.VISIBLE);
            blingView.setBitmaps(
                    BitmapFactory.decodeResource(getResources(), beforeBitmapRes),
                    BitmapFactory.decodeResource(getResources(), afterBitmapRes));
            blingView.startBling();
        }

        // Both requests start before the observers are attached; LiveData hands its latest value
        // to an observer when it becomes active, so early results are still seen.
        viewModel.startPurchase(iapId);
        viewModel.loadRewardedAd(adId);

        if (!TextUtils.isEmpty(subtitle)) {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(subtitle);
        }

        // Routes back-key events to onKey on this fragment.
        getDialog().setOnKeyListener(this);

        // State codes published by the view model for the rewarded ad flow
        viewModel.getAdStateLiveData().observe(getViewLifecycleOwner(), state -> {
            if (state == null) return;

            // State 2 closes the dialog and reports whether iapId now counts as purchased; state 4
            // opens the premium page and leaves this dialog open.
            if (state == 2) {
                dismiss();
                if (listener != null) listener.onResult(CameraSettings.isPurchased(iapId));
            } else if (state == 4) {
                PremiumPage.open(getActivity(), false);
            } else if (state == 1) {
                watchVideoLoading.setVisibility(View.GONE);
                watchVideoContainer.setClickable(true);
                watchVideoText.setVisibility(View.VISIBLE);
                watchVideoContainer.setVisibility(View.VISIBLE);
            } else if (state == 5) {
                watchVideoLoading.setVisibility(View.GONE);
                watchVideoContainer.setClickable(false);
                watchVideoContainer.setVisibility(View.GONE);
            } else if (state == -2) {
                watchVideoLoading.setVisibility(View.GONE);
                watchVideoContainer.setClickable(true);
                watchVideoText.setVisibility(View.VISIBLE);
                watchVideoContainer.setVisibility(View.VISIBLE);

                if (!CommonDialog.isActivityInvalid((Context) activity)) {
                    CommonDialog.showDialog(activity.getString(R.string.failed_to_load), activity.getString(R.string.ok), null, true);
                }
            } else if (state == 0) {
                watchVideoLoading.setVisibility(View.GONE);
                watchVideoContainer.setClickable(true);
                watchVideoContainer.setVisibility(View.VISIBLE);
                watchVideoText.setVisibility(View.VISIBLE);
            } else if (state == -1) {
                // State -1 shows the spinner and keeps the container visible but not clickable,
                // hiding the text with INVISIBLE so the layout size holds; other values are
                // ignored.
                watchVideoLoading.setVisibility(View.VISIBLE);
                watchVideoContainer.setClickable(false);
                watchVideoContainer.setVisibility(View.VISIBLE);
                watchVideoText.setVisibility(View.INVISIBLE);
            }
        });

        viewModel.getPriceLiveData().observe(getViewLifecycleOwner(), price -> {
            // A null price shows the generic label, the "QUERYING" value shows the spinner with
            // taps blocked, and any other value, such as "1.99", is passed to String.format with
            // the price label.
            if (price == null) {
                purchaseButton.setVisibility(View.VISIBLE);
                purchaseButton.setText(getString(R.string.filter_iap_purchase));
                purchaseLoading.setVisibility(View.GONE);
                purchaseContainer.setClickable(true);
            } else if (price.equals("QUERYING")) {
                purchaseButton.setVisibility(View.INVISIBLE);
                purchaseLoading.setVisibility(View.VISIBLE);
                purchaseContainer.setClickable(false);
            } else {
                purchaseButton.setVisibility(View.VISIBLE);
                purchaseButton.setText(String.format(getString(R.string.filter_iap_purchase_for), price));
                purchaseLoading.setVisibility(View.GONE);
                purchaseContainer.setClickable(true);
            }
        });

        viewModel.getPurchaseResultLiveData().observe(getViewLifecycleOwner(), result -> {
            // True closes the dialog, allowing state loss, and reports true; false opens the
            // restore-failed dialog and does not call the listener.
            if (result != null) {
                if (result) {
                    dismissAllowingStateLoss();

                    if (listener != null) listener.onResult(true);
                } else {
                    showRestoreFailedDialog();
                }
            }
        });

        viewModel.getRestoreResultLiveData().observe(getViewLifecycleOwner(), result -> {
            // This stream works as an in-progress flag: true shows the blocking progress dialog
            // and false hides it.
            if (result != null) {
                if (result) {
                    showLoadingDialog();
                } else {
                    dismissLoadingDialog();
                }
            }
        });

        // On devices where purchase is unsupported, only the ad path remains: restore turns
        // invisible, keeping its space, and the purchase container is removed from layout.
        if(DeviceUtils.isPurchaseUnsupported()){
            restoreButton.setVisibility(View.INVISIBLE);
            purchaseContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);

        // Set after super.show returns.
        shown = true;
    }

    /**
     * Returns this so build can chain setArguments onto it.
     */
    public FeatureFragment setListener(PurchaseListener listener) {
        this.listener = listener;

        return this;
    }

    /**
     * Lets the host pass activity results on to the view model, which handles them for its
     * purchase flow.
     */
    public void forwardActivityResult(int requestCode, int resultCode, Intent data) {
        viewModel.forwardActivityResult(requestCode, resultCode, data);
    }

    /**
     * Collects the prompt settings; build writes all of them except the listener into the Bundle,
     * and the listener is set on the instance directly.
     */
    public static class PurchasePromptDialogBuilder {

        private String onlineMp4Name;
        private String videoPath;

        private PurchaseListener listener;

        private int afterBitmapRes;
        private int beforeBitmapRes;

        /**
         * Starts at -1 rather than 0, and this default is written to the arguments when
         * setFirstFrame is never called.
         */
        private int firstFrame = -1;
        private String subtitle;

        private String iapId;
        private int adId;

        private boolean enableBlingView;

        public PurchasePromptDialogBuilder setListener(PurchaseListener listener) {
            this.listener = listener;

            return this;
        }

        public PurchasePromptDialogBuilder setAfterBitmapRes(@DrawableRes int afterBitmapRes) {
            this.afterBitmapRes = afterBitmapRes;

            return this;
        }

        public PurchasePromptDialogBuilder setSubtitle(String subtitle) {
            this.subtitle = subtitle;

            return this;
        }

        public PurchasePromptDialogBuilder setFirstFrame(int firstFrame) {
            this.firstFrame = firstFrame;

            return this;
        }

        public PurchasePromptDialogBuilder setIapId(@NonNull String iapId) {
            this.iapId = iapId;

            return this;
        }

        public PurchasePromptDialogBuilder setOnlineMp4Name(@VideoResourceManager.VideoName String onlineMp4Name) {
            this.onlineMp4Name = onlineMp4Name;

            return this;
        }

        public PurchasePromptDialogBuilder setBeforeBitmapRes(@DrawableRes int beforeBitmapRes) {
            this.beforeBitmapRes = beforeBitmapRes;

            return this;
        }

        public PurchasePromptDialogBuilder setVideoPath(String videoPath) {
            this.videoPath = videoPath;

            return this;
        }

        public PurchasePromptDialogBuilder setAdId(@NonNull int adId) {
            // On devices where purchase is unsupported, the given id is replaced with one fixed
            // rewarded-ad slot resource id.
            if (DeviceUtils.isPurchaseUnsupported()) {
                this.adId = R.string.ad_slot_ar_rewardedvideo_ad;
            } else {
                this.adId = adId;
            }
            return this;
        }

        public PurchasePromptDialogBuilder setEnableBlingView(boolean enableBlingView) {
            this.enableBlingView = enableBlingView;

            return this;
        }

        public FeatureFragment build() {
            // Unset strings are stored as null and unset ints as 0, which onViewCreated treats as
            // absent for the videos, subtitle and first frame.
            Bundle args = new Bundle();
            args.putInt(FIRST_FRAME_KEY, firstFrame);
            args.putString(VIDEO_PATH_KEY, videoPath);
            args.putString(SUBTITLE_STRING_KEY, subtitle);
            args.putString(IAP_ID_KEY, iapId);
            args.putInt(AD_ID_KEY, adId);
            args.putInt(BEFORE_BITMAP_RES_KEY, beforeBitmapRes);
            args.putInt(AFTER_BITMAP_RES_KEY, afterBitmapRes);
            args.putString(ONLINE_MP4_NAME_KEY, onlineMp4Name);
            args.putBoolean(ENABLE_BLING_VIEW_KEY, enableBlingView);

            final FeatureFragment dialog = new FeatureFragment();
            dialog.setListener(listener).setArguments(args);

            return dialog;
        }
    }
}
