/*
 * Runs the eye-brightening editor screen, where a brush-size thumb picker drives the pen size of
 * an EyeBrightenController. notifyMenuHidden starts resetAutoState, which builds the controller on
 * a background task. Back on the main thread it then closes the menu when there is no real bitmap,
 * enters manual mode with the stored progress when the controller reports edits, or shows the hand
 * bar and help tips. brightenProcessor and savedProgress are shared by that task, the mode
 * callbacks, trackApplyEvent and configureModel, so each of them tolerates a null controller.
 */
package app.beauty.adjust;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import app.beauty.tune.EyeBrightenController;
import app.camera.settings.BeautyPrefs;
import app.context.AppContextHolder;

import com.elrovio.beautymain.data.BeautyConfig;
import com.elrovio.beautymain.nativecontroller.ImageStackModel;
import com.elrovio.beautymain.nativecontroller.PhotoEditSession;
import com.elrovio.beautymain.opengl.MTGLSurfaceView;
import com.elrovio.beautyplus.R;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.ResourceUtils;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.ThreadUtil;
import com.elrovio.util.task.NamedTask;
import com.elrovio.widget.ChooseThumbView;

import java.util.HashMap;

/**
 * 美颜功能-亮眼
 */
public class EyesBrightenFragment extends MultiFaceFragment {

    /**
     * Thumb position 1, which onIndexChanged turns into 1 / 4 = 0.25, the same value
     * notifyMenuHidden applies.
     */
    private static final int DEFAULT_PROGRESS = 1;
    /**
     * Assigned only inside resetAutoState's background task, so it stays null until that task has
     * run; a new instance replaces the old one on each call.
     */
    private EyeBrightenController brightenProcessor;

    public static GlEditFragment newInstance(MTGLSurfaceView view) {
        GlEditFragment fragment = new EyesBrightenFragment();
        fragment.setGlSurfaceView(view);
        return fragment;
    }

    @Override
    public void notifyMenuHidden() {
        // resetAutoState only schedules work, so the applyBrighten call below affects a controller
        // left by an earlier call; on the first call the field is still null and the pen size is
        // not set.
        super.notifyMenuHidden();
        resetAutoState();
        applyBrighten(0.25f, false);
    }

    @Override
    protected void trackApplyEvent() {
        super.trackApplyEvent();
        // The analytics event is sent only when a controller exists; fillTuneReport fills the map
        // from savedProgress.
        HashMap<String, String> map = new HashMap<>(4);
        if (brightenProcessor !=null) {
            brightenProcessor.fillTuneReport(map, savedProgress, "亮眼");
            MtAnalyticsAgent.trackEventWithParams("beaubrightenyes", map);
        }
    }

    @Override
    protected void onHelpClick() {
        // When help tips are showing, they are torn down: the view reference is dropped, the
        // animator is cancelled, the stub is hidden and the video tips are reset. The global event
        // is sent either way.
        if (helpTipsView != null && helpTipsView.isShown()) {
            helpTipsView = null;
            helpTipsAnimator.cancel();
            helpTipsStub.setVisibility(View.GONE);
            resetVideoTips();
        }

        notifyGlobalEvent(12);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.beauty_eyes_brighten_fragment_new, container, false);
        ChooseThumbView ctvAcneSize = view.findViewById(R.id.ctv_beauty_aiming_size);
        ctvAcneSize.setOnCheckedPositionListener(new BrightenThumbListener());
        // Starts the picker at DEFAULT_PROGRESS, which matches the 0.25 pen value set elsewhere.
        ctvAcneSize.setmPosition(DEFAULT_PROGRESS);
        return view;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        super.onProgressChanged(seekBar, progress, fromUser);
        // Only user drags update the label, and they use the immediate variant (immediately =
        // false).
        if (fromUser) {
            updateLabel(progress, false);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        super.onStartTrackingTouch(seekBar);
        updateLabel(seekBar.getProgress(), false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The saved progress goes to whichever seek bar exists, preferring seekBar. If neither
        // exists, nothing is set.
        if (seekBar != null) {
            seekBar.setProgress(BeautyConfig.getEyesBrightenProgress());
        } else {
            if (xSeekBar != null) {
                xSeekBar.setProgress(BeautyConfig.getEyesBrightenProgress());
            }
        }
        // Help stays hidden here; it becomes visible when hand mode is chosen or when
        // resetAutoState finds an unedited controller.
        helpButton.setVisibility(View.INVISIBLE);

        // With a detected face, the mode UI is left as is; without one, hand mode is forced.
        if (PhotoEditSession.getInstance().hasFace()) {
            return;
        }

        updateModeRadio(false);
        showHandBar();
    }

    @Override
    protected void onAutoModeSelected() {
        // Acts only when the controller is showing the original. An edited image goes to auto
        // mode; otherwise the radio falls back to hand mode and a tip explains why.
        if (brightenProcessor != null && brightenProcessor.isOriginalShown()) {
            if (brightenProcessor.isEdited()) {
                // When the last step was a GL step or nothing was tuned, auto mode starts again
                // from progress 0 instead of the saved value.
                if (brightenProcessor.isLastStepGl() || !brightenProcessor.isTuned()) {
                    savedProgress = 0;
                }
                applyAutoMode(savedProgress);
                hideHelpTips();
            } else {
                updateModeRadio(false);
                showNotAutoModelTip();
            }
        }
    }

    @Override
    protected void onHandModeSelected() {
        if (brightenProcessor != null && brightenProcessor.isOriginalShown()) {
            if (BeautyPrefs.getFlagDefaultTrue(AppContextHolder.getContext(), "SP_KEY_SHOW_EYES_BRIGHTEN_VIDEO")) {
                showHelpTips();
            }
            helpButton.setVisibility(View.VISIBLE);
            switchToHandMode();
        }
    }

    /**
     * Both the continuous value and the discrete index end in applyBrighten with animation;
     * finishing a drag releases the controller.
     */
    private class BrightenThumbListener implements ChooseThumbView.ChooseThumbListener {
        @Override
        public void onValueChanged(float value) {
            applyBrighten(value, true);
        }

        @Override
        public void onStop() {
            if (brightenProcessor != null) {
                brightenProcessor.release();
            }
        }

        @Override
        public void onIndexChanged(int position) {
            // Maps index to 0..1 in quarter steps, e.g. position 2 gives 0.5, which applyBrighten
            // turns into a pen size of 9.
            float value = (float) position / 4;
            applyBrighten(value, true);
        }
    }

    public void resetAutoState() {
        showWaitingDialog();
        TaskExecutor.submit(new NamedTask("EyesBright initGL") {
            @Override
            public void execute() {
                // The task may run after the activity is gone; in that case nothing is created and
                // the waiting dialog stays as it is.
                if(attachedActivity != null && !attachedActivity.isFinishing()) {
                    brightenProcessor = new EyeBrightenController(getActivity(), glSurfaceView, upShowView);
                    setGlController(brightenProcessor);
                    brightenProcessor.setGLViewListener(glViewListener);

                    // With no real bitmap there is nothing to edit, so the menu is closed on the
                    // main thread and the task stops.
                    if (PhotoEditSession.getInstance().getRealBitmap() == null) {
                        ThreadUtil.runOnMainThread(()-> {
                            dismissWaitingDialog();
                            cancelMenu();
                        });
                        return;
                    }

                    if (brightenProcessor.isEdited()) {
                        brightenProcessor.setCompareMode(true);
                        // The stored progress is on a 0..100 scale and the controller takes 0..1,
                        // e.g. 60 becomes 0.6.
                        savedProgress = BeautyConfig.getEyesBrightenProgress();
                        brightenProcessor.setProgress(savedProgress/100f);

                        ThreadUtil.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                enterManualMode(savedProgress);
                                dismissWaitingDialog();
                            }
                        });
                    } else {
                        // An unedited image starts in hand mode, with the help tips shown unless
                        // the preference flag has been cleared.
                        brightenProcessor.setCompareMode(false);
                        ThreadUtil.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                updateModeRadio(false);
                                showHandBar();

                                if (BeautyPrefs.getFlagDefaultTrue(AppContextHolder.getContext(), "SP_KEY_SHOW_EYES_BRIGHTEN_VIDEO")) {
                                    showHelpTips();
                                }

                                helpButton.setVisibility(View.VISIBLE);
                                dismissWaitingDialog();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Every caller in this class passes false, so the label is shown through showSeekbarTip rather
     * than the delayed variant.
     */
    private void updateLabel(int progress, boolean immediately) {
        String label = ResourceUtils.getString(R.string.beauty_main_eyes_brighten);
        String text = String.valueOf(progress);
        if (immediately) {
            showSeekbarTipDelayed(label, text);
        } else {
            showSeekbarTip(label, text);
        }
    }

    /**
     * Maps a 0..1 value linearly onto 12..24 and halves it, giving a pen size from 6 to 12. For
     * example, 0.25 gives 12 * 0.25 + 12 = 15, then 7.5.
     */
    private void applyBrighten(float value, boolean animate) {
        float MAX_PEN_SIZE = 24;
        float MIN_PEN_SIZE = 12;
        float width = MAX_PEN_SIZE - MIN_PEN_SIZE;
        value = width * value + MIN_PEN_SIZE;
        value = value / 2;
        if (brightenProcessor != null) {
            brightenProcessor.setPenSize(value, animate);
        }
    }

    @Override
    protected String getStackName() {
        return "Brighten";
    }

    @Override
    public void configureModel(ImageStackModel model) {
        // Records savedProgress in the model, and the tune mode only when a controller exists.
        super.configureModel(model);
        model.setProgress(savedProgress);
        if (brightenProcessor != null) {
            model.setOperaMode(brightenProcessor.getTuneMode());
        }
    }
}
