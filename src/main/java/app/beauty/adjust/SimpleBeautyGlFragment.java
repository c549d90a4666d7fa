/*
 * Runs the one-tap beauty screen on the shared GL surface view, building an EffectTuneController
 * and driving it from the slider. The controller is built on a worker only after notifyMenuHidden,
 * and then runDefaultProcess applies the restored strength once on the main thread. Dragging
 * applies the strength with apply false, and releasing applies it with apply true. Each call also
 * stores progress / 100 in intensity, which getStackParameters returns as the stack's single
 * parameter. Confirm and cancel save and report the value and then defer to GlEditFragment.
 */
package app.beauty.adjust;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;

import app.beauty.tune.EffectTuneController;
import app.camera.settings.SettingPrefs;

import com.elrovio.beautymain.data.BeautyConfig;
import com.elrovio.beautymain.opengl.MTGLSurfaceView;
import com.elrovio.beautymain.utils.BeautyViewUtils;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.SimpleBeautyGlFragmentBinding;
import com.elrovio.statistics.AppsFlyerController;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.ThreadUtil;
import com.elrovio.util.task.NamedTask;
import com.elrovio.widget.XSeekBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SimpleBeautyGlFragment extends GlEditFragment {


    private SimpleBeautyGlFragmentBinding binding;

    /**
     * Null until initGlEditor succeeds. applyStrength and the contrast hooks do nothing while it
     * is null.
     */
    private EffectTuneController editor;

    private boolean useZSlider = true;//是否使用 XSeekBar

    private boolean viewCreated;//视图是否已创建

    private boolean defaultProcessStarted;

    /**
     * Set once the controller exists. Until then, live slider changes are ignored.
     */
    private boolean editorReady = false;

    private String currentKey = "";

    /**
     * Not reassigned, so a zero strength still leaves contrast enabled.
     */
    private boolean defaultSwitch = true;


    public static SimpleBeautyGlFragment newInstance(MTGLSurfaceView glSurfaceView){
        SimpleBeautyGlFragment fragment = new SimpleBeautyGlFragment();
        // The surface view is handed in at construction, and initGlEditor stops early when it is
        // null.
        fragment.setGlSurfaceView(glSurfaceView);
        return fragment;
    }

    @Override
    protected String getStackName() {
        return "Auto";
    }

    @Override
    protected boolean onDefaultHook() {
        return true;
    }

    private boolean isActivityUnavailable() {
        return attachedActivity == null || attachedActivity.isFinishing();
    }

    private void initGlEditor() {
        if (isActivityUnavailable()) {
            return;
        }
        showWaitingDialog();
        TaskExecutor.execute(new NamedTask("SimpleBeautyInitGL") {
            @Override
            public void run() {
                // Without a surface view, only the waiting dialog is closed, and no controller or
                // default strength is set.
                if (glSurfaceView == null) {
                    ThreadUtil.getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            dismissWaitingDialog();
                        }
                    });
                    return;
                }
                // The controller is built on the worker, using the surface view and the base
                // class's upShowView.
                editor = new EffectTuneController(getActivity(),glSurfaceView,upShowView);
                setGlController(editor);
                editorReady = true;
                ThreadUtil.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (binding != null) {
                            // Reads the live slider when the binding exists and falls back to the
                            // saved value otherwise.
                            runDefaultProcess(useZSlider ? binding.strengthSeekBar.getProgress() : binding.beautySeekBar.getProgress());
                        } else {
                            runDefaultProcess(SettingPrefs.getSimpleBeautyFlag(getContext(), BeautyConfig.getSimpleBeautyKey()));
                        }
                        dismissWaitingDialog();
                    }
                });
            }
        });
    }

    private void reportConfirmStatistics() {
        Map<String, String> map = new HashMap<>(4);
        if (useZSlider) {
            map.put(getString(R.string.meitu_statistics_beauatretouch_key), String.valueOf(binding.strengthSeekBar.getProgress()));
        } else {
            map.put(getString(R.string.meitu_statistics_beauatretouch_key), String.valueOf(binding.beautySeekBar.getProgress()));
        }
        MtAnalyticsAgent.trackEventWithParams(getString(R.string.meitu_statistics_beauatretouchyes), map);
        AppsFlyerController.trackEvent(attachedActivity, "Beautify Autoretouch Confirm");

    }


    @Override
    public void notifyMenuHidden() {
        super.notifyMenuHidden();
        // Each call starts a new init task and builds a fresh controller.
        initGlEditor();//当编辑界面隐藏后再初始化 editor
    }

    @Override
    protected void confirmApply() {
        // The value is saved and reported before the activity check, so it persists even when the
        // base confirm is skipped.
        int progress = useZSlider ? binding.strengthSeekBar.getProgress() : binding.beautySeekBar.getProgress();
        SettingPrefs.setSimpleBeautyFlag(getContext(), progress);
        reportConfirmStatistics();
        if (isActivityUnavailable()) {
            return;
        }
        super.confirmApply();
    }

    @Override
    protected void cancelMenu() {
        if (isActivityUnavailable()) {
            return;
        }
        super.cancelMenu();
    }

    @Override
    protected void onContrastPressed() {
        if (editor != null) {
            editor.showOriginal();
        }
    }

    @Override
    protected void onContrastReleased() {
        if (editor != null) {
            editor.showRedraw();
        }
    }

    /**
     * One parameter, the last applied intensity; for example, 0.65 for slider 65.
     */
    @Override
    protected ArrayList<Float> getStackParameters() {
        ArrayList<Float> arrayList = new ArrayList<>();
        arrayList.add(intensity);
        return arrayList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.beauty_simple_beauty_gl_fragment, container, false);
        int key = BeautyConfig.getSimpleBeautyKey();
        int strength = SettingPrefs.getSimpleBeautyFlag(getContext(), key);

        if (useZSlider) {
            binding.beautySeekBar.setVisibility(View.GONE);
            binding.strengthSeekBar.setVisibility(View.VISIBLE);
            // The progress is restored before the listener is attached, so the restore does not
            // trigger applyStrength.
            binding.strengthSeekBar.setProgress(strength);
            binding.strengthSeekBar.setOnProgressChangeListener(progressListener);
        } else {
            binding.strengthSeekBar.setVisibility(View.GONE);
            binding.beautySeekBar.setVisibility(View.VISIBLE);
            binding.beautySeekBar.setProgress(strength);
            binding.beautySeekBar.setOnSeekBarChangeListener(seekBarListener);
        }

        BeautyViewUtils.adjustBottomMargin(attachedActivity,binding.menuLayout);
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

    private void runDefaultProcess(final int progress) {
        // Runs at most once, and only after onViewCreated. The callback passed to the controller
        // shows the value tip with the last argument true.
        if (viewCreated && !defaultProcessStarted) {
            applyStrength(progress, false, new Runnable() {
                @Override
                public void run() {
                    showSeekbarValue(SimpleBeautyGlFragment.this.currentKey, progress, true);
                }
            });
            defaultProcessStarted = true;

        }
    }

    /**
     * Applies the strength live while dragging, once the editor is ready. Release applies it with
     * apply true.
     */
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        protected boolean dragging = false;

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (!editorReady) {
                return;
            }
            if (fromUser) {
                if (progress != 0) {
                    setContrastEnabled(true);
                }
                showSeekbarValue(currentKey, progress, false);
                applyStrength(progress, false, null);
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
            if (progress == 0) {
                // At zero, contrast follows defaultSwitch.
                setContrastEnabled(defaultSwitch);
            }
            applyStrength(progress, true, null);
        }
    };


    private XSeekBar.OnProgressChangeListener progressListener = new XSeekBar.OnProgressChangeListener() {
        @Override
        public void onStartTrackingTouch(int progress, float lastx) {
            // The tip sits above the slider's top by TIP_OFFSET and is centred on lastx.
            binding.sliderLayout.setTranslationY(binding.strengthSeekBar.getTop() + XSeekBar.TIP_OFFSET);
            binding.sliderLayout.setTranslationX(lastx - binding.sliderLayout.getWidth() / 2f);
            binding.valueText.setText(progress + "");
            binding.sliderLayout.animate().cancel();
            binding.sliderLayout.animate().setDuration(200).alpha(1).setStartDelay(0).start();
            binding.sliderLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onProgressChanged(int progress, float lastx, boolean fromUser) {
            if (!editorReady) {
                return;
            }
            if (fromUser) {
                if (progress != 0) {
                    setContrastEnabled(true);
                }
                applyStrength(progress, false, null);
            }
        }

        @Override
        public void onPositionChanged(int progress, float lastx) {
            binding.sliderLayout.setTranslationX(lastx - binding.sliderLayout.getWidth() / 2f);
            binding.valueText.setText(progress + "");
        }

        // The tip is hidden here and the final strength is applied with apply set to true.
        @Override
        public void onStopTrackingTouch(int progress, float lastx, boolean fromUser) {
            binding.sliderLayout.setAlpha(1);
            binding.sliderLayout.animate().cancel();
            binding.sliderLayout.animate().setDuration(200).alpha(0).setStartDelay(300).start();
            binding.sliderLayout.setTranslationX(lastx - binding.sliderLayout.getWidth() / 2f);
            // No editorReady check is needed here, because applyStrength returns while the editor
            // is null.
            applyStrength(progress, true, null);
        }
    };

    /**
     * For example, progress 40 calls applyEffect with 40, stores intensity 0.4 and enables
     * contrast. Progress 0 stores 0 and sets contrast to defaultSwitch. Nothing changes while
     * editor is null.
     */
    private void applyStrength(int progress, boolean apply, Runnable runnable) {
        if (editor == null) {
            return;
        }

        editor.applyEffect(progress, apply, runnable);

        intensity = progress / 100.0f;
        if (progress != 0) {
            setContrastEnabled(true);
        } else {
            setContrastEnabled(defaultSwitch);
        }
    }

}
