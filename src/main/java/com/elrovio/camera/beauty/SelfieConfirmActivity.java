/*
 * Shows a captured or album selfie for confirmation and lets the user save it, share it, open it
 * for editing or leave. onCreate binds the layout, gets a SelfieConfirmViewModel, wires the click
 * targets and then observes the view model's many LiveData streams. Those streams drive the image
 * view, the save loading view, watermarks, ads, share dialogs and navigation. A save starts in
 * saveWithMode, may detour through a subscription screen or an AR purchase dialog, and ends when
 * the loading view reports its end and calls viewModel.onConfirmed. pendingSaveMode carries the
 * chosen action across these asynchronous steps, while isSaving, isInputEnabled and the click mask
 * block input during a save.
 */
package com.elrovio.camera.beauty;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import app.camera.settings.CameraSettings;
import app.camera.settings.SettingPrefs;
import app.camera.settings.SubscribeStore;
import app.ui.widget.toast.ToastUtil;

import com.elrovio.advertisiting.g.AdStatistics;
import com.elrovio.beautymain.activity.BeautyMainActivity;
import com.elrovio.beautymain.data.RewardedAdManager;
import com.elrovio.beautymain.utils.BeautyUtil;
import com.elrovio.beautymain.widget.gesturewidget.GestureImageView;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.adfilter.AdScreenshotCapturer;
import com.elrovio.beautyplus.confirm.ConfirmActionListener;
import com.elrovio.beautyplus.databinding.PhotoEditBindingBase;
import com.elrovio.beautyplus.score.ScoreDialogManager;
import com.elrovio.beautyplus.util.AdUtils;
import com.elrovio.beautyplus.util.ArMaterialUtil;
import com.elrovio.beautyplus.web.WebActivity;
import com.elrovio.beautyplus.web.WebEntity;
import com.elrovio.billing.activity.SubscribeActivity;
import com.elrovio.camera.ArMaterialHelper;
import com.elrovio.camera.BannerAdDialog;
import com.elrovio.camera.BaseCameraConfirmActivity;
import com.elrovio.camera.CameraActionListener;
import com.elrovio.camera.CameraHelper;
import com.elrovio.camera.NativeAdDialog;
import com.elrovio.camera.face.BeautyFilterUtils;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.camera.montage.MontageGuide;
import com.elrovio.camera.mvp.CameraLayoutConfig;
import com.elrovio.camera.mvp.helper.FilterBarHelper;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupManager;
import com.elrovio.materialmanager.RewardManager;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.ActivityTransitionUtils;
import com.elrovio.util.DeviceUtil;
import com.elrovio.util.GoFunctionUtils;
import com.elrovio.util.NetworkUtils;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.common.ClickGuard;
import com.elrovio.widget.SaveLoadingView;
import com.elrovio.widget.dialog.ArMaterialDialog;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.renvozo.hwbusinesskit.core.HWBusinessSDK;
import com.renvozo.hwbusinesskit.core.ad.NativeAd;
import com.renvozo.hwbusinesskit.core.bean.AdData;
import com.renvozo.hwbusinesskit.core.listener.OnAdListener;
import com.renvozo.library.camera.statistics.event.ApmEventReporter;
import com.renvozo.library.util.display.DensityUtils;
import com.renvozo.library.util.resource.TextUtils2;
import com.renvozo.room.database.BeautyplusDatabaseManager;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.Filter;
import com.renvozo.template.bean.FilterGroup;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 自拍的选片界面
 */
public class SelfieConfirmActivity extends BaseCameraConfirmActivity
        implements View.OnClickListener, GestureImageView.OnScaleListener, ConfirmActionListener, CameraActionListener {

    public static final String IMAGE_PATH = "IMAGE_PATH";

    /**
     * Intent extra key read in setupListeners; only a HashMap value is handed to
     * viewModel.setExtraParams, and any other type is ignored.
     */
    public static final String DEEP_LINK_BANNER_CONFIG = "DEEP_LINK_BANNER_CONFIG";

    /**
     * Stored in pendingSaveMode once the loading view ends, marking that no save action is
     * pending.
     */
    private static final int UNSET_VALUE = -1;

    /**
     * Generated binding for activity_selfieconfirm, set in onCreate; almost every method
     * dereferences it without a null check, so it must be set before any of them run.
     */
    PhotoEditBindingBase binding;
    private SelfieConfirmViewModel viewModel;

    /**
     * Created only when the photo does not carry an AR watermark, so it can stay null; the bitmap
     * observer and onDestroy check for that.
     */
    private WatermarkHelper waterTipsHelper;

    /**
     * Captures the clicked ad view before the report dialog opens, and is reset when the
     * auto-reply alert is shown.
     */
    private AdScreenshotCapturer reportHelper = new AdScreenshotCapturer();
    /**
     * Posted with a delay when loading starts and removed when loading ends, so the buttons look
     * pressed only if loading outlasts the delay.
     */
    private final Runnable pressButtonsRunnable = () -> setButtonsPressed(true);
    /**
     * Native or banner ad dialog built in showNativeAd; dismissing it finishes the activity, and
     * onDestroy dismisses it if it is still open.
     */
    private Dialog adDialog;

    /**
     * Built lazily on the first report click and reused afterwards.
     */
    private Dialog reportDialog;

    /**
     * Latest value from the photo LiveData; it is null until the first value arrives, which is why
     * the save and gesture paths check it.
     */
    private SelfiePhotoData photoData;
    /**
     * Shown when the photo's AR material must be bought; it is dismissed when the activity result
     * with request code 8667 arrives.
     */
    private ArMaterialDialog arMaterialDialog;
    /**
     * True between setSavingState(true) and setSavingState(false); the loading observer reads it
     * to resume a save that was deferred.
     */
    private boolean isSaving;
    /**
     * Action type chosen by the user (0 from the save button or volume keys, 2 share, 5 edit),
     * kept until the loading view ends or a subscription result returns, then reset to -1.
     */
    private int pendingSaveMode;

    private boolean isBannerAd;

    //记录上一次的保存方式
    private int lastSelectedMode = 0;
    /**
     * Mirrors the last value of the loading LiveData and starts as true; while it is false,
     * saveWithMode goes through saveWithArCheck instead of starting the loading animation.
     */
    private boolean isPhotoReady = true;
    /**
     * False while a save is running; volume keys and the back key are ignored until it is true
     * again.
     */
    private boolean isInputEnabled = true;
    /**
     * Lets only the first adjustBottomLayout call set the image view's bottom margin, so later
     * re-layouts on rotation leave the image in place.
     */
    private boolean isFirstLayout = true;
    private ObjectAnimator loadingAnimator;

    /**
     * Created in onCreate and read on key events, back presses and resume, so those paths depend
     * on onCreate having finished.
     */
    private CameraHelper cameraHelper;
    private FilterBarHelper filterHelper;
    //判断 用户是否可以使用当前 filter
    private boolean needsFilterSubscription = false;

    /**
     * All four colors resolve to white on a dark background and black otherwise, and darkBg also
     * turns the text stroke on. Landscape layout passes true because its bar is transparent over
     * the image; portrait passes false for the white bar.
     */
    private void applyButtonTheme(boolean darkBg) {
        int primary = darkBg ? Color.WHITE : Color.BLACK;
        int secondary = darkBg ? Color.WHITE : Color.BLACK;
        int tertiary = darkBg ? Color.WHITE : Color.BLACK;
        int strokeTextColor = darkBg ? Color.WHITE : Color.BLACK;

        binding.backIcon.setTextColor(primary);
        binding.backText.setTextColor(strokeTextColor);
        binding.backText.setStroke(darkBg);

        binding.editIcon.setTextColor(secondary);
        binding.editText.setTextColor(strokeTextColor);
        binding.editText.setStroke(darkBg);

        binding.shareIcon.setTextColor(tertiary);
        binding.shareText.setTextColor(strokeTextColor);
        binding.shareText.setStroke(darkBg);
    }

    /**
     * Does nothing when no AR dialog was ever created.
     */
    private void dismissArDialog() {
        if (arMaterialDialog != null) {
            arMaterialDialog.dismiss();
        }

    }

    /**
     * Registers one observer per view-model stream. It is called once from onCreate, after
     * setupListeners and before viewModel.init.
     */
    private void observeViewModel() {
        viewModel.getLoadingLiveData().observe(this, ready -> {
            if (ready != null) {
                isPhotoReady = ready;
                // A save that was requested while loading was still pending continues here with
                // the remembered mode once loading reports false.
                if (isSaving && !ready) {
                    saveWithArCheck(pendingSaveMode);
                }
            }
        });
        viewModel.getSavingLiveData().observe(this, saving -> {
            if (saving != null) {
                // True starts the loading view. False then ends in one of three ways: it finishes
                // an animation that is still running, plays the save animation when no save is
                // scheduled, or otherwise confirms the pending action right away and re-enables
                // input.
                if (saving) {
                    binding.saveLoadingView.startLoading();
                } else if (binding.saveLoadingView.isLoading()) {
                    binding.saveLoadingView.finishLoading();
                } else if (!viewModel.isSaveScheduled()) {
                    binding.saveLoadingView.playSaveAnimation();
                } else {
                    viewModel.onConfirmed(pendingSaveMode);
                    // Same value as UNSET_VALUE, clearing the pending action after it has been
                    // confirmed.
                    pendingSaveMode = -1;
                    setSavingState(false);
                    setButtonsPressed(false);
                }
            }
        });
        viewModel.getErrorLiveData().observe(this, e -> {
            if (e != null) {
                // Any non-null error shows a toast and closes the page, so no partial save state
                // remains on screen.
                ToastUtil.show(getString(R.string.save_fail_on_exception));
                finish();
            }
        });
        viewModel.getPhotoLiveData().observe(this, photoData -> {
            if (photoData != null) {
                this.photoData = photoData;
                // The AR watermark applies only when the AR material id is positive, its group is
                // not a special one, the device supports AR and the photo needs the watermark. In
                // every other case a watermark helper is created, and picking an entity updates
                // the view model, redraws the watermark and marks the photo unsaved again.
                if (!(photoData.getArMaterialLongId() > 0 && !ArMaterialHelper.isSpecialGroupId(photoData.getArMaterialGroup())
                        && DeviceUtil.isArSupported() && photoData.isArNeedWaterMark())) {
                    waterTipsHelper = new WatermarkHelper(this, binding.confirmImageView,
                            (ViewStub) findViewById(R.id.vs_water_tips), false);
                    waterTipsHelper.setOnWaterEntitySelectedListener(entity -> {
                        viewModel.setWaterEntity(entity);
                        binding.confirmImageView.setWaterMarkBitmap(BitmapHolder.getWaterMarkBitmap(entity));
                        binding.saveLoadingView.showUnsaved();
                    });
                }
                // In pending-startup mode, album photos appear as already saved.
                if (SettingPrefs.isPendingStartup()) {
                    if (photoData.ismFromAlbum()) {
                        binding.saveLoadingView.showSaved();
                    }
                }

                Filter filter = this.photoData.getFilter();
                // The filter gate is skipped when the last click was on AR. A subscription is
                // required only when the filter's group has not been rewarded.
                if (filter != null && !photoData.isLastClickAr()) {
                    needsFilterSubscription = !RewardManager.getDefault().isRewarded(filter.getGroupId());
                    checkFilterSubscription();
                }

                // The full-screen flag becomes the landscape argument of adjustBottomLayout, which
                // selects the transparent overlay layout.
                adjustBottomLayout(CameraLayoutConfig.getPreviewHeight(), photoData.ismIsFullScreen());

                // Same condition as above: AR photos get the AR watermark, and all others get the
                // entity watermark. In that other branch waterTipsHelper was created just above.
                if (photoData.getArMaterialLongId() > 0 && !ArMaterialHelper.isSpecialGroupId(photoData.getArMaterialGroup())
                        && DeviceUtil.isArSupported() && photoData.isArNeedWaterMark()) {
                    binding.confirmImageView.setArWaterMarkBitmap(BitmapHolder.getArWaterMarkBitmap());
                } else {
                    binding.confirmImageView.setWaterMarkBitmap(BitmapHolder.getWaterMarkBitmap(photoData.getWaterEntity()));
                    waterTipsHelper.setFullScreen(photoData.ismIsFullScreen());
                }
                if (viewModel.isLandscape()) {
                    // An orientation of 0 stays 0, and any other value is mirrored: 90 gives 270
                    // and 270 gives 90. The change listener re-lays out the bottom bar whenever
                    // the view rotates, and the view model decides the full-screen flag for the
                    // new angle.
                    float angle = photoData.getScreenOrientation() == 0 ? 0 : 360 - photoData.getScreenOrientation();
                    binding.confirmImageView.setScreenRotation(this, angle);
                    binding.confirmImageView.setOnChangeListener(angle1 -> adjustBottomLayout(CameraLayoutConfig.getPreviewHeight(),
                            viewModel.isFullScreenRotated(angle1)));
                }

                // Photos in capture mode hide edit and share, leaving only save and back.
                if (photoData.ismCapture()) {
                    binding.editContainer.setVisibility(View.GONE);
                    binding.shareContainer.setVisibility(View.GONE);
                }

                // Margins are adjusted only for camera photos. Ratio 2 gets the top offset above
                // and a bottom margin of one screen width; ratio 1 moves the image down by the
                // bottom offset, but only on tall screens.
                if (!photoData.ismFromAlbum()) {
                    int ratio = photoData.mTakePictureRatio;
                    if (ratio == 2) {
                        ViewUtils.setTopMargin(binding.confirmImageView, CameraLayoutConfig.getTopOffset());
                        ViewUtils.setBottomMargin(binding.confirmImageView, DensityUtils.getScreenWidth());
                    } else if (ratio == 1 && DensityUtils.isTallScreen()) {
                        ViewUtils.setTopMargin(binding.confirmImageView, CameraLayoutConfig.getBottomOffset());
                    }
                }

                // Full-screen devices get 40 dp of bottom padding under the button bar.
                if (DensityUtils.isFullScreenDevice()) {
                    binding.bottomBar.setPadding(0, 0, 0, DensityUtils.dp2px(40));
                }
                // Filters with a new-style id make the image view draw in a software layer.
                if (filter != null && BeautyFilterUtils.isNewFilterId(filter.getFilterId())) {
                    binding.confirmImageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                }

                // The montage guide is queued on the share container's message queue, so it runs
                // after the current layout work. It requires group number 6, a supported device
                // and a guide that has not yet been shown.
                if (photoData.getArEntityGroupNumber() == 6) {
                    if (com.renvozo.library.util.device.DeviceChecker.isSupported(this) && MontageGuide.shouldShowGuide(this)) {
                        binding.shareContainer.post(new DelayedRunnable(this));
                    }
                }
            }
        });
        // The original bitmap is shown first. The watermark tips are resized to its pixel size
        // only when the helper, the photo and the bitmap all exist.
        viewModel.getBitmapLiveData().observe(this, bitmap -> {
            binding.confirmImageView.setImageBitmap(bitmap);
            binding.confirmImageView.setShowOriginalBitmap(true);

            if (waterTipsHelper != null && photoData != null && bitmap != null) {
                if (viewModel.isLandscape()) {
                    waterTipsHelper.updateSize(
                            bitmap.getWidth(),
                            bitmap.getHeight(),
                            false
                    );
                } else {
                    waterTipsHelper.updateSize(
                            bitmap.getWidth(),
                            bitmap.getHeight(),
                            false
                    );
                }
            }
        });
        // A GL-processed bitmap becomes the camera helper's preview and the view's effect image in
        // mode 1. This observer also closes the capture-to-confirm timing event.
        viewModel.getGlEffectLiveData().observe(this, bitmap -> {
            cameraHelper.setPreviewBitmap(bitmap);
            binding.confirmImageView.setShowOriginalBitmap(false);
            binding.confirmImageView.setEffectBitmap(bitmap, false);
            binding.confirmImageView.setImageMode(1);
            binding.confirmImageView.setImageBitmap(bitmap);
            ApmEventReporter.getInstance().getCaptureToConfirmEvent().end();
        });
        // A true value closes the page.
        viewModel.getProcessingLiveData().observe(this, processing -> {
            if (processing != null && processing) {
                finish();
            }
        });
        viewModel.getNativeAdLiveData().observe(this, ad -> {
            if (ad != null) {
                showNativeAd(ad);
            }
        });


        // A saved path is handed to ConfirmJumpHelper to open the next page.
        viewModel.getSavePathLiveData2().observe(this,
                path -> ConfirmJumpHelper.open(this, path));


        // After a successful save, the auto-reply alert may appear before the page closes.
        viewModel.getSaveSuccessLiveData().observe(this, success -> {
            if (success != null && success) {
                showAutoReplyAlertAndFinish();
            }
        });

        // When the feature is locked and not unlocked, a rewarded ad is preloaded before the
        // editor opens with the path and source code 201. This page then finishes.
        viewModel.getSavePathLiveData().observe(this, path -> {
            if (!SubscribeStore.isFeatureUnlocked() && SubscribeStore.isFeatureLocked()) {
                RewardedAdManager.getInstance().preloadAd();
            }
            Intent intent = new Intent(this, BeautyMainActivity.class);
            intent.putExtra("EXTRA_IMAGE_PATH", path);
            intent.putExtra("EXTRA_FROM", 201);
            startActivity(intent);
            finish();
        });
        // Shows the share sheet and reveals the share layer, which onHideFinished hides again.
        viewModel.getShareLinkLiveData().observe(this, link -> {
            viewModel.showShare(this, link);
            binding.shareLayer.setVisibility(View.VISIBLE);
        });
        // AR share data goes to showShareDialog, a shared image path goes to the jump helper, and
        // any share event closes the page.
        viewModel.getArMaterialLiveData().observe(this, this::showShareDialog);
        viewModel.getShareImageLiveData().observe(this, path -> ConfirmJumpHelper.open(this, path));
        viewModel.getShareLiveData().observe(this, ignored -> finish());
        // True shows the save button as unsaved, and false shows it as saved.
        viewModel.getSaveButtonLiveData().observe(this, show -> {
            if (show != null) {
                if (show) {
                    binding.saveLoadingView.showUnsaved();
                } else {
                    binding.saveLoadingView.showSaved();
                }
            }
        });
        // The emitted value is passed to the score dialog as the gender argument, and its callback
        // is built around this activity.
        viewModel.getAiEffectLiveData().observe(this, gender -> {
            ScoreDialogManager.getInstance().showDialogWithListener(this, gender,
                    new ScoreDialogCallback(this), false);
        });
        // True starts the loading view; false stops it only if it is currently loading.
        viewModel.getFilterLiveData().observe(this, loading -> {
            if (loading) {
                binding.saveLoadingView.startLoading();
            } else if (binding.saveLoadingView.isLoading()) {
                binding.saveLoadingView.stopLoading();
            }
        });
        viewModel.getSaveDoneLiveData().observe(this, done -> {
            // Input is re-enabled first so the page stays usable behind the storage dialog. The
            // clean button opens storage settings and logs a click, the later button only closes
            // the dialog, and the impression is logged on each show.
            setSavingState(false);
            CommonDialog.showDialog(
                    TextUtils2.getString(R.string.unable_to_save),
                    TextUtils2.getString(R.string.unable_to_save_explain),
                    TextUtils2.getString(R.string.clean_now),
                    commonDialog -> {
                        GoFunctionUtils.openStorageSettings(this);
                        MtAnalyticsAgent.trackEventKeyValue("save_storage_alert_clean", "来源", "自拍");
                        commonDialog.dismiss();
                    },
                    TextUtils2.getString(R.string.unable_to_save_later),
                    null,
                    true
            );

            MtAnalyticsAgent.trackEventKeyValue("save_storage_alert_imp", "来源", "自拍");

        });
        // In GL mode no scale listener is attached, so pinch gestures never switch back to the
        // original bitmap.
        binding.confirmImageView.setOnScaleListener(viewModel.isGlMode() ? null : this);
    }

    /**
     * Routes all five containers to onClick and attaches the loading callbacks. It must run before
     * any save starts, because the end callback is what confirms the pending action.
     */
    private void setupListeners() {
        binding.shareContainer.setOnClickListener(this);
        binding.backContainer.setOnClickListener(this);
        binding.editContainer.setOnClickListener(this);
        binding.optionContainer.setOnClickListener(this);
        binding.saveLoadingView.setOnClickListener(this);

        Serializable deeplinkConfig = getIntent().getSerializableExtra(DEEP_LINK_BANNER_CONFIG);
        if (deeplinkConfig instanceof HashMap) {
            viewModel.setExtraParams((HashMap) deeplinkConfig);
        }

        // Each mode change made on the image view is mirrored into the view model's action type.
        binding.confirmImageView.setOnModeChangeListener(mode -> viewModel.setActionType(mode));
        binding.saveLoadingView.setOnLoadingListener(new SaveLoadingView.OnLoadingListener() {
            @Override
            public void onLoadingStart() {
                // The pressed state appears 200 ms after loading starts, not right away, unless
                // loading ends sooner.
                binding.saveLoadingView.postDelayed(pressButtonsRunnable, 200);
            }

            @Override
            public void onLoadingEnd(boolean jumpImmediately) {
                // Drops the pressed-state runnable if it has not fired yet. The view model is
                // confirmed only when the loading view asks for an immediate jump; the state reset
                // that follows runs in both cases.
                binding.saveLoadingView.removeCallbacks(pressButtonsRunnable);
                if (jumpImmediately) {
                    viewModel.onConfirmed(pendingSaveMode);
                }

                pendingSaveMode = UNSET_VALUE;
                setSavingState(false);
                setButtonsPressed(false);

            }
        });
    }

    /**
     * Runs on every resume, and in pending-startup mode it hides edit and share.
     */
    private void hideSaveButtonsIfNeeded() {
        if (!SettingPrefs.isPendingStartup()) return;

        binding.editContainer.setVisibility(View.GONE);
        binding.shareContainer.setVisibility(View.GONE);
    }

    /**
     * The filter bar appears with the filter and its group, loaded from the database, only when
     * four conditions all hold: a subscription is needed, the feature is not unlocked, the photo
     * is known and the filter is downloadable. Otherwise the bar is hidden. It runs when the photo
     * arrives and on every resume, so returning from the subscription screen updates it.
     */
    private void checkFilterSubscription() {
        if (needsFilterSubscription && !SubscribeStore.isFeatureUnlocked() && photoData != null && BeautyFilterUtils.isFilterDownloadable(photoData.getFilterId())) {
            // Skips showing the bar again when it is already visible.
            if (!filterHelper.isShown()) {
                filterHelper.show(photoData.getFilter(),
                        BeautyplusDatabaseManager.find(this, FilterGroup.class,
                                photoData.getFilterGroup()), true, true);
            }
        } else {
            filterHelper.hide();
        }
    }

    /**
     * Pauses the image while the alert may appear. If BeautyUtil shows it, the callback resumes
     * the image and closes the page only when isShow is true; if it does not show, the page closes
     * at once.
     */
    private void showAutoReplyAlertAndFinish() {
        binding.confirmImageView.pause();
        BeautyUtil.getInstance().setCallback(isShow -> {
            binding.confirmImageView.resume();
            if (isShow) {
                finish();
            }
        });
        if (BeautyUtil.getInstance().show(this)) return;
        finish();
    }

    @Override
    public void onCameraDialogDismiss() {
        // Closes an open ad dialog before opening the ads page.
        if (adDialog != null && adDialog.isShowing()) {
            adDialog.dismiss();
        }
        GoFunctionUtils.openAdsPage();
    }

    @Override
    public void onHideFinished() {
        super.onHideFinished();
        binding.shareLayer.setVisibility(View.GONE);
    }

    @Override
    public void clickReportCenter(View clickView) {
        // Captures the clicked view before the dialog opens; the dialog is created once and reused
        // on later clicks.
        reportHelper.captureAd(clickView);
        if (reportDialog == null) {
            reportDialog = NetworkUtils.createReportDialog(this, this);
        }
        if (reportDialog != null) {
            reportDialog.show();
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // In GaldaRix or busy mode every key goes to the default handling.
        if (cameraHelper.isGaldaRixMode() || cameraHelper.isBusy()) {
            return super.dispatchKeyEvent(event);
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = event.getKeyCode();
            // A volume key press acts like the save button with mode 0. The event is consumed even
            // while input is disabled, so the volume does not change mid-save. Key-up events fall
            // through to the default handling.
            if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                if (isInputEnabled) {
                    viewModel.setAutoSaved(true);
                    viewModel.setSaveMode(binding.confirmImageView.getImageMode());
                    saveWithMode(0);
                }
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void finish() {
        // Many paths can lead here: errors, ad dismissal, sharing and the back button. Each
        // release step below checks for null or runs only once.
        super.finish();
        if (viewModel != null) {
            viewModel.release();
        }
        if (binding.saveLoadingView != null) {
            binding.saveLoadingView.release();
        }
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
            loadingAnimator = null;
        }
        afterSaveClicked();
        ActivityTransitionUtils.cleanUp(this);
        ActivityTransitionUtils.detach(this);

        // Clears the image-edit flag whenever this page closes.
        SettingPrefs.setHasImageEdit(this, 0);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 8667 the AR dialog closes and the save is retried with the mode
        // remembered by showArMaterialDialog, whatever the result code is.
        if (requestCode == 8667) {
            dismissArDialog();
            setSavingState(true);
            if (lastSelectedMode == 2) {
                // 上次为分享时改为保存
                pendingSaveMode = 0;
                viewModel.save(0);
            } else {
                pendingSaveMode = lastSelectedMode;
                viewModel.save(lastSelectedMode);
            }
        } else if (requestCode == 35 && resultCode == RESULT_OK) {
            // After a successful subscription, the save is retried with the mode kept from the
            // blocked attempt.
            saveWithMode(pendingSaveMode);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored during a save and while the camera helper's panel is showing; the back
        // click is reported only after the default handling.
        if (!isInputEnabled) {
            return;
        }
        if (cameraHelper.isPanelShowing()) {
            return;
        }
        super.onBackPressed();
        viewModel.reportBackClick();
    }

    @Override
    public void onClick(View v) {
        // The auto-save flag and the image mode are recorded before the dispatch, so this also
        // happens for back and the filter bar.
        viewModel.setAutoSaved(true);
        viewModel.setSaveMode(binding.confirmImageView.getImageMode());
        switch (v.getId()) {
            case R.id.back_container:
                viewModel.reportBackClick();
                finish();
                break;
            case R.id.edit_container:
                saveWithMode(5);
                break;
            case R.id.share_container:
                saveWithMode(2);
                break;
            case R.id.saveLoadingView:
                saveWithMode(0);
                break;
            // The filter bar opens the subscription screen with a key built from the filter id,
            // and only once the photo is known.
            case R.id.vs_filter_explain:
                if (photoData != null) {
                    SubscribeActivity.startForResult(this, "filter" + photoData.getFilterId());
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags are set before the layout is bound, and full-screen devices also get the
        // base window style.
        super.setupWindowFlags();
        if (DensityUtils.isFullScreenDevice())
            super.initWindowStyle();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_selfieconfirm);
        viewModel = ViewModelProviders.of(this).get(SelfieConfirmViewModel.class);
        setupListeners();
        // LiveData delivers values only once the activity is started, so the helpers created below
        // exist before any observer runs.
        observeViewModel();
        // The album hands the photo on (its effect processor) before it opens this page.
        viewModel.init();
        filterHelper = new FilterBarHelper(this, binding.vsFilterExplain);
        cameraHelper = new CameraHelper(binding);
        binding.vsFilterExplain.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the inherited waiting dialog along with the watermark helper, the ad dialog and
        // the image view resources.
        if (waitingDialog5 != null) {
            dismissWaitingDialog3();
            waitingDialog5 = null;
        }
        if (waterTipsHelper != null) {
            waterTipsHelper.release();
        }
        if (adDialog != null) {
            adDialog.dismiss();
            adDialog = null;
        }
        if (binding != null) {
            binding.confirmImageView.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.confirmImageView.pause();
        // Reports whether the share fragment was showing when the page lost focus.
        viewModel.reportNormalCancel(shareFragmentShown);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checks the filter gate in case the subscription state changed while the page was
        // away.
        checkFilterSubscription();
        binding.confirmImageView.resume();
        viewModel.reportNormalConfirm(shareFragmentShown);

        if (cameraHelper.isGaldaRixMode()) {
            MtAnalyticsAgent.trackEvent("galdarix_selfie_imp");
        }
        MtAnalyticsAgent.trackEvent("selfieconfirm_appr");
        hideSaveButtonsIfNeeded();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Resets the view model's save state whenever the page is no longer visible.
        viewModel.resetSaveState();
    }

    /**
     * Sets the pressed state of the three action containers together, used as a visual cue while a
     * save runs.
     */
    private void setButtonsPressed(boolean pressed) {
        binding.shareContainer.setPressed(pressed);
        binding.editContainer.setPressed(pressed);
        binding.backContainer.setPressed(pressed);
    }

    private void saveWithMode(@SelfieConfirmViewModel.ActionType int mode) {
        // In pending-startup mode a photo without exactly one face shows a dialog that closes the
        // page. An album photo returns its path to the caller with source 4 instead of being
        // saved.
        if (SettingPrefs.isPendingStartup() && !viewModel.hasSingleFace()) {
            CommonDialog.showDialog(getString(R.string.more_than_one_face), getString(R.string.to_detect_again),
                    dialog -> {
                        dialog.dismiss();
                        finish();
                    });
        } else if (SettingPrefs.isPendingStartup() && photoData.ismFromAlbum()) {
            setResult(Activity.RESULT_OK, new Intent(this, WebActivity.class)
                    .putExtra("EXTRA_IMAGE_PATH", photoData.getmAlbumPhotoPath())
                    .putExtra("EXTRA_FROM", 4));
            finish();
        } else {
            // Rapid repeat clicks are dropped before pendingSaveMode changes, so a save already in
            // progress keeps its mode.
            if (ClickGuard.isFastClick()) {
                return;
            }
            pendingSaveMode = mode;

            SelfiePhotoData photoData = this.photoData;
            Filter filter = null;
            if (photoData != null) {
                filter = photoData.getFilter();
            }
            // A subscription is required only for a non-AR photo whose filter group is enabled and
            // whose feature is not unlocked. The subscription result then retries this method with
            // the same mode.
            if (needsFilterSubscription && photoData != null && !photoData.isLastClickAr() && filter != null &&
                    BeautyFilterUtils.isGroupEnabled(this, filter.getGroupId()) &&
                    !SubscribeStore.isFeatureUnlocked()) {
                SubscribeActivity.startForResult(this, "filter" + filter.getFilterId());
                return;
            }
            setSavingState(true);
            // While the photo is not ready the AR check runs at once; otherwise the loading
            // animation starts, and its end callback confirms the save.
            if (!isPhotoReady) {
                saveWithArCheck(mode);
            } else {
                binding.saveLoadingView.startLoading();
            }
        }
    }

    @Override
    public void openSubscribe(String key) {
        SubscribeActivity.start(this, key);
    }

    /**
     * Looks up the photo's AR material asynchronously. If it must be bought, the purchase dialog
     * opens and input is re-enabled; otherwise, or when there is no photo, the view model saves
     * with the given mode.
     */
    private void saveWithArCheck(@SelfieConfirmViewModel.ActionType int mode) {
        if (photoData != null) {
            ArGroupManager.getInstance().requestMaterial(photoData.getmArMaterialId(), material -> {
                if (ArMaterialUtil.needsPurchase(material)) {
                    showArMaterialDialog(material, mode);
                    setSavingState(false);
                } else {
                    viewModel.save(mode);
                }
            });
        } else {
            viewModel.save(mode);
        }
    }

    private void setClickEnabled(boolean clickEnabled) {
        isInputEnabled = !clickEnabled;
        binding.clickMask.setClickable(clickEnabled);
    }


    /**
     * hMax falls back to the screen height when previewHeight is 0. For example, a 2000 px preview
     * on a 1080 px wide screen leaves 2000 - 1440 = 560 px, so the bar is max(560, minimum height)
     * and the panel is max(560, 170 dp). Tall screens subtract the bottom offset after the max, so
     * the bar can end below the minimum. Landscape uses a transparent 200 dp bar instead.
     */
    private void adjustBottomLayout(int previewHeight, boolean isLandscape) {
        int hMax = previewHeight == 0 ? DensityUtils.getScreenHeight() : previewHeight;
        int targetHeight = (int) TextUtils2.getDimension(R.dimen.camera_bottom_min_height);
        int dst = Math.max(hMax - DensityUtils.getScreenWidth() * 4 / 3, targetHeight);

        int previewMinHeight = DensityUtils.dp2px(this, 170);
        int previewTargetHeight = Math.max(hMax - DensityUtils.getScreenWidth() * 4 / 3, previewMinHeight);

        if (DensityUtils.isTallScreen()) {
            dst -= CameraLayoutConfig.getBottomOffset();
        }

        if (isLandscape) {
            ((RelativeLayout.LayoutParams) binding.buttonsLayout.getLayoutParams())
                    .bottomMargin = -DensityUtils.dp2px(30);
            binding.bottomBar.getLayoutParams().height
                    = DensityUtils.dp2px(200);
            binding.bottomBar.setLayoutParams(binding.bottomBar.getLayoutParams());
            binding.bottomBar.setBackgroundColor(Color.TRANSPARENT);
            if (isFirstLayout) {
                ((RelativeLayout.LayoutParams) binding.confirmImageView.getLayoutParams()).bottomMargin = 0;
            }
            applyButtonTheme(true);
        } else {
            int buttonBottomMargin = DensityUtils.dp2px(20);
            // The stored picture ratio, read with a default of 1, lowers the buttons by 20 dp when
            // it is 2 instead of raising them 20 dp.
            if (CameraSettings.getPictureRatio(getApplicationContext(), 1) == 2) {
                buttonBottomMargin = -DensityUtils.dp2px(20);
            }
            ((RelativeLayout.LayoutParams) binding.buttonsLayout.getLayoutParams())
                    .bottomMargin = buttonBottomMargin;
            binding.bottomBar.getLayoutParams().height = dst;
            binding.bottomPanel.getLayoutParams().height = previewTargetHeight;
            binding.bottomBar.setLayoutParams(binding.bottomBar.getLayoutParams());
            if (isFirstLayout) {
                ((RelativeLayout.LayoutParams) binding.confirmImageView.getLayoutParams()).bottomMargin =
                        dst;
            }
            // 白色底色
            binding.bottomBar.setBackgroundColor(Color.WHITE);
            applyButtonTheme(false);
        }
        isFirstLayout = false;
        // Tells the camera helper whether the overlay layout is active.
        cameraHelper.setPanelExpanded(isLandscape);
    }

    /**
     * Changes the click mask, the input flag and the saving flag together, so key handling, back
     * handling and the loading observer see the same state.
     */
    public void setSavingState(boolean isSaving) {
        if (isSaving) {
            binding.clickMask.setClickable(true);
            isInputEnabled = false;
            this.isSaving = true;
        } else {
            binding.clickMask.setClickable(false);
            isInputEnabled = true;
            this.isSaving = false;
        }
    }

    @Override
    public void showAutoReplyAlert() {
        // Resets the captured ad view and closes an open ad dialog before showing the toast.
        reportHelper.reset();
        if (adDialog != null && adDialog.isShowing()) {
            adDialog.dismiss();
        }
        ToastUtil.show(R.string.alert_auto_reply);
    }

    /**
     * Adds the other-page jump key only when it is non-empty, and leaves launching to
     * ShareLauncher.
     */
    public static void start(Activity activity, boolean isFromDenoise, String intent,
                             WebEntity deepLinkConfig) {
        Intent intentChild = new Intent(activity, SelfieConfirmActivity.class);
        if (!TextUtils.isEmpty(intent)) {
            intentChild.putExtra("OTHER_PAGE_JUMP", intent);
        }
        ShareLauncher.launch(activity, isFromDenoise, deepLinkConfig, intentChild);
    }

    private void showNativeAd(NativeAd nativeAd) {
        // Ads are skipped unless the page is resumed, so no dialog opens over a hidden activity.
        if (!isResumed2()) {
            return;
        }
        binding.confirmImageView.pause();
        NativeAdDialog.Builder builder = null;
        BannerAdDialog.Builder builder2 = null;
        // The style "pop_window" selects the native pop-up dialog, and any other style selects the
        // banner dialog. Dismissing either one closes this page.
        if (nativeAd.getAdStyle().equals("pop_window")) {
            builder = new NativeAdDialog.Builder(this);
            builder.setReportListener(this);
            adDialog = builder
                    .setOnDismissListener((DialogInterface.OnDismissListener) dialog -> finish())
                    .create();
        } else {
            builder2 = new BannerAdDialog.Builder(this);
            builder2.setReportListener(this);
            adDialog = builder2
                    .setOnDismissListener((DialogInterface.OnDismissListener) dialog -> finish())
                    .create();
        }
        nativeAd.setOnAdListener(new OnAdListener() {
            @Override
            public void onClick(AdData adData) {
                AdUtils.handleAdClick(SelfieConfirmActivity.this, adData);
                // isBannerAd is read when the event fires, after it is set below, so the logged
                // event name matches the dialog style.
                AdStatistics.logAdEventWithUrl(isBannerAd ?
                                "ad_selfie_save_banner_click"
                                : "ad_selfie_save_popup_click",
                        adData);
            }

            @Override
            public void onFailed(int i) {
                // A failed ad closes its dialog, destroys the ad and leaves the page.
                if (adDialog != null && adDialog.isShowing()) {
                    adDialog.dismiss();
                }
                nativeAd.destroy();
                finish();
            }

            @Override
            public void onShowed(AdData adData) {
                // Counts the ad slot interval and shows the dialog only if it is not already
                // showing.
                HWBusinessSDK.countIntervalTime(getApplication().getString(R.string.ad_slot_selfiesave));
                AdStatistics.logAdEventWithExtra(isBannerAd ?
                                "ad_selfie_save_banner_show"
                                : "ad_selfie_save_popup_show",
                        adData, null, null);
                if (adDialog != null && !adDialog.isShowing()) {
                    adDialog.show();
                }
            }
        });
        if (nativeAd.getAdStyle().equals("pop_window")) {
            isBannerAd = false;
            if (builder != null) {
                builder.setNativeAd(nativeAd).show();
            }
        } else {
            isBannerAd = true;
            if (builder2 != null) {
                builder2.setNativeAd(nativeAd).show();
            }
        }
    }

    private void showShareDialog(ArHelper material) {
        binding.confirmImageView.pause();
        // Shares only when the AR data, the photo and a non-empty save path all exist; otherwise
        // the page resumes the image and closes. Completion and cancel both close the page, while
        // a plain dismissal keeps it open.
        if (material != null && photoData != null && !TextUtils.isEmpty(
                photoData.getmSavePath())) {
            material.shareWithSaveResult(this, photoData.getmSavePath(), true,
                    new SaveListener.Callback() {
                        @Override
                        public void onComplete() {
                            finish();
                        }

                        @Override
                        public void onCancel() {
                            binding.confirmImageView.resume();
                            finish();
                        }

                        @Override
                        public void onDismissed() {
                        }
                    });
        } else {
            binding.confirmImageView.resume();
            finish();
        }
    }

    private void showArMaterialDialog(ArMaterial material, @SelfieConfirmViewModel.ActionType int mode) {
        // Remembers the mode so the 8667 result can retry it. Confirming the dialog applies the
        // material, and the screenshot shows the AR watermark when the photo needs it.
        lastSelectedMode = mode;
        arMaterialDialog = new ArMaterialDialog(this);
        arMaterialDialog.setOnActionListener(dialog -> ArGroupManager.getInstance().applyMaterial(material));
        arMaterialDialog.setMaterial(material);
        arMaterialDialog.setScreenShot(photoData.getScreenShotBitmap(),
                photoData.isArNeedWaterMark());
        arMaterialDialog.show();
    }

    @Override
    public void onGestureScaleEnd(GestureImageView view) {
        // When a pinch ends, the effect image is shown again.
        binding.confirmImageView.setShowOriginalBitmap(false);
    }

    @Override
    public void onGestureScaleBegin(GestureImageView view) {
        // When a pinch starts, the original bitmap appears only if the photo is not ready and the
        // bottom panel is hidden.
        if (!isPhotoReady && binding.bottomPanel.getVisibility() != View.VISIBLE) {
            binding.confirmImageView.setShowOriginalBitmap(true);
        }
    }

}
