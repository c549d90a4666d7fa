/*
 * Runs an AI enhancement on the current photo and lets the user set its strength on one of two
 * intensity controls, with access gated by subscription, purchase, a free-use counter or a
 * rewarded ad. When the processor is ready, startEnhance computes the effect once at full strength
 * on a background task, and refreshPreview then shows it in the filter view. After that, moving
 * the control only changes the overlay alpha. On confirm, confirmApply logs the purchase state,
 * checkAccess picks a route, and applyEnhance alpha-mixes the base and effect bitmaps off the main
 * thread before committing through the base class. The flags viewReady, pendingApply and applying
 * together keep startEnhance from running before the view exists, or a second time.
 */
package app.beauty.adjust;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.camera.settings.BeautyPrefs;
import app.camera.settings.CameraSettings;
import app.camera.settings.SubscribeStore;
import app.material.MaterialUtils;

import com.elrovio.beautymain.data.BeautyConfig;
import com.elrovio.beautymain.data.RewardedAdManager;
import com.elrovio.beautymain.nativecontroller.AiEnhanceProcessor;
import com.elrovio.beautymain.nativecontroller.BaseImageEffect;
import com.elrovio.beautymain.nativecontroller.ImageStackModel;
import com.elrovio.beautymain.utils.BeautyViewUtils;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.BeautyAiEnhanceFragmentBinding;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.DeviceUtils;
import com.elrovio.util.GoFunctionUtils;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.ThreadUtil;
import com.elrovio.util.task.NamedTask;
import com.elrovio.widget.XSeekBar;
import com.elrovio.widget.dialog.PurchasePromptDialog;
import com.renvozo.core.types.NativeBitmap;
import com.renvozo.core.util.MixingUtil;
import com.renvozo.library.util.Debug.Debug;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Ai增强
 */

public class AiEnhanceFragment extends MultiFaceSelectFragment {

    /**
     * In-app purchase id, used both for the purchase and unlock checks and as the IAP offered by
     * the reward dialog.
     */
    public static final String UNLOCK_ENHANCE_ID = "com.elrovio.beautyplus.unlock_enhance";
    private AiEnhanceProcessor aiModel;
    /**
     * Set in onViewCreated; startEnhance returns early until it is true.
     */
    private boolean viewReady;
    /**
     * Armed by onProcessorReady; startEnhance needs both this and viewReady.
     */
    private boolean pendingApply;
    private boolean applying;//正在生效
    /**
     * Strength on the controls' 0–100 scale, not 0–1; written by both listeners and by
     * startEnhance, and stored as the single stack parameter.
     */
    protected float enhanceAlpha;
    /**
     * Kept so activity results can be forwarded to it; the dismiss callback clears it.
     */
    private PurchasePromptDialog rewardDialog;
    private BeautyAiEnhanceFragmentBinding binding;
    /**
     * Chooses the custom XSeekBar slider over the platform SeekBar; every read of the current
     * progress branches on it, so both paths must be kept in step.
     */
    private boolean useSlider = true;
    private String title = "";

    /**
     * Sends enhance_yes with the current intensity and a purchase label: 0 means purchased, 1
     * means not purchased but a trial is available, and any other value means not purchased with
     * no trial.
     */
    private void logPurchaseState(@BeautyConfig.PurchaseStatusType int purchaseState) {
        Map<String, String> map = new HashMap<>(2);
        if (useSlider) {
            map.put(getString(R.string.meitu_statistics_beauaienhance_key),String.valueOf(binding.intensitySlider.getProgress()));
        } else {
            map.put(getString(R.string.meitu_statistics_beauaienhance_key), String.valueOf(binding.intensitySeekBar.getProgress()));
        }
        map.put("是否购买",
                purchaseState == 0 ? "已购买" :
                        purchaseState == 1 ? "未购买可试用" : "未购买不可试用");
        MtAnalyticsAgent.trackEventWithParams("enhance_yes", map);
    }

    private boolean isActivityGone() {
        return attachedActivity == null || attachedActivity.isFinishing();
    }

    /**
     * With a processor, the blend and applyFrame run on a background task behind a waiting dialog,
     * and the commit happens back on the main thread; without one, it goes straight to the base
     * confirm.
     */
    private void applyEnhance() {
        if (aiModel != null) {
            showWaitingDialog();
            TaskExecutor.execute(new NamedTask("AiApply") {
                @Override
                public void doWork() {
                    ArrayList<Float> params = new ArrayList<>();
                    params.add(enhanceAlpha);
                    // The stack entry records the strength on the 0–100 scale, for example 60 for
                    // a control at 60, tagged with this module's edit type.
                    ImageStackModel model = new ImageStackModel("AIEnhance", params);
                    model.setEditType(getModuleId());
                    // 使用 Native-Alpha混合算法
                    aiModel.setResultBitmap(blendResult());
                    // A strength of 0 is reported as no effect change.
                    aiModel.setEffectChanged(enhanceAlpha > 0);
                    aiModel.applyFrame(false, model);
                    ThreadUtil.runOnMainThread(() -> {
                        dismissWaitingDialog();
                        // Calls the base class directly, because this class's confirmApply would
                        // log again and rerun checkAccess.
                        AiEnhanceFragment.super.confirmApply();
                        // The filter view is released only after the base commit has run on the
                        // main thread.
                        binding.filterImageView.release();
                    });
                }
            });
        } else {
            super.confirmApply();
        }
    }

    /**
     * Access is locked only when every route fails. That means no subscription, free uses spent
     * (count at or above MAX_FREE_TIME), not purchased, not unlocked, and no reward for
     * this module.
     */
    private void checkAccess() {
        // Reaching the locked branch needs all five checks to fail; if any one passes, the free
        // branch below applies directly.
        if (!SubscribeStore.isFeatureUnlocked() && BeautyPrefs.getAienhanceFreeTime() >= BeautyPrefs.MAX_FREE_TIME
                && !CameraSettings.isPurchased(UNLOCK_ENHANCE_ID)
                && !CameraSettings.isUnlocked(UNLOCK_ENHANCE_ID)
                && !RewardedAdManager.getInstance().isRewarded(getModuleId())) {
            // 广告解锁
            if (SubscribeStore.isFeatureLocked()) {
                // When the feature-locked flag is set, the subscribe page opens and no dialog is
                // built.
                GoFunctionUtils.openSubscribe(this.attachedActivity, "增强");
            } else {
                if (getActivity() != null) {
                    // Reuses a dialog still attached under the AIEnhance tag instead of building a
                    // second one.
                    rewardDialog = (PurchasePromptDialog) getActivity().getSupportFragmentManager().findFragmentByTag("AIEnhance");
                    if (rewardDialog == null) {
                        rewardDialog = new PurchasePromptDialog.PurchasePromptDialogBuilder()
                                .setIapId(UNLOCK_ENHANCE_ID)
                                .setAdId(R.string.ad_slot_enhance_rewardedvideo_ad)
                                .setFirstFrame(R.drawable.ai_enhance_model)
                                .setSubtitle(getString(R.string.enhance_description))
                                .setListener(rewarded -> {
                                    // Only a granted reward leads to apply; a refusal leaves the
                                    // edit uncommitted.
                                    if (rewarded) {
                                        applyEnhance();
                                    }
                                }).build();
                        // With the reference dropped on dismiss, the next locked confirm builds a
                        // new dialog unless one is still found by tag.
                        rewardDialog.setOnDismissCallback(() -> rewardDialog = null);
                    }
                    // Prevents adding the same dialog to the fragment manager twice.
                    if (!rewardDialog.isAdded() && !rewardDialog.isVisible()) {
                        rewardDialog.show(getActivity().getSupportFragmentManager(), "AIEnhance");
                    }
                }
            }
        } else {
            // Any granted access consumes this module's pending reward and adds one to the
            // free-use count, including access from a subscription or purchase. The count can
            // therefore go past MAX_FREE_TIME.
            RewardedAdManager.getInstance().setRewarded(getModuleId(), false);
            BeautyPrefs.incrementAienhanceFreeTime();
            // 免费使用
            applyEnhance();
        }
    }

    /**
     * 融合基底图象与效果图片的图象
     *
     * @return 混合后的图象
     */
    private NativeBitmap blendResult() {
        try {
            // The effect is mixed into the base bitmap at weight progress/100, so a control at 60
            // gives 0.6. The same base bitmap object is returned.
            NativeBitmap result = aiModel.getBaseBitmap();
            if (useSlider) {
                MixingUtil.alphaMix(result, aiModel.getEffectBitmap(),
                        binding.intensitySlider.getProgress() * 1.f / 100);
            } else {
                MixingUtil.alphaMix(result, aiModel.getEffectBitmap(),
                        binding.intensitySeekBar.getProgress() * 1.f / 100);
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when mixing threw; the processor's base bitmap is returned instead.
        return aiModel.getBaseBitmap();
    }

    /**
     * Created lazily and kept, so onCreateView can tell from a non-null processor that an earlier
     * view already had one.
     */
    @Override
    protected BaseImageEffect createImageProcessor() {
        if (aiModel == null) {
            aiModel = new AiEnhanceProcessor();
        }
        return aiModel;
    }

    /**
     * Logs before the access check, so the event records the state at the moment of the tap.
     */
    @Override
    protected void confirmApply() {
        if (CameraSettings.isPurchased(UNLOCK_ENHANCE_ID) || SubscribeStore.isFeatureUnlocked()) {
            logPurchaseState(0);
        } else if (BeautyPrefs.getAienhanceFreeTime() < BeautyPrefs.MAX_FREE_TIME) {
            logPurchaseState(1);
        } else if (SubscribeStore.isFeatureLocked() && RewardedAdManager.getInstance().isAdReady()) {
            logPurchaseState(1);
        } else {
            logPurchaseState(2);
        }
        checkAccess();
    }

    /**
     * Releases the processor off the main thread before the base cancel. If there is no processor
     * or the activity is gone, nothing runs, including the base cancel.
     */
    @Override
    protected void cancelMenu() {
        if (attachedActivity != null) {
            if (aiModel != null && !isActivityGone()) {
                showWaitingDialog();
                TaskExecutor.execute(new NamedTask("AiCancel") {
                    @Override
                    public void doWork() {
                        aiModel.release(true);
                        ThreadUtil.runOnMainThread(() -> {
                            dismissWaitingDialog();
                            AiEnhanceFragment.super.cancelMenu();
                            binding.filterImageView.release();
                        });
                    }
                });
            }
        }
    }

    @Override
    protected void onContrastPressed() {
        // Pressing shows the original image; neither contrast handler reapplies the filter.
        refreshPreview(true,false);
    }

    @Override
    protected void onProcessorReady() {
        // Arms the apply and computes the effect at full strength 100. The visible strength is
        // then set only through the filter view's alpha.
        pendingApply = true;
        startEnhance(100);
    }

    @Override
    protected void onMenuShown() {
        super.onMenuShown();
        // Both menu hooks open the subscribe entry with the enhance source label after the base
        // work.
        GoFunctionUtils.openSubscribe(this.attachedActivity, "增强");
    }

    @Override
    protected void onPrepareMenu() {
        super.onPrepareMenu();
        GoFunctionUtils.openSubscribe(this.attachedActivity, "增强");
    }

    @Override
    protected void onUpdateView() {
        // Access is checked again when the unlock hook runs.
        super.onUpdateView();
        // 权限检测
        checkAccess();
    }

    @Override
    protected void onContrastReleased() {
        refreshPreview(false,false);
    }

    @Override
    protected int getDefaultProgress() {
        return BeautyConfig.getDefaultEnhanceProgress();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (rewardDialog != null) {
            // Forwarded only while a reward dialog is held, so it can receive results of the flows
            // it started.
            rewardDialog.forwardActivityResult(requestCode, resultCode, data);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.beauty_aienhance_fragment,container,false);
        // True when a processor survives from an earlier view; the control then starts at the
        // default strength instead of 0.
        this.needsRefresh = aiModel!=null;
        if (useSlider) {
            binding.intensitySeekBar.setVisibility(View.GONE);
            binding.intensitySlider.setVisibility(View.VISIBLE);
            binding.intensitySlider.setMinProgress(0);
            binding.intensitySlider.setMaxProgress(100);
            binding.intensitySlider.setCenterPointPercent(0);
            binding.intensitySlider.setEnableCenterPoint(false);
            binding.intensitySlider.setOnProgressChangeListener(sliderListener);
            binding.intensitySlider.setProgress(this.needsRefresh ? BeautyConfig.getDefaultEnhanceProgress() : 0);
        } else {
            binding.intensitySeekBar.setVisibility(View.VISIBLE);
            binding.intensitySlider.setVisibility(View.GONE);
            binding.intensitySeekBar.setOnSeekBarChangeListener(seekBarListener);
            binding.intensitySeekBar.setProgress(this.needsRefresh ? BeautyConfig.getDefaultEnhanceProgress() : 0);
        }
        // Fills the image, blur and filter layers from an existing preview, so a recreated view
        // shows the effect without recomputing it.
        if(aiModel != null && aiModel.getPreviewBitmap()!= null) {
            binding.filterImageView.setImageBitmap(aiModel.getPreviewBitmap().getImage());
            binding.filterImageView.setBlurDarkBitmap(aiModel.getPreviewBitmap().getImage());
            binding.filterImageView.setFilterBitmap(aiModel.getPreviewBitmap().getImage());
        }
        BeautyViewUtils.adaptBottomLayout(this.attachedActivity, binding.bottomLayout);
        BeautyPrefs.setEnterAienhance(this.attachedActivity, true);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        title = getString(R.string.beauty_main_aienhance);
        titleText.setText(title);
        setHelpVisible(true);
        viewReady = true;
        // Remaining free uses. This is clamped at 0 because the stored count can exceed the
        // maximum: with a maximum of 3 and a count of 5 it is -2, shown as 0.
        int freeTime = BeautyPrefs.MAX_FREE_TIME - BeautyPrefs.getAienhanceFreeTime();

        if (freeTime < 0) {
            freeTime = 0;
        }
        binding.titleText.setVisibility(View.VISIBLE);
        binding.titleText.setText(getString(R.string.ai_free_time) + freeTime);
        // Subscribed or purchased users, and the text apply style, never see the counter.
        if (SubscribeStore.isFeatureUnlocked() || CameraSettings.isPurchased(UNLOCK_ENHANCE_ID)  || DeviceUtils.isTextApplyStyle()) {
            binding.titleText.setVisibility(View.GONE);
        }
        // Comparison stays off until refreshPreview enables it.
        setContrastEnabled(false);
        // The text apply style replaces both apply buttons with the text control.
        if (DeviceUtils.isTextApplyStyle()) {
            if (applyText != null) {
                applyText.setVisibility(View.VISIBLE);
                applyText.setOnClickListener(this);
            }
            if (applyButton!= null) {
                applyButton.setVisibility(View.INVISIBLE);
            }
            if (applyNewButton != null) {
                applyNewButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 根据是否需要显示基底图象更新显示
     */
    private void refreshPreview(boolean isShowSrcImg,boolean applyFilter) {
        // Posts the update to the UI thread, because startEnhance calls this from a background
        // task.
        if (attachedActivity != null && !attachedActivity.isFinishing()) {
            attachedActivity.runOnUiThread(() -> {
                if (aiModel != null) {
                    if (aiModel.getPreviewBitmap() != null) {
                        if (applyFilter) {
                            // Reads whichever control is active and turns it into an alpha, for
                            // example 75 becomes 0.75.
                            int progress = useSlider
                                    ? binding.intensitySlider.getProgress()
                                    : binding.intensitySeekBar.getProgress();
                            binding.filterImageView.setFilterAlpha(progress * 1.f / 100);
                            // Comparison becomes available only after the filter view finishes
                            // showing the filter.
                            binding.filterImageView.setOnFilterShownCallback(() -> {
                                setContrastEnabled(true);
                            });
                            // The filter bitmap is set after the callback is registered, so the
                            // callback is in place before the view can report the filter as shown.
                            binding.filterImageView.setFilterBitmap(aiModel.getPreviewBitmap().getImage());
                        } else {
                            // 更新是否支持对比
                            setContrastEnabled(aiModel.canCompare());
                        }
                        // Applies the original-or-filtered choice after either branch, so press
                        // and release switch views without changing the filter.
                        binding.filterImageView.setShowOriginalBitmap(isShowSrcImg);
                    } else {
                        // 更新是否支持对比
                        setContrastEnabled(aiModel.canCompare());
                    }
                }
            });
        }
    }

    /**
     * 根据进度调用native方法进行真实的滤镜添加
     */
    private void startEnhance(final int progress) {
        try {
            // If the model file is missing, the menu is cancelled instead of running the effect.
            if (!MaterialUtils.isHdrFileExists(attachedActivity, "GeneralEnhanceModelFile_10bit.bin")) {
                cancelMenu();
                return;
            }

            // Requires the view to exist and an armed apply, and stops a second run once applying
            // is set.
            if (!viewReady || !pendingApply || applying) {
                return;
            }
            if (aiModel != null && !isActivityGone()) {
                TaskExecutor.execute(new NamedTask("AiDoEffect") {
                    @Override
                    public void doWork() {
                        if (aiModel != null) {
                            // Set from the requested progress, so after onProcessorReady the
                            // stored strength is 100 until the user moves a control.
                            enhanceAlpha = progress;
                            aiModel.applyEffect(new Float[]{progress * 1f / 100});
                        }
                        // The preview refresh waits until awaitInitBarrier returns.
                        awaitInitBarrier();
                        refreshPreview(false,true);
                    }
                });
            }
            // Set even when no task was started, so later calls still return early.
            applying = true;
        } catch (Exception e) {
            Debug.c(e);
        }
    }

    @Override
    protected void onHelpClick() {

    }

    @Override
    protected void applyFaceProgress(int progress) {
        // Moves whichever control is active. It does not set enhanceAlpha or the filter alpha,
        // because those change only on user input.
        if (useSlider) {
            binding.intensitySlider.setProgress(progress);
        } else {
            binding.intensitySeekBar.setProgress(progress);
        }
    }

    @Override
    protected void onFaceProgressChanged(int progress) {

    }

    @Override
    protected int getInitTaskCount() {
        // One init task is reported to the base class.
        return 1;
    }

    private XSeekBar.OnProgressChangeListener sliderListener = new XSeekBar.OnProgressChangeListener() {

        @Override
        public void onProgressChanged(int progress, float progressPostion, boolean fromUser) {
            // Only user drags change the strength, so programmatic setProgress calls in
            // onCreateView and applyFaceProgress leave the preview untouched.
            if (fromUser) {
                enhanceAlpha = progress;
                // Only the overlay alpha changes, for example 40 gives 0.4; the effect is not
                // recomputed.
                binding.filterImageView.setFilterAlpha(enhanceAlpha / 100);
                // Comparison is offered only while some effect is visible.
                setContrastEnabled(progress > 0);
            }
        }

        @Override
        public void onStartTrackingTouch(int progress, float progressPostion) {
            binding.toolbarLayout.setVisibility(View.VISIBLE);
            // 更新显示文字和position
            binding.toolbarLayout.setTranslationY(binding.intensitySlider.getTop() + XSeekBar.POPUP_OFFSET_Y);
            binding.toolbarLayout.animate().cancel();
            binding.toolbarLayout.animate().setDuration(200).alpha(1.f).setStartDelay(0).start();

            binding.toolbarLayout.setTranslationX(progressPostion - binding.toolbarLayout.getWidth() / 2.f);
            binding.subtitleText.setText(progress + "");
        }

        @Override
        public void onStopTrackingTouch(int progress, float progressPostion, boolean fromUser) {
            // 更新隐藏文字和position
            binding.toolbarLayout.setAlpha(1.f);
            binding.toolbarLayout.animate().cancel();
            // The popup stays for 300 ms after release, then fades out over 200 ms.
            binding.toolbarLayout.animate().setDuration(200).alpha(0.f).setStartDelay(300).start();
            binding.toolbarLayout.setTranslationX(progressPostion - binding.toolbarLayout.getWidth() / 2.f);
        }

        @Override
        public void onPositionChanged(int progress, float progressPostion) {
            // 更新文字
            binding.toolbarLayout.setTranslationX(progressPostion - binding.toolbarLayout.getWidth() / 2.f);
            binding.subtitleText.setText(progress + "");
        }
    };
    /**
     * Seekbar path: the value is shown in the shared tip instead of the popup, and the strength is
     * updated as on the slider.
     */
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                showSeekbarValue(title, progress, false);
                enhanceAlpha = progress;
                // Same alpha rule as the slider: progress/100.
                binding.filterImageView.setFilterAlpha(enhanceAlpha / 100);
                setContrastEnabled(progress > 0);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            int progress = seekBar.getProgress();
            showSeekbarValue(title, progress, false);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            hideSeekbarTips();
        }
    };
}
