/*
 * Narrow-nose adjustment screen built on a NoseSwingProcessor. Slider input comes from either an
 * XSeekBar or a plain SeekBar, chosen by useSingleSeekBar, which is initialised to true. It ends
 * in applyProgress, which runs or undoes the adjustment on a worker, records narrowValue and posts
 * the processor's bitmap to processImageView through updateImage. A one-time default pass runs
 * from onProcessorReady via applyDefaultProcess once the view exists, and it may open face
 * selection when two faces are found. confirmApply commits narrowValue as a "Narrow" stack step
 * before handing over to the parent, and cancelMenu releases the processor first.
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
import com.elrovio.beautymain.nativecontroller.ImageStackModel;
import com.elrovio.beautymain.nativecontroller.NoseSwingProcessor;
import com.elrovio.beautymain.nativecontroller.PhotoEditSession;
import com.elrovio.beautymain.utils.BeautyViewUtils;
import com.elrovio.beautymain.widget.gesturewidget.GestureImageView;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.ContouringFragmentBinding;
import com.elrovio.camera.mvp.widget.ToastAnimationView;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.ResourceUtils;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.ThreadUtil;
import com.elrovio.util.task.NamedTask;
import com.elrovio.widget.XSeekBar;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.util.display.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Narrow-nose screen. All image work runs on TaskExecutor workers, and view changes are posted
 * back to the UI thread. Every entry point checks noseProcessor because it is null until
 * createImageProcessor runs.
 */
public class NarrowNoseFragment extends MultiFaceSelectFragment {

    private NoseSwingProcessor noseProcessor;
    /**
     * Chooses the bar once, in onCreateView; the other bar is hidden and gets no listener, so
     * every later read must use the same choice.
     */
    private boolean useSingleSeekBar = true;
    private ContouringFragmentBinding binding;
    /**
     * Cleared in onCreateView when the processor reports no face; applyProgress then returns at
     * once and onProcessorReady skips the default pass.
     */
    private boolean enabled = true;
    /**
     * pendingApply, viewCreated and defaultApplied together gate applyDefaultProcess: it does work
     * only when onProcessorReady and onViewCreated have both set their flags at call time, and
     * only once.
     */
    private boolean pendingApply;
    private boolean defaultApplied;
    ToastAnimationView noFaceToast;
    private View bottomMenu4;
    /**
     * Written on worker threads. Holds the last progress applied, 0 once the effect is undone, and
     * confirmApply commits this value as the step parameter.
     */
    protected float narrowValue;

    private boolean viewCreated;
    private String title = "";

    private GestureImageView processImageView;

    private XSeekBar.OnProgressChangeListener xSeekBarListener = new XSeekBar.OnProgressChangeListener() {
        @Override
        public void onProgressStart(int currentProgress, float realPosX) {
            // Places the value bubble above the thumb: vertically at the bar's top plus the thumb
            // tip offset, horizontally centred on realPosX. Example: realPosX 300 with an 80 px
            // wide bubble gives translationX 260.
            binding.modeContainer.setTranslationY(binding.intensitySeekBar.getTop() + XSeekBar.THUMB_TIP_OFFSET);
            binding.modeContainer.setTranslationX(realPosX - binding.modeContainer.getWidth() / 2f);
            binding.hintText.setText(String.valueOf(currentProgress));
            // Cancelling first stops a pending fade-out from an earlier release from hiding the
            // bubble mid-drag.
            binding.modeContainer.animate().cancel();
            binding.modeContainer.animate().setDuration(200).alpha(1f).setStartDelay(0).start();
            binding.modeContainer.setVisibility(View.VISIBLE);
        }

        @Override
        public void onProgressMove(int currentProgress, float realPosX) {
            binding.modeContainer.setTranslationX(realPosX - binding.modeContainer.getWidth() / 2f);
            binding.hintText.setText(String.valueOf(currentProgress));
        }

        @Override
        public void onProgressStop(int currentProgress, float realPosX, boolean animFinished) {
            // Alpha is forced to 1 before the delayed fade, so the 300 ms hold shows at full
            // opacity even if the fade-in was cut short.
            binding.modeContainer.setAlpha(1f);
            binding.modeContainer.animate().cancel();
            binding.modeContainer.animate().setDuration(200).alpha(0f).setStartDelay(300).start();
            binding.modeContainer.setTranslationX(realPosX - binding.modeContainer.getWidth() / 2f);
            // The image is processed only on release, not on each move.
            applyProgress(currentProgress);
        }

        @Override
        public void onProgressIdle(int currentProgress, float realPosX, boolean isSticky) {
        }
    };

    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Progress set in code, for example by applyFaceProgress or onCreateView, reports
            // fromUser false and shows no tip.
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
            int progress = seekBar.getProgress();
            applyProgress(progress);
        }
    };

    /**
     * Maps the slider to the processor. Zero undoes an applied effect. Any other value runs the
     * adjustment at progress/100 (35 becomes 0.35f) and is stored in narrowValue. Both branches
     * then refresh the displayed bitmap and dismiss the dialog from the worker. A zero on an
     * unmodified processor changes nothing but still refreshes.
     */
    private void applyProgress(int progress) {
        if (!enabled || noseProcessor == null) {
            return;
        }
        if (isActivityFinishing()) {
            return;
        }
        // The dialog is shown before the task is submitted and dismissed by postDismissDialog at
        // the end of the task.
        showWaitingDialog();
        TaskExecutor.submit(new NamedTask("NarrowNose Process") {
                            @Override
                            public void execute() {
                                // 进度归零时撤销已有效果
                                if (progress == 0 && noseProcessor.isDirty()) {
                                    if (noseProcessor.canUndo()) {
                                        noseProcessor.undo();
                                    } else {
                                        // When no undo step is available, redo is called instead;
                                        // syncState follows in both cases.
                                        noseProcessor.redo();
                                    }
                                    noseProcessor.syncState();
                                    narrowValue = 0;
                                } else if (progress != 0) {
                                    narrowValue = progress;
                                    noseProcessor.runAdjustment(new Float[]{Float.valueOf(progress / 100f)});
                                }

                                updateImage(false, false);
                                postDismissDialog();
                            }
                        }
        );
    }

    private boolean isActivityFinishing() {
        return attachedActivity == null || attachedActivity.isFinishing();
    }

    @Override
    protected int getInitTaskCount() {
        // With no face in the session, no init task is counted.
        return PhotoEditSession.getInstance().hasFace() ? 1 : 0;
    }

    @Override
    protected BaseImageEffect createImageProcessor() {
        // Created on first call and reused, so repeated calls return the same processor.
        if (noseProcessor == null) {
            noseProcessor = new NoseSwingProcessor();
        }
        return noseProcessor;
    }

    @Override
    protected void confirmApply() {
        // Nothing is committed, and the base confirm is not reached, while the processor has not
        // been created.
        if (attachedActivity == null || noseProcessor == null) {
            return;
        }
        if (isActivityFinishing()) {
            return;
        }
        showWaitingDialog();
        TaskExecutor.submit(new NamedTask("NarrowNose Apply") {
                            @Override
                            public void execute() {
                                // The step carries one parameter, the last narrowValue, so a zero
                                // here records an undone effect.
                                ArrayList list = new ArrayList();
                                list.add(narrowValue);
                                ImageStackModel model = new ImageStackModel("Narrow", list);
                                model.setEditType(getModuleId());
                                noseProcessor.applyFrame(true, model);

                                if (attachedActivity != null) {
                                    ThreadUtil.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            dismissWaitingDialog();
                                            // Runs only after applyFrame has returned on the
                                            // worker.
                                            NarrowNoseFragment.super.confirmApply();
                                            processImageView.resetScale();

                                            // The logged value is the visible bar's current
                                            // progress, not narrowValue.
                                            int value;
                                            if (useSingleSeekBar) {
                                                value = binding.intensitySeekBar.getProgress();
                                            } else {
                                                value = binding.strengthSeekBar.getProgress();
                                            }

                                            Map<String, String> map = new HashMap(4);
                                            map.put(ResourceUtils.getString(R.string.meitu_statistics_beaunarrownose_key), String.valueOf(value));
                                            MtAnalyticsAgent.logEventWithParams("beaunarrownoseyes", map);
                                        }
                                    });
                                }
                            }
                        }
        );
    }

    /**
     * release runs on a worker, and the base cancel follows on the UI thread.
     */
    @Override
    protected void cancelMenu() {
        // Same guards as confirmApply: without a processor there is nothing to release, and the
        // base cancel is skipped too.
        if (attachedActivity == null || noseProcessor == null) {
            return;
        }
        if (isActivityFinishing()) {
            return;
        }
        showWaitingDialog();
        TaskExecutor.submit(new NamedTask("NarrowNose Cancel") {
                            @Override
                            public void execute() {
                                // Released on the worker before the base cancel runs on the UI
                                // thread.
                                noseProcessor.release(true);
                                ThreadUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissWaitingDialog();
                                        NarrowNoseFragment.super.cancelMenu();
                                        MtAnalyticsAgent.logEvent("beaunarrownoseno");
                                    }
                                });
                            }
                        }
        );
    }


    @Override
    protected void onHelpClick() {
        // An open help tip is dismissed before the event is sent: its view reference is dropped,
        // its animator cancelled and its stub hidden.
        if (helpTipsView != null && helpTipsView.isShown()) {
            helpTipsView = null;
            helpTipsAnimator.cancel();
            helpTipsStub.setVisibility(View.GONE);
            resetVideoTips();
        }
        notifyGlobalEvent(11);
    }

    @Override
    protected void onContrastPressed() {
        // Shows the preview bitmap while contrast is held; onContrastReleased switches back to the
        // shown bitmap.
        updateImage(true, false);
    }

    @Override
    protected void onProcessorReady() {
        // The default pass uses whatever progress onCreateView put on the visible bar, either the
        // configured default or 0 when there are two faces.
        pendingApply = true;
        if (enabled) {
            if (useSingleSeekBar) {
                applyDefaultProcess(binding.intensitySeekBar.getProgress());
            } else {
                applyDefaultProcess(binding.strengthSeekBar.getProgress());
            }
        }
    }

    @Override
    protected void onContrastReleased() {
        updateImage(false, false);
    }

    @Override
    protected void hideFaceSelectViews() {
        super.hideFaceSelectViews();
        // After face selection closes, the help tips appear while the preference flag, true unless
        // set, is on; otherwise the help button is made visible.
        if (BeautyPrefs.getFlagDefaultTrue(BaseApplication.getApplication(),
                "SP_KEY_SHOW_NARROW_NOSE_VIDEO")) {
            showHelpTips();
        } else {
            if (helpButton != null && helpButton.getVisibility() != View.VISIBLE) {
                helpButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected int getDefaultProgress() {
        return BeautyConfig.getNarrowNoseDefault();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.beauty_countouring_fragment_new, null, false);
        noFaceToast = binding.getRoot().findViewById(R.id.tav_no_face_countouring);
        if (useSingleSeekBar) {
            binding.strengthSeekBar.setVisibility(View.GONE);
            binding.intensitySeekBar.setVisibility(View.VISIBLE);
            binding.intensitySeekBar.setOnProgressChangeListener(xSeekBarListener);
        } else {
            binding.intensitySeekBar.setVisibility(View.GONE);
            binding.strengthSeekBar.setVisibility(View.VISIBLE);
            binding.strengthSeekBar.setOnSeekBarChangeListener(seekBarListener);
        }

        // A processor already present with no face disables the screen and shows the no-face toast
        // for 2000 ms. Otherwise the bar starts at the configured default, or at 0 when the
        // processor reports two faces (needsRefresh). With no processor yet, this branch also runs
        // and gives the default.
        if (noseProcessor != null && !noseProcessor.hasFace()) {
            enabled = false;
            noFaceToast.showFor(2000);
        } else {
            needsRefresh = noseProcessor != null && noseProcessor.isDoubleFace();
            if (useSingleSeekBar) {
                binding.intensitySeekBar.setProgress(!needsRefresh ? BeautyConfig.getNarrowNoseDefault() : 0);
            } else {
                binding.strengthSeekBar.setProgress(!needsRefresh ? BeautyConfig.getNarrowNoseDefault() : 0);
            }
        }

        processImageView = binding.getRoot().findViewById(R.id.iv_beauty_process_show);

        // Any processed bitmap that already exists is shown at once instead of waiting for the
        // first updateImage.
        if (noseProcessor != null && noseProcessor.getShowBitmap() != null) {
            processImageView.setImageBitmap(noseProcessor.getShowBitmap().getImage());
        }

        View rlMenuBar = binding.getRoot().findViewById(R.id.rl_beauty_operator_container);
        BeautyViewUtils.fitOperatorContainer(attachedActivity, rlMenuBar);

        bottomMenu4 = binding.getRoot().findViewById(R.id.beauty_bottom_menu);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        title = getString(R.string.beauty_main_narrow_nose);
        titleText.setText(title);

        setHelpVisible(true);
        // Must be set before applyDefaultProcess can pass its first check.
        viewCreated = true;

        if (BeautyPrefs.getFlagDefaultTrue(BaseApplication.getApplication(),
                "SP_KEY_SHOW_NARROW_NOSE_VIDEO")) {
            showHelpTips();
        }
    }

    private void applyDefaultProcess(final int progress) {
        // Returns early until both flags are set; defaultApplied is set right after submitting, so
        // later calls from onProcessorReady do nothing.
        if (!viewCreated || !pendingApply) {
            return;
        }
        if (defaultApplied) {
            return;
        }
        if (multiFaceButton != null && noseProcessor != null) {
            // The multi-face button is shown only while the processor has face enabling on.
            multiFaceButton.setVisibility(noseProcessor.isFaceEnabled() ? View.VISIBLE : View.GONE);
        }

        TaskExecutor.submit(new NamedTask("NarrowNoseDefaultProcessTask") {
                            @Override
                            public void execute() {
                                // With two faces no default adjustment runs, and narrowValue keeps
                                // its current value.
                                if (noseProcessor != null && !noseProcessor.isDoubleFace()) {
                                    narrowValue = progress;
                                    noseProcessor.runAdjustment(new Float[]{Float.valueOf(progress / 100f)});
                                }
                                // Blocks this worker on the init barrier before the refresh is
                                // posted.
                                awaitInitBarrier();
                                // popFaceSelect true makes updateImage open face selection and turn
                                // face enabling off when two faces are present.
                                updateImage(false, true);
                            }
                        }
        );
        defaultApplied = true;
    }

    @Override
    protected void onFaceProgressChanged(int progress) {
        // A face-level progress change is handled exactly like a slider release.
        applyProgress(progress);
    }

    @Override
    protected void applyFaceProgress(int progress) {
        // Moves the visible bar only; no processing is triggered here.
        if (useSingleSeekBar) {
            binding.intensitySeekBar.setProgress(progress);
        } else {
            binding.strengthSeekBar.setProgress(progress);
        }
    }

    /**
     * isPreview true shows getPreviewBitmap (used while contrast is pressed); false shows
     * getShowBitmap.
     */
    private void updateImage(final boolean isPreview, final boolean popFaceSelect) {
        if (attachedActivity == null) {
            return;
        }
        attachedActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (noseProcessor != null) {
                    // The bitmap is swapped only when both the preview and the show bitmaps exist;
                    // face indexes are reported either way.
                    if (noseProcessor.getPreviewBitmap() != null && noseProcessor.getShowBitmap() != null) {
                        processImageView.setImageBitmap(isPreview ? noseProcessor.getPreviewBitmap().getImage() : noseProcessor.getShowBitmap().getImage());
                    }

                    onFacesUpdated(noseProcessor.getFaceIndexes());
                    final boolean doubleFace = noseProcessor.isDoubleFace();
                    if (popFaceSelect && doubleFace) {
                        startFaceSelect();
                        noseProcessor.setFaceEnabled(false);
                    }
                }
            }
        });
    }

    @Override
    protected void runFaceSelectTask(final FaceSelectTask task) {
        // Posted to the view, so scale and size are read on the UI thread after any pending
        // layout.
        processImageView.post(() -> {
            // The view is reset to 1x when its scale differs from 1 by more than 0.01.
            if (Math.abs(processImageView.getCurrentScale() - 1.0F) > 0.01F) {
                processImageView.resetScale();
            }
            task.setPending();

            int w = processImageView.getWidth();
            int h = processImageView.getHeight();

            // 视图尚未布局时用屏幕尺寸代替
            task.setFace(w > 0 ? w : DensityUtils.getScreenWidth(),
                    h > 0 ? h : DensityUtils.getScreenHeight() - bottomMenu4.getHeight());

            // The task runs here only if it is still pending after setFace.
            if (task != null && task.isPending()) {
                task.run();
            }
        });
    }
}
