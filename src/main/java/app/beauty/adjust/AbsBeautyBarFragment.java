/*
 * Base fragment for an adjustment tool with an automatic slider bar and a hand-operated bar,
 * chosen through a radio group. The slider is either the stock SeekBar or the XSeekBar, picked by
 * useXSeekBar in onViewCreated. When the user moves it, the value is stored in savedProgress,
 * progress/100 goes to the MixStackTuneController, and undo, redo and contrast state are
 * recomputed. applyAutoMode calls enterManualMode, which raises manualMode and shows the automatic
 * bar. switchToHandMode commits the tune on a background task, then shows the hand bar and clears
 * manualMode. setGlController must supply the controller first, because the slider, contrast and
 * undo handlers skip their work while it is null.
 */
package app.beauty.adjust;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.beauty.tune.BaseTuneController;
import app.beauty.tune.MixStackTuneController;

import com.elrovio.beautymain.nativecontroller.ImageStackModel;
import com.elrovio.beautymain.utils.BeautyViewUtils;
import com.elrovio.beautyplus.R;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.task.NamedTask;
import com.elrovio.widget.XSeekBar;

import app.ui.widget.toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 带自动/手动模式切换的效果界面基类。
 */
public abstract class AbsBeautyBarFragment extends ScrawlBaseFragment implements
        SeekBar.OnSeekBarChangeListener, RadioGroup.OnCheckedChangeListener {
    // 通用效果进度条
    protected SeekBar seekBar;
    protected RadioGroup modeGroup;
    /**
     * enterManualMode shows autoOperateBar and hides handOperateBar, and showHandBar does the
     * reverse.
     */
    protected LinearLayout autoOperateBar;
    protected RelativeLayout handOperateBar;
    /**
     * Set only through setGlController, which accepts nothing but a MixStackTuneController.
     */
    private MixStackTuneController controller;

    /**
     * Last slider value the user set. The controller receives it divided by 100, so 60 becomes
     * 0.6, while getStackParameters appends it undivided in manual mode.
     */
    protected int savedProgress;

    /**
     * onViewCreated reads this to wire only one slider, so it must be set before the view is
     * created. The other slider field stays null, and enterManualMode relies on that to pick which
     * slider to set.
     */
    protected boolean useXSeekBar = true;
    protected XSeekBar xSeekBar;
    protected RelativeLayout bubbleLayout;
    protected TextView progressText;

    /**
     * updateModeRadio raises this around its programmatic check so that onCheckedChanged skips the
     * mode handlers.
     */
    protected boolean ignoreCheckChange = false;

    /**
     * True from enterManualMode until showHandBar or switchToHandMode clears it. While it is set,
     * undo and redo stay hidden and savedProgress is added to the stack parameters.
     */
    protected boolean manualMode = false;

    /**
     * Drives the value bubble over the XSeekBar thumb and forwards user changes the same way
     * onProgressChanged does for the stock SeekBar.
     */
    private XSeekBar.OnProgressChangeListener progressListener = new XSeekBar.OnProgressChangeListener() {
        @Override
        public void onTouchStart(int progress, float thumbCentre) {
            bubbleLayout.setTranslationY(xSeekBar.getTop() + XSeekBar.BUBBLE_OFFSET);
            // Centres the bubble on the thumb: with the thumb at 200 px and a bubble 60 px wide,
            // the bubble's left edge lands at 170.
            bubbleLayout.setTranslationX(thumbCentre - bubbleLayout.getWidth() / 2f);
            progressText.setText("" + progress);
            // Cancelling first stops a fade-out still pending from an earlier onTouchStop, so it
            // cannot hide the bubble during this touch.
            bubbleLayout.animate().cancel();
            bubbleLayout.animate().setDuration(300).alpha(1).setStartDelay(0).start();
            bubbleLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onProgressChange(int progress, float thumbCentre, boolean fromUser) {
            // Only user-driven changes update savedProgress and the effect.
            if (!fromUser) {
                return;
            }
            if (controller == null) {
                return;
            }
            savedProgress = progress;
            controller.setProgress(progress / 100f);
            refreshUndoState();
        }

        @Override
        public void onThumbMove(int progress, float thumbCentre) {
            bubbleLayout.setTranslationX(thumbCentre - bubbleLayout.getWidth() / 2f);
            progressText.setText("" + progress);
        }

        @Override
        public void onTouchStop(int progress, float thumbCentre, boolean isSetLevel) {
            // Opacity is reset to full before the fade, so the fade starts from visible even if
            // the fade-in was cut short. The 300 ms start delay keeps the final value on screen
            // briefly.
            bubbleLayout.setAlpha(1f);
            bubbleLayout.animate().cancel();
            bubbleLayout.animate().setDuration(300).alpha(0).setStartDelay(300).start();
            bubbleLayout.setTranslationX(thumbCentre - bubbleLayout.getWidth() / 2f);
            hideSeekbarTips();
        }
    };

    @Override
    protected void onUpdateView() {
        super.onUpdateView();
    }

    @Override
    protected void cancelMenu() {
        resetAutoState();
        if (controller != null) {
            controller.refreshPreview();
        }
        super.cancelMenu();
    }

    @Override
    protected void onContrastPressed() {
        if (controller != null) {
            controller.showOriginal();
        }
    }

    @Override
    protected void onContrastReleased() {
        if (controller != null) {
            controller.showRedraw();
        }
    }

    /**
     * Concatenates the parameters of every queued step in order, skipping null steps and null
     * lists, then appends a non-zero savedProgress in manual mode. Example: steps [0.5] and [0.2,
     * 0.3] with savedProgress 40 give [0.5, 0.2, 0.3, 40.0]. Returns null, not an empty list, when
     * the queue is null or nothing was collected.
     */
    @Override
    protected ArrayList<Float> getStackParameters() {
        List<ImageStackModel> steps = controller.getNativeStepQueue();
        if (steps != null) {
            ArrayList<Float> params = new ArrayList<Float>();
            for (ImageStackModel m : steps) {
                if (m != null && m.getParameters() != null) {
                    params.addAll(m.getParameters());
                }
            }
            if (manualMode) {
                if (savedProgress != 0) {
                    params.add((float) savedProgress);
                }
            }
            if (!params.isEmpty()) {
                return params;
            }
        }

        return null;
    }

    /**
     * Stock SeekBar path, mirroring progressListener.onProgressChange: it ignores non-user changes
     * and a missing controller.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) {
            return;
        }

        if (controller == null) {
            return;
        }
        savedProgress = progress;
        controller.setProgress(progress / 100f);
        refreshUndoState();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Hides the seek bar tips when the finger lifts, as onTouchStop does for the XSeekBar.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        hideSeekbarTips();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View handLayout = view.findViewById(R.id.ll_beauty_hand_mode);
        View autoLayout = view.findViewById(R.id.ll_beauty_auto_mode);
        // Both mode layouts get their bottom margin adjusted for the attached activity, whichever
        // one is visible.
        BeautyViewUtils.adjustBottomMargin(attachedActivity, handLayout);
        BeautyViewUtils.adjustBottomMargin(attachedActivity, autoLayout);
        // Exactly one slider is shown and listened to; the other is hidden and its field is left
        // null.
        if (useXSeekBar) {
            bubbleLayout = view.findViewById(R.id.rl_bubble);
            progressText = view.findViewById(R.id.tv_progress);
            view.findViewById(R.id.sb_beauty_auto).setVisibility(View.GONE);
            xSeekBar = view.findViewById(R.id.xsb);
            xSeekBar.setVisibility(View.VISIBLE);
            xSeekBar.setOnProgressChangeListener(progressListener);
        } else {
            view.findViewById(R.id.xsb).setVisibility(View.GONE);
            seekBar = view.findViewById(R.id.sb_beauty_auto);
            seekBar.setVisibility(View.VISIBLE);
            seekBar.setOnSeekBarChangeListener(this);
        }
        modeGroup = view.findViewById(R.id.rg_auto_hand);
        modeGroup.setOnCheckedChangeListener(this);
        autoOperateBar = view.findViewById(R.id.ll_beauty_auto_operate_bar);
        handOperateBar = view.findViewById(R.id.ll_beauty_hand_operate_bar);
    }

    /**
     * Ignores changes made by updateModeRadio and any id other than the two mode buttons.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (ignoreCheckChange) {
            return;
        }
        switch (checkedId) {
            case R.id.rbtn_beauty_bar_hand:
                onHandModeSelected();
                break;
            case R.id.rbtn_beauty_bar_auto:
                onAutoModeSelected();
                break;
            default:
        }
    }

    /**
     * Hook for subclasses; it is empty here, so selecting a mode does nothing by default.
     */
    protected void onAutoModeSelected() {

    }

    protected void onHandModeSelected() {

    }

    @Override
    public void requestCancel() {
        cancelMenu();
    }

    /**
     * Undo and redo show only when the controller allows them and manualMode is off, and contrast
     * is enabled once the image is changed or tuned. Example: canUndo true in manual mode still
     * hides undo.
     */
    @Override
    protected void refreshUndoState() {
        if (controller == null) {
            return;
        }
        if (controller.canUndo() && !manualMode) {
            setUndoVisible(true);
        } else {
            setUndoVisible(false);
        }
        if (controller.canRedo() && !manualMode) {
            onSetVisible(true);
        } else {
            onSetVisible(false);
        }
        if (controller.isChanged() || controller.isTuned()) {
            setContrastEnabled(true);
        } else {
            setContrastEnabled(false);
        }
    }

    /**
     * Enters manual mode first so the bars and slider update, then applies progress/100. If
     * preview bitmaps are cached, it restores from them directly on the calling thread. Otherwise
     * startTune runs on a background task behind a waiting dialog, which postDismissDialog closes.
     */
    public void applyAutoMode(final int progress) {
        if (controller == null) {
            return;
        }
        enterManualMode(progress);
        boolean isPreviewed = controller.hasPreviewBitmaps();
        if (isPreviewed) {
            controller.restoreProgress(progress / 100f);
        } else {
            showWaitingDialog();
            TaskExecutor.execute(new NamedTask("Choose AutoMode") {
                @Override
                public void execute() {
                    controller.startTune(progress / 100f);
                    postDismissDialog();
                }
            });
        }
    }

    public void enterManualMode(int progress) {
        manualMode = true;
        setUndoVisible(false);
        onSetVisible(false);
        // A missing controller leaves contrast enabled.
        setContrastEnabled(controller == null || controller.isChanged() || controller.isTuned());
        handOperateBar.setVisibility(View.GONE);
        autoOperateBar.setVisibility(View.VISIBLE);
        // Sets whichever slider onViewCreated wired, checking the stock SeekBar first.
        if (seekBar != null) {
            seekBar.setProgress(progress);
        } else if (xSeekBar != null) {
            xSeekBar.setProgress(progress);
        }
    }

    /**
     * commitTune and the manualMode reset run on a background task. The bar switch and dialog
     * dismissal are posted to the UI thread, but only while getActivity is non-null.
     */
    public void switchToHandMode() {
        showWaitingDialog();
        TaskExecutor.execute(new NamedTask("Choose HandMode") {
            @Override
            public void execute() {
                if (controller != null) controller.commitTune();
                manualMode = false;
                if (getActivity() != null)
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showHandBar();
                            dismissWaitingDialog();
                        }
                    });
            }
        });

    }

    /**
     * Clears manualMode before refreshUndoState so that undo and redo can reappear.
     */
    public void showHandBar() {
        handOperateBar.setVisibility(View.VISIBLE);
        autoOperateBar.setVisibility(View.GONE);
        manualMode = false;
        refreshUndoState();
    }

    /** 手动栏正在显示 */
    protected boolean isHandModeShowing() {
        return handOperateBar != null && handOperateBar.getVisibility() == View.VISIBLE;
    }

    protected void showNotAutoModelTip() {
        ToastUtil.show(getString(R.string.beauty_main_not_auto_model));
    }

    @Override
    protected void setGlController(BaseTuneController tuneController) {
        super.setGlController(tuneController);
        // super.setGlController has already run when another controller type is rejected here.
        if (!(tuneController instanceof MixStackTuneController)) {
            throw new ClassCastException("openGLController must be a AbsOpenGLAutoHandController");
        }
        // Any other type throws ClassCastException before this assignment, so controller keeps its
        // previous value.
        this.controller = (MixStackTuneController) tuneController;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving the tool frees the copies its undo steps and previews hold.
        if (controller != null) {
            controller.releaseStack();
        }
    }

    private void resetAutoState() {
    }

    /**
     * Does nothing before onViewCreated binds modeGroup. The flag is cleared again once check
     * returns.
     */
    protected void updateModeRadio(boolean autoMode) {
        if (modeGroup == null) return;
        ignoreCheckChange = true;
        if (autoMode) {
            modeGroup.check(R.id.rbtn_beauty_bar_auto);
        } else {
            modeGroup.check(R.id.rbtn_beauty_bar_hand);
        }
        ignoreCheckChange = false;
    }
}
