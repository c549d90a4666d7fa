/*
 * Runs the dark circle removal screen. The user either sets an automatic strength on one of two
 * slider widgets or paints a manual mask on the image view, and each action goes to the shared
 * DarkCircleRemover on a background task. Results come back through updateImage, which runs on the
 * UI thread and swaps the shown bitmap, updates contrast availability and may start face
 * selection. Most methods use maskImageView without a null check, so onCreateView must run first.
 * Apply and cancel do their native work off the main thread, then call the base class on the UI
 * thread.
 */
package app.beauty.adjust;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.camera.settings.BeautyPrefs;

import app.context.AppContextHolder;

import com.elrovio.beautymain.data.BeautyConfig;
import com.elrovio.beautymain.nativecontroller.BaseImageEffect;
import com.elrovio.beautymain.nativecontroller.DarkCircleRemover;
import com.elrovio.beautymain.nativecontroller.ImageStackModel;
import com.elrovio.beautymain.widget.gesturewidget.DrawMaskImageView;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.DarkCirclesFragmentBinding;
import com.elrovio.statistics.AnalyticsAgent;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.ThreadUtil;
import com.elrovio.util.task.NamedTask;
import com.elrovio.widget.ChooseThumbView;
import com.elrovio.widget.XSeekBar;
import com.renvozo.library.util.display.DensityUtils;

import java.util.HashMap;

public final class DarkCircleFragment extends AbsMultiFaceFragment implements
        SeekBar.OnSeekBarChangeListener, DrawMaskImageView.OnDrawMaskListener, DrawMaskImageView.CustomPaintAppearanceDrawer {

    /**
     * Data-binding object from onCreateView; the slider tip views (bottomLayout, tipText) are
     * reached through it.
     */
    private DarkCirclesFragmentBinding binding;
    /**
     * Created lazily by createImageProcessor; every processing path checks it for null before use.
     */
    private DarkCircleRemover darkCircleRemover;
    private DrawMaskImageView maskImageView;
    private ChooseThumbView thumbView;
    /**
     * Bottom menu container, used only to size the face-selection area when the image view has not
     * been laid out yet.
     */
    private View bottomMenu3;
    /**
     * Drives the floating value tip for the XSeekBar variant. Processing runs only in
     * onStopTracking, so the image updates once per drag, not on every move.
     */
    private XSeekBar.OnProgressChangeListener seekBarListener = new XSeekBar.OnProgressChangeListener() {
        @Override
        public void onStartTracking(int value, float x) {
            float mTipOffset = XSeekBar.TIP_OFFSET;
            // Places the tip TIP_OFFSET below the slider's top edge.
            binding.bottomLayout.setTranslationY(xSeekBar.getTop() + mTipOffset);
            // Subtracting half the tip's width centres it over the thumb; e.g. x = 300 with a
            // width of 80 gives a translation of 260.
            binding.bottomLayout.setTranslationX(x - binding.bottomLayout.getWidth() / 2.0f);
            binding.tipText.setText(value + "");
            // Any running fade is cancelled so a fade-out left from the previous drag cannot hide
            // the tip again.
            binding.bottomLayout.animate().cancel();
            binding.bottomLayout.animate().setDuration(200).alpha(1).setStartDelay(0).start();
            binding.bottomLayout.setVisibility(View.VISIBLE);

        }

        @Override
        public void onProgressChanged(int value, float x) {
            binding.bottomLayout.setTranslationX(x - binding.bottomLayout.getWidth() / 2.0f);
            binding.tipText.setText(value + "");
        }

        @Override
        public void onStopTracking(int value, float x, boolean isAdd) {
            // Alpha is forced to 1 so the fade always starts fully visible, even if the fade-in
            // had not finished.
            binding.bottomLayout.setAlpha(1);
            binding.bottomLayout.animate().cancel();
            // Keeps the tip visible for 300 ms, then fades it out over 200 ms.
            binding.bottomLayout.animate().setDuration(200).alpha(0).setStartDelay(300).start();
            binding.bottomLayout.setTranslationX(x - binding.bottomLayout.getWidth() / 2.0f);
            onSeekValueChanged(value);
        }

        @Override
        public void onProgressUpdated(int value, float x, boolean isAdd) {

        }
    };

    /**
     * Returns the screen to automatic mode with drawing turned off. Multi-face images start at
     * strength 0 and open face selection; otherwise the default strength is applied at once.
     */
    private void resetDisplay() {
        handEdited = false;
        setUndoEnabled(false);
        maskImageView.setDrawEnabled(false);
        maskImageView.setShowWindow(false);
        maskImageView.setShowPaint(false);
        // The multi-face button is shown only when the controller reports face selection as
        // enabled.
        if (multiFaceButton != null && darkCircleRemover != null) {
            boolean faceEnabled = darkCircleRemover.isFaceEnabled();
            multiFaceButton.setVisibility(faceEnabled ? View.VISIBLE : View.GONE);
        }
        // Records whether face selection is still needed. Only one of the two slider widgets is
        // bound, so only one branch of each pair below runs.
        needsRefresh = darkCircleRemover != null && darkCircleRemover.isDoubleFace();
        if (needsRefresh) {
            if (seekBar != null) {
                seekBar.setProgress(0);
            } else if (xSeekBar != null) {
                xSeekBar.setProgress(0);
            }
            updateImage(false, true);
        } else {
            if (seekBar != null) {
                // getProgressValue returns the configured default progress, which is both shown
                // and applied.
                seekBar.setProgress(getProgressValue());
                onSeekValueChanged(seekBar.getProgress());
            } else if (xSeekBar != null) {
                xSeekBar.setProgress(getProgressValue());
                onSeekValueChanged(xSeekBar.getProgress());
            }
        }
    }

    /**
     * Treats a missing or finishing activity as unavailable, so no new background task or waiting
     * dialog is started while the screen is closing.
     */
    private boolean isActivityUnavailable() {
        return attachedActivity == null || attachedActivity.isFinishing();
    }

    // 1 = auto only, 2 = manual (also when no step exists), 3 = auto and manual
    private int computeOperaMode() {
        int mode = 2;
        boolean autoMode = false;
        boolean handMode = false;
        if (darkCircleRemover != null && darkCircleRemover.getStepQueue() != null) {
            for (ImageStackModel step : darkCircleRemover.getStepQueue()) {
                if (step.getOperaMode() == 1) {
                    autoMode = true;
                    mode = 1;
                } else if (step.getOperaMode() == 2) {
                    handMode = true;
                }
            }
        }
        if (autoMode && handMode) {
            mode = 3;
        }
        return mode;
    }

    @Override
    public void notifyMenuHidden() {
        super.notifyMenuHidden();
        if (!isOperateBarShown()) {
            if (BeautyPrefs.getFlagDefaultTrue(AppContextHolder.getContext(), "SP_KEY_SHOW_DARK_CIRCLES_VIDEO")) {
                showHelpTips();
            }
            helpButton.setVisibility(View.VISIBLE);
        } else {
            hideHelpTips();
        }
    }

    @Override
    protected BaseImageEffect createImageProcessor() {
        // Created once and reused, so darkCircleRemover keeps its step history across calls.
        if (darkCircleRemover == null) {
            darkCircleRemover = new DarkCircleRemover();
        }
        return darkCircleRemover;
    }

    /**
     * Sends an apply event with three parameters: the slider value, the edit mode and a fixed
     * source value. The slider value is recorded only when an automatic step exists (mode 1 or 3);
     * otherwise a fixed placeholder is sent.
     */
    @Override
    protected void trackApplyEvent() {
        super.trackApplyEvent();
        int mode = computeOperaMode();
        HashMap<String, String> params = new HashMap<>(4);
        if (mode == 1 || mode == 3) {
            if (seekBar != null) {
                params.put("\u6ed1\u7aff\u503c", seekBar.getProgress() + "");
            } else if (xSeekBar != null) {
                params.put("\u6ed1\u7aff\u503c", xSeekBar.getProgress() + "");
            }
        } else {
            params.put("\u6ed1\u7aff\u503c", "\u65e0");
        }
        // Maps modes 1, 2 and 3 to one of three fixed labels; any other value falls through to the
        // third label.
        params.put("\u9ed1\u5708\u5708\u6a21\u5f0f", mode == 1 ? "\u81ea\u52a8" : mode == 2 ? "\u624b\u52a8" : "\u81ea\u52a8\u52a0\u624b\u52a8");
        params.put("\u6765\u6e90", "\u5e38\u89c4");
        AnalyticsAgent.trackEventWithParams("beaudarkcircleyes", params);
    }

    @Override
    protected void onHelpClick() {
        if (helpTipsView != null && helpTipsView.isShown()) {
            helpTipsView = null;
            helpTipsAnimator.cancel();
            helpTipsStub.setVisibility(View.GONE);

            resetVideoTips();
        }
        notifyGlobalEvent(13);
    }

    @Override
    protected void onContrastPressed() {
        updateImage(true, false);
    }

    @Override
    protected void onContrastReleased() {
        updateImage(false, false);
    }

    @Override
    protected void confirmApply() {
        if (darkCircleRemover != null && !isActivityUnavailable()) {
            showWaitingDialog();
            TaskExecutor.execute(new NamedTask("DarkCircle Apply") {
                @Override
                public void execute() {
                    // computeOperaMode runs before applyFrame, so the new step records the mode of
                    // the steps already queued.
                    ImageStackModel imageStackModel = new ImageStackModel("Dark-circle", getStackParameters());
                    imageStackModel.setEditType(getModuleId());
                    imageStackModel.setOperaMode(computeOperaMode());
                    darkCircleRemover.applyFrame(true, imageStackModel);

                    // attachedActivity is copied into a local once, so the null check and the
                    // runOnUiThread call use the same reference.
                    Activity activity = attachedActivity;
                    if (activity != null) {
                        activity.runOnUiThread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissWaitingDialog();
                                        // The qualified super call is needed because an
                                        // unqualified call inside the anonymous Runnable would not
                                        // reach the fragment's base implementation.
                                        DarkCircleFragment.super.confirmApply();
                                        maskImageView.resetZoom();
                                    }
                                }
                        );
                    }
                }
            });
        }
    }

    @Override
    protected void cancelMenu() {
        if (attachedActivity != null && darkCircleRemover != null && !isActivityUnavailable()) {
            showWaitingDialog();
            TaskExecutor.execute(new NamedTask("DarkCircle Cancel") {
                @Override
                public void execute() {
                    darkCircleRemover.release(true);
                    ThreadUtil.runOnMainThread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    dismissWaitingDialog();
                                    DarkCircleFragment.super.cancelMenu();
                                    maskImageView.resetZoom();
                                }
                            }
                    );
                }
            });
        }
    }

    @Override
    protected int getProgressValue() {
        return BeautyConfig.getDarkCircleDefaultProgress();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates through data binding so the seekBarListener tip can reach bottomLayout and
        // tipText via binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.beauty_dark_circles_fragment_new, container, false);
        View rootView = binding.getRoot();
        maskImageView = (DrawMaskImageView) rootView.findViewById(R.id.iv_beauty_acne_view);
        maskImageView.setOnDrawMaskListener(this);
        maskImageView.setCustomPaintAppearanceDrawer(this);
        thumbView = (ChooseThumbView) rootView.findViewById(R.id.ctv_beauty_aiming_size);
        thumbView.setOnCheckedPositionListener(new ThumbSizeListener());
        // Position 1 matches the 0.25 passed to setThumbSize below, because onThumbIndexChanged
        // maps index 1 to 1 / 4 = 0.25.
        thumbView.setmPosition(1);
        setThumbSize(0.25f, false);
        // Only one slider widget is made visible and bound, and the other field stays unset. The
        // null-checked seekBar/xSeekBar pairs elsewhere rely on this.
        if (useXSeekBar) {
            rootView.findViewById(R.id.sb_beauty_auto).setVisibility(View.GONE);
            xSeekBar = (XSeekBar) rootView.findViewById(R.id.xsb);
            xSeekBar.setVisibility(View.VISIBLE);
            xSeekBar.setOnProgressChangeListener(seekBarListener);
        } else {
            rootView.findViewById(R.id.xsb).setVisibility(View.GONE);
            seekBar = (SeekBar) rootView.findViewById(R.id.sb_beauty_auto);
            seekBar.setVisibility(View.VISIBLE);
            seekBar.setOnSeekBarChangeListener(this);
        }
        setUndoEnabled(false);
        bottomMenu3 = rootView.findViewById(R.id.beauty_bottom_menu);
        title = getString(R.string.beauty_main_dark_circles);
        // The screen opens in automatic mode; refreshModeUi falls back to manual when no face is
        // found.
        autoMode = true;
        return rootView;
    }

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

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        hideSeekbarTips();
        onSeekValueChanged(seekBar.getProgress());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void onAutoModeSelected() {
        if (!isAutoBarVisible()) {
            if (darkCircleRemover == null || !darkCircleRemover.hasFace()) {
                checkMode(false);
                showNotAutoModelToast();
            } else {
                updateMultiFaceButton(true);
                hideHelpTips();
            }
        }
    }

    @Override
    protected void onHandModeSelected() {
        if (BeautyPrefs.getFlagDefaultTrue(AppContextHolder.getContext(), "SP_KEY_SHOW_DARK_CIRCLES_VIDEO")) {
            showHelpTips();
        }
        helpButton.setVisibility(View.VISIBLE);
        resetAdjustment();
        updateMultiFaceButton(false);
    }

    @Override
    protected void refreshModeUi() {
        if (darkCircleRemover != null && darkCircleRemover.getPreviewBitmap() != null) {
            maskImageView.setImageBitmap(darkCircleRemover.getPreviewBitmap().getImage());
            setViewAreaBackground();
            if (autoMode && darkCircleRemover.hasFace()) {
                resetDisplay();
            } else {
                checkMode(false);
                autoOperateBar.setVisibility(View.GONE);
                handOperateBar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onUndoClicked() {
        if (darkCircleRemover != null && !isActivityUnavailable()) {
            darkCircleRemover.clearCache();
            showWaitingDialog();
            TaskExecutor.execute(new NamedTask("DarkCircle Undo") {
                @Override
                public void execute() {
                    darkCircleRemover.undo();
                    updateImage(false, false);
                    resetAdjustment();
                    postDismissDialog();
                }
            });
        }
    }

    @Override
    protected void resetAdjustment() {
        // Posted to the UI thread because onUndoClicked and onMaskConfirm call this from background
        // tasks. Only the bound bar moves to the controller's stored strength; nothing is applied.
        if (attachedActivity != null && darkCircleRemover != null)
            attachedActivity.runOnUiThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            // getProgress is read inside the Runnable, so it reflects the
                            // controller's state after any undo or mask step has finished.
                            setBarProgress(darkCircleRemover.getProgress());
                        }
                    }
            );
    }

    /**
     * Always posts to the UI thread, because callers include background tasks. darkCircleRemover is read
     * when the runnable runs, so a null at that point skips the update.
     */
    private void updateImage(final boolean isOriginal, final boolean updateFaceSelection) {
        Activity activity = attachedActivity;
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        if (darkCircleRemover == null) {
                            return;
                        }
                        // The bitmap is replaced only when both preview and processed images
                        // exist. isOriginal picks the preview, used while contrast is held.
                        if (darkCircleRemover.getPreviewBitmap() != null && darkCircleRemover.getShowBitmap() != null) {
                            maskImageView.setImageBitmap(
                                    (isOriginal ? darkCircleRemover.getPreviewBitmap().getImage() : darkCircleRemover.getShowBitmap().getImage()));
                        }
                        // Contrast is offered only when the controller has a step to compare
                        // against, that is, when it can undo.
                        setContrastEnabled(darkCircleRemover.canUndo());
                        boolean hasMultiFace = darkCircleRemover.isDoubleFace();
                        // On a multi-face image with updateFaceSelection set, face selection
                        // starts and face processing is turned off until the user picks a face.
                        if (updateFaceSelection && hasMultiFace)  {
                            startFaceSelect();
                            darkCircleRemover.setFaceEnabled(false);
                        }
                    }
                }
        );
    }

    @Override
    protected void onSeekValueChanged(final int strength) {
        if (darkCircleRemover != null && !isActivityUnavailable()) {
            showWaitingDialog();
            TaskExecutor.execute(new NamedTask("DarkCircle Process") {
                @Override
                public void execute() {
                    if (strength == 0 && darkCircleRemover.isDirty()) {
                        if (darkCircleRemover.hasTempCache()) {
                            darkCircleRemover.refreshTempCache();
                        } else {
                            darkCircleRemover.undo();
                        }
                        darkCircleRemover.clearCache();
                    } else if (strength != 0) {
                        darkCircleRemover.runAdjustment(new Float[]{strength / 100f});
                    }
                    updateImage(false, true);
                    postDismissDialog();
                }
            });
        }
    }

    @Override
    protected void updateMultiFaceButton(boolean showFaceSelect) {
        super.updateMultiFaceButton(showFaceSelect);
        if (showFaceSelect) {
            maskImageView.resetZoom();
            setUndoEnabled(false);
        } else if (darkCircleRemover != null && !darkCircleRemover.isDirty()) {
            resetAdjustment();
        }
        maskImageView.setDrawEnabled(!showFaceSelect);
        maskImageView.setShowWindow(!showFaceSelect);
        maskImageView.setShowPaint(!showFaceSelect);
    }

    @Override
    protected void runFaceSelectTask(final FaceSelectTask task) {
        maskImageView.post(
                () -> {
                    // A scale more than 0.01 away from 1 is reset, so face coordinates are
                    // computed on the unzoomed image.
                    if (Math.abs(maskImageView.getCurrentScale() - 1.0f) > 0.01f) {
                        maskImageView.resetZoom();
                    }
                    task.setPending();
                    int width = maskImageView.getWidth();
                    int height = maskImageView.getHeight();
                    int viewWidth = width > 0 ? width : DensityUtils.getScreenWidth();
                    int viewHeight = height > 0 ? height : DensityUtils.getScreenHeight() - bottomMenu3.getHeight();
                    task.setFace(viewWidth, viewHeight);
                    if (task != null && task.isPending()) {
                        task.run();
                    }
                });
    }

    private void setThumbSize(float thumbSize, boolean setImage) {
        // Maps a 0 to 1 fraction to a diameter of 12 to 26 dip and halves it. For example, 0.25
        // gives (12 + 3.5) / 2 = 7.75 dip, 0 gives 6 and 1 gives 13.
        thumbSize = (12 + (thumbSize * 14)) / 2;
        maskImageView.setPaintSize(DensityUtils.dipToPx(thumbSize), setImage);
    }

    @Override
    public boolean drawAppearance(
            @NonNull Canvas canvas, @NonNull Paint paint, int color, float radius, float strokeWidth, float centerX, float centerY) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawCircle(centerX, centerY, radius, paint);
        return true;
    }

    @Override
    protected void applyFaceProgress(int progress) {
        super.applyFaceProgress(progress);
        onSeekValueChanged(progress);
    }

    @Override
    public void onDrawStart() {
    }

    @Override
    public void onDrawEnd() {
    }

    @Override
    public void onMaskConfirm(@Nullable final Bitmap mask) {
        handEdited = true;
        if (darkCircleRemover == null || isActivityUnavailable()) {
            return;
        }
        // Cleared before the manual step, as in onUndoClicked. mask may be null and is passed to
        // runFaceStep as is.
        darkCircleRemover.clearCache();
        showWaitingDialog();
        TaskExecutor.execute(new NamedTask("DrawMaskConfirm") {
            @Override
            public void execute() {
                // The mask is wrapped in a one-element array, the form runFaceStep takes.
                darkCircleRemover.runFaceStep(new Bitmap[]{mask});
                updateImage(false, false);
                resetAdjustment();
                postDismissDialog();
            }
        });
    }

    /**
     * Maps brush-size picker events to the paint size. Both continuous radius changes and index
     * steps also update the brush shown on the image.
     */
    private class ThumbSizeListener implements ChooseThumbView.ChooseThumbListener {
        @Override
        public void onThumbSizeChanged(float radius) {
            setThumbSize(radius, true);
        }

        @Override
        public void onStop() {
            // When the user stops adjusting the size, the paint-change animation is turned off.
            maskImageView.setShowPaintChangeAnim(false);
        }

        @Override
        public void onThumbIndexChanged(int index) {
            // The index is divided by 4 to give a 0 to 1 fraction, so index 2 gives 0.5, which
            // setThumbSize turns into 9.5 dip.
            float radius = index / 4f;
            setThumbSize(radius, true);
        }
    }

}
