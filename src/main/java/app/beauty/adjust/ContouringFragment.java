/*
 * Runs a contouring adjustment screen. A slider value from 0 to 100 is divided by 100 and applied
 * to a ContouringEffect on TaskExecutor worker tasks, and refreshPreview then shows the resulting
 * bitmap in the gesture image view on the UI thread. Default processing needs both view creation
 * and onProcessorReady to have happened, and the isProcessing flag lets it be submitted once.
 * Confirm commits a stack model holding currentValue before the superclass closes the screen, and
 * cancel releases the effect before the superclass closes it. Each slider handler reads from
 * whichever of the two slider widgets useSeekBarI selects.
 */
package app.beauty.adjust;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;

import app.camera.settings.BeautyPrefs;

import com.elrovio.beautymain.data.BeautyConfig;
import com.elrovio.beautymain.nativecontroller.BaseImageEffect;
import com.elrovio.beautymain.nativecontroller.ContouringEffect;
import com.elrovio.beautymain.nativecontroller.ImageStackModel;
import com.elrovio.beautymain.nativecontroller.PhotoEditSession;
import com.elrovio.beautymain.utils.BeautyViewUtils;
import com.elrovio.beautymain.widget.gesturewidget.GestureImageView;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.ContouringFragmentBinding;
import com.elrovio.camera.mvp.widget.ToastAnimationView;
import com.elrovio.statistics.AnalyticsAgent;
import com.elrovio.util.ThreadUtil;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.task.NamedTask;
import com.elrovio.widget.XSeekBar;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.util.display.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 修容效果Fragment
 */
public class ContouringFragment extends MultiFaceSelectFragment {
    /**
     * Assigned in onCreateView. Every slider read and every mode-bubble update goes through it, so
     * those paths assume the view has been created.
     */
    private ContouringFragmentBinding binding;


    /**
     * Last progress, on the 0–100 scale, passed to the effect, or 0 once the effect is undone.
     * confirmApply stores it in the committed stack model.
     */
    protected float currentValue;

    private GestureImageView processView;
    private ToastAnimationView noFaceToast;
    /**
     * Chooses which slider is shown and listened to. It is initialised true and never reassigned
     * in this class, so intensitySeekBar with progressListener is the path in use.
     */
    private boolean useSeekBarI = true;


    /**
     * Set in onViewCreated. processDefault does nothing until both this flag and isResumed are
     * true.
     */
    private boolean isViewCreated;

    private View bottomMenu2;

    private ContouringEffect contourModel;
    /**
     * Cleared in onCreateView when the effect reports no face. After that, onProcessorReady,
     * onViewCreated and processContour never submit work.
     */
    private boolean canProcess = true;
    /**
     * Set by onProcessorReady and never cleared here, so it marks that the processor has become
     * ready at least once.
     */
    private boolean isResumed;
    /**
     * Label for the slider tips. It stays empty until onViewCreated loads the string.
     */
    private String title = "";
    // Guards the default processing so it only runs once
    private boolean isProcessing;

    @Override
    protected int getInitTaskCount() {
        // One init task is pending while face detection runs. processDefault's task completes it
        // through awaitInitBarrier.
        return PhotoEditSession.getInstance().isFaceDetectPending() ? 1 : 0;
    }

    @Override
    protected BaseImageEffect createImageProcessor() {
        // The effect is created lazily once and then reused, so onCreateView, the worker tasks and
        // the superclass all share the same instance.
        if (this.contourModel == null) {
            this.contourModel = new ContouringEffect();
        }
        return this.contourModel;
    }

    @Override
    protected void confirmApply() {
        // The commit runs off the main thread, and super.confirmApply runs only after it finishes.
        // If the activity is gone, nothing is committed and the fragment does not close.
        if (attachedActivity != null && contourModel != null && !isActivityGone()) {
            showWaitingDialog();
            TaskExecutor.submit(new NamedTask("Countouring Apply") {
                @Override
                public void doWork() {
                    // The committed model carries a single value on the 0–100 scale. For example,
                    // a slider stopped at 60 stores 60, while runAdjustment received 0.6.
                    ArrayList<Float> data = new ArrayList<>();
                    data.add(currentValue);
                    ImageStackModel model = new ImageStackModel("Contour", data);
                    model.setEditType(getModuleId());
                    contourModel.applyFrame(true, model);
                    ThreadUtil.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissWaitingDialog();
                            // The qualified super call reaches MultiFaceSelectFragment's
                            // confirmApply from inside the inner Runnable. It runs on the main
                            // thread only after applyFrame has returned.
                            ContouringFragment.super.confirmApply();

                            processView.resetScale();
                        }
                    });
                }
            });
        }
        // Runs at once on the calling thread, independent of the commit task. It logs the active
        // slider's progress only when the effect is dirty.
        if (contourModel != null && this.contourModel.isDirty()) {
            HashMap<String, String> hashMap = new HashMap(4);
            hashMap.put("滑竿值", "" + (useSeekBarI ? binding.intensitySeekBar.getProgress() : binding.strengthSeekBar.getProgress()));
            AnalyticsAgent.logEvent("beaucontouringyes", hashMap);
        }

    }

    @Override
    protected void cancelMenu() {
        if (this.contourModel != null && !this.isActivityGone() && this.attachedActivity != null) {
            TaskExecutor.submit(new NamedTask("Countouring Cancel") {
                @Override
                public void doWork() {
                    // The effect is released on the worker thread before any UI teardown, so the
                    // screen only closes after the release is done.
                    ContouringFragment.this.contourModel.release(true);
                    // If the activity is finishing, super.cancelMenu is never reached.
                    if (ContouringFragment.this.attachedActivity != null && !ContouringFragment.this.attachedActivity.isFinishing()) {
                        ContouringFragment.this.attachedActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ContouringFragment.this.dismissWaitingDialog();
                                ContouringFragment.super.cancelMenu();
                                ContouringFragment.this.processView.resetScale();
                                AnalyticsAgent.logSimpleEvent("beaucontouringno");
                            }
                        });
                    }
                }
            });
        }


    }

    @Override
    protected void onHelpClick() {
        if (this.helpTipsView != null && this.helpTipsView.isShown()) {
            this.helpTipsView = null;
            this.helpTipsAnimator.cancel();
            this.helpTipsStub.setVisibility(View.GONE);
            this.resetVideoTips();
        }

        // A visible help tip is hidden and its reference dropped before the global event is
        // forwarded.
        this.notifyGlobalEvent(8);
    }

    @Override
    protected void onContrastPressed() {
        // Pressing shows the preview bitmap (isContrast true); releasing shows the processed show
        // bitmap again. No stop-tracking work is requested in either case.
        this.refreshPreview(true, false);
    }

    @Override
    protected void onProcessorReady() {
        // Default processing also needs isViewCreated, so whichever of this call and view creation
        // comes last triggers it. processDefault runs from here and from onViewCreated.
        this.isResumed = true;

        if (canProcess && binding != null) {
            if (useSeekBarI) {
                processDefault(binding.intensitySeekBar.getProgress());
            } else {
                processDefault(binding.strengthSeekBar.getProgress());
            }
        }

    }


    @Override
    protected void onContrastReleased() {
        this.refreshPreview(false, false);
    }

    @Override
    protected void hideFaceSelectViews() {
        super.hideFaceSelectViews();
        // The help tips appear while the preference flag is set, and it reads as true when it has
        // not been stored. Otherwise the help button is made visible if it is hidden.
        if (BeautyPrefs.getFlagDefaultTrue(BaseApplication.getApplication(), "SP_KEY_SHOW_COUNTOURING_VIDEO")) {
            this.showHelpTips();
        } else if (this.helpButton != null && this.helpButton.getVisibility() != View.VISIBLE) {
            this.helpButton.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected int getDefaultProgress() {
        return BeautyConfig.getContouringDefault();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.beauty_countouring_fragment_new, container, false);
        if (useSeekBarI) {
            binding.strengthSeekBar.setVisibility(View.GONE);
            binding.intensitySeekBar.setVisibility(View.VISIBLE);
            binding.intensitySeekBar.setOnProgressChangeListener(progressListener);
        } else {
            binding.intensitySeekBar.setVisibility(View.GONE);
            binding.strengthSeekBar.setVisibility(View.VISIBLE);
            binding.strengthSeekBar.setOnSeekBarChangeListener(seekBarListener);
        }
        noFaceToast = binding.getRoot().findViewById(R.id.tav_no_face_countouring);
        // With no face, processing is disabled and the toast shows for 2000 ms, and the slider
        // keeps its layout value. With two faces the slider starts at 0, so nothing is applied
        // until a face is chosen. Otherwise it starts at the configured default.
        if (this.contourModel != null && !this.contourModel.hasFace()) {
            this.canProcess = false;
            noFaceToast.showFor(2000);
        } else {
            needsRefresh = contourModel != null && contourModel.isDoubleFace();
            if (useSeekBarI) {
                binding.intensitySeekBar.setProgress(needsRefresh ? 0 : BeautyConfig.getContouringDefault());
            } else {
                binding.strengthSeekBar.setProgress(needsRefresh ? 0 : BeautyConfig.getContouringDefault());
            }
        }
        processView = binding.getRoot().findViewById(R.id.iv_beauty_process_show);
        // Starts from the effect's current show bitmap, so the view is not blank before the first
        // refresh.
        if (contourModel != null && contourModel.getShowBitmap() != null) {
            processView.setImageBitmap(contourModel.getShowBitmap().getImage());
        }

        View n = binding.getRoot().findViewById(R.id.rl_beauty_operator_container);
        BeautyViewUtils.fitOperatorContainer(this.attachedActivity, n);
        bottomMenu2 = binding.getRoot().findViewById(R.id.beauty_bottom_menu);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.title = this.getString(R.string.beauty_main_countouring);
        this.titleText.setText(this.title);
        this.setHelpVisible(true);
        this.isViewCreated = true;
        // This handles the case where onProcessorReady ran before the view existed. Otherwise
        // onProcessorReady itself starts the default processing.
        if (this.isResumed && canProcess) {
            processDefault(useSeekBarI ? binding.intensitySeekBar.getProgress() : binding.strengthSeekBar.getProgress());
        }
        if (BeautyPrefs.getFlagDefaultTrue(BaseApplication.getApplication(), "SP_KEY_SHOW_COUNTOURING_VIDEO")) {
            this.showHelpTips();
        }

    }

    @Override
    protected void onFaceProgressChanged(int index) {
        processContour(index);
    }

    @Override
    protected void applyFaceProgress(int index) {
        if (useSeekBarI) {
            binding.intensitySeekBar.setProgress(index);
        } else {
            binding.strengthSeekBar.setProgress(index);
        }
    }

    /**
     * Only updates the tip while the user drags. Processing is deferred to the release, so each
     * gesture submits a single task.
     */
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            if (b) {
                showSeekbarValue(title, i, false);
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
            int progress = seekBar.getProgress();
            processContour(progress);
        }
    };

    private XSeekBar.OnProgressChangeListener progressListener = new XSeekBar.OnProgressChangeListener() {
        @Override
        public void onStartTracking(int value, float lineX) {
            // The bubble is centred on the thumb's x position. For example, lineX 300 with a
            // bubble width of 80 gives a translationX of 260.
            binding.modeContainer.setTranslationY(binding.intensitySeekBar.getTop() + XSeekBar.TIP_OFFSET);
            binding.modeContainer.setTranslationX(lineX - binding.modeContainer.getWidth() / 2.0F);
            binding.hintText.setText(value + "");
            binding.modeContainer.animate().cancel();
            binding.modeContainer.animate().setDuration(200L).alpha(1.0F).setStartDelay(0L).start();
            binding.modeContainer.setVisibility(View.VISIBLE);
        }

        @Override
        public void onProgressChanged(int value, float lineX) {
            binding.modeContainer.setTranslationX(lineX - binding.modeContainer.getWidth() / 2.0F);
            binding.hintText.setText(value + "");
        }

        @Override
        public void onStopTracking(int value, float lineX, boolean ok) {
            binding.modeContainer.setAlpha(1);
            binding.modeContainer.animate().cancel();
            // The bubble fades out over 200 ms after a 300 ms delay, while processContour starts
            // right away with the released value.
            binding.modeContainer.animate().setDuration(200L).alpha(0).setStartDelay(300L).start();
            binding.modeContainer.setTranslationX(lineX - binding.modeContainer.getWidth() / 2.0F);
            processContour(value);
        }

        @Override
        public void onProgressSet(int value, float lineX, boolean ok) {
        }
    };

    /**
     * May be called from worker tasks, so every view update is posted to the UI thread. Both
     * bitmaps must be present before the image is swapped, but the face indexes are refreshed
     * either way.
     */
    private void refreshPreview(boolean isContrast, boolean isStopTracking) {
        if (this.attachedActivity != null) {
            this.attachedActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (ContouringFragment.this.contourModel != null) {
                        if (ContouringFragment.this.contourModel.getPreviewBitmap() != null && ContouringFragment.this.contourModel.getShowBitmap() != null) {
                            ContouringFragment.this.processView.setImageBitmap(isContrast ? ContouringFragment.this.contourModel.getPreviewBitmap().getImage() : ContouringFragment.this.contourModel.getShowBitmap().getImage());
                        }

                        ContouringFragment.this.onFacesUpdated(ContouringFragment.this.contourModel.getFaceIndexes());
                        boolean doubleFace = ContouringFragment.this.contourModel.isDoubleFace();
                        // Only the default task passes isStopTracking as true. Clearing the flag
                        // keeps face selection from opening again.
                        if (isStopTracking && doubleFace) {
                            ContouringFragment.this.startFaceSelect();
                            ContouringFragment.this.contourModel.setFaceEnabled(false);
                        }
                    }

                }
            });
        }
    }

    private boolean isActivityGone() {
        return this.attachedActivity == null || this.attachedActivity.isFinishing();
    }

    private void processDefault(int value) {
        // Both lifecycle flags must be set. isProcessing is set right after submission, so
        // whichever of onProcessorReady and onViewCreated fires second is the only one that runs
        // the task.
        if (this.isViewCreated && this.isResumed) {
            if (!this.isProcessing) {
                if (this.multiFaceButton != null && this.contourModel != null) {
                    this.multiFaceButton.setVisibility(this.contourModel.isFaceEnabled() ? View.VISIBLE : View.GONE);
                }
                TaskExecutor.submit(new NamedTask("CountouringDefaultProcessTask") {
                    @Override
                    public void doWork() {
                        // With two faces no default adjustment is applied and currentValue stays
                        // unchanged. The task still refreshes with isStopTracking true, so face
                        // selection opens.
                        if (contourModel != null && !contourModel.isDoubleFace()) {
                            currentValue = value;
                            // The default progress is scaled to 0–1, so a default of 50 becomes
                            // 0.5.
                            contourModel.runAdjustment(new Float[]{value / 100.0f});
                        }
                        awaitInitBarrier();
                        refreshPreview(false, true);
                    }
                });
                isProcessing = true;
            }
        }
    }

    private void processContour(int progress) {
        // When processing is disabled, the effect is missing or the activity is gone, no dialog is
        // shown and nothing runs.
        if (this.canProcess && this.contourModel != null) {
            if (!this.isActivityGone()) {
                this.showWaitingDialog();
                TaskExecutor.submit(new NamedTask("CountouringProcess") {
                    @Override
                    public void doWork() {
                        // Zero reverts to the original image instead of processing
                        if (progress == 0 && contourModel.isDirty()) {
                            // A temporary cache is restored if one exists; otherwise the last step
                            // is undone. In both cases the cache is then cleared and currentValue
                            // returns to 0. Zero on a clean effect skips straight to the refresh.
                            if (contourModel.hasTempCache()) {
                                contourModel.refreshTempCache();
                            } else {
                                contourModel.undo();
                            }
                            contourModel.clearCache();
                            currentValue = 0;
                        } else if (progress != 0) {
                            currentValue = progress;
                            contourModel.runAdjustment(new Float[]{progress / 100.0f});
                        }
                        refreshPreview(false, false);
                        // The waiting dialog shown before submission is dismissed after the
                        // preview refresh has been posted.
                        postDismissDialog();
                    }

                });
            }
        }
    }

    @Override
    protected void runFaceSelectTask(final FaceSelectTask task) {
        // Posted so the view has been laid out. Any zoom more than 0.01 away from 1 is reset
        // first, so the face size matches the unscaled image.
        processView.post(() -> {
            if (Math.abs(processView.getCurrentScale() - 1.0f) > 0.01f) {
                processView.resetScale();
            }
            task.setPending();
            int w = processView.getWidth();
            int h = processView.getHeight();
            // Zero dimensions fall back to the screen. For example, a 1920 px screen with a 240 px
            // bottom menu gives a height of 1680.
            task.setFace(w > 0 ? w : DensityUtils.getScreenWidth(), h > 0 ? h : DensityUtils.getScreenHeight() - bottomMenu2.getHeight());
            // The task only runs if it is still pending after setFace.
            if (task != null && task.isPending()) {
                task.run();
            }
        });
    }


}
