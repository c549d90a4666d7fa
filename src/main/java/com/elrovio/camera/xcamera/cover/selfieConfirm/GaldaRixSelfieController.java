/*
 * Drives the AI beauty panel on the selfie confirm screen. A tap on pressLayout either starts
 * processing through viewModel.applyGaldaRix or, if a result is cached, reopens the panel with it.
 * The result observer saves the currently shown bitmaps and mode, loads the result layers into
 * waterMarkImage and slides the panel up. The seek bar blends the effect at progress/100 and saves
 * the value on release. closePanel either confirms through applyEffect with that fraction or
 * cancels by restoring the saved bitmaps, and the observer, the retry path and closePanel share
 * this state.
 */
package com.elrovio.camera.xcamera.cover.selfieConfirm;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.animation.PathInterpolatorCompat;
import androidx.fragment.app.FragmentActivity;

import app.context.AppContextHolder;
import app.galdarix.GaldaRixController;
import app.galdarix.GaldaRixConfig;
import app.camera.settings.SettingPrefs;
import app.ui.widget.toast.ToastUtil;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.FragmentConfirmBinding;
import com.elrovio.camera.beauty.SelfieConfirmViewModel;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.ImageCompressTool;
import com.elrovio.util.ResourceUtils;
import com.elrovio.util.DeviceUtils;
import com.elrovio.util.common.ClickGuard;
import com.elrovio.widget.ActivityStateChecker;
import com.renvozo.library.util.display.DensityUtils;
import com.renvozo.mtlab.mtaibeautysdk.timing.SdkTimings;

public class GaldaRixSelfieController {

    /**
     * Image mode of waterMarkImage saved before the panel shows, and put back when the user
     * cancels.
     */
    private int imageMode;
    /**
     * When true, the press button shows a tip and does nothing else.
     */
    private boolean colorPlusUsed;

    class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                int parentWidth = binding.seekBar.getProgressDrawable().getBounds().width();
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.autoFitTextSecondary.getLayoutParams();

                // The label follows the thumb only while dragging. For example, a width of 600 at
                // progress 50 gives 300 px plus thumbOffset.
                layoutParams.leftMargin = (int) (parentWidth * progress / 100f + thumbOffset);

                binding.autoFitTextSecondary.setLayoutParams(layoutParams);
                binding.autoFitTextSecondary.setText(progress + "");
            }
            updateProgressLabels(progress);
            // The alpha is a 0..1 fraction, so progress 40 gives 0.4.
            binding.waterMarkImage.setFilterAlpha(progress * 1.0f / 100);
        }


        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            startThumbAnimation();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Progress is saved only on release, and the result observer reads it back to restore
            // the slider.
            GaldaRixConfig.setProgress(seekBar.getProgress());
            if (thumbAnimator != null) {
                // The animator is cancelled but kept, and startThumbAnimation reuses it on the
                // next touch.
                thumbAnimator.cancel();
            }

            binding.autoFitTextSecondary.setVisibility(View.INVISIBLE);
        }
    }


    private Bitmap blurDarkBitmap;
    private boolean faceTipEnabled;

    /**
     * Ignored until beautyHelper holds a result. The stored values are used by the reopen path and
     * by a cancel.
     */
    public void setBaseBitmap(Bitmap bitmap, int imageMode) {
        if (beautyHelper != null && beautyHelper.hasResult()) {
            this.blurDarkBitmap = bitmap;
            this.imageMode = imageMode;
        }

    }

    private SelfieConfirmViewModel viewModel;
    private GaldaRixController beautyHelper;
    FragmentConfirmBinding binding;
    private SelfieConfirmFragment fragment;
    /**
     * Kept together with beautyBlurBitmap so the press button can reopen the panel without a new
     * request.
     */
    private Bitmap beautyBitmap;
    private Bitmap beautyBlurBitmap;
    /**
     * A 30dp pixel offset added to the label's left margin while the user drags.
     */
    private int thumbOffset;

    public GaldaRixSelfieController(FragmentActivity activity, SelfieConfirmFragment fragment, FragmentConfirmBinding binding, SelfieConfirmViewModel viewModel) {
        this.binding = binding;
        this.viewModel = viewModel;
        this.fragment = fragment;
        thumbOffset = DensityUtils.dp2px(30f);
        beautyHelper = new GaldaRixController(fragment, activity, (ViewGroup) binding.getRoot(), 0);


        // Bound to the view lifecycle owner, so results stop arriving once the fragment's view is
        // destroyed. Statuses other than 0 and 3 are ignored.
        beautyHelper.getResultLiveData().observe(fragment.getViewLifecycleOwner(), beautyResult -> {
            if (beautyResult == null) {
                return;
            }

            // 0：处理完成，3：处理失败
            if (beautyResult.getStatus() == 0) {
                if (DeviceUtils.isDebugEnv()
                ) {
                    ToastUtil.showToast("基准图：" + (GaldaRixConfig.isBrownEffect() ? "黑种人" : "黄种人"));
                }

                Bitmap image = binding.waterMarkImage.getImageBitmap();
                imageBitmap = image;

                Bitmap blurImage = binding.waterMarkImage.getBlurDarkBitmap();
                // imageBitmap, blurDarkBitmap and imageMode are captured before the beauty bitmaps
                // are swapped in, so closePanel can restore them. With no waiting image up, the shown
                // photo stays under the panel.
                blurDarkBitmap = blurImage != null ? blurImage : image;
                imageMode = binding.waterMarkImage.getImageMode();

                // The result layers are cached here for the reopen branch of the press click
                // handler.
                beautyBitmap = beautyResult.getResultBitmap();
                beautyBlurBitmap = beautyResult.getSourceBitmap();

                int progress = GaldaRixConfig.getProgress();
                // setProgress only calls the listener when the value changes, so the labels are
                // updated explicitly as well.
                binding.seekBar.setProgress(progress);
                updateProgressLabels(progress);

                binding.autoFitTextSecondary.setText("" + progress);
                binding.waterMarkImage.setBeautyBitmap(beautyResult.getResultBitmap(), false);
                binding.waterMarkImage.setImageBitmap(blurDarkBitmap);
                binding.waterMarkImage.setBeautyBlurBitmap(beautyResult.getSourceBitmap(), false);
                binding.waterMarkImage.setFilterAlpha(GaldaRixConfig.getProgress() * 1.0f / 100);

                // The saving state is cleared only after the new layers have drawn.
                binding.waterMarkImage.runAfterDraw(() -> {
                    fragment.setSavingState(false);
                });
                // If a dismiss was requested during processing, the result is confirmed at once
                // and the panel never opens. The flag is reset after closePanel has run.
                if (beautyHelper.isPendingDismiss()) {
                    closePanel(true);
                    beautyHelper.setPendingDismiss(false);
                    return;
                }

                binding.ratioLayout.setVisibility(View.INVISIBLE);
                binding.pressLayout.setVisibility(View.GONE);
                // The panel is made visible before the slide-up starts, and PanelShowListener sets
                // it visible again when the animation ends.
                binding.constraintRoot.setVisibility(View.VISIBLE);

                Animation slideUp = AnimationUtils.loadAnimation(AppContextHolder.getAppContext(), R.anim.beauty_bottom_menu_up);
                slideUp.setAnimationListener(new PanelShowListener(this));
                binding.constraintRoot.startAnimation(slideUp);
                if (DeviceUtils.isDebugEnv()
                ) {
                    showDebugInfo();
                }
                MtAnalyticsAgent.trackEvent("galdarix_selfie_imp");
            } else if (beautyResult.getStatus() == 3) {
                // A failure restores the image exactly as a cancel would.
                closePanel(false);
            }
        });

        binding.seekBar.setOnSeekBarChangeListener(new SeekBarListener());

        binding.autoFitText.setOnClickListener(view -> {
            closePanel(true);
        });

        binding.confirmText.setOnClickListener(view -> {
            closePanel(false);
        });

        // The checks run in this order, and each one returns before the bubble tip is hidden: fast
        // click, server switch, filter state, face present, color-plus used.
        binding.pressLayout.setOnClickListener(view -> {
            if (ClickGuard.isFastClick()) {
                return;
            }

            if (!GaldaRixConfig.isSwitchOn()) {
                ToastUtil.showToast(ResourceUtils.getString(R.string.server_not_work));
                return;
            }

            if (this.viewModel.canShowFilter()) {
                return;
            }

            if (!this.viewModel.hasFace()) {
                ToastUtil.showToast(ResourceUtils.getString(R.string.need_face));
                return;
            }

            if (colorPlusUsed) {
                ToastUtil.showTip(ResourceUtils.getString(R.string.color_plus_is_used));
                return;
            }


            MtAnalyticsAgent.trackEvent("galdarix_icon");
            binding.linearFirst.setVisibility(View.GONE);

            // Without a result, processing is requested and the panel opens later from the
            // observer. With one, the cached layers are reused, mode 2 is set and
            // PanelRetryShowListener makes the panel visible when the slide-up ends.
            if (!beautyHelper.hasResult()) {
                this.viewModel.applyGaldaRix(beautyHelper, true, false, false);
            } else {

                binding.waterMarkImage.setBeautyBitmap(beautyBitmap, false);
                binding.waterMarkImage.setBeautyBlurBitmap(beautyBlurBitmap, false);
                binding.waterMarkImage.setFilterAlpha(GaldaRixConfig.getProgress() * 1.0f / 100);
                binding.waterMarkImage.setImageBitmap(blurDarkBitmap);

                binding.pressLayout.setVisibility(View.GONE);
                binding.waterMarkImage.setImageMode(2);
                binding.ratioLayout.setVisibility(View.INVISIBLE);


                Animation slideUp = AnimationUtils.loadAnimation(AppContextHolder.getAppContext(), R.anim.beauty_bottom_menu_up);
                slideUp.setAnimationListener(new PanelRetryShowListener(this));
                binding.constraintRoot.startAnimation(slideUp);


                MtAnalyticsAgent.trackEvent("galdarix_selfie_imp");

            }
            if (DeviceUtils.isDebugEnv()) {
                binding.textFirst.setVisibility(View.VISIBLE);
            }


        });
    }

    /**
     * The total adds the five timing fields, and the compressed size from SdkTimings is shown but
     * not counted. When there is no report info, the text is left unchanged.
     */
    private void showDebugInfo() {
        ImageCompressTool.CompressInfo info = beautyHelper.getReportInfo();

        if (info != null) {
            String gid = "Gid：" + info.gid + "\n";
            String original = "原图尺寸：" + info.originalResolution.x + "x" + info.originalResolution.y + "\n";
            String compressed = "压缩后尺寸：" + info.compressedResolution.x + "x" + info.compressedResolution.y + "\n";
            String compressedSize = "压缩后大小：" + SdkTimings.getInstance().getCompressedSize() + "\n";
            String tCompressInfo = "获取图片压缩信息时间：" + info.compressInfoTime + "\n";
            String tCompress = "图片压缩及转码时间：" + info.compressTime + "\n";
            String tServer = "服务器ai美颜处理耗时：" + info.serverTime + "\n";
            String tDownload = "下载ai美颜耗时：" + info.downloadTime + "\n";
            String tLocal = "本地ai美颜后处理耗时：" + info.postProcessTime + "\n";
            String total = "总耗时：" + (info.compressInfoTime + info.compressTime + info.serverTime + info.downloadTime + info.postProcessTime);

            binding.textFirst.setText(gid + original + compressed + compressedSize + tCompressInfo + tCompress + tServer + tDownload + tLocal + total);
        }
    }

    private ValueAnimator thumbAnimator;

    /**
     * While the panel is open, back cancels it and consumes the event. Otherwise the result of
     * beautyHelper.triggerLongClick decides.
     */
    public boolean onBackPressed() {
        if (binding.constraintRoot.getVisibility() == View.VISIBLE) {
            closePanel(false);
            return true;
        }

        return beautyHelper.triggerLongClick();
    }

    public void startThumbAnimation() {
        // Built once, so maxWidth, leftPadding and parentWidth keep the values read on the first
        // touch.
        if (thumbAnimator == null) {
            int maxWidth = DensityUtils.dp2px(56f);
            int maxHeight = DensityUtils.dp2px(50f);
            float leftPadding = DensityUtils.dp2pxFloat(57f);

            int parentWidth = binding.seekBar.getProgressDrawable().getBounds().width();


            thumbAnimator = ValueAnimator.ofFloat(0, 1);
            // The second control point's y value of 1.65 makes the bubble overshoot its full size
            // before it settles.
            thumbAnimator.setInterpolator(PathInterpolatorCompat.create(0.54f, 1.65f, 0.63f, 0.8f));
            thumbAnimator.setDuration(500);
            thumbAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    float fraction = (float) valueAnimator.getAnimatedValue();

                    float width = (maxWidth) * fraction;
                    float height = (maxHeight) * fraction;

                    int progress = binding.seekBar.getProgress();

                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.autoFitTextSecondary.getLayoutParams();
                    layoutParams.width = (int) (width);
                    layoutParams.height = (int) (height);
                    // Centers the growing bubble over the thumb. For example, parentWidth 600 at
                    // progress 50 at full size gives 57dp + 300 - 28dp.
                    layoutParams.leftMargin = (int) (leftPadding + parentWidth * progress / 100f - width * 0.5);
                    binding.autoFitTextSecondary.setLayoutParams(layoutParams);
                    binding.autoFitTextSecondary.setText("" + progress);
                }
            });


        }
        // Shown on every touch, and start() replays the animation from 0.
        binding.autoFitTextSecondary.setVisibility(View.VISIBLE);
        thumbAnimator.start();
    }

    public boolean isBeautyShowing() {
        return beautyHelper != null && beautyHelper.isVisibleToUser();
    }

    public void applyPanelTheme(boolean darkMode) {

        if (darkMode) {
            binding.constraintRoot.setBackgroundColor(0x80000000);
            binding.linearSecond.setBackgroundColor(0);
            binding.textThird.setTextColor(0xffffffff);
        } else {
            binding.constraintRoot.setBackgroundColor(0xffffffff);
            binding.linearSecond.setBackgroundColor(0xffffffff);
            binding.textThird.setTextColor(0xff000000);
        }

        // New drawables come with their own bounds, so the old thumb and progress bounds are
        // copied onto them. The listeners read the bubble position from the progress drawable's
        // width.
        Rect thumbBounds = binding.seekBar.getThumb().getBounds();
        Rect progressBounds = binding.seekBar.getProgressDrawable().getBounds();

        binding.seekBar.setThumb(ResourceUtils.getDrawable(R.drawable.ai_beauty_seekbar_thumb_bg));
        binding.seekBar.setProgressDrawable(ResourceUtils.getDrawable(R.drawable.ai_beauty_seekbar_progress_drawable_bg));

        binding.seekBar.getThumb().setBounds(thumbBounds);
        binding.seekBar.getProgressDrawable().setBounds(progressBounds);
    }

    public boolean shouldShowFaceTip(Bitmap currentBitmap) {
        if (currentBitmap == null || currentBitmap.isRecycled())
            return false;

        if (!GaldaRixConfig.isBrownEffect())
            return false;

        // For example, a 1000x900 image has 900000 pixels, which is below 921600, so the check
        // continues.
        int multiple = currentBitmap.getWidth() * currentBitmap.getHeight();

        if (multiple >= 1280 * 720)
            return false;

        // The counter is persisted through GaldaRixConfig, so each true result uses up one of
        // three showings. Call this only when the tip is actually about to be shown.
        int times = GaldaRixConfig.getInt("AI_BEAUTY_SELFIE_BUBBLE_SHOW_TIME");

        // 气泡最多展示 3 次
        if (times < 3) {
            GaldaRixConfig.setInt("AI_BEAUTY_SELFIE_BUBBLE_SHOW_TIME", times + 1);
            return true;
        }
        return false;
    }

    /** 面板上的滑杆动画正在播放 */
    public boolean isAnimating() {
        return thumbAnimator != null && thumbAnimator.isRunning();
    }

    public boolean isPanelVisible(){
        return binding!=null&&binding.constraintRoot.getVisibility()==View.VISIBLE;
    }

    /**
     * Shown bitmap saved by the result observer and put back by closePanel on both confirm and
     * cancel. It is null until the first result arrives.
     */
    private Bitmap imageBitmap;

    /**
     * Confirm passes the slider fraction (progress / 100) to applyEffect. Cancel restores
     * the captured bitmaps and mode, then refreshes.
     */
    private void closePanel(boolean confirm) {
        binding.constraintRoot.setVisibility(View.GONE);
        binding.ratioLayout.setVisibility(View.VISIBLE);
        binding.pressLayout.setVisibility(View.VISIBLE);
        if (!confirm) {
            // When nothing was saved, the beauty layers keep whatever they held and only the alpha
            // is reset and the view refreshed.
            if (blurDarkBitmap != null) {
                binding.waterMarkImage.setBeautyBitmap(blurDarkBitmap, false);
                binding.waterMarkImage.setBeautyBlurBitmap(blurDarkBitmap, false);
                binding.waterMarkImage.setImageMode(imageMode);
            }

            binding.waterMarkImage.setFilterAlpha(255f);
            this.viewModel.applyAndRefresh();
        } else {
            MtAnalyticsAgent.trackEventKeyValue("galdarix_selfie_yes", "AI美颜滑杆值", "" + binding.seekBar.getProgress());


            // This is the same mode that the reopen path sets.
            binding.waterMarkImage.setImageMode(2);
            this.viewModel.applyEffect(
                    beautyHelper.getPreviewBitmap(),
                    beautyHelper.getResultBitmap(),
                    binding.seekBar.getProgress() / 100f);
        }

        if (imageBitmap != null) {
            binding.waterMarkImage.setImageBitmap(imageBitmap);
        }

        binding.textFirst.setVisibility(View.GONE);
    }

    public void updateFaceTip(Bitmap currentBitmap) {
        // Returns before any change in GL mode, when style info exists, while the activity is
        // blocked or while startup is pending.
        if (viewModel.isGlMode() || viewModel.hasStyleInfo()) {
            return;
        }

        if (ActivityStateChecker.isBlocked(AppContextHolder.getAppContext()) || SettingPrefs.isPendingStartup()) {
            return;
        }

        binding.pressLayout.setVisibility(View.VISIBLE);
        binding.pressLayout.setClickable(true);


        // The button stays clickable while pressing is disabled, and the click handler checks the
        // face and filter state again.
        if (!viewModel.hasFace() || viewModel.canShowFilter()) {
            binding.pressLayout.setPressEnabled(false);

            return;
        }

        {
            // Only this line sets the flag, and setColorPlusUsed changes the button's look only
            // after it is set.
            faceTipEnabled = true;

            if (shouldShowFaceTip(currentBitmap)) {
                binding.textSecond.setText(R.string.ai_selfie_bubble_tip);
                binding.linearFirst.setVisibility(View.VISIBLE);
            } else {
                binding.linearFirst.setVisibility(View.GONE);
            }
        }

    }

    /**
     * The flag is always stored, so the click handler honours it even before the button's look is
     * updated.
     */
    public void setColorPlusUsed(boolean used) {
        this.colorPlusUsed = used;

        if (faceTipEnabled) {
            if (used) {
                binding.pressLayout.setAlpha(0.5f);
                binding.pressLayout.setBackgroundResource(R.drawable.ai_beauty_no_shadow_btn);

                binding.pressLayout.setPressEnabled(false);
            } else {
                binding.pressLayout.setAlpha(1f);
                binding.pressLayout.setTag("Has Face");
                binding.pressLayout.setPressEnabled(true);
                binding.pressLayout.setBackgroundResource(R.drawable.ai_beauty_shadow_btn);
            }

        }
    }

    private void updateProgressLabels(int progress) {
        // 67..100 highlights textTenth, 34..66 highlights textEleventh and 0..33 highlights
        // textSeventh. For example, 66 highlights textEleventh and 67 highlights textTenth.
        if (progress > 66) {
            binding.textTenth.setTextColor(0xfffb5986);
            binding.textTenth.setTypeface(Typeface.DEFAULT_BOLD);

            binding.textSeventh.setTextColor(0xff999999);
            binding.textSeventh.setTypeface(Typeface.DEFAULT);
            binding.textEleventh.setTextColor(0xff999999);
            binding.textEleventh.setTypeface(Typeface.DEFAULT);
        } else if (progress > 33) {
            binding.textTenth.setTextColor(0xff999999);
            binding.textTenth.setTypeface(Typeface.DEFAULT);
            binding.textSeventh.setTextColor(0xff999999);
            binding.textSeventh.setTypeface(Typeface.DEFAULT);
            binding.textEleventh.setTextColor(0xfffb5986);
            binding.textEleventh.setTypeface(Typeface.DEFAULT_BOLD);

        } else {
            binding.textTenth.setTextColor(0xff999999);
            binding.textTenth.setTypeface(Typeface.DEFAULT);

            binding.textSeventh.setTextColor(0xfffb5986);
            binding.textSeventh.setTypeface(Typeface.DEFAULT_BOLD);
            binding.textEleventh.setTextColor(0xff999999);
            binding.textEleventh.setTypeface(Typeface.DEFAULT);
        }
    }

    public boolean isBeautyMode() {
        if (beautyHelper != null) {
            return beautyHelper.hasResult();
        }
        return false;
    }
}
