/*
 * Runs a one-slider portrait retouch screen. When the menu hides, it passes the processor's
 * current bitmap and face data to the GaldaRixController. The result it observes is laid over the
 * source image as a filter whose alpha follows the slider. Applying is gated by subscription,
 * purchase, free uses or a rewarded ad. When allowed, a background task alpha-mixes the helper's
 * result with the processor bitmap at the slider ratio, applies it, and commits through the base
 * class on the UI thread. The clickBarrierActive flag stays false until the result is shown, and
 * while it is false, cancel requests are ignored.
 */
package app.beauty.adjust;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.galdarix.GaldaRixConfig;
import app.galdarix.GaldaRixController;
import app.camera.settings.CameraSettings;
import app.camera.settings.SubscribeStore;
import app.ui.widget.toast.ToastUtil;

import com.elrovio.beautymain.data.BeautyConfig;
import com.elrovio.beautymain.data.RewardedAdManager;
import com.elrovio.beautymain.nativecontroller.BaseImageEffect;
import com.elrovio.beautymain.nativecontroller.ImageStackModel;
import com.elrovio.beautymain.nativecontroller.SimpleAlphaProcessor;
import com.elrovio.beautymain.nativecontroller.PhotoEditSession;
import com.elrovio.beautymain.utils.BeautyViewUtils;
import com.elrovio.beautymain.widget.gesturewidget.RealtimeFilterImageView;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.FragmentGaldaRixBinding;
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
import com.renvozo.library.util.bitmap.BitmapUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GaldaRixFragment extends BeautyBaseFragment {

    public static final String UNLOCK_PRODUCT_ID = "com.elrovio.beautyplus.unlock_ai_portrait";
    /**
     * Matched in onActivityResult together with RESULT_OK to refresh the free-use label and the
     * helper's free-time state.
     */
    public static final int UNLOCK_REQUEST_CODE = 1;

    private FragmentGaldaRixBinding binding;
    private SimpleAlphaProcessor nativeController;
    private RealtimeFilterImageView sourceImageView;
    /**
     * Filled lazily by getSourceBitmap from the processor's current bitmap and never cleared here,
     * so later calls return the first image read.
     */
    private Bitmap cachedBitmap;
    /**
     * Set true only by setInteractive(false), which runs once the filter result is shown; until
     * then requestCancel does nothing and onResume logs no impression.
     */
    private boolean clickBarrierActive;
    private View clickBarrier;
    private GaldaRixController portraitHelper;
    private PurchasePromptDialog purchaseDialog;

    /**
     * Chooses XSeekBar over the platform SeekBar; every progress read, listener setup and
     * analytics value branches on it, and the unused widget is hidden.
     */
    private boolean useAdvancedSlider = true;

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_ai_beauty,
                container,
                false
        );
        return binding.getRoot();
    }

    @Override
    protected void onUpdateView() {
        super.onUpdateView();
        // Sends the base class's update through the same gated apply path as confirmApply, but
        // without the purchase-status report.
        applyGaldaRix();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (clickBarrierActive) {
            MtAnalyticsAgent.logEvent("galdarix_beauty_imp");
        }
        // Lets the helper continue loading when the screen returns to the foreground.
        if (portraitHelper != null) {
            portraitHelper.resumeLoading();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View buttonBar = view.findViewById(R.id.beauty_bottom_menu);
        View updateContainer = view.findViewById(R.id.ai_beauty_update_container);
        clickBarrier = view.findViewById(R.id.clickBarrier);
        BeautyViewUtils.adjustBottomMenu(attachedActivity, buttonBar);
        String mode = getString(R.string.ai_beauty);
        TextView title = view.findViewById(R.id.tv_beauty_title);
        if (!TextUtils.isEmpty(mode)) {
            title.setText(mode);
        } else {
            title.setText(R.string.ai_beauty);
        }
        // The root view is cast to ViewGroup, so this layout's root must be one; the helper gets
        // this fragment and the activity.
        portraitHelper = new GaldaRixController(this, attachedActivity, (ViewGroup) view, 1);
        sourceImageView = view.findViewById(R.id.source_image_view);
        TextView freeCountView = view.findViewById(R.id.free_time);
        // Remaining uses are the limit minus the used count, clamped at zero; e.g. a limit of 3
        // with 5 used shows 0 rather than -2.
        int freeCount = GaldaRixConfig.FREE_COUNT_LIMIT - GaldaRixConfig.getUsedCount();
        if (freeCount < 0) {
            freeCount = 0;
        }
        freeCountView.setText(getString(R.string.ai_free_time) + freeCount);
        // The counter is hidden when the feature is subscribed or purchased, or in simple mode.
        if (SubscribeStore.isFeatureUnlocked()
                || CameraSettings.isPurchased(UNLOCK_PRODUCT_ID)
                || DeviceUtils.isSimpleMode()) {
            freeCountView.setVisibility(View.GONE);
        }
        // Simple mode swaps the apply buttons for the apply text; INVISIBLE keeps their layout
        // space.
        if (DeviceUtils.isSimpleMode()) {
            if (applyText != null) {
                applyText.setVisibility(View.VISIBLE);
                applyText.setOnClickListener(this);
            }
            if (applyButton != null) {
                applyButton.setVisibility(View.INVISIBLE);
            }
            if (applyNewButton != null) {
                applyNewButton.setVisibility(View.INVISIBLE);
            }
        }

        if (useAdvancedSlider) {
            binding.seekBar.setVisibility(View.GONE);
            binding.xSeekBar.setVisibility(View.VISIBLE);
            binding.xSeekBar.setOnProgressChangeListener(new XSeekBar.OnProgressChangeListener() {
                @Override
                public void onStartTracking(int progress, float pivotOffset) {
                    // Places the value bubble at the slider's top plus the thumb offset, centered
                    // horizontally on the thumb's pivot.
                    binding.leftLayout.setTranslationY(binding.xSeekBar.getTop() + XSeekBar.THUMB_OFFSET_Y);
                    binding.leftLayout.setTranslationX(pivotOffset - binding.leftLayout.getWidth() / 2.0f);
                    binding.secondTextView.setText(progress + "");
                    binding.leftLayout.animate().cancel();
                    binding.leftLayout.animate().setDuration(200).alpha(1.0f).setStartDelay(0).start();
                    binding.leftLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onProgressChanged(int progress, float pivotOffset, boolean top) {
                    // Progress is divided by 100 for the filter alpha, e.g. 40 gives 0.4; contrast
                    // is enabled only while some effect shows.
                    sourceImageView.setFilterAlpha(progress * 1.0F / 100);
                    setContrastEnabled(progress > 0);
                }

                @Override
                public void onPositionChanged(int progress, float pivotOffset) {
                    binding.leftLayout.setTranslationX(pivotOffset - binding.leftLayout.getWidth() / 2.0f);
                    binding.secondTextView.setText(progress + "");
                }

                @Override
                public void onStopTracking(int progress, float pivotOffset, boolean top) {
                    // Resets alpha before fading out after a 300 ms delay, so a bubble still
                    // fading in ends fully visible first.
                    binding.leftLayout.setAlpha(1.0f);
                    binding.leftLayout.animate().cancel();
                    binding.leftLayout.animate().setDuration(200).alpha(0.0f).setStartDelay(300).start();
                    binding.leftLayout.setTranslationX(pivotOffset - binding.leftLayout.getWidth() / 2.0f);
                    // Progress is stored only on release, not on each change.
                    GaldaRixConfig.setMainProgress(progress);
                }
            });
            binding.xSeekBar.setProgress(GaldaRixConfig.getMainProgress());
        } else {
            binding.xSeekBar.setVisibility(View.GONE);
            binding.seekBar.setVisibility(View.VISIBLE);
            binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(
                        SeekBar seekBar,
                        int progress,
                        boolean fromUser) {

                    // Same mapping as the XSeekBar path: progress / 100 is the filter alpha.
                    sourceImageView.setFilterAlpha(progress * 1.0F / 100);
                    setContrastEnabled(progress > 0);
                    if (fromUser) {
                        // Only user drags show the value tip; programmatic changes such as the
                        // restore below do not.
                        showSeekbarValue(title.getText().toString(), progress, false);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    GaldaRixConfig.setMainProgress(seekBar.getProgress());
                    hideSeekbarTips();
                }
            });
            binding.seekBar.setProgress(GaldaRixConfig.getMainProgress());
        }

        // Uses the cached source bitmap, filled here only if the processor already holds an image.
        Bitmap sourceBitmap = getSourceBitmap();
        if (BitmapUtils.isAvailable(sourceBitmap)) {
            sourceImageView.setBlurDarkBitmap(sourceBitmap);
        }
        // Makes the barrier clickable, so it consumes touches until the result is shown.
        setInteractive(true);
        portraitHelper.getResultLiveData().observe(getViewLifecycleOwner(), result -> {
            if (result == null) {
                return;
            }
            // Status 0 shows the result, 2 and 3 close the menu, and any other status is ignored.
            if (result.getStatus() == 0) {
                MtAnalyticsAgent.logEvent("galdarix_beauty_imp");
                if (DeviceUtils.isDebug()) {
                    ToastUtil.show("基准图：" + (GaldaRixConfig.isBrownEffect() ? "黑种人" : "黄种人"));
                }
                // When the filter appears, the barrier stops taking clicks and clickBarrierActive
                // becomes true, which enables requestCancel.
                sourceImageView.setOnFilterShownCallback(new Runnable() {
                    @Override
                    public void run() {
                        setInteractive(false);
                    }
                });
                updateContainer.setVisibility(View.GONE);
                sourceImageView.setFilterBitmap(result.getResultBitmap());
                // The new filter starts at the stored slider progress, e.g. 60 gives alpha 0.6.
                sourceImageView.setFilterAlpha(GaldaRixConfig.getMainProgress() * 1.0F / 100);
            } else if (result.getStatus() == 3
                    || result.getStatus() == 2) {
                cancelMenu();
            }
        });
    }

    @Override
    protected BaseImageEffect createImageProcessor() {
        // Created once and reused, so later calls and the apply task share this processor.
        if (nativeController == null) {
            nativeController = new SimpleAlphaProcessor();
        }
        return nativeController;
    }

    @Override
    public void notifyMenuHidden() {
        super.notifyMenuHidden();
        if (nativeController != null) {
            // With no image in the processor there is nothing to process, so the helper is not
            // started.
            NativeBitmap srcBitmap = nativeController.getCurrentBitmap();
            if (srcBitmap == null) {
                return;
            }
            Bitmap beautyBitmap = getSourceBitmap();
            if (BitmapUtils.isAvailable(beautyBitmap)) {
                sourceImageView.setImageBitmap(beautyBitmap);
            }
            // getSourceBitmap returns the cached bitmap, so this is the same object as
            // beautyBitmap.
            Bitmap resultBitmap = getSourceBitmap();
            if (BitmapUtils.isAvailable(resultBitmap)) {
                String filePath = PhotoEditSession.getInstance().getImagePath();
                // Posted to the main handler, so startBeauty runs in a later message, with the
                // image path, bitmap and the processor's face data.
                ThreadUtil.getMainHandler().post(() ->
                        portraitHelper.startBeauty(filePath, resultBitmap, nativeController.getFaceData(), null, true));
            }
        }
    }

    @Override
    protected void confirmApply() {
        // Reports 0 when unlocked, 1 when a free use or ready ad would allow a trial, and 2
        // otherwise. Only this report depends on it; applyGaldaRix makes its own check.
        if (CameraSettings.isPurchased(UNLOCK_PRODUCT_ID) || SubscribeStore.isFeatureUnlocked()) {
            reportPurchaseStatus(0);
        } else if (GaldaRixConfig.getUsedCount() < GaldaRixConfig.FREE_COUNT_LIMIT) {
            reportPurchaseStatus(1);
        } else if (SubscribeStore.isFeatureLocked() && RewardedAdManager.getInstance().isAdReady()) {
            reportPurchaseStatus(1);
        } else {
            reportPurchaseStatus(2);
        }
        applyGaldaRix();
    }

    @Override
    protected void cancelMenu() {
        super.cancelMenu();
    }

    @Override
    protected void onContrastPressed() {
        super.onContrastPressed();
        // While contrast is held the view shows the original instead of the filtered result.
        sourceImageView.setShowOriginalBitmap(true);
    }

    @Override
    protected void onContrastReleased() {
        super.onContrastReleased();
        sourceImageView.setShowOriginalBitmap(false);
    }

    @Override
    protected void onMenuShown() {
        super.onMenuShown();
        GoFunctionUtils.openSubscribe(attachedActivity, "AI美颜");
    }

    @Override
    protected void onPrepareMenu() {
        super.onPrepareMenu();
        GoFunctionUtils.openSubscribe(attachedActivity, "AI美颜");
    }

    /**
     * Lazily caches the processor's current image; returns null while the processor is absent or
     * holds no bitmap.
     */
    public Bitmap getSourceBitmap() {
        if (cachedBitmap == null && nativeController != null) {
            NativeBitmap bitmap = nativeController.getCurrentBitmap();
            if (bitmap != null) {
                cachedBitmap = nativeController.getCurrentBitmap().getImage();
            }
        }
        return cachedBitmap;
    }

    @Override
    public void requestCancel() {
        // Cancel is ignored until the result has been shown.
        if (!clickBarrierActive) {
            return;
        }
        super.requestCancel();
    }

    /**
     * Allowed when subscribed, under the free limit, purchased, unlocked, or rewarded for this
     * module. Otherwise it opens the subscribe page if the feature is locked, or else the purchase
     * dialog.
     */
    private void applyGaldaRix() {
        if (SubscribeStore.isFeatureUnlocked() || GaldaRixConfig.getUsedCount() < GaldaRixConfig.FREE_COUNT_LIMIT || CameraSettings.isPurchased(UNLOCK_PRODUCT_ID) || CameraSettings.isUnlocked(UNLOCK_PRODUCT_ID) || RewardedAdManager.getInstance().isRewarded(getModuleId())) {
            // A use is counted and the reward flag cleared on every allowed call, including zero
            // progress or a missing activity.
            GaldaRixConfig.increaseUsedCount();
            RewardedAdManager.getInstance().setRewarded(getModuleId(), false);
            int progress = useAdvancedSlider ? binding.xSeekBar.getProgress() : binding.seekBar.getProgress();
            // Zero progress commits directly without running the processor.
            if (progress == 0) {
                super.confirmApply();
                return;
            }
            if (attachedActivity == null || nativeController == null || isActivityGone()) {
                return;
            }
            // The waiting dialog is dismissed only from the task's UI callback, which runs only if
            // the activity is still alive.
            showWaitingDialog();
            TaskExecutor.execute(new NamedTask("AiApply") {
                @Override
                public void onExecute() {
                    // The stack entry records the module id and one parameter, the slider ratio,
                    // e.g. 75 gives 0.75.
                    ImageStackModel stackModel = new ImageStackModel("AI-Beauty");
                    stackModel.setEditType(getModuleId());
                    ArrayList<Float> parameters = new ArrayList<>();
                    if (useAdvancedSlider) {
                        parameters.add(binding.xSeekBar.getProgress() / 100F);
                    } else {
                        parameters.add(binding.seekBar.getProgress() / 100F);
                    }
                    stackModel.setParameters(parameters);
                    // Only when GaldaRixConfig.getProgress() is nonzero is the blend used and
                    // alpha enabled; otherwise applyFrame works on the processor's existing
                    // bitmap.
                    if (GaldaRixConfig.getProgress() != 0) {
                        // The processor's bitmap is replaced by the blend before applyFrame reads
                        // it.
                        nativeController.setBitmap(renderBlendedBitmap());
                        nativeController.setAlphaEnabled(true);
                    }
                    // Runs on the executor thread, not the UI thread.
                    nativeController.applyFrame(false, stackModel);
                    Activity activity = attachedActivity;
                    if (activity != null && !activity.isFinishing()) {
                        activity.runOnUiThread(() -> {
                            dismissWaitingDialog();
                            // Calls the base confirmApply directly, bypassing this class's
                            // override and its analytics report.
                            GaldaRixFragment.super.confirmApply();
                        });
                    }
                }
            });
        } else if (SubscribeStore.isFeatureLocked()) {
            GoFunctionUtils.openSubscribe(attachedActivity, "AI美颜");
        } else {
            showPurchaseDialog();
        }
    }

    private boolean isActivityGone() {
        Activity activity = attachedActivity;
        if (activity == null) {
            return true;
        }
        return activity.isFinishing();
    }

    private void setInteractive(boolean interactive) {
        if (interactive) {
            // Interactive means the barrier takes clicks; the flag inverts this, true only after
            // the result is shown.
            clickBarrier.setClickable(true);
            clickBarrierActive = false;
        } else {
            clickBarrier.setClickable(false);
            clickBarrierActive = true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The dialog gets the result first, so its own purchase or ad flow can complete.
        if (purchaseDialog != null) {
            purchaseDialog.handleActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == UNLOCK_REQUEST_CODE
                && resultCode == Activity.RESULT_OK) {
            // Shows the free-use text only when the subscription is now unlocked and the view
            // still exists.
            if (SubscribeStore.isFeatureUnlocked() && getView() != null) {
                TextView freeCountView = getView().findViewById(R.id.free_time);
                freeCountView.setText(attachedActivity.getString(R.string.ai_beauty_free_use));
            }
            if (portraitHelper != null) {
                portraitHelper.refreshFreeTimes();
            }
        }
    }

    /**
     * Maps type 0, 1 and 2 to the three purchase labels and sends them with the current slider
     * value.
     */
    private void reportPurchaseStatus(@BeautyConfig.PurchaseStatusType int type) {
        Map<String, String> map = new HashMap<>(4);
        if (useAdvancedSlider) {
            map.put("AI美颜滑竿值", String.valueOf(binding.xSeekBar.getProgress()));
        } else {
            map.put("AI美颜滑竿值", String.valueOf(binding.seekBar.getProgress()));
        }
        map.put("是否购买",
                type == 0 ? "已购买"
                : type == 1 ? "未购买可试用" : "未购买不可试用");
        MtAnalyticsAgent.logEventWithParams("galdarix_yes", map);
    }

    /**
     * Copies the helper's result into a new NativeBitmap and alpha-mixes it with the processor's
     * current bitmap at progress / 100. On any exception it returns the processor's current bitmap
     * unchanged.
     */
    private NativeBitmap renderBlendedBitmap() {
        try {
            NativeBitmap blendBitmap = NativeBitmap.createBitmap(portraitHelper.getResultBitmap());
            if (useAdvancedSlider) {
                MixingUtil.alphaMix(
                        blendBitmap,
                        nativeController.getCurrentBitmap(),
                        binding.xSeekBar.getProgress() * 1F / 100);
            } else {
                MixingUtil.alphaMix(
                        blendBitmap,
                        nativeController.getCurrentBitmap(),
                        binding.seekBar.getProgress() * 1F / 100);
            }
            return blendBitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return nativeController.getCurrentBitmap();
        }
    }

    private void showPurchaseDialog() {
        if (purchaseDialog == null) {
            if (getActivity() != null) {
                // After recreation, an existing dialog is found by tag rather than built again.
                purchaseDialog = (PurchasePromptDialog) getActivity().getSupportFragmentManager().findFragmentByTag("AI-BEAUTY-PURCHASE");
            }
            if (purchaseDialog == null) {
                purchaseDialog = new PurchasePromptDialog.PurchasePromptDialogBuilder()
                        .setIapId(UNLOCK_PRODUCT_ID)
                        .setAdId(R.string.ad_slot_ai_beauty_rewardedvideo_ad)
                        .setEnableBlingView(true)
                        .setBeforeBitmapRes(R.drawable.ai_beauty_model_white_before)
                        .setAfterBitmapRes(R.drawable.ai_beauty_model_white_after)
                        .setListener(complete -> {
                            // A completed unlock or ad reruns the gated apply, which now passes.
                            if (complete) {
                                applyGaldaRix();
                            }
                        })
                        .build();
                // Clearing the field on dismiss makes the next call look up or build a fresh
                // dialog.
                purchaseDialog.setOnDismissCallback(() -> purchaseDialog = null);
            }
        }
        // Prevents showing the same dialog fragment twice.
        if (purchaseDialog.isAdded() || purchaseDialog.isVisible()) {
            return;
        }
        purchaseDialog.show(getActivity().getSupportFragmentManager(), "AI-BEAUTY-PURCHASE");
    }
}
