/*
 * Applies a one-tap beauty adjustment to a still image through a SimpleBeautyProcessor, with the
 * strength read from an XSeekBar or a plain SeekBar depending on useZSlider. onCreateView restores
 * the saved strength. When onProcessorReady fires after the view exists, runDefaultProcess applies
 * that strength once on a worker, then polls until notifyMenuHidden sets processFinished before it
 * shows the result. Each slider release runs applyProgress on TaskExecutor. updatePreview then
 * swaps the bitmap, sets the contrast state and closes the waiting dialog on the UI thread.
 * Confirm saves the value, records analytics and applies an ImageStackModel before the base
 * confirm; cancel clears the processor cache first.
 */
package app.beauty.adjust;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;

import app.camera.settings.SettingPrefs;

import com.elrovio.beautymain.data.BeautyConfig;
import com.elrovio.beautymain.nativecontroller.BaseImageEffect;
import com.elrovio.beautymain.nativecontroller.ImageStackModel;
import com.elrovio.beautymain.nativecontroller.SimpleBeautyProcessor;
import com.elrovio.beautymain.utils.BeautyViewUtils;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.TraceHelper;
import com.elrovio.beautyplus.databinding.BeautySimpleBeautyNewFragmentBinding;
import com.elrovio.statistics.AppsFlyerController;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.DeviceUtils;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.ThreadUtil;
import com.elrovio.util.task.NamedTask;
import com.elrovio.widget.XSeekBar;
import com.renvozo.library.util.Debug.Debug;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SimpleBeautyFragment extends BeautyBaseFragment {
    private BeautySimpleBeautyNewFragmentBinding binding;

    /**
     * Created lazily by createImageProcessor and shared by the preview, apply and cancel paths.
     */
    private SimpleBeautyProcessor imageController;

    /**
     * Not reassigned anywhere in this class, so the XSeekBar is the control that is shown and
     * read.
     */
    private boolean useZSlider = true;//是否使用 XSeekBar

    private boolean viewCreated;//视图是否已创建
    /**
     * Set by onProcessorReady. Together with viewCreated it gates runDefaultProcess.
     */
    private boolean processReady;

    /**
     * Makes the default processing start at most once per fragment instance.
     */
    private boolean defaultProcessStarted;

    /**
     * Slider progress divided by 100; for example, 70 becomes 0.7. It is written from worker
     * threads.
     */
    private float beautyStrength;

    /**
     * Title text from onViewCreated, reused as the label of the seek bar value tip.
     */
    private String currentKey = "";

    private boolean isActivityUnavailable() {
        // Also true while the activity is finishing, so apply and cancel start no work for a
        // closing screen.
        return attachedActivity == null || attachedActivity.isFinishing();
    }

    @Override
    protected int getInitTaskCount() {
        return 1;
    }


    @Override
    public void notifyMenuHidden() {
        super.notifyMenuHidden();
        // Releases the wait loop in runDefaultProcess, which keeps polling until this flag is
        // true.
        processFinished = true;
    }

    @Override
    protected BaseImageEffect createImageProcessor() {
        // Builds the processor only once, so every caller gets the same instance the fragment
        // uses.
        if (imageController == null) {
            imageController = new SimpleBeautyProcessor();
        }
        return imageController;
    }


    @Override
    protected void confirmApply() {
        // The value is saved and tracked before any activity check, so it persists even when the
        // apply below is skipped.
        int progress = useZSlider ? binding.xSeekBar.getProgress() : binding.seekBar.getProgress();
        SettingPrefs.setSimpleBeautyFlag(getContext(), progress);
        trackConfirmEvent();

        if (attachedActivity != null && imageController != null) {
            if (isActivityUnavailable()) {
                return;
            }
            showWaitingDialog();
            TaskExecutor.execute(new NamedTask("SimpleBeauty Apply") {
                @Override
                public void run() {
                    if (useZSlider) {
                        // The processor gets the fraction, for example 0.7 for 70, while the stack
                        // model below records the raw 70.
                        beautyStrength = binding.xSeekBar.getProgress() / 100f;
                    } else {
                        beautyStrength = binding.seekBar.getProgress() / 100f;
                    }
                    imageController.setStrength(beautyStrength);
                    ArrayList<Float> strength = new ArrayList<>();
                    if (useZSlider) {
                        strength.add((float) binding.xSeekBar.getProgress());
                    } else {
                        strength.add((float) binding.seekBar.getProgress());
                    }
                    // A stack entry named Auto with one parameter, the raw slider value, tagged
                    // with this module's id.
                    ImageStackModel model = new ImageStackModel("Auto", strength);
                    model.setEditType(getModuleId());
                    imageController.applyFrame(true,model);
                    // super.confirmApply and the view reset run on the UI thread only after the
                    // stack model has been applied on the worker.
                    if (!DeviceUtils.isActivityDestroyed(attachedActivity)) {
                        attachedActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissWaitingDialog();
                                SimpleBeautyFragment.super.confirmApply();
                                // Resets any zoom or pan left on the image view after the base
                                // confirm.
                                binding.gestureImageView.resetScale();
                            }
                        });
                    }
                }
            });
        }
    }

    @Override
    protected void cancelMenu() {
        if (attachedActivity != null && imageController != null) {
            if (isActivityUnavailable()) {
                return;
            }
            showWaitingDialog();
            TaskExecutor.execute(new NamedTask("SimpleBeauty Cancel") {
                @Override
                public void run() {
                    // The cache is cleared off the UI thread. The base cancel, zoom reset and
                    // tracking hook then run on the main thread.
                    imageController.clearCache();
                    ThreadUtil.runOnMainThread(()->{
                        SimpleBeautyFragment.this.dismissWaitingDialog();
                        SimpleBeautyFragment.super.cancelMenu();
                        binding.gestureImageView.resetScale();
                        trackBeautyEvent();
                    });
                }
            });
        }
    }

    @Override
    protected void onContrastPressed() {
        // Pressing contrast shows the processor's preview bitmap; releasing shows the current
        // bitmap.
        updatePreview(true);
    }

    @Override
    protected void onProcessorReady() {
        // Must be set before runDefaultProcess, which checks it.
        processReady = true;
        if (useZSlider) {
            runDefaultProcess(binding.xSeekBar.getProgress());
        } else {
            runDefaultProcess(binding.seekBar.getProgress());
        }
    }

    @Override
    protected void onContrastReleased() {
        updatePreview(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.beauty_simple_beauty_new_fragment, container, false);
        int key = BeautyConfig.getSimpleBeautyKey();
        // The saved strength is looked up under BeautyConfig's key. A stored 60, for example, puts
        // the slider at 60 and beautyStrength at 0.6.
        int strength = SettingPrefs.getSimpleBeautyFlag(getContext(), key);
        beautyStrength = strength / 100f;

        if (useZSlider) {
            binding.seekBar.setVisibility(View.GONE);
            binding.xSeekBar.setVisibility(View.VISIBLE);
            binding.xSeekBar.setOnProgressChangeListener(progressListener);
            binding.xSeekBar.setProgress(strength);
        } else {
            binding.xSeekBar.setVisibility(View.GONE);
            binding.seekBar.setVisibility(View.VISIBLE);
            binding.seekBar.setOnSeekBarChangeListener(seekBarListener);
            binding.seekBar.setProgress(strength);
        }

        //添加图片效果
        if (imageController != null && imageController.getCurrentBitmap() != null) {
            binding.gestureImageView.setImageBitmap(imageController.getCurrentBitmap().getImage());
        }
        BeautyViewUtils.adjustBottomMargin(attachedActivity,binding.bottomLayout);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        currentKey = getString(R.string.beauty_one_key);
        titleText.setText(currentKey);
        setHelpVisible(false);
        viewCreated = true;
    }

    /**
     * Posts to the UI thread, so workers can call it directly. origin true shows the preview
     * bitmap and false the current one. It also closes the waiting dialog that applyProgress
     * opened.
     */
    private void updatePreview(final boolean origin) {
        if (isActivityUnavailable()) {
            return;
        }
        attachedActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (imageController != null) {
                    if (imageController.getPreviewBitmap() != null && imageController.getCurrentBitmap() != null) {
                        binding.gestureImageView.setImageBitmap(origin
                                ? imageController.getPreviewBitmap().getImage()
                                : imageController.getCurrentBitmap().getImage());
                    }

                    int value = useZSlider ? binding.xSeekBar.getProgress() : binding.seekBar.getProgress();
                    // At zero there is no effect to compare against, so the contrast button is
                    // disabled regardless of isDirty.
                    if (value == 0) {
                        setContrastEnabled(false);
                    } else {
                        // For a nonzero value, contrast stays available only while the processor
                        // reports a change.
                        setContrastEnabled(imageController.isDirty());
                    }
                    dismissWaitingDialog();
                }
            }
        });
    }

    /**
     * Updates the value tip and contrast state while dragging. Processing happens only on release.
     */
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        protected boolean dragging = false;

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            if (fromUser) {
                if (progress != 0) {
                    setContrastEnabled(true);
                }
                showSeekbarValue(currentKey, progress, false);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            int progress = seekBar.getProgress();
            if (progress != 0) {
                setContrastEnabled(true);
            }
            showSeekbarValue(currentKey, progress, false);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            hideSeekbarTips();
            final int progress = seekBar.getProgress();
            // Contrast is disabled at zero before the reset runs.
            if (progress == 0) {
                setContrastEnabled(false);
            }
            applyProgress(progress);
        }
    };

    /**
     * Positions the value tip over the thumb. With lastx 300 and a tip 80 wide, for example,
     * translationX is 300 − 40 = 260. Processing starts only in onStopTrackingTouch.
     */
    private XSeekBar.OnProgressChangeListener progressListener = new XSeekBar.OnProgressChangeListener() {
        @Override
        public void onStartTrackingTouch(int progress, float lastx) {
            binding.toolbarLayout.setTranslationY(binding.xSeekBar.getTop() + XSeekBar.TIP_OFFSET);
            binding.toolbarLayout.setTranslationX(lastx - binding.toolbarLayout.getWidth() / 2f);
            binding.titleText.setText(progress + "");
            // Cancels any running fade so a new drag can fade the tip back in over 200 ms.
            binding.toolbarLayout.animate().cancel();
            binding.toolbarLayout.animate().setDuration(200).alpha(1).setStartDelay(0).start();
            binding.toolbarLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onProgressChanged(int progress, float lastx, boolean fromUser) {
            if (fromUser && progress != 0) {
                setContrastEnabled(true);
            }
        }

        @Override
        public void onPositionChanged(int progress, float lastx) {
            binding.toolbarLayout.setTranslationX(lastx - binding.toolbarLayout.getWidth() / 2f);
            binding.titleText.setText(progress + "");
        }

        @Override
        public void onStopTrackingTouch(int progress, float lastx, boolean fromUser) {
            binding.toolbarLayout.setAlpha(1);
            binding.toolbarLayout.animate().cancel();
            // Fades the tip out over 200 ms after a 300 ms delay.
            binding.toolbarLayout.animate().setDuration(200).alpha(0).setStartDelay(300).start();
            binding.toolbarLayout.setTranslationX(lastx - binding.toolbarLayout.getWidth() / 2f);
            if (progress == 0) {
                setContrastEnabled(false);
            }
            applyProgress(progress);
        }
    };

    /**
     * Written on the UI thread and read in the worker's wait loop. volatile makes the write
     * visible to that loop.
     */
    private volatile boolean processFinished = false;

    private void runDefaultProcess(final int progress) {
        // Called only from onProcessorReady. If the view is not created yet at that moment, the
        // default strength is not applied from this path.
        if (viewCreated && processReady && !defaultProcessStarted) {
            TaskExecutor.execute(new NamedTask("SimpleBeautyDefaultProcessTask") {
                @Override
                public void run() {
                    if (imageController != null) {
                        beautyStrength = progress / 100.0f;
                        // A zero strength undoes any step instead of running the adjustment with
                        // 0.
                        if (beautyStrength == 0) {
                            imageController.undo();
                            imageController.syncState();
                        } else {
                            imageController.runAdjustment(new Float[]{beautyStrength});
                        }
                    }
                    prepareInitBarrier();
                    // 等待菜单隐藏后再刷新预览
                    while (!processFinished) {
                        try {
                            // Polls every 160 ms.
                            Thread.sleep(160);
                        } catch (InterruptedException e) {
                            Debug.b(e);
                            // Restores the interrupt status, and the loop keeps waiting for the
                            // flag.
                            Thread.currentThread().interrupt();
                        }
                    }
                    TraceHelper.log("一键美颜处理完成");
                    // Waits on the init barrier prepared above before the result is shown.
                    awaitInitBarrier();
                    updatePreview(false);
                }
            });
            // Set on the calling thread right after scheduling, so a repeated onProcessorReady
            // does not start a second task.
            defaultProcessStarted = true;
        }
    }

    /**
     * Progress 0 always resets the step and shows the original, whichever way isDirty answers.
     * Any other value applies progress / 100 and shows the result.
     */
    private void applyProgress(final int progress) {
        showWaitingDialog();
        TaskExecutor.execute(new NamedTask("SimpleBeauty Process") {
            @Override
            public void run() {
                if (progress == 0 && imageController.isDirty()) {
                    imageController.undo();
                    imageController.syncState();
                    // After the undo, the preview bitmap is shown.
                    updatePreview(true);
                } else if (progress == 0) {
                    imageController.undo();
                    imageController.syncState();
                    updatePreview(true);
                } else if (progress != 0) {
                    // For example, 45 becomes 0.45, passed as a one-element array.
                    beautyStrength = progress / 100.0f;
                    imageController.runAdjustment(new Float[]{beautyStrength});
                    updatePreview(false);
                }
            }
        });
    }

    private void trackBeautyEvent() {

    }

    private void trackConfirmEvent() {
        // Records the final slider value under the retouch statistics key, then sends a separate
        // named confirm event.
        Map<String, String> map = new HashMap<>(4);
        if (useZSlider) {
            map.put(getString(R.string.meitu_statistics_beauatretouch_key), String.valueOf(binding.xSeekBar.getProgress()));
        } else {
            map.put(getString(R.string.meitu_statistics_beauatretouch_key), String.valueOf(binding.seekBar.getProgress()));
        }
        MtAnalyticsAgent.trackEventWithParams(getString(R.string.meitu_statistics_beauatretouchyes), map);
        AppsFlyerController.trackEvent(attachedActivity, "Beautify Autoretouch Confirm");
    }

}
