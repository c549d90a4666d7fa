/*
 * Runs the selfie confirm screen that appears after a capture or an album pick. It observes
 * LiveData from a fragment-scoped SelfieConfirmViewModel and several activity-scoped view models,
 * and draws the result into the watermark image view. The save, edit, share and volume-key actions
 * all go through one path: triggerSave, then handleSaveMode. That path may pass through a
 * subscription process, a rewarded video or an AR material purchase dialog before viewModel.save
 * runs. pendingSaveMode, pendingEffectMode, canSave and waitingForSave carry the requested mode
 * across these asynchronous steps. Results come back through observers that open the editor,
 * dispatch a result or show share and ad dialogs, and most of them end in exitPage.
 */
package com.elrovio.camera.xcamera.cover.selfieConfirm;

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
import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.adfilter.AdScreenshotCapturer;
import com.elrovio.beautyplus.advert.AdDialogListener;
import com.elrovio.beautyplus.databinding.FragmentConfirmBinding;
import com.elrovio.beautyplus.score.ScoreDialogManager;
import com.elrovio.beautyplus.util.ABTestUtil;
import com.elrovio.beautyplus.util.AdUtils;
import com.elrovio.beautyplus.util.ArMaterialUtil;
import com.elrovio.beautyplus.web.WebEntityRegistry;
import com.elrovio.billing.activity.SubscribeActivity;
import com.elrovio.billing.BillingHelper;
import com.elrovio.camera.beauty.SelfieConfirmViewModel;
import com.elrovio.camera.beauty.ArHelper;
import com.elrovio.camera.beauty.SaveListener;
import com.elrovio.camera.beauty.SharedViewModel;
import com.elrovio.camera.beauty.WatermarkHelper;
import com.elrovio.camera.beauty.BitmapHolder;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.camera.ArMaterialHelper;
import com.elrovio.camera.BannerAdDialog;
import com.elrovio.camera.KeyEventHandler;
import com.elrovio.camera.NativeAdDialog;
import com.elrovio.camera.XCameraTimer;
import com.elrovio.camera.confirm.CameraConfirmFragment;
import com.elrovio.camera.confirm.ConfirmState;
import com.elrovio.camera.confirm.SelfieResultDispatcher;
import com.elrovio.camera.face.BeautyFilterUtils;
import com.elrovio.camera.montage.MontageGuide;
import com.elrovio.camera.mvp.CameraLayoutConfig;
import com.elrovio.camera.xcamera.cover.CameraConfigViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunctionViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupManager;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.CameraFilterViewModel;
import com.elrovio.materialmanager.RewardManager;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.delegate.DelegateManager;
import com.elrovio.util.delegate.process.PaidFilterProcess;
import com.elrovio.util.common.AppInstallChecker;
import com.elrovio.util.DeviceUtils;
import com.elrovio.util.DeviceUtil;
import com.elrovio.util.GoFunctionUtils;
import com.elrovio.util.LanguageUtil;
import com.elrovio.util.NetworkUtils;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.SaveLoadingView;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.elrovio.widget.dialog.ArMaterialDialog;
import com.renvozo.hwbusinesskit.core.HWBusinessSDK;
import com.renvozo.hwbusinesskit.core.ad.NativeAd;
import com.renvozo.hwbusinesskit.core.bean.AdData;
import com.renvozo.hwbusinesskit.core.listener.OnAdListener;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.camera.statistics.event.ApmEventReporter;
import com.renvozo.library.util.device.DeviceStatus;
import com.renvozo.library.util.res.TextUtils2;
import com.renvozo.library.util.display.DensityUtils;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.Filter;
import com.tencent.bugly.crashreport.CrashReport;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 自拍保存展示页
 */
public class SelfieConfirmFragment extends CameraConfirmFragment
        implements View.OnClickListener,
        GestureImageView.OnGestureLongClickListener,
        AdDialogListener,
        KeyEventHandler {

    public static final String IMAGE_PATH = "IMAGE_PATH";
    /**
     * Argument key read in initViews; when its value is a HashMap, the map is passed to the view
     * model as extra params.
     */
    public static final String DEEP_LINK_BANNER_CONFIG = "DEEP_LINK_BANNER_CONFIG";

    /**
     * Written back to pendingSaveMode after a confirmation or a finished loading run, so that an
     * old mode is not reused by the next one.
     */
    private static final int NO_PENDING_MODE = -1;

    private Dialog adDialog;
    /**
     * Set at construction and again in each onStart. onStop reports the time since then, so each
     * visible period is measured on its own.
     */
    private long startTime;
    /**
     * Mirrors the latest non-null value of the view model's loading LiveData. While it is true,
     * handleSaveMode only starts the loading animation, and the loading observer runs the AR check
     * and save once the value turns false with waitingForSave set. It is also returned for
     * non-volume keys in onKeyEvent and gates the long-press original view.
     */
    private boolean canSave = true;
    /**
     * Created on the first report click and reused after that.
     */
    private Dialog reportDialog;
    private ArMaterialDialog arDialog;

    CameraFilterViewModel filterViewModel;

    // Mode of the requested save action, -1 if none
    private int pendingSaveMode;
    // True while a requested save is waiting to run
    private boolean waitingForSave;

    private SelfiePhotoData photoData;

    private GaldaRixSelfieController overlayHelper;

    private SelfieConfirmViewModel viewModel;
    private ConfirmViewModel confirmViewModel;
    private SharedViewModel mainViewModel;
    private BottomFunctionViewModel bottomFunctionViewModel;
    private CameraConfigViewModel cameraConfig;

    FragmentConfirmBinding binding;

    private WatermarkHelper waterMarkView;

    /**
     * False while a save is running and before the first effect bitmap arrives. Back clicks,
     * physical back and volume keys are ignored in that state.
     */
    private boolean isInteractive = true;
    private boolean isLayoutReady = true;
    private boolean isBannerAd;
    private boolean needFilterDownload = false;

    {
        startTime = System.currentTimeMillis();
    }

    /**
     * Captures the ad view when a report starts and is reset once the report is submitted.
     */
    private AdScreenshotCapturer clickReporter = new AdScreenshotCapturer();

    /**
     * Kept as a field so that onLoadingEnd can remove the exact instance that onLoadingStart
     * posted.
     */
    private final Runnable pressButtonsRunnable = () -> setButtonsPressed(true);

    /**
     * Mode stored when the AR purchase dialog opens, so that onActivityResult can resume the save
     * with it.
     */
    private int pendingEffectMode = 0;

    /**
     * Rewarded-video flow for pro filters that are not subscription-locked. The waiting dialog
     * stays up from the request until the ad shows, fails or closes. Only a rewarded close
     * re-enters handleSaveMode, and it passes skipFilterCheck true so the filter check cannot
     * start another ad.
     */
    private BillingHelper.BillingHelperListener billingCallback = new BillingHelper.BillingHelperListener() {
        @Override
        public void onAdRequested() {
            showWaitingDialog();
        }

        @Override
        public void onAdLoaded() {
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
        public void onAdClosed(boolean isReward) {
            dismissWaitingDialog();
            if (isReward) {
                handleSaveMode(pendingSaveMode, true);
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Retain instance is set before super.onCreate. The first view model is scoped to this
        // fragment; the rest come from the activity, so their state is shared with the activity's
        // other fragments.
        setRetainInstance(true);
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(SelfieConfirmViewModel.class);
        confirmViewModel = ViewModelProviders.of(getActivity()).get(ConfirmViewModel.class);
        mainViewModel = ViewModelProviders.of(getActivity()).get(SharedViewModel.class);
        bottomFunctionViewModel = ViewModelProviders.of(getActivity()).get(BottomFunctionViewModel.class);
        cameraConfig = ViewModelProviders.of(getActivity()).get(CameraConfigViewModel.class);
        filterViewModel = ViewModelProviders.of(getActivity()).get(CameraFilterViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_confirm, container, false);
        // The controller must exist before initViews and observeViewModel, because adjustLayout,
        // the observers and back handling all call into it.
        overlayHelper = new GaldaRixSelfieController((FragmentActivity) activity, this, binding, viewModel);
        initViews();
        observeViewModel();
        return binding.getRoot();
    }

    private void dismissArDialog() {
        if (arDialog != null) {
            arDialog.dismiss();
        }
    }

    private void observeViewModel() {
        // A save requested while loading was still true continues here once loading reports false,
        // using the mode stored in pendingSaveMode.
        viewModel.getLoadingLiveData().observe(getViewLifecycleOwner(), flag -> {
            if (flag != null) {
                canSave = flag;
                if (waitingForSave && !flag) {
                    applyArMaterialAndSave(pendingSaveMode);
                }
            }
        });
        // True starts the loading animation. On false, a running animation is completed. Otherwise
        // a scheduled save is confirmed directly with pendingSaveMode, followed by the same reset
        // that onLoadingEnd does. With nothing scheduled, the finished state is shown.
        viewModel.getSavingLiveData().observe(getViewLifecycleOwner(), flag -> {
            if (flag != null) {
                if (flag) {
                    binding.saveLoading.startLoading();
                } else {
                    if (binding.saveLoading.isLoading()) {
                        binding.saveLoading.completeLoading();
                    } else {
                        if (viewModel.isSaveScheduled()){
                            viewModel.onConfirmed(pendingSaveMode);
                            pendingSaveMode = NO_PENDING_MODE;
                            setSavingState(false);
                            setButtonsPressed(false);
                        } else {
                            binding.saveLoading.showFinished();
                        }
                    }
                }
            }
        });
        // Any non-null error shows the save-failure toast and leaves the page.
        viewModel.getErrorLiveData().observe(getViewLifecycleOwner(), flag -> {
            if (flag != null) {
                ToastUtil.show(R.string.save_fail_on_exception);
                exitPage(true);
            }
        });
        binding.setConfirmEnabled(true);
        // Capture data sets the layout for full screen or not. When the feature is enabled it
        // styles the press layout: shadow background at alpha 1.0 when a face was found, no shadow
        // at alpha 0.5 otherwise. Captures hide the side buttons and disable save. Pro filters
        // under the legacy AB mode show the filter banner.
        confirmViewModel.getPhotoDataLiveData().observe(getViewLifecycleOwner(), data -> {
            if (data == null) {
                return;
            }
            photoData = data;
            adjustLayout(CameraLayoutConfig.getScreenHeight(), data.ismIsFullScreen());
            if (confirmViewModel.isGaldaRixEnabled(data)) {
                binding.pressLayout.setClickable(false);
                binding.pressLayout.setVisibility(View.VISIBLE);
                if (confirmViewModel.hasFace(data)) {
                    binding.pressLayout.setTag("Has Face");
                    binding.pressLayout.setHasFace(true);
                    binding.pressLayout.setBackgroundResource(R.drawable.ai_beauty_shadow_btn);
                    binding.pressLayout.setAlpha(1.0f);
                } else {
                    binding.pressLayout.setBackgroundResource(R.drawable.ai_beauty_no_shadow_btn);
                    binding.pressLayout.setHasFace(false);
                    binding.pressLayout.setAlpha(0.5f);
                }
            }
            if (data.ismCapture()) {
                binding.ratioLayoutSecondary.setVisibility(View.GONE);
                binding.ratioLayoutThird.setVisibility(View.GONE);
                binding.saveLoading.disableSave();
            }
            if (ABTestUtil.isLegacyAbMode() && BeautyFilterUtils.isProFilter(photoData.getFilter())) {
                updateFilterBanner(true);
            }
        });
        // Logs the capture timing and starts the view model's initialisation.
        confirmViewModel.getPhotoReadyLiveData().observe(getViewLifecycleOwner(), data -> {
            if (data != null) {
                XCameraTimer.getInstance().logStep("ReceiveSelfiePhotoData");
                XCameraTimer.getInstance().logTotal();
                viewModel.init();
            }
        });
        // Resetting the flag to null after init means a later re-delivery of true does not
        // initialise a second time.
        mainViewModel.getReloadLiveData().observe(getViewLifecycleOwner(), flag -> {
            if (flag != null && flag == true) {
                viewModel.init();
                mainViewModel.getReloadLiveData().setValue(null);
            }
        });
        // Processed photo data. The watermark helper is built only when the photo does not use the
        // AR watermark: no positive AR id, a special group, the device check off, or no watermark
        // needed.
        viewModel.getPhotoLiveData().observe(getViewLifecycleOwner(), data -> {
            if (data != null) {
                photoData = data;
                if (photoData.getArMaterialLongId() <= 0
                        || ArMaterialHelper.isSpecialGroupId(photoData.getmArMaterialId())
                        || !DeviceUtil.isEnabled()
                        || !photoData.isArNeedWaterMark()) {
                    waterMarkView = new WatermarkHelper(activity,
                            binding.waterMarkImage,
                            binding.viewStub.getViewStub(),
                            photoData.getStyleInfo() != null);
                    waterMarkView.setOnWaterEntitySelectedListener(entity -> {
                        viewModel.setWaterEntity(entity);
                        binding.waterMarkImage.setWaterMarkBitmap(BitmapHolder.getWaterMarkBitmap(entity));
                        binding.saveLoading.enableSave();
                    });
                }

                // Album photos during pending startup cannot be saved here; handleSaveMode
                // dispatches their album path instead.
                if (SettingPrefs.isPendingStartup() && data.ismFromAlbum()) {
                    binding.saveLoading.disableSave();
                }
                Filter filter = photoData.getFilter();
                if (filter != null && !photoData.isLastClickAr()) {
                    // Set only when the last choice was a filter rather than AR; true when the
                    // filter's group has not been rewarded.
                    needFilterDownload = !RewardManager.getDefault().isRewarded(filter.getGroupId());
                }
                adjustLayout(CameraLayoutConfig.getScreenHeight(), cameraConfig.isFullScreen());
                // This is the exact negation of the earlier watermark-helper condition, so the
                // else branch runs in the same cases in which the helper was created above.
                if (photoData.getArMaterialLongId() > 0
                        && !ArMaterialHelper.isSpecialGroupId(photoData.getmArMaterialId())
                        && DeviceUtil.isEnabled()
                        && photoData.isArNeedWaterMark()) {
                    binding.waterMarkImage.setArWaterMarkBitmap(BitmapHolder.getArWaterMarkBitmap());
                } else {
                    binding.waterMarkImage.setWaterMarkBitmap(BitmapHolder.getWaterMarkBitmap(data.getWaterEntity()));
                    waterMarkView.setFullScreen(data.ismIsFullScreen());
                }
                if (viewModel.isLandscape()) {
                    // Turns the screen orientation into a counter rotation: 0 stays 0, 90 becomes
                    // 270 and 270 becomes 90. The change listener re-runs adjustLayout with the
                    // rotated full-screen state.
                    float rotation = data.getScreenOrientation() == 0 ? 0 : 360 - data.getScreenOrientation();
                    binding.waterMarkImage.setScreenRotation(AppContextHolder.getContext(), rotation);
                    binding.waterMarkImage.setOnChangeListener(value -> {
                        adjustLayout(CameraLayoutConfig.getScreenHeight(), viewModel.isFullScreenRotated(value));
                    });
                }

                if (data.ismCapture()) {
                    binding.ratioLayoutSecondary.setVisibility(View.GONE);
                    binding.ratioLayoutThird.setVisibility(View.GONE);
                }

                // Camera shots are sized to the preview rectangle. The top margin follows the
                // preview top when the layout is top aligned, or on a notch screen with notch
                // adaptation on. The bottom margin is zero in full screen and the bottom bar
                // height otherwise, with a transparent or white bar to match.
                if (!photoData.ismFromAlbum()) {
                    if (cameraConfig.isTopAligned()) {
                        ViewUtils.setTopMargin(binding.waterMarkImage, cameraConfig.getPreviewRect().top);
                    } else if (cameraConfig.isNotchAdapt() && DensityUtils.isNotchScreen()) {
                        ViewUtils.setTopMargin(binding.waterMarkImage, cameraConfig.getPreviewRect().top);
                    } else {
                        ViewUtils.setTopMargin(binding.waterMarkImage, 0);
                    }
                    if (cameraConfig.isFullScreen()) {
                        ViewUtils.setBottomMargin(binding.waterMarkImage, 0);
                        binding.ratioLayout.setBackgroundColor(Color.TRANSPARENT);
                    } else {
                        ViewUtils.setBottomMargin(binding.waterMarkImage, bottomFunctionViewModel.getLayout().bottomHeight);
                        binding.ratioLayout.setBackgroundColor(Color.WHITE);
                    }
                    ViewUtils.setHeight(binding.waterMarkImage, cameraConfig.getPreviewRect().height());
                    ViewUtils.setWidth(binding.waterMarkImage, cameraConfig.getPreviewRect().width());
                }
                if (filter != null && BeautyFilterUtils.isNewFilterId(filter.getFilterId())) {
                    // New filter ids make the image view draw in a software layer.
                    binding.waterMarkImage.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                }
                // For AR material group 6, the montage guide is posted after layout when the
                // device status is available, MontageGuide reports that it should show, and the
                // photo is not in style mode.
                if (photoData.getArMaterialGroup() == 6) {
                    if (DeviceStatus.isAvailable(AppContextHolder.getContext())
                            && MontageGuide.shouldShowGuide(AppContextHolder.getContext()) && !photoData.isStyleMode()) {
                        binding.ratioLayoutThird.post(new MontageGuideRunnable(SelfieConfirmFragment.this));
                    }
                }

                // The root view is made opaque only after processed photo data has arrived.
                binding.getRoot().setAlpha(1f);
            }
        });
        viewModel.getBitmapLiveData().observe(getViewLifecycleOwner(), bitmap -> {
            binding.waterMarkImage.setShowOriginalBitmapValue(false);
            binding.waterMarkImage.setImageBitmap(bitmap);
        });
        viewModel.getGlBitmapLiveData().observe(getViewLifecycleOwner(), bitmap -> {
            binding.waterMarkImage.setShowOriginalBitmapValue(true);
            binding.waterMarkImage.setImageBitmap(bitmap);
            // The watermark helper is resized to the GL bitmap only when the helper, the photo
            // data and the bitmap are all present.
            if (waterMarkView != null && photoData != null && bitmap != null) {
                if (viewModel.isLandscape()) {
                    waterMarkView.updateSize(bitmap.getWidth(), bitmap.getHeight(), false);
                } else {
                    waterMarkView.updateSize(bitmap.getWidth(), bitmap.getHeight(), false);
                }
            }
        });
        viewModel.getGlEffectLiveData().observe(getViewLifecycleOwner(), bitmap -> {
            // Fades the image in if it is still fully transparent.
            if (binding.waterMarkImage.getAlpha() == 0f) {
                binding.waterMarkImage.animate().cancel();
                binding.waterMarkImage.animate().alpha(1f).start();
            }
            // Passing false clears the interaction lock that initViews set, so the page accepts
            // input once the first effect bitmap is shown.
            setInteractive(false);
            overlayHelper.updateFaceTip(bitmap);
            binding.waterMarkImage.setShowOriginalBitmapValue(false);
            binding.waterMarkImage.setOriginalBitmap(bitmap, false);
            // The same bitmap is set as both the original and the effect bitmap, in image mode 1.
            binding.waterMarkImage.setImageMode(1);
            binding.waterMarkImage.setEffectBitmap(bitmap, false);
            binding.waterMarkImage.setVisibility(View.VISIBLE);
            ApmEventReporter.getInstance().getCaptureToConfirmEvent().end();
        });
        // A true processing flag leaves the page.
        viewModel.getProcessingLiveData().observe(getViewLifecycleOwner(), flag -> {
            if (flag != null && flag == true) {
                exitPage(true);
            }
        });
        viewModel.getNativeAdLiveData().observe(getViewLifecycleOwner(), ad -> {
            if (ad != null) {
                showAdDialog(ad);
            }
        });
        viewModel.getSavePathLiveData2().observe(getViewLifecycleOwner(), path -> {
            // Web entities that require face detection block the dispatch when no face was
            // counted. Otherwise the save URI, crop value and path are passed to
            // SelfieResultDispatcher.
            if (photoData != null && !isActivityInvalid()) {
                if (photoData.getmWebEntity() != null) {
                    if (photoData.getmWebEntity().isNeedFaceDetect() && photoData.getFaceCount() < 1) {
                        ToastUtil.show("无面部数据 无法保存");
                        return;
                    }
                }
                SelfieResultDispatcher.dispatch(activity,
                        photoData.getSaveUri(),
                        photoData.getCropValue(),
                        path);
            }
        });
        viewModel.getSaveSuccessLiveData().observe(getViewLifecycleOwner(), flag -> {
            if (flag != null && flag == true) {
                // After a successful save, a beauty ad may appear before the page exits.
                showBeautyAdThenExit();
            }
        });
        viewModel.getSavePathLiveData().observe(getViewLifecycleOwner(), path -> {
            // Edit result: a rewarded ad is preloaded when the feature is locked and not unlocked.
            // BeautyMainActivity then opens with the saved path and source 201, and the page exits
            // with backToShow false, so no ConfirmState event is posted.
            if (!SubscribeStore.isFeatureUnlocked() && SubscribeStore.isFeatureLocked()){
                RewardedAdManager.getInstance().preloadAd();
            }
            Intent intent = new Intent(activity, BeautyMainActivity.class);
            intent.putExtra("EXTRA_IMAGE_PATH", path);
            intent.putExtra("EXTRA_FROM", 201);
            startActivity(intent);
            exitPage(false);
        });
        viewModel.getShareLinkLiveData().observe(getViewLifecycleOwner(), path -> {
            // 打开分享
            viewModel.showShareDialog(getChildFragmentManager(), path, true);
            // The secondary divider stays visible while the share dialog is open; onHideFinished
            // hides it again.
            binding.dividerSecondary.setVisibility(View.VISIBLE);
        });
        // The AR helper result goes to saveToAlbum, which shares the saved file and leaves the
        // page.
        viewModel.getArMaterialLiveData().observe(getViewLifecycleOwner(), helper -> saveToAlbum(helper));
        viewModel.getShareImageLiveData().observe(getViewLifecycleOwner(), path -> {
            // Opens the share flow for the photo's web entity, marks every registered web entity
            // as pushed and leaves the page.
            AppInstallChecker.handleShare(activity, photoData.getmWebEntity(), path);
            WebEntityRegistry.getInstance().markAllAsPushed();
            exitPage(true);
        });
        viewModel.getShareLiveData().observe(getViewLifecycleOwner(), shareLink -> {
            exitPage(true);
        });
        viewModel.getSaveButtonLiveData().observe(getViewLifecycleOwner(), enabled -> {
            if (enabled != null) {
                if (enabled) {
                    binding.saveLoading.enableSave();
                } else {
                    binding.saveLoading.disableSave();
                }
            }
        });
        viewModel.getAiEffectLiveData().observe(getViewLifecycleOwner(), integer -> {
            ScoreDialogManager.getInstance().showDialogWithListener(activity, integer, new RetryDialogListener(this), false);
        });
        viewModel.getArLiveData().observe(getViewLifecycleOwner(), flag -> {
            ScoreDialogManager.getInstance().showSmoothDialog(activity, new RetryDialogListenerSecond(this));
        });
        viewModel.getFilterLiveData().observe(getViewLifecycleOwner(), flag -> {
            // True makes the divider clickable and starts the loading animation. False cancels the
            // animation only when one is running.
            if (flag) {
                binding.dividerView.setClickable(true);
                binding.saveLoading.startLoading();
            } else {
                if (binding.saveLoading.isLoading()) {
                    binding.saveLoading.cancelLoading();
                }
            }
        });
        viewModel.getSaveDoneLiveData().observe(getViewLifecycleOwner(), flag -> {
            // Storage-full result: the saving state is cleared first, so the controls work again
            // behind the dialog. The dialog's action opens the storage settings.
            setSavingState(false);
            String title = TextUtils2.getString(R.string.unable_to_save);
            String message = TextUtils2.getString(R.string.unable_to_save_explain);
            String confirm = TextUtils2.getString(R.string.clean_now);
            String cancel = TextUtils2.getString(R.string.unable_to_save_later);
            CommonDialog.showDialog(title,
                    message,
                    confirm,
                    dialog -> {
                        GoFunctionUtils.openStorageSettings(activity);
                        MtAnalyticsAgent.trackEventKeyValue("save_storage_alert_clean", "来源", "自拍");
                        dialog.dismiss();
                    },
                    cancel,
                    null,
                    true);
            // The impression and the clean action are both tracked with the same source value, so
            // the two can be compared.
            MtAnalyticsAgent.trackEventKeyValue("save_storage_alert_imp", "来源", "自拍");
        });
        // Long-press comparison with the original is turned off in GL mode.
        binding.waterMarkImage.setOnLongClickListener(viewModel.isGlMode() ? null : this);

        filterViewModel.getSubsDiscountEvent().observe(getViewLifecycleOwner(), value -> {
            // A negative discount hides the filter banner. Zero or more updates the prompt with
            // animation.
            if (value < 0){
                updateFilterBanner(false);
            } else {
                updateDiscountPrompt(value, true);
            }
        });
    }

    private void initViews() {
        // Passing true blocks interaction until the first effect bitmap unlocks it. The crash
        // feedback type set to 1 here is set back to 0 in exitPage.
        setInteractive(true);
        SettingPrefs.setCrashFeedbackType(1);
        binding.waterMarkImage.setVisibility(View.INVISIBLE);
        // Setup button listeners
        binding.ratioLayoutThird.setOnClickListener(this);
        binding.linearContainer.setOnClickListener(this);
        binding.ratioLayoutSecondary.setOnClickListener(this);
        binding.imageViewSecondary.setOnClickListener(this);
        binding.saveLoading.setOnClickListener(this);
        // Check if cover was called from deep link
        Serializable serializable = getArguments().getSerializable(DEEP_LINK_BANNER_CONFIG);
        if (serializable instanceof HashMap) {
            viewModel.setExtraParams((HashMap) serializable);
        }
        binding.waterMarkImage.setOnModeChangeListener(mode -> viewModel.setActionType(mode));
        binding.saveLoading.setOnLoadingListener(new SaveLoadingView.OnLoadingListener() {
            @Override
            public void onLoadingStart() {
                // The buttons show as pressed 200 ms after loading starts. This delayed post is
                // cancelled if loading ends sooner.
                binding.saveLoading.postDelayed(pressButtonsRunnable, 200);
            }

            @Override
            public void onLoadingEnd(boolean complete) {
                // Removing the delayed post first means a load shorter than 200 ms never leaves
                // the buttons pressed. Only a complete end confirms with pendingSaveMode; both
                // outcomes then clear the mode, the saving state and the pressed state.
                binding.saveLoading.removeCallbacks(pressButtonsRunnable);
                if (complete) {
                    viewModel.onConfirmed(pendingSaveMode);
                }
                pendingSaveMode = NO_PENDING_MODE;
                setSavingState(false);
                setButtonsPressed(false);
            }
        });
        // Debug builds with crash debugging on throw a test crash through the crash reporter.
        if (DeviceUtils.isDebug() && SettingPrefs.isCrashDebug()) {
            CrashReport.testJavaCrash();
        }
    }

    /**
     * 启动待处理时隐藏两侧按钮
     */
    private void updateSaveButtonVisibility() {
        // Called on every resume. Outside pending startup it does nothing, so this method only
        // ever hides the side buttons and never shows them again.
        if (!SettingPrefs.isPendingStartup()) {
            return;
        }

        binding.ratioLayoutSecondary.setVisibility(View.GONE);
        binding.ratioLayoutThird.setVisibility(View.GONE);
    }

    @Override
    public void onHideFinished() {
        super.onHideFinished();
        binding.dividerSecondary.setVisibility(View.GONE);
    }

    /**
     * 展示广告后退出页面
     */
    private void showBeautyAdThenExit() {
        // Rendering pauses while the ad is up. The callback resumes rendering and exits only when
        // wrote is true. If show returns false, no ad appears and the page exits at once.
        binding.waterMarkImage.pauseRender();
        BeautyUtil.getInstance().setCallback(wrote -> {
            binding.waterMarkImage.resumeRender();
            if (wrote) {
                exitPage(true);
            }
        });
        if (!BeautyUtil.getInstance().show(activity)) {
            exitPage(true);
        }
    }

    @Override
    public void onAdDismiss() {
        GoFunctionUtils.reset();
    }

    @Override
    public void clickReportCenter(View view) {
        clickReporter.captureAd(view);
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
        // This result dismisses the AR dialog and saves with the pendingEffectMode stored by
        // showArDialog, but mode 2 is saved as mode 0. Result 37 with RESULT_OK repeats
        // triggerSave with the last pending mode.
        if (requestCode == 8667) {
            dismissArDialog();
            setSavingState(true);
            if (pendingEffectMode == 2) {
                pendingSaveMode = 0;
                viewModel.save(0);
            } else {
                pendingSaveMode = pendingEffectMode;
                viewModel.save(pendingEffectMode);
            }
        } else if (requestCode == 37 && resultCode == Activity.RESULT_OK) {
            triggerSave(pendingSaveMode);
        }
    }

    @Override
    public void onClick(View view) {
        // Each click marks the save as automatic and copies the current image mode before
        // dispatching. Edit uses mode 5, share uses 2 and the save view uses 0; volume keys use 1.
        viewModel.setAutoSaved(true);
        viewModel.setSaveMode(binding.waterMarkImage.getImageMode());

        switch (view.getId()) {
            case R.id.back_container:
                if (!isInteractive) {
                    return;
                }
                exitPage(true);
                viewModel.reportBackClick();
                break;
            case R.id.edit_container:// Proceed to edit screen
                triggerSave(5);
                break;
            case R.id.share_container:
                triggerSave(2);
                break;
            case R.id.saveLoadingView:
                triggerSave(0);
                break;
            default:
                break;
        }
    }

    private void triggerSave(@SelfieConfirmViewModel.ActionType int mode) {
        handleSaveMode(mode, false);
    }

    /**
     * In pending startup, any face count other than one ends with a dialog and an exit, and album
     * photos are dispatched with their album path without saving. Otherwise the mode is recorded,
     * and pro filters pass through subscription or rewarded video first. With canSave false the AR
     * check runs now; with canSave true only the loading animation starts, and the loading
     * observer runs the save later.
     */
    private void handleSaveMode(@SelfieConfirmViewModel.ActionType int mode, boolean skipFilterCheck) {
        if (SettingPrefs.isPendingStartup()
                && !viewModel.hasSingleFace()) {
            String title = getString(R.string.more_than_one_face);
            String m = getString(R.string.to_detect_again);
            CommonDialog.showDialog(title, m, dialog -> {
                dialog.dismiss();
                exitPage(true);
            });
        } else {
            if (SettingPrefs.isPendingStartup()
                    && photoData.ismFromAlbum()) {
                if (photoData != null && !isActivityInvalid()) {
                    SelfieResultDispatcher.dispatch(activity,
                            photoData.getSaveUri(),
                            photoData.getCropValue(),
                            photoData.getmAlbumPhotoPath());
                }
            } else {
                pendingSaveMode = mode;
                // A subscription-locked feature runs the paid filter process, and success calls
                // triggerSave again so every check reruns. Otherwise the rewarded video starts.
                // Both branches return before the saving state is set.
                if (!skipFilterCheck && BeautyFilterUtils.isProFilter(photoData.getFilter())) {
                    if (SubscribeStore.isFeatureLocked()){
                        new DelegateManager((BaseActivity) activity).startProcess(new PaidFilterProcess(photoData.getFilterId()) {
                            @Override
                            public void onSubscribeSuccess() {
                                triggerSave(mode);
                            }
                        });
                        return;
                    }
                    BillingHelper.INSTANCE.startRewardedVideoAd(activity, billingCallback);
                    return;
                }
                setSavingState(true);
                if (!canSave) {
                    applyArMaterialAndSave(mode);
                } else {
                    binding.saveLoading.startLoading();
                }
            }
        }
    }

    private void applyArMaterialAndSave(@SelfieConfirmViewModel.ActionType int mode) {
        // Without photo data the save runs directly. Otherwise ArGroupManager is asked for the
        // material asynchronously, and the save runs in style mode or when no purchase is needed.
        // If a purchase is needed, the dialog opens and the saving state is cleared so the
        // controls respond again.
        if (photoData != null) {
            // 先判断下是不是已购买的
            ArGroupManager.getInstance().queryMaterial(
                    photoData.getmArMaterialId(),
                    mat -> {
                        if (photoData.isStyleMode() || !ArMaterialUtil.needsPurchase(mat)) {
                            viewModel.save(mode);
                        } else {
                            showArDialog(mat, mode);
                            setSavingState(false);
                        }
                    });
        } else {
            viewModel.save(mode);
        }
    }

    private void showArDialog(ArMaterial mat, @SelfieConfirmViewModel.ActionType int mode) {
        pendingEffectMode = mode;
        // 弹出customDialog
        arDialog = new ArMaterialDialog(activity);
        arDialog.setOnActionListener(action -> ArGroupManager.getInstance().purchase(mat));
        arDialog.setHashTags(mat.getHashTag());
        arDialog.setOnCancelListener(dialog -> binding.saveLoading.reset());
        arDialog.setMaterial(mat);
        arDialog.setScreenShot(photoData.getScreenShotBitmap(), photoData.isArNeedWaterMark());

        arDialog.show();
    }

    private void showAdDialog(NativeAd ad) {
        binding.waterMarkImage.pauseRender();
        //当前广告样式是否为popwindow，决定使用dialog 还是 popwindow
        boolean usePopupWindow = !ad.getAdStyle().equals("pop_window");
        NativeAdDialog.Builder adDialogBuilder = null;
        BannerAdDialog.Builder adPopupBuilder = null;
        if (usePopupWindow) {
            adPopupBuilder = new BannerAdDialog.Builder(activity);
            adPopupBuilder.setReportListener(this);
            adDialog = adPopupBuilder.setOnDismissListener((DialogInterface.OnDismissListener) dialog -> {
                exitPage(true);
            }).create();
        } else {
            adDialogBuilder = new NativeAdDialog.Builder(activity);
            adDialogBuilder.setReportListener(this);
            adDialog = adDialogBuilder.setOnDismissListener((DialogInterface.OnDismissListener) dialog -> {
                exitPage(true);
            }).create();
        }
        NativeAd finalAd = ad;
        ad.setOnAdListener(new OnAdListener() {
            @Override
            public void onFailed(int i) {
                // On failure the dialog is dismissed if it is showing, the ad is destroyed and the
                // page exits.
                if (adDialog != null && adDialog.isShowing()) {
                    adDialog.dismiss();
                }
                finalAd.destroy();
                exitPage(true);
            }

            @Override
            public void onClick(AdData ad) {
                AdUtils.handleAdClick(activity, ad);
                AdStatistics.logAdEventWithUrl(isBannerAd ? "ad_selfie_save_banner_click" : "ad_selfie_save_popup_click", ad);
            }

            @Override
            public void onShowed(AdData ad) {
                // Each time the ad shows, the interval timer for the selfie-save slot is counted.
                // The dialog itself appears only at this point, and only if it is not already
                // showing and the activity is valid.
                HWBusinessSDK.countIntervalTime(BaseApplication.getApplication().getString(R.string.ad_slot_selfiesave));
                AdStatistics.logAdEventWithExtra(isBannerAd ? "ad_selfie_save_banner_show" : "ad_selfie_save_popup_show", ad, null, null);
                if (adDialog != null && !adDialog.isShowing()) {
                    if (!isActivityInvalid()) {
                        adDialog.show();
                    }
                }
            }
        });
        if (ad.getAdStyle().equals("pop_window")) {
            isBannerAd = false;
            if (adDialogBuilder != null) {
                adDialogBuilder.setNativeAd(ad)
                        .show();
            }
        } else {
            isBannerAd = true;
            if (adPopupBuilder != null) {
                adPopupBuilder.setNativeAd(ad).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause: rendering resumes and the normal-confirm report is sent here;
        // onPause pauses rendering and reports the cancel.
        binding.waterMarkImage.resumeRender();
        viewModel.reportNormalConfirm(shareFragmentShown);
        if (overlayHelper.isPanelVisible()) {
            MtAnalyticsAgent.trackEvent("galdarix_selfie_imp");
        }
        if (DeviceUtils.isDebug()) {
            SettingPrefs.isDebugEffectTool(BaseApplication.getApplication());
        }
        MtAnalyticsAgent.trackEvent("selfieconfirm_appr");
        updateSaveButtonVisibility();

    }

    @Override
    public void onPause() {
        super.onPause();
        binding.waterMarkImage.pauseRender();
        viewModel.reportNormalCancel(shareFragmentShown);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // These two views are animated by animateSwitch for the discount prompt; cancelling stops
        // those animations once the view is destroyed.
        binding.linearThird.animate().cancel();
        binding.linearFourth.animate().cancel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the waiting and ad dialogs and clears their fields, then releases the
        // watermark helper and the image view.
        if (waitingDialog != null) {
            dismissWaitingDialog();
            waitingDialog = null;
        }
        if (waterMarkView != null) {
            waterMarkView.release();
        }
        if (adDialog != null) {
            adDialog.dismiss();
            adDialog = null;
        }
        if (binding != null) {
            binding.waterMarkImage.release();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The view model's save state is reset each time the page is hidden, and the visible time
        // is tracked in milliseconds.
        viewModel.resetSaveState();
        MtAnalyticsAgent.trackEventKeyValue("selfieconfirm_appr_time", "time", String.valueOf(System.currentTimeMillis() - startTime));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public boolean onBackPressed() {
        // The order matters. The base class goes first, then a blocked page swallows back without
        // leaving, then the overlay panel may consume it. Only after that is the back reported and
        // the page exited. The method always returns true.
        if (super.onBackPressed()) {
            return true;
        }
        if (!isInteractive) {
            return true;
        }
        if (overlayHelper.onBackPressed()) {
            return true;
        }
        viewModel.reportPhysicalBack();
        exitPage(true);
        return true;
    }

    @Override
    public boolean onKeyEvent(KeyEvent event) {
        // Every key is consumed while the overlay panel is visible or animating. Volume keys are
        // always consumed, but only an ACTION_DOWN on an interactive page saves with mode 1, so
        // releasing the key does not save a second time. All other keys return canSave.
        if (overlayHelper != null && (overlayHelper.isPanelVisible() || overlayHelper.isAnimating())) {
            return true;
        }
        int keyCode = event.getKeyCode();
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (!isInteractive) {
                    return true;
                }
                if (binding != null) {
                    viewModel.setAutoSaved(true);
                    viewModel.setSaveMode(binding.waterMarkImage.getImageMode());
                    triggerSave(1);
                }
            }
            return true;
        }
        return canSave;
    }

    /**
     * 退出页面
     */
    final void exitPage(boolean backToShow) {
        // With an invalid activity, only the crash feedback type is reset. When backToShow is
        // true, ConfirmState(-1, true) is posted, and in debug builds the fragment is also removed
        // with commitAllowingStateLoss. When it is false, both steps are skipped.
        if (!isActivityInvalid()) {
            if (backToShow) {
                if (DeviceUtils.isDebug()) {
                    FragmentManager manager = getFragmentManager();
                    if (manager != null) {
                        manager.beginTransaction().remove(this).commitAllowingStateLoss();
                    }
                }
                EventBus.getDefault().post(new ConfirmState(-1, true));
            }

            if (viewModel != null) {
                viewModel.release();
            }

            if (binding.saveLoading != null) {
                binding.saveLoading.release();
            }
            reportBannerSave();
            SettingPrefs.setHasImageEdit(AppContextHolder.getContext(), 0);
        }
        SettingPrefs.setCrashFeedbackType(0);
    }

    public void setSavingState(boolean saving) {
        // Keeps isInteractive as the inverse of waitingForSave, and makes the divider clickable
        // only while saving.
        if (saving) {
            binding.dividerView.setClickable(true);
            isInteractive = false;
            waitingForSave = true;
        } else {
            binding.dividerView.setClickable(false);
            isInteractive = true;
            waitingForSave = false;
        }
    }

    private void setButtonsPressed(boolean pressed) {
        binding.ratioLayoutThird.setPressed(pressed);
        binding.ratioLayoutSecondary.setPressed(pressed);
        binding.linearContainer.setPressed(pressed);
    }

    // Passing true blocks user interaction, false allows it again
    private void setInteractive(boolean locked) {
        isInteractive = !locked;
    }

    @Override
    public void onLongPressStart(GestureImageView view) {
        // Holding shows the original only when canSave is false and the constraint root is not
        // visible. Releasing always goes back to the effect.
        if (!canSave && binding.constraintRoot.getVisibility() != View.VISIBLE) {
            binding.waterMarkImage.setShowOriginalBitmap(true);
        }
    }

    @Override
    public void onLongPressEnd(GestureImageView view) {
        binding.waterMarkImage.setShowOriginalBitmap(false);
    }

    @Override
    public void onReportSubmitted() {
        clickReporter.reset();
        if (adDialog != null && adDialog.isShowing()) {
            adDialog.dismiss();
        }
        ToastUtil.show(R.string.alert_auto_reply);
    }

    private void saveToAlbum(ArHelper helper) {
        // Rendering pauses for sharing, and every outcome leaves the page. Cancel, or a missing
        // helper, photo or save path, resumes rendering first.
        binding.waterMarkImage.pauseRender();
        if (helper != null && photoData != null && !TextUtils.isEmpty(photoData.getmSavePath())) {
            helper.shareWithSaveResult(activity, photoData.getmSavePath(), true,
                    new SaveListener.Callback() {
                        @Override
                        public void onComplete() {
                            exitPage(true);
                        }

                        @Override
                        public void onFailed() {
                            exitPage(true);
                        }

                        @Override
                        public void onCancel() {
                            binding.waterMarkImage.resumeRender();
                            exitPage(true);
                        }
                    });
        } else {
            binding.waterMarkImage.resumeRender();
            exitPage(true);
        }
    }

    private void adjustLayout(int topHeight, boolean isFullScreen) {
        // A topHeight of 0 falls back to the screen height. mainTop keeps the top area at least
        // 170dp. For example, height 2340 and width 1080 give 2340 - 1440 = 900 px, which is above
        // 510 px (170dp at density 3), so mainTop is 900.
        if (topHeight == 0) {
            topHeight = DensityUtils.getScreenHeight() - 0;
        }
        int buttonTop = CameraLayoutConfig.bottomBarHeight;
        int minTop = DensityUtils.dp2px(activity, 170);
        int mainTop = Math.max(
                topHeight - DensityUtils.getScreenWidth() * 4 / 3,
                minTop);
        ViewUtils.setHeight(binding.ratioLayout, buttonTop);
        if (isFullScreen) {
            ((RelativeLayout.LayoutParams)binding.pressLayout.getLayoutParams()).bottomMargin = DensityUtils.dp2px(20f);
            binding.ratioLayout.setBackgroundColor(Color.TRANSPARENT);
            setDarkTheme(true);
        } else {
            int margin = DensityUtils.dp2px(20f);
            // For picture ratio 2 the press margin is derived from the space that is left. With
            // buttonTop 600, density 3, top bar 150, height 2340 and width 1080: useWindowHeight =
            // (600 - 210) / 2 = 195, topView = 138, totalHeight = 2340 - 150 - 1080 - 462 = 648,
            // half = 324, margin = 324 - 138 - 93 = 93 px.
            if (CameraSettings.getPictureRatio(activity, 1) == 2) {
                int useWindowHeight = (buttonTop - DensityUtils.dp2px(70f)) / 2;
                int topView = useWindowHeight - DensityUtils.dp2px(19f);
                int totalHeight = topHeight - CameraLayoutConfig.getTopBarHeight() - DensityUtils.getScreenWidth() - (buttonTop - topView);
                int halfpadding = totalHeight / 2;
                margin = halfpadding - topView - DensityUtils.dp2px(31f);
            }
            ((RelativeLayout.LayoutParams)binding.pressLayout.getLayoutParams()).bottomMargin =  margin;
            binding.constraintRoot.getLayoutParams().height = mainTop;
            binding.ratioLayout.setBackgroundColor(Color.WHITE);
            setDarkTheme(false);
        }
        // applyPanelTheme gets the same full-screen flag, so the overlay panel matches the dark or
        // light button theme.
        isLayoutReady = false;
        overlayHelper.applyPanelTheme(isFullScreen);
    }

    private void setDarkTheme(boolean dark) {
        // Dark uses white text with a stroke over a full-screen photo; light uses black text
        // without a stroke.
        int none = dark ? Color.WHITE : Color.BLACK;
        int stroke = dark ? Color.WHITE : Color.BLACK;
        int fill = dark ? Color.WHITE : Color.BLACK;

        int color = dark ? Color.WHITE : Color.BLACK;

        binding.iconFront.setTextColor(none);
        binding.strokeText.setTextColor(color);
        binding.strokeText.setStroke(dark);
        binding.iconFrontSecondary.setTextColor(stroke);
        binding.strokeTextSecondary.setTextColor(color);
        binding.strokeTextSecondary.setStroke(dark);
        binding.iconFrontQuaternary.setTextColor(fill);
        binding.strokeTextThird.setTextColor(color);
        binding.strokeTextThird.setStroke(dark);
        binding.iconFront.setShowStroke(dark);
        binding.iconFrontQuaternary.setShowStroke(dark);
        binding.iconFrontSecondary.setShowStroke(dark);
    }

    @Override
    public void onSubscribeClick(String deepLink) {
        SubscribeActivity.a(activity, deepLink);
    }

    private void updateFilterBanner(boolean isFilter){
        // Shows the banner with the current discount, or 0 when none is set, without animation. A
        // click starts a timed task for the photo's filter id through DelegateManager. The
        // gradient animation runs only while the banner is visible.
        if (isFilter){
            int discount = filterViewModel.getSubsDiscountEvent().getValue() == null ? 0 : filterViewModel.getSubsDiscountEvent().getValue();
            updateDiscountPrompt(discount, false);
            binding.relativeLayout.setVisibility(View.VISIBLE);
            binding.relativeLayout.setOnClickListener(v ->
                    new DelegateManager((BaseActivity) activity).startProcess(new GaldaRixTimedTask(SelfieConfirmFragment.this,photoData.getFilterId())));
            binding.gradient.setAlpha(0.9f);
            binding.gradient.setCorner(0f);
            binding.gradient.startGradientAnimation();
        } else {
            binding.relativeLayout.setVisibility(View.GONE);
            binding.gradient.stopGradientAnimation();
        }
    }

    private void updateDiscountPrompt(int discount, boolean anim){
        // A positive discount replaces the literal "45" in the prompt text. Chinese gets (100 -
        // discount) / 10 as a float, so 30 becomes "7.0"; other languages get the discount itself,
        // "30". A discount of zero or less switches linearThird and linearFourth back the other
        // way.
        if (discount > 0) {
            String lang = LanguageUtil.getLanguage(AppContextHolder.getContext());
            String prompt;
            switch (lang){
                case "tw"://繁体
                case "zh"://简体中文
                    prompt = TextUtils2.getString(R.string.filter_subs_discount_prompt2).replace("45", String.valueOf((100 - discount) / 10f));
                    break;
                default:
                    prompt = TextUtils2.getString(R.string.filter_subs_discount_prompt2).replace("45", String.valueOf(discount));
                    break;
            }

            binding.textFifth.setText(prompt);
            animateSwitch(binding.linearThird, binding.linearFourth, anim, binding.relativeLayout.getHeight(), binding.getRoot());
        } else {
            animateSwitch(binding.linearFourth, binding.linearThird, anim, binding.relativeLayout.getHeight(), binding.getRoot());
        }
    }
}
