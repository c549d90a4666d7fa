/*
 * Lets the user remove acne from a photo, either by confirming taps on an aiming view or by
 * applying a strength from a seek bar, and hands the image work to an AcneRemover processor. Heavy
 * processor calls run on TaskExecutor behind a waiting dialog: apply, cancel, undo, strength
 * changes and tap confirms. Afterwards, updateBitmap and resetAdjustment post the new image and
 * the bar position back to the UI thread. One lazily created acneRemover is shared by all these
 * paths, so most entry points return early while it is null or the activity is finishing.
 * onCreateView decides once, from defaultAuto, whether the plain SeekBar or the XSeekBar drives
 * the strength.
 */
package app.beauty.adjust;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.context.AppContextHolder;

import app.camera.settings.BeautyPrefs;

import com.elrovio.beautymain.data.BeautyConfig;
import com.elrovio.beautymain.nativecontroller.AcneRemover;
import com.elrovio.beautymain.nativecontroller.BaseImageEffect;
import com.elrovio.beautymain.nativecontroller.ImageStackModel;
import com.elrovio.beautymain.widget.gesturewidget.AimingImageView;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.AcneFragmentBinding;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.ThreadUtil;
import com.elrovio.util.task.NamedTask;
import com.elrovio.widget.ChooseThumbView;
import com.elrovio.widget.XSeekBar;

import com.renvozo.library.k.f.g_2;

/**
 * 痘痘
 *
 */
public final class AcneFragment extends AbsMultiFaceFragment implements SeekBar.OnSeekBarChangeListener, AimingImageView.AimPointAppearanceDrawer, AimingImageView.OnAimingListener {

    /**
     * Data-binding object for the inflated layout; set in onCreateView and used by the XSeekBar
     * listener to move and fill the floating value hint.
     */
    private AcneFragmentBinding binding;
    /**
     * Processor shared by UI-thread code and background tasks; it stays null until
     * createImageProcessor runs, which is why the handlers check it before use.
     */
    private AcneRemover acneRemover;
    /**
     * Size chooser whose drags and checked positions set the aim radius through ThumbSizeListener.
     */
    private ChooseThumbView thumbView;
    /**
     * Shows the current image and reports confirmed taps; this fragment is both its aiming
     * listener and the drawer of its aim point.
     */
    private AimingImageView aimingView;

    /**
     * Drives the floating hint above the XSeekBar. It fades in over 200 ms when tracking starts,
     * follows the thumb while dragging, and fades out after a 300 ms delay when tracking stops.
     * Only the stop event processes the strength, so a drag starts one background run rather than
     * one per step.
     */
    private XSeekBar.OnProgressChangeListener sizeListener = new XSeekBar.OnProgressChangeListener() {
        @Override
        public void onStartTracking(int progress, float thumbPosition) {
            // Puts the hint at the bar top plus the tip offset. The next line subtracts half the
            // hint width to centre it on the thumb: a thumb at 300 px with a 120 px wide hint
            // gives an X translation of 240.
            binding.bottomLayout.setTranslationY(xSeekBar.getTop() + XSeekBar.TIP_OFFSET);
            binding.bottomLayout.setTranslationX(thumbPosition - binding.bottomLayout.getWidth() / 2f);

            binding.hintText.setText(progress + "");
            // Cancels a fade-out still pending from an earlier stop, so it cannot hide the hint
            // mid-drag.
            binding.bottomLayout.animate().cancel();
            binding.bottomLayout.animate().setDuration(200).alpha(1).setStartDelay(0).start();
            binding.bottomLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onTracking(int progress, float thumbPosition) {
            binding.bottomLayout.setTranslationX(thumbPosition - binding.bottomLayout.getWidth() / 2f);
            binding.hintText.setText(progress + "");
        }

        @Override
        public void onStopTracking(int progress, float thumbPosition, boolean isFromUser) {
            // Alpha is forced to 1 first, so the delayed fade-out always starts from fully visible
            // even if the fade-in had not finished.
            binding.bottomLayout.setAlpha(1f);
            binding.bottomLayout.animate().cancel();
            binding.bottomLayout.animate().setDuration(200).alpha(0).setStartDelay(300).start();
            binding.bottomLayout.setTranslationX(thumbPosition - binding.bottomLayout.getWidth() / 2f);
            onSeekValueChanged(progress);
        }

        @Override
        public void onProgressChanged(int progress, float thumbPosition, boolean isFromUser) {
        }
    };

    /**
     * When the operate bar is not shown, the help button appears, and the help tips are shown too
     * while the preference flag (default true) is still set. When the operate bar is shown, the
     * tips are hidden instead.
     */
    @Override
    public void notifyMenuHidden() {
        super.notifyMenuHidden();
        if (!isOperateBarShown()) {
            if (BeautyPrefs.getFlagDefaultTrue(AppContextHolder.getContext(), "SP_KEY_SHOW_ACNE_VIDEO")) {
                showHelpTips();
            }
            helpButton.setVisibility(View.VISIBLE);
        } else {
            hideHelpTips();
        }
    }

    /**
     * Creates the processor on the first call and returns that same instance afterwards, so every
     * path works on one AcneRemover.
     */
    @Override
    protected BaseImageEffect createImageProcessor() {
        if (acneRemover == null) {
            acneRemover = new AcneRemover();
        }
        return acneRemover;
    }

    @Override
    protected void onPrepareMenu() {
        super.onPrepareMenu();
    }

    @Override
    protected void onHelpClick() {
        // Dismisses the help tips and stops their animation if they are on screen; event 5 is sent
        // in either case.
        View help = helpTipsView;
        if (help != null && help.isShown()) {
            helpTipsView = null;
            helpTipsAnimator.cancel();
            helpTipsStub.setVisibility(View.GONE);
            resetVideoTips();
        }
        notifyGlobalEvent(5);
    }

    /**
     * 设置瞄准点半径
     */
    private void setAimRadius(float radiusProgress, boolean enableWindowAnimate) {
        // Maps a progress fraction to the value passed through g_2.b: progress 0 gives (0*14+12)/2
        // = 6, progress 0.5 gives (7+12)/2 = 9.5 and progress 1 gives (14+12)/2 = 13.
        float radius = g_2.b((radiusProgress * 14.0f + 12.0f) / 2f);
        aimingView.setAimPointRadius(radius, enableWindowAnimate);
    }

    /**
     * Relays the size chooser to the aim radius. A drag passes its progress fraction, while a
     * checked position passes index/4, so index 2 gives the same radius as progress 0.5.
     */
    private class ThumbSizeListener implements ChooseThumbView.ChooseThumbListener {

        @Override
        public void onThumbMoved(float progress) {
            setAimRadius(progress, true);
        }

        @Override
        public void onStop() {
            // Turns off the aim point change animation once the drag ends.
            aimingView.setShowAimPointChangeAnim(false);
        }

        @Override
        public void onPositionChecked(int index) {
            setAimRadius(index / 4.0f, true);
        }
    }

    /**
     * While the contrast button is held, the processor's preview bitmap is shown; releasing it
     * restores the show bitmap, both through updateBitmap.
     */
    @Override
    protected void onContrastPressed() {
        updateBitmap(true);
    }

    @Override
    protected void onContrastReleased() {
        updateBitmap(false);
    }

    /**
     * Multi-face state clears the aim point, disables undo and hides aiming, window and aim point.
     * Leaving it re-enables them, and moves the bar to the processor's stored strength only when
     * acneRemover reports it is not dirty.
     */
    @Override
    protected void updateMultiFaceButton(boolean isMultiFace) {
        super.updateMultiFaceButton(isMultiFace);
        if (isMultiFace) {
            aimingView.resetAimPoint();
            setUndoEnabled(false);
        } else if (acneRemover != null && !acneRemover.isDirty()) {
            resetAdjustment();
        }
        aimingView.setAimingEnabled(!isMultiFace);
        aimingView.setShowWindow(!isMultiFace);
        aimingView.setShowAimPoint(!isMultiFace);
    }

    /**
     * Returns without a dialog if there is no activity or processor, or the activity is finishing.
     * Otherwise it records an image stack entry named Acne, with the stack parameters, module id,
     * bar progress and stack mode, and applies the frame in the background. The base confirmApply,
     * the aim reset and the dialog dismissal then run on the main thread.
     */
    @Override
    protected void confirmApply() {
        if (attachedActivity == null || acneRemover == null || isActivityGone()) {
            return;
        }

        showWaitingDialog();

        TaskExecutor.execute(new NamedTask("Acne doOperateModeApply") {
            @Override
            public void runTask() {

                ImageStackModel stack = new ImageStackModel("Acne", getStackParameters());
                stack.setEditType(getModuleId());
                // onCreateView assigns only one of the two bars, so this picks the one in use.
                if (seekBar != null) {
                    stack.setProgress(seekBar.getProgress());
                } else if (xSeekBar != null) {
                    stack.setProgress(xSeekBar.getProgress());
                }
                stack.setOperaMode(getImageStackMode());
                acneRemover.applyFrame(true, stack);

                ThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // The base step runs only after applyFrame has finished on the background
                        // task, so the menu closes once the result is committed.
                        AcneFragment.super.confirmApply();
                        aimingView.resetAimPoint();
                        dismissWaitingDialog();
                    }
                });
            }
        });
    }

    /**
     * Releases the processor's work with release(true) in the background, then closes through the
     * base cancelMenu on the main thread.
     */
    @Override
    protected void cancelMenu() {
        if (attachedActivity == null || acneRemover == null || isActivityGone()) {
            return;
        }
        showWaitingDialog();
        TaskExecutor.execute(new NamedTask("Acne doOperateModeCancel") {
            @Override
            public void runTask() {

                acneRemover.release(true);

                ThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        AcneFragment.super.cancelMenu();
                        aimingView.resetAimPoint();
                        dismissWaitingDialog();
                    }
                });
            }
        });
    }

    @Override
    protected int getProgressValue() {
        // Default strength that resetAimingView puts on whichever bar is in use.
        return BeautyConfig.getDefaultAcneProgress();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views and listeners are wired here before any callback can arrive; handlers such as
        // updateMultiFaceButton use aimingView without a null check.
        binding = DataBindingUtil.inflate(inflater, R.layout.beauty_acne_fragment_new, container, false);
        View dataView = binding.getRoot();
        aimingView = dataView.findViewById(R.id.iv_beauty_acne_view);
        aimingView.setOnAimingListener(this);
        aimingView.setCustomAimPointAppearanceDrawer(this);
        thumbView = dataView.findViewById(R.id.ctv_beauty_aiming_size);
        thumbView.setOnCheckedPositionListener(new ThumbSizeListener());
        // Starts the size chooser at its first position, matching setAimRadius(0, false) below,
        // which sets the smallest radius without the window animation.
        thumbView.setmPosition(0);

        // True shows the XSeekBar with its floating hint; false shows the plain SeekBar reporting
        // to this fragment. The unused bar is hidden.
        if (defaultAuto) {
            dataView.findViewById(R.id.sb_beauty_auto).setVisibility(View.GONE);
            xSeekBar = dataView.findViewById(R.id.xsb);
            xSeekBar.setVisibility(View.VISIBLE);
            xSeekBar.setOnProgressChangeListener(sizeListener);
        } else {
            dataView.findViewById(R.id.xsb).setVisibility(View.GONE);
            seekBar = dataView.findViewById(R.id.sb_beauty_auto);
            seekBar.setVisibility(View.VISIBLE);
            seekBar.setOnSeekBarChangeListener(this);
        }

        setAimRadius(0, false);
        title = getString(R.string.beauty_main_acne);
        // With autoMode false, refreshModeUi shows the hand operate bar.
        autoMode = false;
        return dataView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags update the tip; programmatic setProgress calls, as in resetAimingView,
        // do not.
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
        // The strength is processed once, when the finger lifts.
        hideSeekbarTips();
        int progress = seekBar.getProgress();
        onSeekValueChanged(progress);
    }

    /**
     * Runs only while the auto bar is not yet visible. Without a detected face, checkMode(false)
     * is called and a toast is shown. With a face, needsRefresh records whether two faces were
     * found before the UI enters multi-face state.
     */
    @Override
    protected void onAutoModeSelected() {
        if (!isAutoBarVisible()) {
            if (acneRemover == null || !acneRemover.hasFace()) {
                checkMode(false);
                showNotAutoModelToast();
                return;
            }
            needsRefresh = acneRemover.isDoubleFace();
            updateMultiFaceButton(true);
            hideHelpTips();
        }
    }

    /**
     * Moves the bar to the processor's strength and re-enables aiming through
     * updateMultiFaceButton(false).
     */
    @Override
    protected void onHandModeSelected() {
        if (BeautyPrefs.getFlagDefaultTrue(AppContextHolder.getContext(), "SP_KEY_SHOW_ACNE_VIDEO")) {
            showHelpTips();
        }
        helpButton.setVisibility(View.VISIBLE);
        resetAdjustment();
        updateMultiFaceButton(false);
    }

    /**
     * Does nothing until the processor has a preview bitmap. In auto mode with a face, the bars
     * are reset and aiming is turned off. Otherwise the hand operate bar replaces the auto one,
     * both when auto mode found no face and when auto mode is off.
     */
    @Override
    protected void refreshModeUi() {
        if (acneRemover != null && acneRemover.getPreviewBitmap() != null) {
            aimingView.setImageBitmap(acneRemover.getPreviewBitmap().getImage());
            setViewAreaBackground();

            if (autoMode) {
                if (acneRemover.hasFace()) {
                    resetAimingView();
                } else {
                    checkMode(false);
                    autoOperateBar.setVisibility(View.GONE);
                    handOperateBar.setVisibility(View.VISIBLE);
                }
            } else {
                checkMode(false);
                autoOperateBar.setVisibility(View.GONE);
                handOperateBar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Setting the default and then passing it to onSeekValueChanged starts a background run, so
     * the default strength is applied at once rather than only shown.
     */
    private void resetAimingView() {
        firstShow = false;
        if (seekBar != null) {
            seekBar.setProgress(getProgressValue());
            onSeekValueChanged(seekBar.getProgress());
        } else if (xSeekBar != null) {
            xSeekBar.setProgress(getProgressValue());
            onSeekValueChanged(xSeekBar.getProgress());
        }
        setUndoEnabled(false);
        aimingView.setAimingEnabled(false);
        aimingView.setShowWindow(false);
        aimingView.setShowAimPoint(false);
    }

    @Override
    protected void onUndoClicked() {
        if (acneRemover == null) {
            return;
        }

        if (isActivityGone()) {
            return;
        }
        showWaitingDialog();
        TaskExecutor.execute(new NamedTask("Acne Undo") {
            @Override
            public void runTask() {
                // Runs on the background task; updateBitmap and resetAdjustment post their UI work
                // to the main thread themselves.
                acneRemover.undo();
                acneRemover.syncState();
                updateBitmap(false);
                // Moves the bar to the strength the processor holds after the undo.
                resetAdjustment();
                postDismissDialog();
            }
        });
    }

    /**
     * 界面是否已不可用
     */
    private boolean isActivityGone() {
        // True with no activity or a finishing one; callers check it before starting background
        // work.
        return attachedActivity == null || attachedActivity.isFinishing();
    }

    @Override
    public void onAimingStart() {
        // do nothing
    }

    @Override
    public void onAimingEnd() {
        // do nothing
    }

    /**
     * 刷新进度条
     */
    @Override
    protected void resetAdjustment() {
        // Needs the activity, for its UI thread, and the processor; without either, the bar is
        // left unchanged.
        if (attachedActivity == null || acneRemover == null) {
            return;
        }
        attachedActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Moves the bound bar to the controller's own stored strength without applying it
                // again.
                setBarProgress(acneRemover.getProgress());
            }
        });
    }

    /**
     * The fill is drawn before the stroke so the ring stays visible on top of the translucent
     * area.
     */
    @Override
    public boolean drawAimPoint(@NonNull Canvas canvas, @NonNull Paint paint, int circleStrokeColor, float radius, float circleStrokeWidth, float centerX, float centerY) {
        // 先填充圆内部
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.beauty_submodule_aiming_area_color));
        canvas.drawCircle(centerX, centerY, radius, paint);

        // 再绘制边框
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(circleStrokeColor);
        paint.setStrokeWidth(circleStrokeWidth);
        canvas.drawCircle(centerX, centerY, radius, paint);

        return true;
    }

    /**
     * 改变透明度
     */
    protected void onSeekValueChanged(final int progress) {
        if (acneRemover == null) {
            return;
        }
        if (isActivityGone()) {
            return;
        }
        showWaitingDialog();
        TaskExecutor.execute(new NamedTask("Acne process") {
            @Override
            public void runTask() {
                if (progress == 0 && acneRemover.isDirty()) {
                    if (acneRemover.hasTempCache()) {
                        acneRemover.refreshTempCache();
                    } else {
                        acneRemover.undo();
                    }
                    acneRemover.syncState();
                } else if (progress != 0) {
                    acneRemover.runAdjustment(new Float[] { progress / 100f });
                }
                updateBitmap(false);
                postDismissDialog();
            }
        });
    }

    @Override
    protected void runFaceSelectTask(final FaceSelectTask task) {
        // Clears the aim point, marks the task pending and gives it the aiming view's size, then
        // runs it while it is still pending.
        aimingView.resetAimPoint();
        task.setPending();
        task.setFace(aimingView.getWidth(), aimingView.getHeight());
        if (null != task && task.isPending()) {
            task.run();
        }
    }

    @Override
    protected void applyFaceProgress(int progress) {
        // After the base class handles the chosen face, the same strength is processed again for
        // it.
        super.applyFaceProgress(progress);
        onSeekValueChanged(progress);
    }

    /**
     * Background tasks may call this, because all its work is posted to the UI thread. With origin
     * true it shows the preview bitmap; with origin false it shows the show bitmap.
     */
    private void updateBitmap(final boolean origin) {
        if (attachedActivity == null) {
            return;
        }
        attachedActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (acneRemover != null) {
                    // The image is swapped only when both versions exist; face selection opens
                    // whenever the processor reports a double face.
                    if (acneRemover.getPreviewBitmap() != null && acneRemover.getShowBitmap() != null) {
                        aimingView.setImageBitmap(origin ? acneRemover.getPreviewBitmap().getImage() : acneRemover.getShowBitmap().getImage());
                    }
                    if (acneRemover.isDoubleFace()) {
                        startFaceSelect();
                        acneRemover.setFaceEnabled(false);
                    }
                }
            }
        });
    }

    /**
     * A confirmed tap sets handEdited even when the processing is then skipped. syncState runs on
     * the calling thread before the background task applies the face step to the tapped bitmap and
     * refreshes the image and the bar.
     */
    @Override
    public void onAimingConfirm(@Nullable Bitmap bitmap, @NonNull PointF point, float floatRadius) {
        handEdited = true;
        if (acneRemover == null || isActivityGone()) {
            return;
        }
        acneRemover.syncState();
        showWaitingDialog();
        TaskExecutor.execute(new NamedTask("Acne AimingConfirm") {
            @Override
            public void runTask() {
                acneRemover.runFaceStep(new Bitmap[] { bitmap });
                updateBitmap(false);
                resetAdjustment();
                postDismissDialog();
            }
        });
    }

}
