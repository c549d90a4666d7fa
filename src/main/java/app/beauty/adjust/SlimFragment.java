/*
 * Runs the face-slimming screen, which has two edit modes. In the slider mode a level is applied
 * to detected faces; in the manual mode the user drags from a start point to an end point, with a
 * selectable brush size. Each edit runs on a background task against one SlimProcessor while a
 * waiting dialog shows. The task then posts refreshPreview to the UI thread, which swaps in the
 * processed or original bitmap and enables compare when undo is possible. Confirm and cancel also
 * work off the main thread and call the base handlers only after posting back. Either an XSeekBar
 * or a plain SeekBar is bound in onCreateView, never both.
 */
package app.beauty.adjust;

import android.graphics.PointF;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.elrovio.beautymain.data.BeautyConfig;
import com.elrovio.beautymain.nativecontroller.BaseImageEffect;
import com.elrovio.beautymain.nativecontroller.ImageStackModel;
import com.elrovio.beautymain.nativecontroller.PhotoEditSession;
import com.elrovio.beautymain.nativecontroller.SlimProcessor;
import com.elrovio.beautymain.widget.gesturewidget.SlimImageView;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.SlimBinding;
import com.elrovio.util.DeviceUtil;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.ThreadUtil;
import com.elrovio.util.task.NamedTask;
import com.elrovio.widget.ChooseThumbView;
import com.elrovio.widget.XSeekBar;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.util.display.DensityUtils;

import app.camera.settings.BeautyPrefs;

/**
 * 瘦脸
 */
public final class SlimFragment extends AbsMultiFaceFragment
        implements SeekBar.OnSeekBarChangeListener, SlimImageView.OnSlimListener {
    private SlimBinding binding;
    private ChooseThumbView thumbView;
    /**
     * Last level handed to a processing task; it is written on the background thread.
     */
    private int progressValue;
    /**
     * Created lazily by createImageProcessor and reused afterwards; most handlers do nothing while
     * it is null.
     */
    private SlimProcessor slimModel;
    private SlimImageView slimView;
    /**
     * onProgressChange is empty, so with the XSeekBar, processing runs only once a drag ends, from
     * onProgressEnd.
     */
    private XSeekBar.OnProgressChangeListener bubbleListener = new XSeekBar.OnProgressChangeListener() {
        @Override
        public void onProgressShow(int progress, float posX) {
            binding.layoutBottom.setTranslationY(
                    binding.seekBarSlim.getTop() + XSeekBar.BUBBLE_OFFSET);
            // Centers the bubble on the thumb: posX 200 with an 80-pixel-wide bubble gives
            // translationX 160.
            binding.layoutBottom.setTranslationX(posX - binding.layoutBottom.getWidth() / 2f);
            binding.tvHint.setText(progress + "");
            binding.layoutBottom.animate().cancel();
            binding.layoutBottom.animate().setDuration(200)
                    .alpha(1).setStartDelay(0).start();
            binding.layoutBottom.setVisibility(View.VISIBLE);
        }

        @Override
        public void onProgressChange(int progress, float posX, boolean fromUser) {
        }

        @Override
        public void onProgressMove(int progress, float posX) {
            binding.layoutBottom.setTranslationX(posX - binding.layoutBottom.getWidth() / 2f);
            binding.tvHint.setText(progress + "");
            Log.e("XSeekBar",binding.tvHint.getText()+"--"+binding.tvHint.getVisibility()+"--"+binding.tvHint.getWidth()+":"+binding.tvHint.getHeight() );

        }

        @Override
        public void onProgressEnd(int progress, float posX, boolean fromUser) {
            binding.layoutBottom.setAlpha(1);
            binding.layoutBottom.animate().cancel();
            // Fades the bubble out after 300 ms; onProgressShow cancels this if a new drag starts.
            binding.layoutBottom.animate().setDuration(200)
                    .alpha(0).setStartDelay(300).start();
            binding.layoutBottom.setTranslationX(posX - binding.layoutBottom.getWidth() / 2f);
            // One processing pass per drag, using the final value.
            onSeekValueChanged(progress);
        }
    };

    public SlimFragment() {
    }

    /**
     * Callable from background tasks because it posts to the UI thread. showOrigin picks the
     * unprocessed preview bitmap for compare, otherwise the processed show bitmap, and neither is
     * set unless both exist.
     */
    private void refreshPreview(final boolean showOrigin) {
        if (attachedActivity == null) return;
        attachedActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checked again inside the runnable because it runs later than the post.
                if (slimModel == null) return;
                if (slimModel.getPreviewBitmap() != null && slimModel.getShowBitmap() != null) {
                    slimView.setImageBitmap(showOrigin ?
                            slimModel.getPreviewBitmap().getImage() :
                            slimModel.getShowBitmap().getImage());
                }

                // The compare button is enabled only when the processor has a step to undo.
                setContrastEnabled(slimModel.canUndo());
            }
        });
    }

    private boolean isActivityGone() {
        return attachedActivity == null || attachedActivity.isFinishing();
    }

    /**
     * Returns to the slider-mode start state. It clears the manual-edit flag, puts the bound
     * slider at the configured default level and processes it, and shows the multi-face button
     * only if the processor has faces enabled. It also turns off every drag interaction on the
     * image.
     */
    private void resetSlimState() {
        handEdited = false;
        if (seekBar != null) {
            seekBar.setProgress(getProgressValue());
            // Reads the progress back from the bar, so any clamped value is the one processed.
            onSeekValueChanged(seekBar.getProgress());
        } else if (xSeekBar != null) {
            xSeekBar.setProgress(getProgressValue());
            onSeekValueChanged(xSeekBar.getProgress());
        }
        if (multiFaceButton != null && slimModel != null) {
            boolean multi = slimModel.isFaceEnabled();
            multiFaceButton.setVisibility(multi ? View.VISIBLE : View.GONE);
        }
        setUndoEnabled(false);
        slimView.setSlimEnabled(false);
        slimView.setShowWindow(false);
        slimView.setShowSlimArea(false);
        slimView.setMoveSensitive(false);
    }

    /**
     * Help tips open on their own only while the operate bar is hidden and the stored first-time
     * flag, which defaults to true, is still set.
     */
    @Override
    public void notifyMenuHidden() {
        super.notifyMenuHidden();
        if (!isOperateBarShown()) {
            boolean isFirst = BeautyPrefs.getFlagDefaultTrue(
                    BaseApplication.getApplication(), "SP_KEY_SHOW_SLIM_VIDEO");
            if (isFirst) {
                showHelpTips();
            }
            helpButton.setVisibility(View.VISIBLE);
        } else {
            hideHelpTips();
        }
    }

    /**
     * Later calls return the same instance, so the fragment and the base class share one
     * processor.
     */
    @Override
    protected BaseImageEffect createImageProcessor() {
        if (slimModel == null) {
            slimModel = new SlimProcessor();
        }
        return slimModel;
    }

    /**
     * Showing tips are torn down first: the view reference is cleared, its animation cancelled and
     * the stub hidden, and only then is global event 7 sent.
     */
    @Override
    protected void onHelpClick() {
        if (helpTipsView != null && helpTipsView.isShown()) {
            helpTipsView = null;
            helpTipsAnimator.cancel();
            helpTipsStub.setVisibility(View.GONE);
            resetVideoTips();
        }
        notifyGlobalEvent(7);
    }

    /**
     * Holding compare shows the unprocessed preview; releasing it shows the processed result
     * again.
     */
    @Override
    protected void onContrastPressed() {
        refreshPreview(true);
    }

    @Override
    protected void onContrastReleased() {
        refreshPreview(false);
    }

    /**
     * When popped, dragging on the image is turned off, the view is reset and undo disabled.
     * Otherwise dragging is turned on and, if nothing is pending, the slider goes back to the
     * saved level. Popping with no manual edit, nothing pending and an undo available reapplies
     * the cached undo state in the background under a waiting dialog.
     */
    @Override
    protected void updateMultiFaceButton(boolean popped) {
        super.updateMultiFaceButton(popped);
        if (popped && !handEdited && !slimModel.isDirty() && slimModel.canUndo() && slimModel != null && !isActivityGone()) {
            showWaitingDialog();
            TaskExecutor.execute(new NamedTask("SlimSwitch") {
                @Override
                public void run() {
                    slimModel.applyUndoFromCache();
                    postDismissDialog();
                }
            });
        }
        if (popped) {
            if (slimModel != null) {
                slimView.resetView();
            }
            setUndoEnabled(false);
        } else if (slimModel != null && !slimModel.isDirty()) {
            resetAdjustment();
        }
        // These four view flags are always switched together, as in resetSlimState.
        slimView.setSlimEnabled(!popped);
        slimView.setShowWindow(!popped);
        slimView.setShowSlimArea(!popped);
        slimView.setMoveSensitive(!popped);
    }

    /**
     * Bakes the slim data into the image off the main thread. It then records a stack entry with
     * the module id, the bound slider's progress and the stack mode, and applies it as a frame.
     * The base confirm runs on the main thread only after that. If the activity is gone or there
     * is no processor, nothing runs, including the base confirm.
     */
    @Override
    protected void confirmApply() {
        if (attachedActivity != null && slimModel != null && !isActivityGone()) {
            showWaitingDialog();
            TaskExecutor.execute(new NamedTask("Slim Apply") {
                @Override
                public void run() {
                    slimModel.applySlimData();
                    ImageStackModel model = new ImageStackModel("Slim", getStackParameters());
                    model.setEditType(getModuleId());
                    if (seekBar != null) {
                        model.setProgress(seekBar.getProgress());
                    } else if (xSeekBar != null) {
                        model.setProgress(xSeekBar.getProgress());
                    }
                    model.setOperaMode(getImageStackMode());
                    slimModel.applyFrame(true, model);
                    ThreadUtil.postToMain(new Runnable() {
                        @Override
                        public void run() {
                            dismissWaitingDialog();
                            SlimFragment.super.confirmApply();
                        }
                    });
                }
            });
        }
    }

    /**
     * Reverts the temporary image off the main thread, then closes the menu through the base class
     * and resets the image view.
     */
    @Override
    protected void cancelMenu() {
        if (attachedActivity != null && slimModel != null && !isActivityGone()) {
            showWaitingDialog();
            TaskExecutor.execute(new NamedTask("Slim Cancel") {
                @Override
                public void run() {
                    slimModel.revertTempImage();
                    ThreadUtil.postToMain(new Runnable() {
                        @Override
                        public void run() {
                            dismissWaitingDialog();
                            SlimFragment.super.cancelMenu();
                            slimView.resetView();
                        }
                    });
                }
            });
        }
    }

    /**
     * The default level comes from the global config, not from the processor's saved progress.
     */
    @Override
    protected int getProgressValue() {
        return BeautyConfig.getSlimLevel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.beauty_slim_fragment_new, container, false);
        View rootView = binding.getRoot();
        slimView = rootView.findViewById(R.id.iv_beauty_slim_view);
        slimView.setOnSlimListener(this);
        thumbView = rootView.findViewById(R.id.ctv_beauty_aiming_size);
        thumbView.setOnCheckedPositionListener(new ThumbListener());
        // Starts the size chooser at position 2, matching the 0.5 area size set next (2 / 4.0 in
        // ThumbListener).
        thumbView.setmPosition(2);
        // Initial brush: (20 + 60 × 0.5) / 2 = 25 dp, set without animation.
        setSlimAreaSize(0.5f, false);

        // Exactly one of xSeekBar and seekBar gets assigned here; the rest of the class checks
        // which one.
        if (useXSeekBar) {
            rootView.findViewById(R.id.sb_beauty_auto).setVisibility(View.GONE);
            xSeekBar = rootView.findViewById(R.id.xsb);
            xSeekBar.setVisibility(View.VISIBLE);
            xSeekBar.setOnProgressChangeListener(bubbleListener);
        } else {
            rootView.findViewById(R.id.xsb).setVisibility(View.GONE);
            seekBar = rootView.findViewById(R.id.sb_beauty_auto);
            seekBar.setVisibility(View.VISIBLE);
            seekBar.setOnSeekBarChangeListener(this);
        }
        setUndoEnabled(false);

        // The title wording depends on the device region check.
        boolean isCN = DeviceUtil.isChina(attachedActivity);
        title = isCN ?
                getString(R.string.beauty_main_slim) : getString(R.string.beauty_main_slim_euro);

        // The fragment starts in manual mode, so refreshModeUi takes the manual branch until
        // autoMode is set.
        autoMode = false;
        return rootView;
    }

    /**
     * Only shows the value tip while dragging; processing waits for onStopTrackingTouch, so each
     * drag causes one background pass.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            showSeekbarValue(title, progress, false);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        showSeekbarValue(title, progress, false);
    }

    /**
     * Hides the tip, then processes the final value.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        hideSeekbarTips();
        int progress = seekBar.getProgress();
        onSeekValueChanged(progress);
    }

    /**
     * Cancels the menu when the session bitmap is null or recycled, since there is then no image
     * to edit.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (PhotoEditSession.getInstance().getRealBitmap() == null || PhotoEditSession.getInstance().getRealBitmap().isRecycled()) {
            cancelMenu();
        }
    }

    /**
     * Acts only while the auto bar is hidden. With a face found, it sets needsRefresh from
     * isDoubleFace and enters the popped state; with no face it switches back to hand mode.
     */
    @Override
    protected void onAutoModeSelected() {
        if (!isAutoBarVisible()) {
            if (slimModel != null && slimModel.hasFace()) {
                needsRefresh = slimModel.isDoubleFace();
                updateMultiFaceButton(true);
                hideHelpTips();
            } else {
                checkMode(false);
                onHandModeSelected();
            }
        }
    }

    @Override
    protected void onHandModeSelected() {
        boolean isFirst =
                BeautyPrefs.getFlagDefaultTrue(BaseApplication.getApplication(), "SP_KEY_SHOW_SLIM_VIDEO");
        if (isFirst)
            showHelpTips();
        helpButton.setVisibility(View.VISIBLE);
        // resetAdjustment moves the slider to the saved progress.
        resetAdjustment();
        updateMultiFaceButton(false);
    }

    /**
     * Does nothing until the processor has a preview bitmap. Slider mode with a face resets to the
     * slider state; otherwise manual mode is forced, the operate bars are swapped and the image is
     * made drag-sensitive.
     */
    @Override
    protected void refreshModeUi() {
        if (slimModel != null && slimModel.getPreviewBitmap() != null) {
            slimView.setImageBitmap(
                    slimModel.getPreviewBitmap().getImage()
            );
            setViewAreaBackground();
            if (autoMode && slimModel.hasFace()) {
                resetSlimState();
            } else {
                checkMode(false);
                autoOperateBar.setVisibility(View.GONE);
                handOperateBar.setVisibility(View.VISIBLE);
                slimView.setMoveSensitive(true);
            }
        }
    }

    @Override
    protected void onUndoClicked() {
        if (slimModel != null && !isActivityGone()) {
            // clearCache runs on the calling thread, before the background revert and cache
            // restore.
            slimModel.clearCache();
            showWaitingDialog();
            TaskExecutor.execute(new NamedTask("Slim Undo") {
                @Override
                public void run() {
                    // Undo reverts a step and then the cache is restored. Preview and slider
                    // updates post themselves to the UI thread, so they can be called from here.
                    slimModel.undo();
                    slimModel.applyUndoFromCache();
                    refreshPreview(false);
                    resetAdjustment();
                    postDismissDialog();
                }
            });
        }
    }

    /**
     * Posts to the UI thread, so background tasks can call it.
     */
    @Override
    protected void resetAdjustment() {
        if (attachedActivity != null && slimModel != null) {
            attachedActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only moves the slider to the saved value; the image is not reprocessed.
                    setBarProgress(slimModel.getProgress());
                }
            });
        }
    }

    /**
     * Level 0 on a changed image restores the original, from the temp cache if one exists or else
     * by undo, and then clears the cache. Any other level runs the adjustment with progress / 100,
     * so 35 gives 0.35. Level 0 on an unchanged image only refreshes the preview.
     */
    @Override
    protected void onSeekValueChanged(final int progress) {

        if (slimModel != null && !isActivityGone()) {

            showWaitingDialog();
            TaskExecutor.execute(new NamedTask("Slim Process") {
                @Override
                public void run() {
                    progressValue = progress;
                    if (progress == 0 && slimModel.isDirty()) {
                        if (slimModel.hasTempCache()) {
                            slimModel.refreshTempCache();
                        } else {
                            slimModel.undo();
                        }
                        slimModel.clearCache();
                    } else if (progress != 0) {
                        slimModel.runAdjustment(new Float[]{progress / 100.0F});
                    }
                    refreshPreview(false);
                    postDismissDialog();
                }
            });
        }
    }

    /**
     * Resets the view, marks the task pending and gives it the view's size, then runs it on the
     * calling thread.
     */
    @Override
    protected void runFaceSelectTask(FaceSelectTask task) {
        slimView.resetView();
        task.setPending();
        task.setFace(slimView.getWidth(), slimView.getHeight());
        if (task != null && task.isPending())
            task.run();
    }

    /**
     * Maps a 0..1 fraction to half of 20..80 dp, so 0 gives 10 dp and 1 gives 40 dp.
     */
    private void setSlimAreaSize(float progress, boolean animation) {
        slimView.setSlimArea(
                DensityUtils.dpToPx((20 + 60 * progress) / 2),
                animation
        );
    }

    /**
     * Drag start and end need no work; processing happens in onSlimConfirm.
     */
    @Override
    public void onSlimStart() {

    }

    @Override
    public void onSlimEnd() {

    }

    /**
     * Clears the cache on the calling thread, then runs one slim step in the background from start
     * to end with the given strength and a fixed 10. Preview and slider are refreshed afterwards.
     */
    @Override
    public void onSlimConfirm(float paosyStrength, @NonNull final PointF start, @NonNull final PointF end) {
        // Setting this stops updateMultiFaceButton from replaying the cached undo over a manual
        // edit.
        handEdited = true;
        if (slimModel != null && !isActivityGone()) {
            slimModel.clearCache();
            showWaitingDialog();
            TaskExecutor.execute(new NamedTask("Slim Confirm") {
                @Override
                public void run() {
                    SlimProcessor.SlimParams slimParams = new SlimProcessor.SlimParams(start,
                            end, paosyStrength, 10);
                    slimModel.runFaceStep(new SlimProcessor.SlimParams[]{slimParams});
                    refreshPreview(false);
                    resetAdjustment();
                    postDismissDialog();
                }
            });
        }
    }

    /**
     * Runs the base handling, then processes the level exactly as a slider release would.
     */
    @Override
    protected void applyFaceProgress(int progress) {
        super.applyFaceProgress(progress);
        onSeekValueChanged(progress);
    }

    /**
     * Continuous drags pass a 0..1 fraction, while snapped stops pass a position divided by 4:
     * position 4 gives full size and position 1 gives 0.25, a 17.5 dp brush.
     */
    private class ThumbListener implements ChooseThumbView.ChooseThumbListener {
        @Override
        public void onThumbChanged(float progress) {
            setSlimAreaSize(progress, true);
        }

        @Override
        public void onStop() {
            // Stops the size-change animation when the thumb is released.
            slimView.setShowSlimAareaChangeAnim(false);
        }

        @Override
        public void onThumbChanged(int position) {
            setSlimAreaSize(position / 4.0F, true);
        }
    }
}
