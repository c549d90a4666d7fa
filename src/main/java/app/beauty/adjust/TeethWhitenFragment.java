/*
 * Teeth-whitening screen on top of MultiFaceFragment, with brush and eraser radio modes and a
 * strength slider. resetAutoState builds the TeethWhitenController on a background task and runs
 * after the base notifyMenuHidden handling. An image that is already edited opens in manual mode
 * at the stored progress; otherwise hand mode opens and help may be shown. refreshUndoState
 * enables the eraser only after a GL step. confirmApply and configureModel pass savedProgress to
 * analytics and to the stack model.
 */
package app.beauty.adjust;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import app.beauty.tune.TeethWhitenController;
import app.context.AppContextHolder;

import app.camera.settings.BeautyPrefs;

import com.elrovio.beautymain.nativecontroller.ImageStackModel;
import com.elrovio.beautymain.nativecontroller.PhotoEditSession;
import com.elrovio.beautymain.data.BeautyConfig;
import com.elrovio.beautymain.opengl.MTGLSurfaceView;
import com.elrovio.beautymain.tune.AbsBaseScrawlGroup;
import com.elrovio.beautyplus.R;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.ThreadUtil;
import com.elrovio.util.task.NamedTask;
import com.renvozo.core.types.NativeBitmap;

import java.util.HashMap;

public class TeethWhitenFragment extends MultiFaceFragment implements RadioGroup.OnCheckedChangeListener {
    private TeethWhitenController teethWhitenController;
    private RadioGroup whitenModeGroup;
    private RadioButton eraserButton;

    public static GlEditFragment newInstance(MTGLSurfaceView glSurfaceView) {
        GlEditFragment fragment = new TeethWhitenFragment();
        fragment.setGlSurfaceView(glSurfaceView);
        return fragment;
    }

    @Override
    public void notifyMenuHidden() {
        super.notifyMenuHidden();
        // Runs after the base handling and builds a fresh controller each time.
        resetAutoState();
    }

    @Override
    protected void confirmApply() {
        // The base apply runs first, and analytics are recorded only once a controller has been
        // built.
        super.confirmApply();
        if (teethWhitenController != null) {
            HashMap<String, String> map = new HashMap<>(4);
            teethWhitenController.fillTuneReport(map, savedProgress, "美牙");
            MtAnalyticsAgent.trackEventWithParams("beauwhitenyes", map);
        }
    }

    @Override
    protected String getStackName() {
        return "Whiten";
    }

    @Override
    protected void onHelpClick() {
        // A visible help tip is cleared and its animation cancelled; global event 14 is sent
        // either way.
        if (helpTipsView != null && helpTipsView.isShown()) {
            helpTipsView = null;
            helpTipsAnimator.cancel();
            helpTipsStub.setVisibility(View.GONE);
            resetVideoTips();
        }
        notifyGlobalEvent(14);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        switch (id) {
            case R.id.rbtn_whiten:
                setScrawlMode(AbsBaseScrawlGroup.ScrawlMode.SCRAWL_SEVERE);
                break;
            case R.id.rbtn_eraser:
                setScrawlMode(AbsBaseScrawlGroup.ScrawlMode.ERASER);
                break;
            default:
                // Any other radio ids are left to the parent class.
                super.onCheckedChanged(radioGroup, id);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.beauty_teeth_whiten_new_fragment, container, false);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        super.onProgressChanged(seekBar, progress, fromUser);
        if (fromUser) {
            // Only user drags update the tip, and they use the delayed variant.
            updateWhitenProgress(progress, false);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        super.onStartTrackingTouch(seekBar);
        // Shows the current value as soon as a drag starts, before any progress change.
        updateWhitenProgress(seekBar.getProgress(), false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        whitenModeGroup = view.findViewById(R.id.rg_whiten);
        // The initial check happens before the listener is set, so it does not call setScrawlMode.
        whitenModeGroup.check(R.id.rbtn_whiten);
        whitenModeGroup.setOnCheckedChangeListener(this);

        eraserButton = view.findViewById(R.id.rbtn_eraser);
        // The eraser stays disabled until refreshUndoState sees a GL step.
        eraserButton.setEnabled(false);

        NativeBitmap realBitmap = PhotoEditSession.getInstance().getRealBitmap();
        if (realBitmap == null || realBitmap.isRecycled()) {
            cancelMenu();
            return;
        }
        // Either slider may be present; the stored progress goes to whichever exists, with seekBar
        // tried first.
        if (seekBar != null) {
            seekBar.setProgress(BeautyConfig.getTeethWhitenProgress());
        } else {
            if (xSeekBar != null) {
                xSeekBar.setProgress(BeautyConfig.getTeethWhitenProgress());
            }
        }
        helpButton.setVisibility(View.INVISIBLE);

        // Without a detected face, the screen switches to the hand mode radio and its bar.
        if (!PhotoEditSession.getInstance().hasFace()) {
            updateModeRadio(false);
            showHandBar();
        }
    }

    @Override
    protected void refreshUndoState() {
        super.refreshUndoState();
        if (teethWhitenController == null) return;
        // The eraser is allowed only when the last undo step came from GL. Otherwise an active
        // eraser is switched back to whiten, which calls onCheckedChanged and sets SCRAWL_SEVERE.
        if (teethWhitenController.isLastStepGl()) {
            eraserButton.setEnabled(true);
        } else {
            eraserButton.setEnabled(false);
            if (isEraserMode()) {
                whitenModeGroup.check(R.id.rbtn_whiten);
            }
        }
    }

    @Override
    protected void onAutoModeSelected() {
        // This acts only while the controller shows the original image.
        if (teethWhitenController == null || !teethWhitenController.isOriginalShown()) return;

        if (teethWhitenController.isEdited()) {
            // For example, a savedProgress of 60 whose last step was GL is applied to auto mode as
            // 0.
            if (teethWhitenController.isLastStepGl() || !teethWhitenController.isTuned()) {
                savedProgress = 0;
            }
            applyAutoMode(savedProgress);
            hideHelpTips();
        } else {
            // An unedited image cannot enter auto mode, so the radio goes back to hand mode and a
            // tip is shown.
            updateModeRadio(false);
            showNotAutoModelTip();
        }

    }

    @Override
    protected void onHandModeSelected() {
        if (teethWhitenController == null || !teethWhitenController.isOriginalShown()) return;
        // The help flag defaults to true, so help appears until that preference is cleared.
        if (BeautyPrefs.getFlagDefaultTrue(AppContextHolder.getContext(), "SP_KEY_SHOW_TEETH_WRITEN_VIDEO")) {
            showHelpTips();
        }
        helpButton.setVisibility(View.VISIBLE);
        switchToHandMode();
    }

    public void resetAutoState() {
        // Without an attached activity no controller is built and no dialog is shown.
        if (attachedActivity == null) return;
        showWaitingDialog();
        TaskExecutor.execute(new NamedTask("TeethWhite GL") {
            @Override
            public void execute() {
                teethWhitenController = new TeethWhitenController(attachedActivity, glSurfaceView, upShowView);
                setGlController(teethWhitenController);
                teethWhitenController.setGLViewListener(glViewListener);
                // Without a real bitmap, the dialog is dismissed and the menu cancelled on the UI
                // thread, and setup stops.
                if (PhotoEditSession.getInstance().getRealBitmap() == null) {
                    ThreadUtil.runOnUiThread(() -> {
                        dismissWaitingDialog();
                        cancelMenu();
                    });
                    return;
                }

                if (teethWhitenController.isEdited()) {
                    teethWhitenController.setCompareMode(true);
                    savedProgress = BeautyConfig.getTeethWhitenProgress();
                    // The controller takes a fraction, so a stored progress of 70 becomes 0.7.
                    teethWhitenController.setProgress(savedProgress / 100f);
                    ThreadUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            enterManualMode(savedProgress);
                            dismissWaitingDialog();
                        }
                    });
                } else {
                    // With nothing edited there is no comparison, and the UI moves to hand mode
                    // with optional help tips.
                    teethWhitenController.setCompareMode(false);
                    ThreadUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateModeRadio(false);
                            showHandBar();
                            if (BeautyPrefs.getFlagDefaultTrue(AppContextHolder.getContext(), "SP_KEY_SHOW_TEETH_WRITEN_VIDEO")) {
                                showHelpTips();
                            }
                            helpButton.setVisibility(View.VISIBLE);
                            dismissWaitingDialog();
                        }
                    });
                }
            }
        });
    }

    /**
     * stopTracking chooses an immediate tip over a delayed one; both callers in this class pass
     * false.
     */
    private void updateWhitenProgress(int progress, boolean stopTracking) {
        String name = getString(R.string.beauty_main_beauty_teeth);
        String value = String.valueOf(progress);
        if (stopTracking) {
            showSeekbarTip(name, value);
        } else {
            showSeekbarTipDelayed(name, value);
        }
    }

    @Override
    public void configureModel(ImageStackModel controller) {
        super.configureModel(controller);
        controller.setProgress(savedProgress);
        if (teethWhitenController != null)
            controller.setOperaMode(teethWhitenController.getTuneMode());
    }
}
