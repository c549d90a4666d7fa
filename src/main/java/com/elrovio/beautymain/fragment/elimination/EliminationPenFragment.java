/*
 * Drives the elimination-pen editing screen: the user paints a mask on an EliminateComponent, and
 * each finished stroke is handed to the shared EliminationPenProcessor on a background task. The
 * resulting image, the undo/redo state and the contrast state are then pushed back to the views
 * through the main handler. Applying first logs a purchase-status event in confirmApply, then
 * passes the gate in trackBeautyEvent. That gate either opens the subscribe page, shows a reward
 * dialog whose unlock callback resumes the apply, or counts one free use and commits the edit on a
 * background task before the base apply runs. A delete checkbox switches the mask to mode -1 with
 * a fixed brush radius and restores the previous radius when it is unchecked.
 */
package com.elrovio.beautymain.fragment.elimination;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.beauty.adjust.BeautyBaseFragment;
import app.camera.settings.BeautyPrefs;
import app.camera.settings.CameraSettings;
import app.camera.settings.SubscribeStore;

import com.elrovio.beautymain.data.BeautyConfig;
import com.elrovio.beautymain.data.RewardedAdManager;
import com.elrovio.beautymain.nativecontroller.BaseImageEffect;
import com.elrovio.beautymain.nativecontroller.ImageStackModel;
import com.elrovio.beautymain.utils.BeautyViewUtils;
import com.elrovio.beautymain.widget.SizeChooseView;
import com.elrovio.beautyplus.R;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.DeviceUtils;
import com.elrovio.util.GoFunctionUtils;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.ThreadUtil;
import com.elrovio.util.task.NamedTask;
import com.elrovio.widget.ChooseThumbView;
import com.elrovio.widget.IconFrontCheckBox;
import com.elrovio.widget.dialog.PurchasePromptDialog;
import com.renvozo.library.util.display.DensityUtils;

import java.util.HashMap;

/**
 * @Description:瑕疵模块具体实现
 */

public class EliminationPenFragment extends BeautyBaseFragment {

    private SizeChooseView sizeChooseView;
    private ChooseThumbView chooseThumbView;
    private EliminateComponent maskImageView;
    /**
     * Created lazily in createImageProcessor and shared by the UI callbacks and the background
     * tasks.
     */
    private EliminationPenProcessor eliminationModel;
    private ImageView undoButton;
    private ImageView redoButton;
    private IconFrontCheckBox deleteCheckBox;
    /**
     * Brush radius saved when the delete checkbox is checked and restored when it is unchecked.
     */
    private float savedPaintRadius;

    private TextView freeTimeView;




    /**
     * Kept so onActivityResult can forward results to the dialog while it is open.
     */
    private PurchasePromptDialog rewardDialog;
    /**
     * Shown while a stroke is being drawn or processed and hidden again when the stroke finishes
     * or is cancelled.
     */
    private View clickBarrierView;


    /**
     * IAP id used by the purchase, unlock and reward-dialog checks.
     */
    public static final String UNLOCK_REMOVER_ID = "com.elrovio.beautyplus.unlock_remover";

    /**
     * Posted to the main handler because this method is also called from the background stroke
     * task; true shows the image from before this tool opened, false shows the current result.
     */
    private void updateImageSource(boolean isContrast){
        ThreadUtil.getMainHandler().post(()->{
            if (isContrast) {
                maskImageView.setImageSource(eliminationModel.getNativeImage().getImage());
            } else {
                maskImageView.setImageSource(eliminationModel.getResultNativeImage().getImage());
            }
        });
    }

    private void startInitTask() {
        // The painted mask is cleared first, so it is gone on both the direct path and the
        // background-commit path.
        maskImageView.clearMask();
        // When the activity is gone or the edit stack holds no applied step, nothing is committed
        // and the base apply runs at once.
        if (attachedActivity == null || attachedActivity.isFinishing() || eliminationModel == null || !eliminationModel.isModified()) {
            super.confirmApply();
            return;
        }
        showWaitingDialog();
        TaskExecutor.execute(new NamedTask("EliminationApply") {
            @Override
            public void run() {
                ImageStackModel mstackModel = new ImageStackModel("EliminationPen");
                mstackModel.setEditType(getModuleId());
                // commitModel(false, ...) makes the current result the target and applies it as
                // one frame tagged with this module's id.
                eliminationModel.commitModel(false, mstackModel);
                // The dialog is dismissed and the base apply runs only after the commit has
                // finished; the qualified super is needed inside the anonymous task.
                ThreadUtil.runOnUiThread(() -> {//UI线程执行
                    dismissWaitingDialog();
                    EliminationPenFragment.super.confirmApply();
                });
            }
        });
    }

    private void trackBeautyEvent() {
        // A reward is required only when all of these hold: not purchased, not subscribed, the
        // free-use count has reached MAX_FREE_TIME, not unlocked, and no reward is pending for
        // this module.
        boolean mIsNeedReward = !CameraSettings.isPurchased(UNLOCK_REMOVER_ID) && !SubscribeStore.isSubscribed()
                && BeautyPrefs.getUseCount("ELIMINATIONPEN_FREE_TIME") >= BeautyPrefs.MAX_FREE_TIME
                && !CameraSettings.isUnlocked(UNLOCK_REMOVER_ID)
                && !RewardedAdManager.getInstance().isRewarded(getModuleId());
        if (mIsNeedReward) {
            if (SubscribeStore.canSubscribe()) {
                // On this branch nothing is applied; the screen stays open.
                GoFunctionUtils.openSubscribe(attachedActivity, "消除笔");
            } else {
                if (getActivity() != null) {
                    // Reuses a dialog already attached under the same tag, so repeated calls do
                    // not stack dialogs.
                    rewardDialog = (PurchasePromptDialog) getActivity().getSupportFragmentManager().findFragmentByTag("EliminationPen");
                    if (rewardDialog == null) {
                        rewardDialog = new PurchasePromptDialog.PurchasePromptDialogBuilder()
                                .setIapId(UNLOCK_REMOVER_ID)
                                .setAdId(R.string.ad_slot_remover_rewardedvideo_ad)
                                .setFirstFrame(R.drawable.elimination_pen_model)
                                .setSubtitle(getString(R.string.eliminationpen_description))
                                .setListener(unlock -> {
                                    // Only a successful unlock resumes the apply; a false result
                                    // leaves the edit uncommitted.
                                    if (unlock) {
                                        startInitTask();
                                    }
                                })
                                .build();
                    }
                    // Guards against showing the same dialog instance twice.
                    if (!rewardDialog.isAdded() && !rewardDialog.isVisible()) {
                        rewardDialog.show(getActivity().getSupportFragmentManager(), "EliminationPen");
                    }
                }
            }
        } else {
            // Any pending reward is consumed and one free use is recorded before committing; this
            // branch also runs from onUpdateView.
            RewardedAdManager.getInstance().setRewarded(getModuleId(), false);
            BeautyPrefs.increaseUseCount("ELIMINATIONPEN_FREE_TIME");
            startInitTask();
        }

    }

    private void onDefaultHook() {
        // Posted because this method is also called from the background stroke task; it mirrors
        // the processor's undo/redo stack on the buttons, and contrast is enabled only when a step
        // is applied.
        ThreadUtil.getMainHandler().post(() -> {
            setUndoEnabled(eliminationModel.canUndo());
            setRedoEnabled(eliminationModel.canRedo());
            if (eliminationModel.isModified()) {
                setContrastEnabled(true);
            } else {
                setContrastEnabled(false);
            }
        });
    }

    @Override
    protected BaseImageEffect createImageProcessor() {
        // Returns the same instance on repeated calls, so the base class and this fragment work on
        // one processor.
        if (eliminationModel == null) {
            eliminationModel = new EliminationPenProcessor();
        }
        return eliminationModel;
    }

    @Override
    protected void confirmApply() {
        // Status 0 means purchased or subscribed, 1 means free uses remain or a subscription plus
        // a reward are available, and 2 covers everything else; this value only feeds analytics,
        // and the real gate is in trackBeautyEvent.
        if (CameraSettings.isPurchased("com.elrovio.beautyplus.unlock_remover")
                || SubscribeStore.isSubscribed()) {
            reportPurchaseStatus(0);
        } else if (BeautyPrefs.getUseCount("ELIMINATIONPEN_FREE_TIME") < BeautyPrefs.MAX_FREE_TIME) {
            reportPurchaseStatus(1);
        } else if (SubscribeStore.canSubscribe() &&
                RewardedAdManager.getInstance().isRewardAvailable()) {
            reportPurchaseStatus(1);
        } else {
            reportPurchaseStatus(2);
        }
        trackBeautyEvent();

    }

    @Override
    protected void cancelMenu() {
        // The mask is cleared before the base cancel so no stroke overlay survives the cancel.
        maskImageView.clearMask();
        super.cancelMenu();
    }

    @Override
    protected void onContrastPressed() {
        // While delete mode is on, the mask is switched to mode 1 for the contrast hold, and
        // onContrastReleased switches it back to -1.
        if (deleteCheckBox.isChecked()) maskImageView.setMode(1);
        updateImageSource(true);
    }

    @Override
    protected void onMenuShown() {
        super.onMenuShown();
        GoFunctionUtils.openSubscribe(attachedActivity, "消除笔");
    }

    @Override
    protected void onPrepareMenu() {
        super.onPrepareMenu();
        GoFunctionUtils.openSubscribe(attachedActivity, "消除笔");
    }

    @Override
    protected void onUpdateView() {
        super.onUpdateView();
        trackBeautyEvent();
    }

    @Override
    protected void onContrastReleased() {
        if (deleteCheckBox.isChecked()) maskImageView.setMode(-1);
        updateImageSource(false);

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (rewardDialog != null) {
            rewardDialog.forwardActivityResult(requestCode, resultCode, data);
        }
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bottom menu is adjusted for the activity before the view is returned.
        View contentView = inflater.inflate(R.layout.fragment_beauty_main_elimination, container, false);
        View mBottomView = contentView.findViewById(R.id.beauty_bottom_menu);
        BeautyViewUtils.adjustBottomMenu(attachedActivity, mBottomView);
        return contentView;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        clickBarrierView = view.findViewById(R.id.clickBarrier);

        freeTimeView = (TextView) view.findViewById(R.id.tv_free_time);
        // Remaining free uses, clamped at zero; for example, with a maximum of 3 and 5 recorded
        // uses this gives -2, which is shown as 0.
        int freeAccessTime = BeautyPrefs.MAX_FREE_TIME - BeautyPrefs.getUseCount("ELIMINATIONPEN_FREE_TIME");
        if (freeAccessTime < 0) {
            freeAccessTime = 0;
        }
        freeTimeView.setVisibility(View.VISIBLE);
        freeTimeView.setText(getString(R.string.ai_free_time) + freeAccessTime);
        // The counter is hidden for subscribers, for buyers and on low-end devices.
        if (SubscribeStore.isSubscribed() || CameraSettings.isPurchased("com.elrovio.beautyplus.unlock_remover") || DeviceUtils.isLowEndDevice()) {
            freeTimeView.setVisibility(View.GONE);
        }
        maskImageView = (EliminateComponent) view.findViewById(R.id.mask_image_view);
        // With no usable source image, the menu is cancelled and setup stops before any listener
        // is attached; the null checks in setUndoEnabled and setRedoEnabled cover this case.
        if (eliminationModel.getNativeImage() == null || eliminationModel.getNativeImage().getImage() == null ||
                eliminationModel.getNativeImage().getImage().getWidth() <= 0 || eliminationModel.getNativeImage().getImage().getHeight() <= 0) {
            cancelMenu();
            return;
        }
        maskImageView.setImageSource(eliminationModel.getNativeImage().getImage());
        // The default radius scales with screen density; a density of 3.0 gives 0.09.
        maskImageView.setPaintRadius(DensityUtils.getScreenDensity() * 0.03F, false);
        maskImageView.setMaskStateChangeListener(new EliminateComponent.MaskStateChangeListener() {
            @Override
            public void onMaskCancel() {
                // The isVisible checks keep stroke callbacks from touching the UI while the
                // fragment is hidden.
                if(isVisible()) {
                    setMaskViewsVisible(true);
                    onDefaultHook();
                }
            }

            @Override
            public void onMaskStart() {
                if(isVisible()) {
                    setMaskViewsVisible(false);
                }
            }

            @Override
            public void onMaskComplete(final Bitmap mask, final int enlarge) {
                // The component's enlarge value becomes the processor mode, and the mask is
                // processed off the main thread; every UI step that follows posts back to the main
                // handler itself.
                if(isVisible()) {
                    showWaitingDialog();
                    TaskExecutor.execute(new NamedTask("EliminationPen") {
                        @Override
                        public void run() {
                            eliminationModel.setMode(enlarge);
                            eliminationModel.runFaceStep(mask);
                            updateImageSource(false);
                            postDismissDialog();
                            onDefaultHook();
                            setMaskViewsVisible(true);
                        }
                    });
                }
            }
        });
        TextView title = (TextView) view.findViewById(R.id.tv_beauty_title);
        title.setText(R.string.beauty_main_elimination);
        deleteCheckBox = (IconFrontCheckBox) view.findViewById(R.id.elimination_delete_container);

        deleteCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Checked: mode -1, size controls disabled, and the current radius saved before the
            // fixed default radius is applied. Unchecked: the reverse, restoring the saved radius.
            if(isChecked){
                maskImageView.setMode(-1);
                if ( sizeChooseView != null){
                    sizeChooseView.setViewEnable(false);
                }
                if ( chooseThumbView != null){
                    chooseThumbView.setViewEnable(false);
                }
                savedPaintRadius = maskImageView.getPaintRadius();
                maskImageView.setPaintRadius(DensityUtils.getScreenDensity() * 0.03F, false);
            } else {
                maskImageView.setMode(1);
                maskImageView.setPaintRadius(savedPaintRadius, false);
                if ( sizeChooseView != null){
                    sizeChooseView.setViewEnable(true);
                }
                if ( chooseThumbView != null){
                    chooseThumbView.setViewEnable(true);
                }
            }
        });
        view.findViewById(R.id.ctv_beauty_aiming_size).setVisibility(View.GONE);
        sizeChooseView = (SizeChooseView) view.findViewById(R.id.size_chooseView);
        sizeChooseView.setVisibility(View.VISIBLE);
        sizeChooseView.setSizeChooseListener(new SizeChooseView.SizeChangeListener() {
            @Override
            public void onSizeChanging(float scale) {
                // Both the live and the final size change set the radius with the flag true.
                maskImageView.setPaintRadius(scale, true);
            }

            @Override
            public void onSizeChanged(float scale) {
                maskImageView.setPaintRadius(scale, true);
            }

            @Override
            public void onStart() {
                // Dragging the size control leaves delete mode; setChecked(false) fires the
                // checkbox listener, which restores the saved radius and re-enables the controls.
                if (deleteCheckBox.isChecked()) {
                    deleteCheckBox.setChecked(false);
                    maskImageView.setMode(1);
                }
            }

            @Override
            public void onStop() {
                if(isVisible()) {
                    maskImageView.setShowFocusChangeAnim(false);
                }
            }
        });
        undoButton = (ImageView) view.findViewById(R.id.ibtn_beauty_undo);
        redoButton = (ImageView) view.findViewById(R.id.ibtn_beauty_redo);
        undoButton.setOnClickListener(v -> {
            // Undo and redo act only when the stack allows it; each then refreshes the image,
            // notifies the mask component and refreshes the button states.
            if (eliminationModel.canUndo()) {
                eliminationModel.undo();
                updateImageSource(false);
                maskImageView.onUndo();
                onDefaultHook();
            }
        });
        redoButton.setOnClickListener(v -> {
            if (eliminationModel.canRedo()) {
                eliminationModel.redo();
                updateImageSource(false);
                maskImageView.onRedo();
                onDefaultHook();
            }
        });
        // Button states are set before the base view setup runs.
        onDefaultHook();
        super.onViewCreated(view, savedInstanceState);
        // On low-end devices, the text apply control inherited from the base replaces both apply
        // buttons.
        if (DeviceUtils.isLowEndDevice()) {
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
    }

    private void setMaskViewsVisible(boolean visible) {
        // While a stroke is drawn, undo/redo are hidden, the click barrier blocks other input and
        // contrast is disabled; this is posted because it is also called from the background task.
        ThreadUtil.getMainHandler().post(() -> {
            if (visible) {
                undoButton.setVisibility(View.VISIBLE);
                redoButton.setVisibility(View.VISIBLE);
                clickBarrierView.setVisibility(View.GONE);
                setContrastEnabled(true);
            } else {
                undoButton.setVisibility(View.GONE);
                redoButton.setVisibility(View.GONE);
                clickBarrierView.setVisibility(View.VISIBLE);
                setContrastEnabled(false);
            }
        });
    }

    private void setRedoEnabled(boolean enabled) {
        if (redoButton != null) {
            redoButton.setEnabled(enabled);
            // A disabled button also shows the pressed drawable.
            if (enabled)
                redoButton.setImageResource(R.drawable.beauty_redo_btn_new_ic_normal);
            else
                redoButton.setImageResource(R.drawable.beauty_redo_btn_new_ic_pressed);
        }
    }

    private void setUndoEnabled(boolean enabled) {
        if (undoButton != null) {
            undoButton.setEnabled(enabled);
            if (enabled)
                undoButton.setImageResource(R.drawable.beauty_undo_btn_new_ic_normal);
            else
                undoButton.setImageResource(R.drawable.beauty_undo_btn_new_ic_pressed);
        }
    }
    /**
     * Maps status 0, 1 and 2 to three labels and sends them with the eliminate_yes event.
     */
    private void reportPurchaseStatus(@BeautyConfig.PurchaseStatusType int purchaseStatus) {
        HashMap map = new HashMap(2);
        map.put("是否购买",purchaseStatus == 0 ? "已购买" : (purchaseStatus == 1 ? "未购买可试用" : "未购买不可试用"));
        MtAnalyticsAgent.trackEventWithParams("eliminate_yes", map);
    }
}
