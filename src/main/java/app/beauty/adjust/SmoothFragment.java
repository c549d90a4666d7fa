/*
 * Runs the skin-smoothing screen. It has an automatic mode driven by a strength slider and a hand
 * mode in which the user paints or erases smoothing on a SmoothPathView. onViewCreated wires the
 * views only when the session has a usable bitmap, and otherwise cancels the menu. resetAutoState
 * runs when the menu is hidden: it builds the SkinSmoothController on a worker task, then enters
 * manual mode at the default strength or switches to hand mode. If a stored value exists while
 * skin segmentation is still running, picking auto mode waits behind a dialog until the session's
 * skin listener reports success. Confirm logs a tuning report before the superclass commits.
 */
package app.beauty.adjust;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import app.beauty.tune.SkinSmoothController;
import app.camera.settings.BeautyPrefs;
import app.context.AppContextHolder;
import app.ui.widget.toast.ToastUtil;

import com.elrovio.beautymain.data.BeautyConfig;
import com.elrovio.beautymain.fragment.smooth.SmoothPathView;
import com.elrovio.beautymain.nativecontroller.ImageStackModel;
import com.elrovio.beautymain.nativecontroller.PhotoEditSession;
import com.elrovio.beautymain.opengl.MTGLSurfaceView;
import com.elrovio.beautymain.tune.AbsBaseScrawlGroup;
import com.elrovio.beautymain.widget.SizeChooseView;
import com.elrovio.beautyplus.R;
import com.elrovio.statistics.AnalyticsAgent;
import com.elrovio.util.DeviceUtil;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.task.NamedTask;
import com.elrovio.widget.IconFrontRadioButton;
import com.elrovio.widget.IconFrontView;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.library.util.display.DensityUtils;

import java.util.HashMap;

public class SmoothFragment extends AbsBeautyBarFragment implements RadioGroup.OnCheckedChangeListener {
    /**
     * Stays null until resetAutoState's task assigns it. Code outside that task checks it for null
     * before each use.
     */
    private SkinSmoothController smoothProcessor;
    private SizeChooseView sizeChooser;
    private RadioGroup smoothModeGroup;
    private IconFrontRadioButton eraserRadio;
    private IconFrontView eraserButton;
    private View redoButton;
    private SmoothPathView pathView;
    /**
     * True when BeautyPrefs.getInvalidValue() is not -1. It is read once in onCreateView and picks
     * the hand-mode start and the segmentation wait path.
     */
    private boolean hasStoredValue;
    // Set while waiting for the session's smooth mask before applying the auto mode
    private boolean pendingProcess;

    /**
     * Attaches the GL surface before returning, so the fragment can build its controller later in
     * resetAutoState.
     */
    public static GlEditFragment create(MTGLSurfaceView surfaceView) {
        GlEditFragment fragment = new SmoothFragment();
        fragment.setGlSurfaceView(surfaceView);
        return fragment;
    }

    @Override
    protected String getStackName() {
        return "Smooth";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.hasStoredValue = BeautyPrefs.getInvalidValue() != -1;
        return inflater.inflate(R.layout.beauty_smooth_new_fragment, container, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.pathView = (SmoothPathView) this.upShowView;
        this.smoothModeGroup = (RadioGroup) view.findViewById(R.id.rg_smooth);
        // Mild is checked first, but the group is hidden further down and the scrawl mode is then
        // set to severe.
        this.smoothModeGroup.check(R.id.rbtn_smooth_mild);
        this.smoothModeGroup.setOnCheckedChangeListener(this);
        this.eraserRadio = (IconFrontRadioButton) view.findViewById(R.id.rbtn_eraser);
        this.eraserRadio.setEnabled(false);
        // A null or recycled real bitmap skips all wiring and cancels the menu.
        if (!(PhotoEditSession.getInstance().getRealBitmap() == null || PhotoEditSession.getInstance().getRealBitmap().isRecycled())) {
            this.eraserButton = (IconFrontView) view.findViewById(R.id.cbtn_eraser);
            this.sizeChooser = (SizeChooseView) view.findViewById(R.id.scv_smooth);
            if (this.seekBar != null) {
                this.seekBar.setProgress(BeautyConfig.getSmoothDefault());
            } else if (this.xSeekBar != null) {
                this.xSeekBar.setProgress(BeautyConfig.getSmoothDefault());
            }
            this.helpButton.setVisibility(View.INVISIBLE);
            // With a stored value but no skin mask yet, the screen opens in hand mode with auto
            // mode unchecked. While segmentation runs, a listener is registered to finish the auto
            // request later.
            if (this.hasStoredValue) {
                if (!PhotoEditSession.getInstance().isHasSkin()) {
                    this.showHandBar();
                    this.updateModeRadio(false);
                    if (PhotoEditSession.getInstance().isSegmenting()) {
                        PhotoEditSession.getInstance().setSkinListener((rst) -> {
                            // Acts only on a successful result and only if auto mode was
                            // requested. The flag is cleared first, so the saved progress is
                            // restored once.
                            if (this.pendingProcess && rst) {
                                this.pendingProcess = false;
                                if (this.attachedActivity != null && !this.attachedActivity.isFinishing()) {
                                    this.attachedActivity.runOnUiThread(() -> {
                                        this.dismissWaitingDialog();
                                        this.updateModeRadio(true);
                                        this.restoreProgress();
                                    });
                                }
                            }
                        });
                    }
                }
            }

            // Each saved stroke refreshes the undo and eraser state through refreshUndoState.
            this.pathView.setSaveCallback(this::refreshUndoState);
            view.findViewById(R.id.cl_hand_mode).setVisibility(View.VISIBLE);
            this.redoButton = view.findViewById(R.id.ibtn_beauty_redo);
            // The redo button goes through bindContrastButton, which calls the superclass and then
            // redoes the last path.
            this.redoButton.setOnClickListener(this::bindContrastButton);
            this.smoothModeGroup.setVisibility(View.GONE);
            // The eraser button's click goes to bindSeekbarTips, which switches the path view into
            // eraser mode.
            this.eraserButton.setOnClickListener(this::bindSeekbarTips);
            this.setScrawlMode(AbsBaseScrawlGroup.ScrawlMode.SCRAWL_SEVERE);
            this.sizeChooser.setSizeChooseListener(new SizeChooseView.OnSizeChooseListener() {
                @Override
                public void onSizeChanged(float value) {
                    SmoothFragment.this.applyPenSize(value, true);
                }

                @Override
                public void onSizeSelected(float value) {
                    SmoothFragment.this.applyPenSize(value, true);
                    if (SmoothFragment.this.smoothProcessor != null) {
                        // The controller gets the pen size already converted to px. applyPenSize
                        // converts the same dp value for the path view and the magnifier.
                        SmoothFragment.this.smoothProcessor.setPenSize(DensityUtils.dpToPx(value));
                    }

                    SmoothFragment.this.pathView.postDelayed(() -> SmoothFragment.this.pathView.hidePenPreview(), 200L);
                }

                @Override
                public void onStart() {
                    // Touching the size chooser drops eraser selection, and releasing it returns
                    // to severe scrawl drawing with the eraser off.
                    if (SmoothFragment.this.eraserButton.isSelected()) {
                        SmoothFragment.this.eraserButton.setSelected(false);
                    }

                }

                @Override
                public void onStop() {
                    SmoothFragment.this.pathView.setIsEraser(false);
                    SmoothFragment.this.setScrawlMode(AbsBaseScrawlGroup.ScrawlMode.SCRAWL_SEVERE);
                }
            });
        } else {
            this.cancelMenu();
        }
    }

    @Override
    protected void undoAction() {
        super.undoAction();
        this.pathView.undo();
    }

    @Override
    protected void refreshUndoState() {
        super.refreshUndoState();
        // The eraser is enabled only when there is scrawl data and a drawn path. In the other
        // cases it is disabled, and the size chooser goes back to position 1 and is enabled again.
        if (this.smoothProcessor != null && this.eraserButton != null) {
            if (this.smoothProcessor.isScrawlTouched()) {
                if (!this.pathView.hasPath()) {
                    this.eraserButton.setSelected(false);
                    this.eraserButton.setEnabled(false);
                    this.sizeChooser.setSelectedPosition(1);
                    this.sizeChooser.setViewEnable(true);
                } else {
                    this.eraserButton.setEnabled(true);
                }
            } else {
                this.eraserButton.setEnabled(false);
                this.eraserButton.setSelected(false);
                // Without scrawl data, the size chooser is reset only while hand mode is showing.
                if (this.isHandModeShowing()) {
                    this.sizeChooser.setSelectedPosition(1);
                    this.sizeChooser.setViewEnable(true);
                }
            }

        }
    }

    @Override
    public void switchToHandMode() {
        super.switchToHandMode();
        if (!BeautyPrefs.isSmoothHandTipShown()) {
            ToastUtil.show(R.string.smooth_tip);
            BeautyPrefs.setSmoothHandTipShown(true);
        }

    }

    @Override
    protected void onAutoModeSelected() {
        // Without a stored value the saved progress is applied directly. During segmentation the
        // request waits, and onViewCreated's listener completes it. An unedited processor shows
        // the not-auto tip instead. Otherwise the progress is restored.
        if (!this.hasStoredValue) {
            this.restoreProgress();
        } else if (PhotoEditSession.getInstance().isSegmenting()) {
            this.dismissWaitingDialog();
            this.updateModeRadio(false);
            this.showWaitingDialog();
            this.pendingProcess = true;
        } else if (this.smoothProcessor != null && !this.smoothProcessor.isEdited()) {
            this.updateModeRadio(false);
            this.showNotAutoModelTip();
        } else {
            this.restoreProgress();
        }

    }

    @Override
    protected void onHandModeSelected() {
        // Hand mode is entered only while the processor shows the original image. The help video
        // follows its preference flag, which reads as true when it has not been stored.
        if (this.smoothProcessor != null && this.smoothProcessor.isOriginalShown()) {
            if (BeautyPrefs.getFlagDefaultTrue(AppContextHolder.getContext(), "SP_KEY_SHOW_SMOOTH_VIDEO")) {
                this.showHelpTips();
            }

            this.helpButton.setVisibility(View.VISIBLE);
            this.switchToHandMode();
        }

    }

    private void restoreProgress() {
        this.hideHelpTips();
        if (this.smoothProcessor != null && this.smoothProcessor.isOriginalShown()) {
            // Start from zero when there is scrawl data or no auto result yet
            if (this.smoothProcessor.isScrawlTouched() || !this.smoothProcessor.isTuned()) {
                this.savedProgress = 0;
            }
            this.applyAutoMode(this.savedProgress);
        }

    }

    @Override
    public void applyAutoMode(int progress) {
        super.applyAutoMode(progress);
        // The path overlay is redrawn after the auto result is applied, so the strokes stay in
        // sync.
        this.pathView.refreshPath();
    }

    @Override
    public void showHandBar() {
        super.showHandBar();
        // The pen size is 3% of the screen width, for example 32.4 for 1080, and applyPenSize
        // treats it as dp. The chooser is reselected at its current position and the eraser is
        // turned off.
        this.applyPenSize(DensityUtils.getScreenWidth() * 0.03F, false);
        this.sizeChooser.setSelectedPosition(this.sizeChooser.getSelectedPosition());
        this.eraserButton.setSelected(false);
        this.eraserButton.setEnabled(false);
        this.sizeChooser.setViewEnable(true);
        this.pathView.setIsEraser(false);
        // Existing strokes are kept only when the processor has scrawl data.
        if (this.smoothProcessor == null || !this.smoothProcessor.isScrawlTouched()) {
            this.pathView.clearPath();
        }

        // Redrawn 200 ms later so the path view is refreshed after the hand bar changes.
        this.pathView.postDelayed(() -> {
            this.pathView.refreshPath();
        }, 200L);
    }

    /**
     * Builds a new controller on each call. It is wired to the GL surface, path view and
     * magnifier, and runs in high quality except on low-end devices.
     */
    public void resetAutoState() {
        if (this.attachedActivity != null) {
            this.showWaitingDialog();
            TaskExecutor.submit(new NamedTask("Smooth InitGL") {
                @Override
                public void doWork() {
                    if (SmoothFragment.this.glSurfaceView != null) {
                        SmoothFragment.this.smoothProcessor = new SkinSmoothController(SmoothFragment.this.getActivity(), SmoothFragment.this.glSurfaceView, SmoothFragment.this.pathView, (int) ((float) DensityUtils.getScreenWidth() * 0.03F));
                        SmoothFragment.this.setGlController(SmoothFragment.this.smoothProcessor);
                        SmoothFragment.this.smoothProcessor.setMagnifier(SmoothFragment.this.magnifierView);
                        SmoothFragment.this.smoothProcessor.setHighQuality(!DeviceUtil.isLowEndDevice(SmoothFragment.this.attachedActivity));
                        // With no stored value, or an already edited processor, compare mode is
                        // turned on and manual mode starts at the default strength. Otherwise
                        // compare mode is off and the screen switches to hand mode. Both branches
                        // end by dismissing the dialog on the UI thread.
                        if (!SmoothFragment.this.hasStoredValue || SmoothFragment.this.smoothProcessor.isEdited()) {
                            SmoothFragment.this.smoothProcessor.setCompareMode(true);
                            SmoothFragment.this.savedProgress = BeautyConfig.getSmoothDefault();
                            // The default is scaled to 0–1, so a default of 40 becomes 0.4.
                            SmoothFragment.this.smoothProcessor.setProgress((float) SmoothFragment.this.savedProgress / 100.0F);
                            if (SmoothFragment.this.attachedActivity != null && !SmoothFragment.this.attachedActivity.isFinishing()) {
                                SmoothFragment.this.attachedActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        SmoothFragment.this.enterManualMode(SmoothFragment.this.savedProgress);
                                        SmoothFragment.this.updateModeRadio(true);
                                        SmoothFragment.this.dismissWaitingDialog();
                                    }
                                });
                            }
                        } else {
                            SmoothFragment.this.smoothProcessor.setCompareMode(false);
                            if (SmoothFragment.this.attachedActivity != null && !SmoothFragment.this.attachedActivity.isFinishing()) {
                                SmoothFragment.this.attachedActivity.runOnUiThread(() -> {
                                    SmoothFragment.this.showHandBar();
                                    SmoothFragment.this.updateModeRadio(false);
                                    SmoothFragment.this.switchToHandMode();
                                    SmoothFragment.this.dismissWaitingDialog();
                                });
                            }
                        }

                    }
                }
            });
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The three scrawl radio ids map to eraser, mild and severe modes, and any other id goes
        // to the superclass handler.
        switch (checkedId) {
            case R.id.rbtn_eraser:
                this.setScrawlMode(AbsBaseScrawlGroup.ScrawlMode.ERASER);
                break;
            case R.id.rbtn_smooth_mild:
                this.setScrawlMode(AbsBaseScrawlGroup.ScrawlMode.SCRAWL_MILD);
                break;
            case R.id.rbtn_smooth_server:
                this.setScrawlMode(AbsBaseScrawlGroup.ScrawlMode.SCRAWL_SEVERE);
                break;
            default:
                super.onCheckedChanged(group, checkedId);
        }

    }

    private void bindSeekbarTips(View v) {
        this.setScrawlMode(AbsBaseScrawlGroup.ScrawlMode.ERASER);
        this.eraserButton.setSelected(true);
        this.sizeChooser.setViewEnable(false);
        this.pathView.setIsEraser(true);
        this.pathView.startEraser();
        this.pathView.postDelayed(() -> {
            this.pathView.hidePenPreview();
        }, 200L);
    }

    @Override
    protected void onSetVisible(boolean show) {
        if (this.redoButton != null) {
            this.redoButton.setEnabled(show);
            // Both the redo and undo buttons are hidden in manual mode and only enabled or
            // disabled otherwise.
            this.redoButton.setVisibility(this.manualMode ? View.GONE : View.VISIBLE);
        }

    }

    @Override
    protected void setUndoVisible(boolean undoVisible) {
        if (undoButton != null) {
            undoButton.setEnabled(undoVisible);
            undoButton.setVisibility(this.manualMode ? View.GONE : View.VISIBLE);
        }

    }

    /**
     * The size arrives in dp and is converted to px once. The path view and magnifierView receive
     * the same px value.
     */
    private void applyPenSize(float size, boolean show) {
        // Converted from dp to px once; the path view and the magnifier then share the same px
        // value.
        size = DensityUtils.dpToPx(size);
        if (show) {
            this.pathView.setPenSizeAndShow(size);
        } else {
            this.pathView.setPenSize(size);
        }

        this.magnifierView.setPenSize(size);
    }

    @Override
    protected void bindContrastButton(View v) {
        super.bindContrastButton(v);
        this.pathView.redo();
    }

    private void showSmoothLabel(int progress, boolean show) {
        // Only shown while the fragment is attached, since getString needs a context. When show is
        // true, the tip is delayed instead of shown at once.
        if (this.isAdded()) {
            String beautySmoothLabel = this.getString(R.string.beauty_main_smooth);
            String progressInfo = String.valueOf(progress);

            if (show) {
                showSeekbarTipDelayed(beautySmoothLabel, progressInfo);
            } else {
                showSeekbarTip(beautySmoothLabel, progressInfo);
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        super.onProgressChanged(seekBar, progress, fromUser);
        Debug.log("qa", "onProgressChanged: ");
        // Only user drags update the label; programmatic setProgress calls do not.
        if (fromUser) {
            this.showSmoothLabel(progress, false);
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        super.onStartTrackingTouch(seekBar);
        this.showSmoothLabel(seekBar.getProgress(), false);
    }

    @Override
    protected void setContrastEnabled(boolean enabled) {
        // The contrast button always stays visible; only its enabled state follows the argument.
        if (this.contrastButton != null) {
            this.contrastButton.setEnabled(enabled);
            this.contrastButton.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag and the session's skin listener are both cleared, so a late segmentation result
        // cannot act on a destroyed fragment.
        this.pendingProcess = false;
        PhotoEditSession.getInstance().setSkinListener((PhotoEditSession.SkinCheckListener) null);
    }

    @Override
    public void notifyMenuHidden() {
        super.notifyMenuHidden();
        // Hiding the menu triggers the worker-thread controller setup in resetAutoState.
        this.resetAutoState();
    }

    @Override
    public void configureModel(ImageStackModel stackModel) {
        super.configureModel(stackModel);
        if (this.smoothProcessor != null) {
            // The stack model records the controller's current tune mode when a controller exists.
            stackModel.setOperaMode(this.smoothProcessor.getTuneMode());
        }

    }

    @Override
    protected void confirmApply() {
        if (smoothProcessor != null) {
            HashMap<String, String> hashMap = new HashMap<>(4);
            // The report is built from savedProgress and the controller state, and it is logged
            // before the superclass commits.
            smoothProcessor.fillTuneReport(hashMap, savedProgress, "磨皮");
            AnalyticsAgent.logEvent("beausmoothyes", hashMap);
        }
        super.confirmApply();
    }

    @Override
    protected void onHelpClick() {
        if (helpTipsView != null && helpTipsView.isShown()) {
            helpTipsView = null;
            helpTipsAnimator.cancel();
            helpTipsStub.setVisibility(View.GONE);
            resetVideoTips();
        }
        // A visible help tip is hidden and its reference dropped before the global event is
        // forwarded.
        notifyGlobalEvent(2);
    }
}
