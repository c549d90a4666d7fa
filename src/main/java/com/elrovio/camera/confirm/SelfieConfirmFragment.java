/*
 * Runs the confirm screen for a captured or album selfie: it observes a fragment-scoped
 * SelfieConfirmViewModel plus activity-scoped camera and shared view models, draws the photo,
 * effect and watermark into binding.watermark, and sends the user's choice to save, share, edit or
 * leave. Buttons and the volume keys all go through startSave, which can stop at a filter reward
 * prompt (request 37, resumed by billingListener or onActivityResult). It can also stop at an AR
 * material unlock dialog (request 8667), or wait for the view model's loading flag before
 * saveImage calls viewModel.save. The fields saveReady, pendingSave, pendingSaveMode and
 * inputEnabled carry that save state between callbacks. Most paths end in exitPage, which can post
 * a ConfirmState on the default EventBus and releases the view model and loading view.
 */
package com.elrovio.camera.confirm;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import app.camera.settings.CameraSettings;
import app.camera.settings.SettingPrefs;
import app.camera.settings.SubscribeStore;

import app.context.AppContextHolder;
import app.ui.widget.toast.ToastUtil;

import com.elrovio.advertisiting.g.AdStatistics;
import com.elrovio.beautymain.activity.BeautyMainActivity;
import com.elrovio.beautymain.data.RewardedAdManager;
import com.elrovio.beautymain.utils.BeautyUtil;
import com.elrovio.beautymain.widget.gesturewidget.GestureImageView;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.adfilter.AdScreenshotCapturer;
import com.elrovio.beautyplus.adreport.AdReportListener;
import com.elrovio.beautyplus.databinding.FragmentSelfieConfirmBinding;
import com.elrovio.beautyplus.score.ScoreDialogManager;
import com.elrovio.beautyplus.util.ABTestUtil;
import com.elrovio.beautyplus.util.AdUtils;
import com.elrovio.beautyplus.util.ArMaterialUtil;
import com.elrovio.beautyplus.web.WebEntityRegistry;
import com.elrovio.billing.activity.SubscribeActivity;
import com.elrovio.billing.BillingHelper;
import com.elrovio.camera.ArMaterialHelper;
import com.elrovio.camera.BannerAdDialog;
import com.elrovio.camera.CameraViewModel;
import com.elrovio.camera.KeyEventHandler;
import com.elrovio.camera.NativeAdDialog;
import com.elrovio.camera.SelfieConfirmHelper;
import com.elrovio.camera.XCameraTimer;
import com.elrovio.camera.beauty.ArHelper;
import com.elrovio.camera.beauty.BitmapHolder;
import com.elrovio.camera.beauty.SaveListener;
import com.elrovio.camera.beauty.SelfieConfirmViewModel;
import com.elrovio.camera.beauty.SharedViewModel;
import com.elrovio.camera.beauty.WatermarkHelper;
import com.elrovio.camera.face.BeautyFilterUtils;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.camera.montage.MontageGuide;
import com.elrovio.camera.mvp.CameraLayoutConfig;
import com.elrovio.camera.mvp.helper.FilterBarHelper;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupManager;
import com.elrovio.materialmanager.RewardManager;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.DeviceUtil;
import com.elrovio.util.DeviceUtils;
import com.elrovio.util.GoFunctionUtils;
import com.elrovio.util.NetworkUtils;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.common.AppInstallChecker;
import com.elrovio.widget.SaveLoadingView;
import com.elrovio.widget.dialog.ArMaterialShareDialog;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.renvozo.hwbusinesskit.core.HWBusinessSDK;
import com.renvozo.hwbusinesskit.core.ad.NativeAd;
import com.renvozo.hwbusinesskit.core.bean.AdData;
import com.renvozo.hwbusinesskit.core.listener.OnAdListener;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.camera.statistics.event.ApmEventReporter;
import com.renvozo.library.util.device.DeviceChecker;
import com.renvozo.library.util.res.TextUtils2;
import com.renvozo.library.util.display.DensityUtils;
import com.renvozo.room.database.BeautyplusDatabaseManager;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.Filter;
import com.renvozo.template.bean.FilterGroup;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.Serializable;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles taps on the bottom controls, long presses on the preview image, ad report and auto-reply
 * callbacks, and hardware key events forwarded by the host.
 */
public class SelfieConfirmFragment extends CameraConfirmFragment implements
        View.OnClickListener, GestureImageView.OnGestureLongClickListener, AdReportListener, KeyEventHandler {
    public static final String IMAGE_PATH_KEY = "IMAGE_PATH";
    /**
     * initViews reads this argument as a Serializable and forwards it to the view model only when
     * it is a HashMap; any other type is ignored.
     */
    public static final String DEEP_LINK_BANNER_CONFIG_KEY = "DEEP_LINK_BANNER_CONFIG";
    private static final int NO_VALUE = -1;
    FragmentSelfieConfirmBinding binding;
    private SharedViewModel sharedViewModel;
    private SelfiePhotoData selfiePhotoData;
    private Dialog adDialog;  // 广告弹窗
    /**
     * Chooses whether the show and click statistics use the banner or popup event names.
     */
    private boolean isBannerAd;   // 展示的广告是否是banner类型
    private SelfieConfirmViewModel viewModel;
    private ArMaterialShareDialog materialDialog;
    private Dialog reportDialog;    // 举报弹窗
    private SelfieConfirmHelper selfieHelper;
    private CameraViewModel cameraViewModel;
    private AdScreenshotCapturer clickStats = new AdScreenshotCapturer(); // 点击上报和截图
    /**
     * One shared instance, so the loading listener's onFinish can cancel the same runnable that
     * onStart posted.
     */
    private final Runnable pressButtonsRunnable = () -> setButtonsPressed(true);
    private WatermarkHelper watermarkHelper;
    /**
     * Action type held while the AR material unlock dialog is open; onActivityResult for request
     * 8667 replays the save with it, turning 2 into 0.
     */
    private int savedArGroupMode = 0;
    /**
     * True from setSaveEnabled(true) until setSaveEnabled(false); the loading observer saves only
     * while this is set.
     */
    private boolean pendingSave;
    /**
     * Action type picked by the last startSave call; it is reused when a reward prompt or request
     * 37 completes and reset to -1 after the view model confirms.
     */
    private int pendingSaveMode;
    /**
     * Mirrors the view model's loading flag, starting true. While true, startSave only starts the
     * loading animation and the save waits for the flag to turn false. Non-volume key events also
     * return this value, and the long-press original view needs it false.
     */
    private boolean saveReady = true;
    /**
     * False while input is locked (from initViews until the first effect bitmap) and while a save
     * is pending. Back taps, the back key and volume saves check it.
     */
    private boolean inputEnabled = true;
    /**
     * layoutPreview sets the watermark's bottom margin only on its first call; later relayouts
     * leave that margin alone.
     */
    private boolean isFirstLayout = true;
    // 在进入confirm页面时，是否需要下载美颜滤镜
    private boolean needsFilterDownload = false;
    /**
     * Reset in onStart; onStop reports the milliseconds since then as the time spent on the page.
     */
    private long startTime = System.currentTimeMillis();
    private FilterBarHelper presenterHelper;


    /**
     * Drives the rewarded video that unlocks a filter: a waiting dialog is shown on request and
     * closed on failure, show or close. A successful close calls startSave again with the held
     * pendingSaveMode.
     */
    private BillingHelper.BillingHelperListener billingListener = new BillingHelper.BillingHelperListener() {
        @Override
        public void onAdRequested() {
            showWaitingDialog();
        }

        @Override
        public void onAdLoaded() {
            // The ad is shown as soon as it finishes loading, so the user does not tap a second
            // time.
            BillingHelper.INSTANCE.showRewardedVideoAd(activity);
        }

        @Override
        public void onAdFailed() {
            dismissWaitingDialog();
            ToastUtil.show(getString(R.string.failed_to_load));
        }

        @Override
        public void onAdShowed() {
            dismissWaitingDialog();
        }

        @Override
        public void onAdClosed(boolean success) {
            dismissWaitingDialog();
            if (success) {
                // startSave runs all its checks again here, including the filter tip check, before
                // anything is saved.
                startSave(pendingSaveMode);
            }
        }

    };

    private void dismissMaterialDialog() {
        if (materialDialog == null) {
            return;
        }
        materialDialog.dismiss();
    }

    /**
     * Observers are bound to the view lifecycle owner, so they fire only once that owner is
     * started, which is after onCreateView returns. That is why presenterHelper, created after
     * this call, is already set when the photo observer reaches downloadFilterIfNeeded.
     */
    private void observeViewModel() {
        viewModel.getLoadingLiveData().observe(getViewLifecycleOwner(), loading -> {
            if (loading != null) {
                // Example: the user taps save while loading is true, so startSave only starts the
                // animation and sets pendingSave. When false arrives here, saveImage runs with the
                // held mode.
                saveReady = loading;
                if (pendingSave && !saveReady) {
                    saveImage(pendingSaveMode);
                }
            }
        });
        viewModel.getSavingLiveData().observe(getViewLifecycleOwner(), saving -> {
            if (saving != null) {
                // True starts the save animation. False completes a running animation, and the
                // loading listener's onFinish then confirms. With no animation running, the page
                // goes idle if no save was scheduled, and otherwise confirms directly below.
                if (saving) {
                    binding.loadingView.startLoading();
                } else if (binding.loadingView.isLoading()) {
                    binding.loadingView.completeLoading();
                } else if (!viewModel.isSaveScheduled()) {
                    binding.loadingView.showIdle();
                } else {
                    // 在等待时间内至少按了一次保存，自动跳转
                    viewModel.onConfirmed(pendingSaveMode);
                    // Same reset that the loading listener's onFinish performs, so both confirm
                    // paths leave the save state identical.
                    pendingSaveMode = -1;
                    setSaveEnabled(false);
                    setButtonsPressed(false);
                }
            }
        });
        viewModel.getErrorLiveData().observe(getViewLifecycleOwner(), error -> {
            // Any non-null error shows the save failure toast and leaves the page toward the
            // server path.
            if (error != null) {
                ToastUtil.show(R.string.save_fail_on_exception);
                exitPage(true);
            }
        });
        binding.setSelected(true);
        // Each new selfie payload from the camera restarts the view model's processing; the two
        // timer calls log the step and the total time up to this point.
        cameraViewModel.getSelfiePhotoData().observe(getViewLifecycleOwner(), data -> {
            if (data != null) {
                XCameraTimer.getInstance().logStep("ReceiveSelfiePhotoData");
                XCameraTimer.getInstance().logTotal();
                viewModel.init();
            }
        });
        sharedViewModel.getReloadLiveData().observe(getViewLifecycleOwner(), value -> {
            if (value != null && value) {
                viewModel.init();
                // Clearing the flag stops LiveData from replaying the stale true to an observer
                // registered later, which would run init a second time.
                sharedViewModel.getReloadLiveData().setValue(null);
            }
        });
        viewModel.getPhotoLiveData().observe(getViewLifecycleOwner(), data -> {
            if (data != null) {
                selfiePhotoData = data;
                //  ar 去水印入口就在此处
                if (selfiePhotoData.getArMaterialLongId() <= 0 || ArMaterialHelper.isSpecialGroupId(selfiePhotoData.getmArMaterialId())
                        || !DeviceUtil.isArWatermarkSupported()
                        || !selfiePhotoData.isArNeedWaterMark()) {
                    // 水印的相关逻辑
                    watermarkHelper = new WatermarkHelper(activity, binding.watermark, binding.stubProxy
                            .getViewStub(), selfiePhotoData.getStyleInfo() != null);
                    // Choosing a watermark stores it in the view model, redraws the overlay with
                    // its bitmap and restarts the loading view's rotation.
                    watermarkHelper.setOnWaterEntitySelectedListener(waterEntity -> {
                        viewModel.setWaterEntity(waterEntity);
                        binding.watermark.setWaterMarkBitmap(BitmapHolder.getWaterMarkBitmap(waterEntity));
                        binding.loadingView.startRotation();
                    });
                }
                if (SettingPrefs.isPendingStartup() && data.ismFromAlbum()) {
                    binding.loadingView.stopRotation();
                }
                Filter filter = selfiePhotoData.getFilter();
                // The filter bar is considered only when the last choice was not AR. A filter
                // whose group is not yet rewarded marks a download as needed, and
                // downloadFilterIfNeeded then shows or hides the bar.
                if (filter != null && !selfiePhotoData.isLastClickAr()) {
                    needsFilterDownload = !RewardManager.getDefault().isRewarded(filter.getGroupId());
                    downloadFilterIfNeeded();
                }
                // Lays out again with the photo's own full-screen flag; initViews had to use the
                // camera's ratio before the photo arrived.
                layoutPreview(CameraLayoutConfig.getPreviewHeight(), data.ismIsFullScreen());
                if (data.getArMaterialLongId() > 0 && !ArMaterialHelper.isSpecialGroupId(
                        selfiePhotoData.getmArMaterialId()) && DeviceUtil.isArWatermarkSupported()
                        && selfiePhotoData.isArNeedWaterMark()) {
                    binding.watermark.setArWaterMarkBitmap(BitmapHolder.getArWaterMarkBitmap());
                } else {
                    binding.watermark.setWaterMarkBitmap(BitmapHolder.getWaterMarkBitmap(data.getWaterEntity()));
                    watermarkHelper.setFullScreen(data.ismIsFullScreen());
                }
                if (viewModel.isLandscape()) {
                    float rotation;
                    // The watermark turns opposite to the screen orientation: 0 stays 0, 90
                    // becomes 270 and 270 becomes 90.
                    if (data.getScreenOrientation() == 0) {
                        rotation = 0;
                    } else {
                        rotation = 360 - data.getScreenOrientation();
                    }
                    binding.watermark.setScreenRotation(AppContextHolder.getContext(), rotation);
                    // Each later orientation change lays out the preview again, using the
                    // full-screen flag the view model derives for that orientation.
                    binding.watermark.setOnChangeListener(
                            orientation -> layoutPreview(CameraLayoutConfig.getPreviewHeight(),
                                    viewModel.isFullScreenRotated(orientation)));
                }
                if (data.ismCapture()) {
                    binding.layoutSide.setVisibility(View.GONE);
                    binding.bottomBar.setVisibility(View.GONE);
                }
                // Only camera photos get these margins. Ratio 2 puts the watermark just below the
                // top bar with a height equal to the screen width, a square area. Ratio 1 moves it
                // to the top offset only on long screens.
                if (!selfiePhotoData.ismFromAlbum()) {
                    int ratio = selfiePhotoData.mTakePictureRatio;
                    if (ratio == 2) {
                        ViewUtils.setTopMargin(binding.watermark, CameraLayoutConfig.getTopBarHeight());
                        ViewUtils.setHeight(binding.watermark, DensityUtils.getScreenWidth());
                    } else if (ratio == 1 && DensityUtils.isLongScreen()) {
                        ViewUtils.setTopMargin(binding.watermark, CameraLayoutConfig.getTopOffset());
                    }
                }
                if (filter != null) {
                    // Filters with new IDs make the watermark view draw in a software layer.
                    if (BeautyFilterUtils.isNewFilterId(filter.getFilterId())) {
                        binding.watermark.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
                    }
                }

                // The montage margin task needs all four checks: AR group number 6, a supported
                // device, a guide still due and not style mode. Posting to bottomBar delays it
                // until after the pending layout pass.
                if (selfiePhotoData.getArEntityGroupNumber() == 6 &&
                        DeviceChecker.isSupported(AppContextHolder.getContext())
                        && MontageGuide.shouldShowGuide(AppContextHolder.getContext())
                        && !selfiePhotoData.isStyleMode()) {
                    binding.bottomBar.post(new MarginAdjustTask(this));
                }
                // The root view becomes fully opaque only once photo data has been applied.
                binding.getRoot().setAlpha(1);
            }
        });
        viewModel.getBitmapLiveData().observe(getViewLifecycleOwner(), bitmap -> {
            // Plain bitmaps clear the show-original flag; the GL bitmap below sets it.
            binding.watermark.setShowOriginalBitmapValue(false);
            binding.watermark.setImageBitmap(bitmap);
        });
        viewModel.getGlBitmapLiveData().observe(getViewLifecycleOwner(), bitmap -> {
            binding.watermark.setShowOriginalBitmapValue(true);
            binding.watermark.setImageBitmap(bitmap);
            // The watermark area is resized to the GL bitmap's width and height once both the
            // helper and the photo data exist.
            if (watermarkHelper != null && selfiePhotoData != null && bitmap != null) {
                if (viewModel.isLandscape()) {
                    watermarkHelper.updateSize(bitmap.getWidth(), bitmap.getHeight(),false);
                } else {
                    watermarkHelper.updateSize(bitmap.getWidth(), bitmap.getHeight(),false);
                }
            }
        });
        viewModel.getGlEffectLiveData().observe(getViewLifecycleOwner(), bitmap -> {
            // The first effect bitmap ends the input lock from initViews, shows the watermark
            // hidden there, switches to image mode 1 and closes the capture-to-confirm timing
            // event.
            setInputLocked(false);
            selfieHelper.onEffectBitmap(bitmap);
            binding.watermark.setShowOriginalBitmapValue(false);
            binding.watermark.setEffectBitmap(bitmap, false);
            binding.watermark.setImageMode(1);
            binding.watermark.setOriginBitmap(bitmap, false);
            binding.watermark.setVisibility(View.VISIBLE);
            ApmEventReporter.getInstance().getCaptureToConfirmEvent().end();
        });
        viewModel.getProcessingLiveData().observe(getViewLifecycleOwner(), processing -> {
            // Processing true means the page has nothing more to do, so it exits toward the server
            // path.
            if (processing != null && processing) {
                exitPage(true);
            }
        });
        viewModel.getNativeAdLiveData().observe(getViewLifecycleOwner(), nativeAd -> {
            if (nativeAd != null) {
                showAd(nativeAd);
            }
        });
        viewModel.getSavePathLiveData2().observe(getViewLifecycleOwner(), path -> {
            // Hands the saved path back to the caller together with the photo's save URI and crop
            // value, provided photo data exists and the activity is still valid.
            if (selfiePhotoData != null && !isActivityInvalid()) {
                SelfieResultDispatcher.dispatch(activity, selfiePhotoData.getSaveUri(), selfiePhotoData
                        .getCropValue(), path);
            }
        });
        viewModel.getSaveSuccessLiveData().observe(getViewLifecycleOwner(), success -> {
            if (success != null && success) {
                // A successful save goes through prepareWatermarkSave, which may show a prompt
                // before the page exits.
                prepareWatermarkSave();
            }
        });
        viewModel.getSavePathLiveData().observe(getViewLifecycleOwner(), path -> {
            // The rewarded ad is preloaded only when the feature is locked and not unlocked, so
            // the editor opened next can show it without waiting.
            if (!SubscribeStore.isFeatureUnlocked() && SubscribeStore.isFeatureLocked()) {
                RewardedAdManager.getInstance().preloadAd();
            }
            Intent intent = new Intent(activity, BeautyMainActivity.class);
            intent.putExtra("EXTRA_IMAGE_PATH", path);
            intent.putExtra("EXTRA_FROM", 201);
            startActivity(intent);
            // Passing false releases resources without posting ConfirmState, since the editor
            // activity takes over.
            exitPage(false);
        });
        viewModel.getShareLinkLiveData().observe(getViewLifecycleOwner(), path -> {
            // The shadow shown here is hidden again in onHideFinished when the share dialog
            // closes.
            viewModel.showShareDialog(getChildFragmentManager(), path, true);
            binding.shadow.setVisibility(View.VISIBLE);
        });
        viewModel.getArMaterialLiveData().observe(getViewLifecycleOwner(), arHelper ->
                this.saveToAlbum(arHelper));
        viewModel.getShareImageLiveData().observe(getViewLifecycleOwner(), path -> {
            // Hands the image to the share handler for the photo's web entity, marks every web
            // entity as pushed and then exits.
            AppInstallChecker.handleShare(activity, selfiePhotoData.getmWebEntity(),
                    path);
            WebEntityRegistry.getInstance().markAllAsPushed();
            exitPage(true);
        });
        viewModel.getShareLiveData().observe(getViewLifecycleOwner(),
                path -> exitPage(true));
        viewModel.getSaveButtonLiveData().observe(getViewLifecycleOwner(), visibility -> {
            if (visibility != null) {
                // The save button's visibility flag maps to the loading view's rotation: true
                // starts it, false stops it.
                if (visibility) {
                    binding.loadingView.startRotation();
                } else {
                    binding.loadingView.stopRotation();
                }
            }
        });
        viewModel.getAiEffectLiveData().observe(getViewLifecycleOwner(), code -> {
            // Both score dialogs get listener objects that hold this fragment, so their results
            // return here.
            ScoreDialogManager.getInstance().showDialogWithListener(activity, code, new ConfirmDialogClickListener(this), false);
        });
        viewModel.getArLiveData().observe(getViewLifecycleOwner(), code -> {
            ScoreDialogManager.getInstance().showSmoothDialog(activity, new ConfirmDialogCloseListener(this));
        });
        viewModel.getFilterLiveData().observe(getViewLifecycleOwner(), complete -> {
            // A completed filter step makes the divider clickable and starts the save animation;
            // an incomplete one cancels the animation only if it is running.
            if (complete) {
                binding.divider.setClickable(true);
                binding.loadingView.startLoading();
            } else if (binding.loadingView.isLoading()) {
                binding.loadingView.cancelLoading();
            }
        });
        viewModel.getSaveDoneLiveData().observe(getViewLifecycleOwner(), unused -> {
            // This path handles a save that could not be written. Save mode is turned off, and a
            // dialog offers the storage settings page. Both its impression and the clean tap are
            // tracked with the selfie source value.
            setSaveEnabled(false);
            CommonDialog.showDialog(
                    TextUtils2.getString(R.string.unable_to_save),
                    TextUtils2.getString(R.string.unable_to_save_explain),
                    TextUtils2.getString(R.string.clean_now),
                    dialog -> {
                        //跳转到清理加速页面
                        GoFunctionUtils.openStorageSettings(activity);
                        MtAnalyticsAgent.trackEventKeyValue("save_storage_alert_clean", "来源"
                                , "自拍");
                        dialog.dismiss();
                    },
                    TextUtils2.getString(R.string.unable_to_save_later),
                    null, true);
            MtAnalyticsAgent.trackEventKeyValue("save_storage_alert_imp", "来源", "自拍");
        });
        // Long-pressing to compare with the original is wired only outside GL mode.
        binding.watermark.setOnLongClickListener(viewModel.isGlMode()? null:SelfieConfirmFragment.this);
    }

    private void initViews() {
        // Input stays locked until the first effect bitmap arrives; crash feedback type 1 stays
        // set until exitPage resets it to 0.
        setInputLocked(true);
        SettingPrefs.setCrashFeedbackType(1);
        binding.watermark.setVisibility(View.INVISIBLE);
        binding.bottomBar.setOnClickListener(this);
        binding.bottomLayout.setOnClickListener(this);
        binding.layoutSide.setOnClickListener(this);
        binding.shareImage.setOnClickListener(this);
        binding.loadingView.setOnClickListener(this);

        // Assumes the fragment was created with arguments; only a HashMap banner config is
        // forwarded.
        Serializable bannerConfig = getArguments()
                .getSerializable(DEEP_LINK_BANNER_CONFIG_KEY);
        if (bannerConfig instanceof HashMap) {
            viewModel.setExtraParams((HashMap) bannerConfig);
        }

        // Switching image mode on the watermark view updates the view model's action type at once.
        binding.watermark.setOnModeChangeListener((mode) -> {
            viewModel.setActionType(mode);
        });

        binding.loadingView.setOnLoadingListener(new SaveLoadingView.OnLoadingListener() {
            @Override
            public void onStart() {
                // The pressed state follows 200 ms after loading starts, unless loading ends
                // sooner.
                binding.loadingView.postDelayed(pressButtonsRunnable, 200);
            }

            @Override
            public void onFinish(boolean completed) {
                // Cancels the delayed pressed state when loading ends within 200 ms. Only a
                // completed animation confirms the save; a cancelled one just clears the mode and
                // unlocks input.
                binding.loadingView.removeCallbacks(pressButtonsRunnable);
                if (completed) {
                    viewModel.onConfirmed(pendingSaveMode);
                }
                pendingSaveMode = -1;
                setSaveEnabled(false);
                setButtonsPressed(false);
            }
        });
        // The first layout uses the camera's ratio; the photo observer lays out again once the
        // photo's own flag is known.
        layoutPreview(CameraLayoutConfig.getPreviewHeight(), cameraViewModel.isFullScreenRatio());

        // When the GIF button is allowed, a detected face gives it the shadow background at full
        // opacity; otherwise it gets the plain background at half opacity.
        if(cameraViewModel.canShowGif()) {
            binding.pressLayout.setClickable(false);
            binding.pressLayout.setVisibility(View.VISIBLE);

            if(cameraViewModel.canUseFaceBeauty())
            {
                binding.pressLayout.setTag("Has Face");
                binding.pressLayout.setHasFace(true);
                binding.pressLayout.setBackgroundResource(R.drawable.ai_beauty_shadow_btn);
                binding.pressLayout.setAlpha(1.0f);
            }
            else
            {
                binding.pressLayout.setBackgroundResource(R.drawable.ai_beauty_no_shadow_btn);
                binding.pressLayout.setHasFace(false);
                binding.pressLayout.setAlpha(0.5f);
            }
        }

        // Capture requests hide the side and bottom controls before any photo data arrives; the
        // photo observer repeats this for its own data.
        if (cameraViewModel.getCameraParams() != null && cameraViewModel.getCameraParams().isCapture()) {
            binding.layoutSide.setVisibility(View.GONE);
            binding.bottomBar.setVisibility(View.GONE);
        }

        // Throws a test crash only in debug builds with the crash debug preference on.
        if (DeviceUtils.isDebugBuild() && SettingPrefs.isCrashDebug()) {
            CrashReport.testJavaCrash();
        }
    }

    /**
     * Runs on every resume: outside pending startup nothing changes; during it the side and bottom
     * controls are hidden.
     */
    private void hideCameraButtons() {
        if (!SettingPrefs.isPendingStartup()) {
            return;
        }

        binding.layoutSide.setVisibility(View.GONE);
        binding.bottomBar.setVisibility(View.GONE);
    }

    /**
     * The filter bar stays visible only when all of these hold: a download is needed, the feature
     * is not unlocked, the photo is not in style mode and its filter is a pro filter. In that case
     * it is shown once and not shown again. Every other case hides it. This runs from the photo
     * observer and on each resume.
     */
    private void downloadFilterIfNeeded() {
        if (needsFilterDownload) {
            if (!SubscribeStore.isFeatureUnlocked()) {
                if (selfiePhotoData != null && !selfiePhotoData.isStyleMode() &&
                        BeautyFilterUtils.isProFilter(selfiePhotoData.getFilter())) {
                    if (!presenterHelper.isShown()) {
                        presenterHelper.show(selfiePhotoData.getFilter(),
                                BeautyplusDatabaseManager.find(AppContextHolder.getContext(),
                                        FilterGroup.class, Integer.valueOf(selfiePhotoData.getFilterGroup())),
                                true, true);
                    }
                    return;
                }
            }
        }

        presenterHelper.hide();
    }

    /**
     * Rendering pauses while BeautyUtil's prompt may show. It resumes when the prompt finishes,
     * and the page exits only on success. If BeautyUtil.show shows nothing, the page exits at once.
     */
    private void prepareWatermarkSave() {
        binding.watermark.pauseRender();
        // The callback is registered before show, so whatever show starts reports back through it.
        BeautyUtil.getInstance().setCallback(success -> {
            binding.watermark.resumeRender();
            if (success) {
                exitPage(true);
            }
        });
        if (!BeautyUtil.getInstance().show(activity)) {
            exitPage(true);
        }
    }

    @Override
    public void dismissDialogs() {
        // Only a showing ad dialog is dismissed; the reference is kept and cleared only in
        // onDestroy.
        if (adDialog != null && adDialog.isShowing()) {
            adDialog.dismiss();
        }

        GoFunctionUtils.dismissDialog();
    }

    @Override
    public void onHideFinished() {
        super.onHideFinished();
        binding.shadow.setVisibility(View.GONE);
    }

    @Override
    public void clickReportCenter(View adView) {
        // The ad view is captured before the dialog opens. The report dialog is built once and
        // reused, and nothing is shown if it could not be created.
        clickStats.captureAd(adView);
        if (reportDialog == null) {
            reportDialog = NetworkUtils.createReportDialog(activity, this);
        }
        if (reportDialog != null) {
            reportDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 8667 replays the save held by showArMaterialDialog, whatever the result code.
        // Share mode 2 is replaced by plain save 0, and other modes are kept and stored as the
        // pending mode.
        if (requestCode == 8667) {
            dismissMaterialDialog();
            setSaveEnabled(true);
            if(savedArGroupMode == 2){
                pendingSaveMode = 0;
                viewModel.save(0);
            }else{
                pendingSaveMode = savedArGroupMode;
                viewModel.save(savedArGroupMode);
            }
        } else if (requestCode == 37 && resultCode == Activity.RESULT_OK) {
            startSave(pendingSaveMode);
        }
    }

    @Override
    public void onClick(View view) {
        // Each click first marks the save as automatic and copies the current image mode into the
        // view model before dispatch.
        viewModel.setAutoSaved(true);
        viewModel.setSaveMode(binding.watermark.getImageMode());
        switch (view.getId()) {
            // Back is ignored while input is locked or a save is pending.
            case R.id.back_container:
                if (!inputEnabled) {
                    return;
                }
                exitPage(true);
                viewModel.reportBackClick();
                break;
            // Action types used here: share 2, edit 5 and plain save 0; volume keys use 1.
            case R.id.share_container:
                startSave(2);
                break;
            case R.id.edit_container:
                startSave(5);
                break;
            case R.id.saveLoadingView:
                startSave(0);
                break;
            case R.id.vs_filter_explain:
                if (selfiePhotoData != null) {
                    // Opens the filter prompt with request 37, so an OK result comes back through
                    // onActivityResult to startSave.
                    showDialogInternal(billingListener, 37,
                            "filter" + selfiePhotoData.getFilterId());
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the fragment instance is retained across configuration
        // changes.
        setRetainInstance(true);
        super.onCreate(savedInstanceState);
        // The confirm view model is scoped to this fragment, while the camera and shared view
        // models are scoped to the activity and shared with its other screens.
        viewModel = ViewModelProviders.of(this).get(SelfieConfirmViewModel.class);
        cameraViewModel = ViewModelProviders.of(getActivity()).get(CameraViewModel.class);
        sharedViewModel = ViewModelProviders.of(getActivity()).get(SharedViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_selfieconfirm, container,
                false);
        // selfieHelper must exist before initViews, because initViews calls layoutPreview, which
        // notifies selfieHelper.
        selfieHelper = new SelfieConfirmHelper((FragmentActivity) activity, this, binding,
                viewModel);
        initViews();
        observeViewModel();
        presenterHelper = new FilterBarHelper(this.activity, binding.footerLine);
        binding.footerLine.setOnClickListener(this);
        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        // Teardown releases the waiting dialog, watermark helper, ad dialog, watermark view and
        // billing listener; the null checks cover a view that was never created.
        super.onDestroy();
        if (waitingDialog != null) {
            dismissWaitingDialog();
            waitingDialog = null;
        }
        if (watermarkHelper != null) {
            watermarkHelper.release();
        }
        if (adDialog != null) {
            adDialog.dismiss();
            adDialog = null;
        }
        if (binding != null) {
            binding.watermark.release();
        }

        BillingHelper.INSTANCE.releaseListener();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Rendering pauses while the page is hidden; onResume resumes it.
        binding.watermark.pauseRender();
        viewModel.reportNormalCancel(shareFragmentShown);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The filter bar is checked again on resume, since the subscription or reward state may
        // have changed while the page was away.
        downloadFilterIfNeeded();
        binding.watermark.resumeRender();
        viewModel.reportNormalConfirm(shareFragmentShown);
        if (selfieHelper.isGaldaRixShown()) {
            MtAnalyticsAgent.trackEvent("galdarix_selfie_imp");
        }
        // The plain event is sent unless the A/B switch is forced off and no debug effect tool is
        // active. In that case mode_s carries the style ID if the photo has style info, otherwise
        // "style" in video mode and "shoot" otherwise.
        boolean shouldReportMode = DeviceUtils.isDebugBuild() && SettingPrefs.isDebugEffectTool(
                BaseApplication.getApplication());
        if (!ABTestUtil.isAbForceOff() || shouldReportMode) {
            MtAnalyticsAgent.trackEvent("selfieconfirm_appr");
        } else {
            MtAnalyticsAgent.trackEventKeyValue("selfieconfirm_appr", "mode_s",
                    selfiePhotoData != null && selfiePhotoData.getStyleInfo() != null
                            ? selfiePhotoData.getStyleInfo().getStyleId() :
                            cameraViewModel.isVideoMode() ? "style" : "shoot");
        }
        hideCameraButtons();

    }

    @Override
    public void onStart() {
        super.onStart();
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The save state is reset on stop before the time spent, from onStart to now, is reported.
        viewModel.resetSaveState();
        MtAnalyticsAgent.trackEventKeyValue("selfieconfirm_appr_time", "time",
                String.valueOf(System.currentTimeMillis() - startTime));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Always returns true, consuming back. The order is superclass handling, then the input lock,
     * then selfieHelper, and only if none of them handles it does the physical back exit the page.
     */
    @Override
    public boolean onBackPressed() {
        if (super.onBackPressed()) {
            return true;
        }
        if (!inputEnabled) {
            return true;
        }
        if (selfieHelper.handleBack()) {
            return true;
        } else {
            viewModel.reportPhysicalBack();
            exitPage(true);
        }
        return true;
    }


    /**
     * During pending startup, a photo without exactly one face gets a retake dialog that exits. A
     * single-face album photo is handed back by its album path without saving.
     */
    private void startSave(@SelfieConfirmViewModel.ActionType int mode) {
        if (SettingPrefs.isPendingStartup() && !viewModel.hasSingleFace()) {
            CommonDialog.showDialog(getString(R.string.more_than_one_face),
                    getString(R.string.to_detect_again), dialog -> {
                        dialog.dismiss();
                        exitPage(true);
                    });
            return;
        }
        //如果仅有单人脸  不应该提示重新拍摄
        if (SettingPrefs.isPendingStartup() && selfiePhotoData != null && selfiePhotoData.ismFromAlbum()) {
            if (selfiePhotoData != null && !isActivityInvalid()) {
                SelfieResultDispatcher.dispatch(activity, selfiePhotoData.getSaveUri(),
                        selfiePhotoData.getCropValue(), selfiePhotoData.getmAlbumPhotoPath());
            }
            return;
        }
        // Otherwise the mode is stored first so that every resume path can reuse it.
        pendingSaveMode = mode;
        // A required filter tip opens the reward prompt, which resumes through billingListener or
        // onActivityResult. Otherwise save mode starts, locking input and setting pendingSave. The
        // save runs now if loading is already false; if not, the animation starts and the loading
        // observer finishes the job.
        if(cameraViewModel.shouldShowFilterTip()) {
            showDialogInternal(billingListener, 37, "filter" + cameraViewModel.getFilterId());
        } else {
            setSaveEnabled(true);
            if (!saveReady) {
                saveImage(mode);
            } else {
                binding.loadingView.startLoading();
            }
        }
    }

    @Override
    public boolean onKeyEvent(KeyEvent event) {
        // Outside video mode every key is swallowed while the GaldaRix view is shown or editing is
        // active.
        if (selfieHelper != null && !cameraViewModel.isVideoMode() &&
                (selfieHelper.isGaldaRixShown() || selfieHelper.isEditing())) {
            return true;
        }

        int keyCode = event.getKeyCode();
        // Volume keys save with mode 1 only on ACTION_DOWN, and only with input enabled or in
        // video mode. Both down and up events are consumed, so the system volume never changes on
        // this page.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && (inputEnabled || cameraViewModel
                    .isVideoMode()) && binding != null) {
                viewModel.setAutoSaved(true);
                viewModel.setSaveMode(binding.watermark.getImageMode());
                startSave(1);
            }
            return true;
        } else {
            // Other keys are reported as handled only while saveReady is true.
            return saveReady;
        }
    }

    private void setButtonsPressed(boolean pressed) {
        binding.bottomBar.setPressed(pressed);
        binding.layoutSide.setPressed(pressed);
        binding.bottomLayout.setPressed(pressed);
    }

    /**
     * With photo data, the AR material is looked up first. A material that needs unlocking outside
     * style mode opens the share dialog and leaves save mode; otherwise the view model saves.
     * Without photo data it saves directly.
     */
    private void saveImage(@SelfieConfirmViewModel.ActionType int arGroupMode) {
        if (selfiePhotoData != null) {
            ArGroupManager.getInstance().queryMaterial(selfiePhotoData.getmArMaterialId(), (item) -> {
                if (!selfiePhotoData.isStyleMode() && ArMaterialUtil.needShowUnlock(item)) {
                    showArMaterialDialog(item, arGroupMode);
                    setSaveEnabled(false);
                } else {
                    viewModel.save(arGroupMode);
                }
            });

        } else {
            viewModel.save(arGroupMode);
        }
    }

    @Override
    public void onAlertAutoReply() {
        // Ad status is requested and an open ad dialog closed before the auto-reply toast shows.
        clickStats.requestAdStatus();
        if (adDialog != null && adDialog.isShowing()) {
            adDialog.dismiss();
        }
        ToastUtil.show(R.string.alert_auto_reply);
    }

    @Override
    public void onSubscribeRequested(String from) {
        SubscribeActivity.start(activity, from);
    }

    /**
     * With shouldGoToServer, debug builds also remove this fragment, and ConfirmState(-1, true) is
     * passed to post on the default EventBus. Cleanup is skipped when the activity is invalid. The
     * crash feedback type set to 1 in initViews is always reset to 0.
     */
    final void exitPage(boolean shouldGoToServer) {
        if (!isActivityInvalid()) {
            if (shouldGoToServer) {
                if (DeviceUtils.isDebugBuild()) {
                    FragmentManager fragmentManager = getFragmentManager();
                    if (fragmentManager != null) {
                        fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss();
                    }
                }
                EventBus.getDefault().post(new ConfirmState(-1, true));
            }
            if (viewModel != null) {
                viewModel.release();
            }
            // Resources are released and the image edit flag cleared only while the activity is
            // valid; the crash feedback reset after the block runs in every case.
            if (binding.loadingView != null) {
                binding.loadingView.release();
            }
            reportBannerSave();
            SettingPrefs.setHasImageEdit(AppContextHolder.getContext(), 0);
        }
        SettingPrefs.setCrashFeedbackType(0);
    }

    private void layoutPreview(int cameraRatioHeight, boolean isFullScreen) {
        // A preview height of 0 falls back to the full screen height.
        int m = cameraRatioHeight;

        if (m == 0) {
            m = DensityUtils.getScreenHeight();
        }
        int bottomHeight = CameraLayoutConfig.bottomBarHeight;
        int minTopHeight = DensityUtils.dip2px(activity, 170);
        //如果还有屏幕剩余高度，填充剩余高度
        int patchTopHeight = Math.max(m - DensityUtils.getScreenWidth() * 4 / 3, minTopHeight);

        ViewUtils.setHeight(binding.layoutTop, bottomHeight);
        // Full screen makes the top bar transparent with white controls and puts the press button
        // 20 dp from the bottom. On the first layout the watermark reaches the bottom edge.
        if (isFullScreen) {
            ((RelativeLayout.LayoutParams) binding.pressLayout.getLayoutParams()).bottomMargin =
                    DensityUtils.dip2px(20);
            binding.layoutTop.setBackgroundColor(Color.TRANSPARENT);
            if (isFirstLayout) {
                ((RelativeLayout.LayoutParams) binding.watermark.getLayoutParams()).
                        bottomMargin = 0;
            }
            updateTextColors(true);
        } else {
            int saveBottomMargin = DensityUtils.dip2px(20);
            // Ratio 2 centres the save button in the space left below the square preview. Example
            // at density 3 with bottom bar 600, top bar 150, width 1080 and height 2340: shutterY
            // = 195 - 57 = 138 and ul = 2340 - 150 - 1080 - 462 = 648, so the margin is 324 - 138
            // - 93 = 93 px.
            if (CameraSettings.getPictureRatio(activity) == 2) {
                int shutterY = (bottomHeight - DensityUtils.dip2px(70)) / 2 - DensityUtils.dip2px(19);

                int ul = m
                        - CameraLayoutConfig.getTopBarHeight()
                        - DensityUtils.getScreenWidth()
                        - (bottomHeight - shutterY);

                saveBottomMargin = (ul / 2) - shutterY - DensityUtils.dip2px(31);
            }

            ((RelativeLayout.LayoutParams) binding.pressLayout.getLayoutParams()).bottomMargin =
                    saveBottomMargin;

            // Only the non-full-screen layout sizes the container to the filler height and, on the
            // first layout, lifts the watermark above the bottom bar.
            binding.container.getLayoutParams().height = patchTopHeight;
            if (isFirstLayout) {
                ((RelativeLayout.LayoutParams) binding.watermark.getLayoutParams()).
                        bottomMargin = bottomHeight;
            }
            binding.layoutTop.setBackgroundColor(Color.WHITE);
            updateTextColors(false);
        }
        isFirstLayout = false;
        // selfieHelper learns the full-screen state on every layout, including the later ones
        // driven by orientation changes.
        selfieHelper.onFullScreenChanged(isFullScreen);
    }

    private void setInputLocked(boolean locked) {
        inputEnabled = !locked;
    }

    /**
     * Passing true means a save is in progress: the divider becomes clickable, input is locked and
     * pendingSave is set. Passing false reverses all three.
     */
    public void setSaveEnabled(boolean enabled) {
        if (!enabled) {
            binding.divider.setClickable(false);
            inputEnabled = true;
            pendingSave = false;
        } else {
            binding.divider.setClickable(true);
            inputEnabled = false;
            pendingSave = true;
        }
    }

    // 保存ar素材到相册
    private void saveToAlbum(ArHelper arHelper) {
        // Rendering pauses for the AR save. Missing data resumes it and exits; completion and
        // cancel exit without resuming, while failure resumes first.
        binding.watermark.pauseRender();
        if (arHelper == null || selfiePhotoData == null
                || TextUtils.isEmpty(selfiePhotoData.getmSavePath())) {
            binding.watermark.resumeRender();
            exitPage(true);
        } else {
            arHelper.shareWithSaveResult(activity, selfiePhotoData.getmSavePath(), true,
                    new SaveListener.Callback() {
                        @Override
                        public void onComplete() {
                            exitPage(true);
                        }

                        @Override
                        public void onCancel() {
                            exitPage(true);
                        }

                        @Override
                        public void onFailed() {
                            binding.watermark.resumeRender();
                            exitPage(true);
                        }
                    });
        }
    }

    /**
     * A "pop_window" ad style uses the native dialog and every other style uses the banner dialog.
     * Dismissing either exits the page, and rendering stays paused while the ad is up.
     */
    private void showAd(NativeAd nativeAd) {
        binding.watermark.pauseRender();
        boolean isPopWindow = nativeAd.getAdStyle().equals("pop_window");
        NativeAdDialog.Builder builder = null;
        BannerAdDialog.Builder bannerBuilder = null;

        if (isPopWindow) {
            builder = new NativeAdDialog.Builder(activity);
            builder.setReportListener(this);
            adDialog = builder
                    .setOnDismissListener((DialogInterface.OnDismissListener) dialog -> {
                        exitPage(true);
                    })
                    .create();
        } else {
            bannerBuilder = new BannerAdDialog.Builder(activity);
            bannerBuilder.setReportListener(this);
            adDialog = bannerBuilder
                    .setOnDismissListener((DialogInterface.OnDismissListener) dialog -> {
                        exitPage(true);
                    })
                    .create();
        }

        nativeAd.setOnAdListener(new OnAdListener() {
            @Override
            public void onFailed(int i) {
                // A failed ad closes any open dialog, destroys the ad and exits, so the page never
                // waits on a dead ad.
                if (adDialog != null && adDialog.isShowing()) {
                    adDialog.dismiss();
                }
                nativeAd.destroy();
                exitPage(true);
            }

            @Override
            public void onShowed(AdData adData) {

                // Records the show time for the selfie save ad slot so the SDK can apply its
                // interval.
                HWBusinessSDK.countIntervalTime(BaseApplication.getApplication
                        ().getString(R.string.ad_slot_selfiesave));

                AdStatistics.logAdEventWithExtra(isBannerAd ? "ad_selfie_save_banner_show" :
                        "ad_selfie_save_popup_show", adData, null, null);

                // The dialog is shown from here only if it is not already showing and the activity
                // is still valid.
                if (adDialog != null && !adDialog.isShowing()) {
                    if (isActivityInvalid()) {
                        return;
                    }
                    adDialog.show();
                }

            }

            @Override
            public void onClick(AdData adData) {
                AdUtils.handleAdClick(activity, adData);
                AdStatistics.logAdEventWithUrl(isBannerAd ? "ad_selfie_save_banner_click" :
                        "ad_selfie_save_popup_click", adData);
            }
        });
        // isBannerAd is set before the ad is shown so the show and click events log the matching
        // name.
        if (nativeAd.getAdStyle().equals("pop_window")) {
            isBannerAd = false;
            if (builder != null) {
                builder.setNativeAd(nativeAd).show();
            }
        } else {
            isBannerAd = true;
            if (bannerBuilder != null) {
                bannerBuilder.setNativeAd(nativeAd).show();
            }
        }
    }

    @Override
    public void onLongPressStart(GestureImageView sender) {
        // While the loading flag is false and the container hidden, touching shows the original
        // bitmap. onLongPressEnd always switches back.
        if (!saveReady && binding.container.getVisibility() != View.VISIBLE) {
            binding.watermark.setShowOriginalBitmap(true);
        }
    }

    private void showArMaterialDialog(ArMaterial item, @SelfieConfirmViewModel.ActionType int mode) {
        // The mode is kept for onActivityResult, which replays the save when request 8667 returns.
        savedArGroupMode = mode;
        materialDialog = new ArMaterialShareDialog(activity);
        materialDialog.setOnActionListener(listener -> ArGroupManager.getInstance().onShareClicked(item));
        materialDialog.setHashTags(item.getHashTag());
        // Cancelling the dialog resets the loading view, so the save button can be pressed again.
        materialDialog.setOnCancelListener(dialog -> binding.loadingView.resetState());
        materialDialog.setMaterial(item);
        materialDialog.setScreenShot(selfiePhotoData.getScreenShotBitmap(),
                selfiePhotoData.isArNeedWaterMark());
        materialDialog.show();
    }

    /**
     * Opaque, the full-screen case, gives white text with strokes on the labels; otherwise the
     * text is black with no stroke.
     */
    private void updateTextColors(boolean opaque) {
        int textColor = opaque ? Color.WHITE : Color.BLACK;
        int labelColor = opaque ? Color.WHITE : Color.BLACK;

        int buttonTextColor = opaque ? Color.WHITE : Color.BLACK;
        int buttonBackgroundColor = opaque ? Color.WHITE : Color.BLACK;

        binding.closeIcon.setTextColor(textColor);
        binding.saveText.setTextColor(buttonBackgroundColor);
        binding.saveText.setStroke(opaque);

        binding.backIcon.setTextColor(labelColor);
        binding.confirmText.setTextColor(buttonBackgroundColor);
        binding.confirmText.setStroke(opaque);

        binding.nextIcon.setTextColor(buttonTextColor);
        binding.skipText.setTextColor(buttonBackgroundColor);
        binding.skipText.setStroke(opaque);
    }



    @Override
    public void onLongPressEnd(GestureImageView sender) {
        // Always switches back to the processed bitmap, whether or not onLongPressStart switched
        // it.
        binding.watermark.setShowOriginalBitmap(false);
    }
}
