/*
 * Runs the eye-enlarge editor screen on an EyesEnlargeProcessor in two modes. In auto mode, a seek
 * bar's 0..100 progress is passed to runAdjustment; in hand mode, the AimingImageView reports a
 * confirmed center and radius that become a face step. Processing calls show a waiting dialog and
 * do the heavy work in a NamedTask on TaskExecutor. Afterwards the preview is refreshed and the
 * bar is synced: refreshPreview and resetAdjustment post their view work to the UI thread. Most
 * entry points return early while the processor is null or the activity is gone. Only one of
 * seekBar or xSeekBar is bound, and the thumb picker sets the aim radius through applyEnlarge.
 */
package app.beauty.adjust;

import android.app.Activity;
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

import app.camera.settings.BeautyPrefs;
import app.context.AppContextHolder;

import com.elrovio.beautymain.data.BeautyConfig;
import com.elrovio.beautymain.nativecontroller.BaseImageEffect;
import com.elrovio.beautymain.nativecontroller.EyesEnlargeProcessor;
import com.elrovio.beautymain.nativecontroller.ImageStackModel;
import com.elrovio.beautymain.widget.gesturewidget.AimingImageView;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.BeautyEyesEnlargeBinding;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.DeviceUtils;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.ThreadUtil;
import com.elrovio.util.task.NamedTask;
import com.elrovio.widget.ChooseThumbView;
import com.elrovio.widget.XSeekBar;
import com.renvozo.library.util.display.DensityUtils;

import java.util.HashMap;

/**
 * 美颜功能-大眼
 */
public final class EyesEnlargeFragment extends AbsMultiFaceFragment implements SeekBar.OnSeekBarChangeListener,
        AimingImageView.OnAimingListener, AimingImageView.CustomAimPointAppearanceDrawer {
    /**
     * Created lazily by createImageProcessor and reused afterwards; null until the base class asks
     * for it.
     */
    private EyesEnlargeProcessor imageController;
    /**
     * Held so the XSeekBar listener can move and label the floating value view.
     */
    private BeautyEyesEnlargeBinding binding;

    private AimingImageView aimingView;
    private ChooseThumbView thumbView;

    /**
     * Reports whether the activity is missing or finishing. Every caller aborts when it returns
     * true.
     */
    private boolean isActivityGone() {
        return attachedActivity == null || attachedActivity.isFinishing();
    }

    /**
     * Restores the auto-mode view state: hand edits are cleared, undo is disabled, and aiming with
     * its window and aim point is switched off. With two faces, progress is zeroed and
     * refreshPreview(false, true) asks the user to pick a face. Otherwise the stored progress is
     * put on the bar and processed at once.
     */
    private void resetAimingState() {
        handEdited = false;
        setUndoEnabled(false);
        aimingView.setAimingEnabled(false);
        aimingView.setShowWindow(false);
        aimingView.setShowAimPoint(false);
        aimingView.setMoveSensitive(false);

        // The multi-face button follows isFaceEnabled, but only when both the button and the
        // processor exist.
        if (multiFaceButton != null) {
            if (imageController != null) {
                boolean hasFace = imageController.isFaceEnabled();
                multiFaceButton.setVisibility(hasFace ? View.VISIBLE : View.GONE);
            }
        }
        needsRefresh = imageController != null && imageController.isDoubleFace();
        if (needsRefresh) {
            if (seekBar != null) {
                seekBar.setProgress(0);
            } else {
                if (xSeekBar != null) {
                    xSeekBar.setProgress(0);
                }
            }
            refreshPreview(false, true);
        } else {
            if (seekBar != null) {
                seekBar.setProgress(getProgressValue());
                onSeekValueChanged(seekBar.getProgress());
            } else {
                if (xSeekBar != null) {
                    xSeekBar.setProgress(getProgressValue());
                    onSeekValueChanged(xSeekBar.getProgress());
                }
            }
        }
    }

    @Override
    public void notifyMenuHidden() {
        super.notifyMenuHidden();
        // Help tips and the help button appear only while the operate bar is hidden; otherwise the
        // tips are hidden.
        if (!isOperateBarShown()) {

            if (BeautyPrefs.getFlagDefaultTrue(AppContextHolder.getContext(), "SP_KEY_SHOW_EYES_ENLARGE_VIDEO")) {
                showHelpTips();
            }

            helpButton.setVisibility(View.VISIBLE);
        } else {
            hideHelpTips();
        }
    }

    @Override
    protected BaseImageEffect createImageProcessor() {
        if (imageController == null) {
            imageController = new EyesEnlargeProcessor();
        }
        return imageController;
    }

    @Override
    protected void trackApplyEvent() {
        super.trackApplyEvent();
        HashMap<String, String> map = new HashMap<>(4);
        // The base class fills the map through addStatParam before the event is sent.
        addStatParam(map, "眼睛放大");
        MtAnalyticsAgent.trackEventWithParams("beauenlargeyes", map);
    }

    @Override
    protected void onHelpClick() {
        // Same teardown as a help-tap elsewhere: the view reference is dropped, the animator is
        // cancelled and the stub is hidden before the global event is sent.
        if (helpTipsView != null && helpTipsView.isShown()) {
            helpTipsView = null;
            helpTipsAnimator.cancel();
            helpTipsStub.setVisibility(View.GONE);
            resetVideoTips();
        }

        notifyGlobalEvent(10);
    }

    @Override
    protected void onContrastPressed() {
       // Pressing shows the processor's preview bitmap and releasing shows its show bitmap;
       // neither enables face selection.
       refreshPreview(true, false);
    }

    @Override
    protected void onContrastReleased() {
        refreshPreview(false, false);
    }

    @Override
    protected void updateMultiFaceButton(boolean enabled) {
        // Enabling the multi-face button turns hand aiming off; disabling it turns aiming back on
        // and, when the processor has no pending changes, resyncs the bar.
        super.updateMultiFaceButton(enabled);
        if (enabled) {
            aimingView.reset();
            setUndoEnabled(false);
        } else if (imageController != null && !imageController.isDirty()) {
            resetAdjustment();
        }
        aimingView.setMoveSensitive(!enabled);
        aimingView.setAimingEnabled(!enabled);
        aimingView.setShowWindow(!enabled);
        aimingView.setShowAimPoint(!enabled);
    }

    @Override
    protected void confirmApply() {
        // Nothing is applied without an activity and processor; the work then runs off the UI
        // thread behind a waiting dialog.
        if(attachedActivity == null || imageController == null) {
            return;
        }

        if (isActivityGone()) {
            return;
        }

        // 保存效果，在线程中执行
        showWaitingDialog();
        TaskExecutor.submit(new NamedTask("EyeEnlarge Apply") {
            @Override
            public void execute() {
                // 保存的记录
                ImageStackModel model = new ImageStackModel("Resize", getStackParameters());
                // Progress comes from whichever seek bar is bound; if neither is, the model keeps
                // its default.
                model.setEditType(getModuleId());
                if (seekBar != null) {
                    model.setProgress(seekBar.getProgress());
                } else {
                    if (xSeekBar != null) {
                        model.setProgress(xSeekBar.getProgress());
                    }
                }
                model.setOperaMode(getImageStackMode());
                imageController.applyFrame(true, model);
                // The dialog dismissal and the base confirmApply run only while the activity still
                // exists.
                if (!DeviceUtils.isActivityDestroyed(attachedActivity)) {
                    attachedActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissWaitingDialog();
                            EyesEnlargeFragment.super.confirmApply();
                            aimingView.reset();
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void cancelMenu() {
        if(attachedActivity == null || imageController == null) {
            return;
        }

        if (isActivityGone()) {
            return;
        }

        // 不保存效果，在线程中执行
        showWaitingDialog();
        // Discards the processor's changes off the UI thread, then closes the menu through the
        // base class and resets the aiming view on the main thread.
        TaskExecutor.submit(new NamedTask("EyesEnlarge Cancel") {
            @Override
            public void execute() {
                imageController.release(true);
                ThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissWaitingDialog();
                        EyesEnlargeFragment.super.cancelMenu();
                        aimingView.reset();
                    }
                });
            }
        });
    }

    @Override
    protected int getProgressValue() {
        return BeautyConfig.getEyesEnlargeProgress();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the layout, wires the aiming view callbacks, and starts the size picker at
        // position 1 with an aim radius for value 0.25.
        binding = DataBindingUtil.inflate(inflater, R.layout.beauty_eyes_enlarge_fragment_new, container, false);
        View result = binding.getRoot();
        aimingView = result.findViewById(R.id.iv_beauty_acne_view);
        aimingView.setOnAimingListener(this);
        aimingView.setCustomAimPointAppearanceDrawer(this);
        thumbView = result.findViewById(R.id.ctv_beauty_aiming_size);
        thumbView.setOnCheckedPositionListener(new EnlargeThumbListener());
        thumbView.setmPosition(1);
        applyEnlarge(0.25f, false);
        // Only one of the two seek bars is wired; the other field stays null. Code that reads
        // progress checks seekBar first.
        if (useXSeekBar) {
            result.findViewById(R.id.sb_beauty_auto).setVisibility(View.GONE);
            xSeekBar = result.findViewById(R.id.xsb);
            xSeekBar.setVisibility(View.VISIBLE);
            xSeekBar.setOnProgressChangeListener(progressListener);
        } else {
            result.findViewById(R.id.xsb).setVisibility(View.GONE);
            seekBar = result.findViewById(R.id.sb_beauty_auto);
            seekBar.setVisibility(View.VISIBLE);
            seekBar.setOnSeekBarChangeListener(this);
        }
        setUndoEnabled(false);
        bottomMenu = result.findViewById(R.id.beauty_bottom_menu);
        title = getString(R.string.beauty_main_eyes_enlarge);
        // Starts in auto mode, which refreshModeUi uses to choose between resetAimingState and
        // hand mode.
        autoMode = true;
        return result;
    }

    /**
     * Only the label updates while dragging; the image is processed once, when tracking stops.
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

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        hideSeekbarTips();
        // Hands the final position to onSeekValueChanged, which processes it on a background task.
        onSeekValueChanged(seekBar.getProgress());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        helpButton.setVisibility(View.INVISIBLE);
    }
    @Override
    protected void onAutoModeSelected() {
        // Already in auto mode, so nothing to do.
        if (isAutoBarVisible()) {
            return;
        }

        // With a face, auto mode is entered by disabling aiming; without one, the mode switches
        // back to hand mode.
        if (imageController != null && imageController.hasFace()) {
            updateMultiFaceButton(true);
            hideHelpTips();
        } else {
            checkMode(false);
            onHandModeSelected();
        }
    }

    @Override
    protected void onHandModeSelected() {
        // Help tips show unless the preference flag has been cleared; the bar is then resynced and
        // aiming is enabled.
        if (BeautyPrefs.getFlagDefaultTrue(AppContextHolder.getContext(), "SP_KEY_SHOW_EYES_ENLARGE_VIDEO")) {
            showHelpTips();
        }

        helpButton.setVisibility(View.VISIBLE);
        resetAdjustment();
        updateMultiFaceButton(false);
    }

    @Override
    protected void refreshModeUi() {
        // Needs a preview bitmap to show; otherwise the UI is left unchanged.
        if (imageController == null || imageController.getPreviewBitmap() == null) {
            return;
        }

        aimingView.setImageBitmap(imageController.getPreviewBitmap().getImage());
        setViewAreaBackground();
        // Auto mode applies only when a face exists; otherwise hand aiming is forced and the hand
        // operate bar replaces the auto one.
        if (autoMode && imageController.hasFace()) {
            resetAimingState();
        } else {
            checkMode(false);
            aimingView.setMoveSensitive(true);
            autoOperateBar.setVisibility(View.GONE);
            handOperateBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Value and index changes set the aim radius with animation; finishing a drag turns off the
     * aim point change animation.
     */
    private class EnlargeThumbListener implements ChooseThumbView.ChooseThumbListener {
        @Override
        public void onValueChanged(float value) {
            applyEnlarge(value, true);
        }

        @Override
        public void onStop() {
            aimingView.setShowAimPointChangeAnim(false);
        }

        @Override
        public void onIndexChanged(int position) {
            // Quarter steps: position 3 gives 0.75, which applyEnlarge turns into a 50 dp
            // diameter.
            float value = (float) position / 4;
            applyEnlarge(value, true);
        }
    }

    @Override
    protected void onUndoClicked() {
        if (imageController == null) {
            return;
        }

        if (isActivityGone()) {
            return;
        }

        // The state is synced before the undo is queued and again after it runs, so the processor
        // and the bar agree on the restored step.
        imageController.syncState();
        showWaitingDialog();
        // 刷新
        TaskExecutor.submit(new NamedTask("EyesEnlarge Undo") {
            @Override
            public void execute() {
                imageController.undo();
                imageController.syncState();
                // refreshPreview and resetAdjustment post their UI work to the UI
                // thread, so they can be called from this background task.
                refreshPreview(false, false);
                resetAdjustment();
                postDismissDialog();
            }
        });
    }

    /**
     * Posts to the UI thread, so it is safe to call from the background tasks in this class; it
     * does nothing without an activity or processor.
     */
    @Override
    protected void resetAdjustment() {
        if (attachedActivity == null || imageController == null) {
            return;
        }
        attachedActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Moves the bound bar to the processor's progress without applying it again.
                setBarProgress(imageController.getProgress());
            }
        });
    }

    private void refreshPreview(boolean isContrast, boolean popFaceSelectOnFinished) {
        Activity activity = attachedActivity;
        if(activity == null) {
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (imageController == null) {
                    return;
                }

                // The image is swapped only when both bitmaps exist; contrast is enabled or
                // disabled from isDirty either way.
                if (imageController.getPreviewBitmap() != null && imageController.getShowBitmap() != null) {
                    Bitmap toDraw;
                    if (isContrast) {
                        toDraw = imageController.getPreviewBitmap().getImage();
                    } else {
                        toDraw = imageController.getShowBitmap().getImage();
                    }
                    aimingView.setImageBitmap(toDraw);
                }
                setContrastEnabled(imageController.isDirty());

                boolean isDoubleFace = imageController.isDoubleFace();
                // Face selection pops only when requested and two faces are present; face mode is
                // then disabled on the processor.
                if (popFaceSelectOnFinished && isDoubleFace) {
                    startFaceSelect();
                    imageController.setFaceEnabled(false);
                }
            }
        });
    }

    @Override
    protected void onSeekValueChanged(final int progress) {
        if (imageController == null) {
            return;
        }

        showWaitingDialog();
        TaskExecutor.submit(new NamedTask("EyesEnlarge Process") {
            @Override
            public void execute() {
                // Three cases. Progress 0 with pending changes restores the prior state from the
                // temp cache, or by undo when there is none. Nonzero progress runs the adjustment
                // at progress / 100, e.g. 40 becomes 0.4. Progress 0 with no changes processes
                // nothing but still refreshes.
                if (progress == 0 && imageController.isDirty()) {
                    // 还原操作-进度为0的时候，重新执行第一步前的操作
                    if (imageController.hasTempCache()) {
                        imageController.refreshTempCache();
                    } else {
                        imageController.undo();
                    }
                    imageController.syncState();
                } else if (progress != 0) {
                    imageController.runAdjustment(new Float[]{progress / 100f});
                }

                refreshPreview(false, true);
                postDismissDialog();
            }
        });
    }

    @Override
    protected void runFaceSelectTask(FaceSelectTask task) {
        // Posted to the view so its measured size is available. A zoom more than 0.01 away from
        // 1.0 is reset first, so face coordinates are taken at scale 1.
        aimingView.post(() -> {
            if (Math.abs(aimingView.getCurrentScale() - 1.0f) > 0.01f) {
                // 取消放大状态，此时可能不在指定的比例下
                aimingView.reset();
            }
            task.setPending();

            int width = aimingView.getWidth();
            int height = aimingView.getHeight();
            // When the view is not yet measured, the size falls back to the screen width and to
            // the screen height minus the bottom menu height.
            task.setFace(width  > 0 ? width : DensityUtils.getScreenWidth(), height > 0 ? height : DensityUtils.getScreenHeight() - bottomMenu.getHeight());

            if (task != null && task.isPending()) {
                task.run();
            }
        });
    }

    /**
     * Maps 0..1 linearly to a 20..60 dp diameter, converts it to pixels and halves it into a
     * radius. For example, 0.25 gives 30 dp and a radius of 15 dp in pixels.
     */
    private void applyEnlarge(float value, boolean animate) {
        float radius = 20.0f + value * 40.0f;
        radius = DensityUtils.dpToPx(radius);
        radius = radius / 2;
        aimingView.setAimRadius(radius, animate);
    }

    @Override
    public void onAimingStart() {
    }

    @Override
    public void onAimingEnd() {
    }

    @Override
    public void onAimingConfirm(@Nullable Bitmap preview, @NonNull PointF center, float radius) {
        // The hand-edit flag is set before the guards, so it is set even when no step runs.
        handEdited = true;
        if (imageController == null) {
            return;
        }

        if (isActivityGone()) {
            return;
        }

        imageController.syncState();
        showWaitingDialog();
        TaskExecutor.submit(new NamedTask("EyesEnlarge Confirm") {
            @Override
            public void execute() {
                // Wraps the confirmed center and radius with a fixed strength of 50 as a single
                // face step.
                EyesEnlargeProcessor.EyesEnlargeParams params = new EyesEnlargeProcessor.EyesEnlargeParams(center,
                        radius, 50);
                imageController.runFaceStep(new EyesEnlargeProcessor.EyesEnlargeParams[]{params});
                refreshPreview(false, false);
                resetAdjustment();
                postDismissDialog();
            }
        });
    }

    @Override
    protected void applyFaceProgress(int progress) {
        // After the base class handles the face progress, the same value is processed as if the
        // seek bar had moved.
        super.applyFaceProgress(progress);
        onSeekValueChanged(progress);
    }

    @Override
    public boolean drawAimPoint(@NonNull Canvas canvas, @NonNull Paint paint, int color, float radius, float alpha, float drawCenterX, float drawCenterY) {
        // Draws a filled disc in the aiming area color, a ring in the given color whose stroke
        // width is alpha, and a cross whose arms reach half the radius from the center.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.beauty_submodule_aiming_area_color));
        canvas.drawCircle(drawCenterX, drawCenterY, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(alpha);
        canvas.drawCircle(drawCenterX, drawCenterY, radius, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.beauty_submodule_aiming_cross_color));
        canvas.drawLine(drawCenterX, drawCenterY - radius / 2, drawCenterX, drawCenterY + radius / 2, paint);
        canvas.drawLine(drawCenterX - radius / 2, drawCenterY, drawCenterX + radius / 2, drawCenterY, paint);

        return true;
    }

    private XSeekBar.OnProgressChangeListener progressListener = new XSeekBar.OnProgressChangeListener() {
        @Override
        public void onProgressStart(int progress, float x) {
            // The floating label sits at the bar's top plus LABEL_OFFSET, centered horizontally on
            // the thumb's x, and fades in over 200 ms.
            binding.bottomLayout.setTranslationY(xSeekBar.getTop() + XSeekBar.LABEL_OFFSET);
            binding.bottomLayout.setTranslationX(x - binding.bottomLayout.getWidth() / 2f);
            binding.rightText.setText(progress + "");
            binding.bottomLayout.animate().cancel();
            binding.bottomLayout.animate().setDuration(200).alpha(1f).setStartDelay(0).start();
            binding.bottomLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onProgressMove(int progress, float x) {
            binding.bottomLayout.setTranslationX(x - binding.bottomLayout.getWidth() / 2f);
            binding.rightText.setText(progress + "");
        }

        @Override
        public void onProgressCommit(int progress, float x, boolean fromUser) {

        }

        @Override
        public void onProgressEnd(int progress, float x, boolean fromUser) {
            // The label fades out over 200 ms after a 300 ms delay, and the final progress is
            // processed.
            binding.bottomLayout.setAlpha(1f);
            binding.bottomLayout.animate().cancel();
            binding.bottomLayout.animate().setDuration(200).alpha(0f).setStartDelay(300).start();
            binding.bottomLayout.setTranslationX(x - binding.bottomLayout.getWidth() / 2f);
            onSeekValueChanged(progress);
        }
    };
}
