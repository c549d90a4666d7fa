/*
 * Base for beauty adjustments that act on one of several faces. Face selection opens from the
 * multi-face button, or from a double face found by updateMultiFaceButton. It goes through one
 * lazily created FaceSelectTask handed to runFaceSelectTask, which is empty here and left to
 * subclasses. When a face is picked, onFaceSelected resets the slider, switches the controller's
 * face index and may restore a progress once through needsRefresh. A cancel request closes the
 * selection overlay before reaching the base class, and the controller is bound in onCreate only
 * when imageStackController is an AbsMultiFaceProcessor.
 */
package app.beauty.adjust;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.elrovio.beautymain.nativecontroller.PhotoEditSession;
import com.elrovio.beautyplus.R;
import com.elrovio.makeup.widget.MakeupMultipleFaceSelectView;
import com.elrovio.statistics.AnalyticsAgent;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.task.NamedTask;

/**
 * 美颜界面中和多脸相关的效果基类。
 */
public abstract class AbsMultiFaceFragment extends BeautyAdjustFragment implements MakeupMultipleFaceSelectView.MultipleFaceSelectListener {
    private MakeupMultipleFaceSelectView faceSelectView;
    private FrameLayout faceSelectLayout;
    private ImageButton faceSelectCancelButton;
    private TextView tipText;
    private View bottomCover;

    protected ImageButton multiFaceButton = null;

    /**
     * Shows the face-selection overlay and loads face rectangles for the face set by setFace;
     * faceIndex and faceCount are 0 until then.
     */
    protected class FaceSelectTask implements Runnable {
        private boolean pending = false;
        private int faceIndex;
        private int faceCount;

        public boolean isPending() {
            return pending;
        }

        public void setPending() {
            this.pending = true;
        }

        @Override
        public void run() {
            // Does nothing while the selection view, its layout or the tip text is unbound, and
            // pending then stays as it was.
            if (faceSelectView != null
                    && faceSelectLayout != null
                    && tipText != null) {
                tipText.setText(R.string.select_a_face_to_modify);
                tipText.setVisibility(View.VISIBLE);
                bottomCover.setVisibility(View.VISIBLE);
                faceSelectLayout.setVisibility(View.VISIBLE);
                // Configures single-face selection with a fixed normal and selected rectangle
                // colour.
                faceSelectView.setNeedShowBlingAnimation(true);
                faceSelectView.setIsSelectSingleFace(true);
                faceSelectView.setNormalRectColor(Color.WHITE);
                faceSelectView.setSelectedRectColor(0xfffb5986);
                faceSelectView.setShowOkOnlySelected(true);
                faceSelectView.setFaceDataSource(controller.getMakeupFaceData(faceIndex, faceCount));
                faceSelectView.invalidate();
                // pending is cleared only once the overlay has actually been shown.
                pending = false;
            }
        }

        public void setFace(int index, int count) {
            faceIndex = index;
            faceCount = count;
        }
    }

    private AbsMultiFaceProcessor controller = null;
    /**
     * One-shot flag that onFaceSelected consumes to re-apply getProgressValue after a selection.
     */
    protected boolean needsRefresh = false;
    /** 手动模式下已做过涂抹/瞄准步骤；回到自动模式时清除 */
    protected boolean handEdited = false;
    /**
     * Created by the first startFaceSelect and reused afterwards.
     */
    private FaceSelectTask faceSelectTask;

    /**
     * Changes only views that are not already GONE, and resets the selection view on every call.
     */
    private void hideFaceSelectViews() {
        if (faceSelectLayout != null
                && faceSelectLayout.getVisibility() != View.GONE) {
            faceSelectLayout.setVisibility(View.GONE);
        }
        if (tipText != null && tipText.getVisibility() != View.GONE) {
            tipText.setVisibility(View.GONE);
        }
        if (bottomCover != null && bottomCover.getVisibility() != View.GONE) {
            bottomCover.setVisibility(View.GONE);
        }
        if (faceSelectView != null) {
            faceSelectView.reset();
        }
    }

    /**
     * The button shows only when show is true and the controller has faces enabled. A double face
     * opens selection straight away, turns the face flag off, and passes false as setModeVisible's
     * second argument. Without the button or the controller, that argument is true.
     */
    protected void updateMultiFaceButton(boolean show) {
        boolean doubleFace = false;
        if (multiFaceButton != null && controller != null) {
            boolean visible = show && controller.isFaceEnabled();
            doubleFace = controller.isDoubleFace();
            multiFaceButton.setVisibility(visible ? View.VISIBLE : View.GONE);
            if (doubleFace) {
                startFaceSelect();
                controller.setFaceEnabled(false);
            }
        }
        super.setModeVisible(show, !doubleFace);
    }

    /**
     * The base click handling runs first. Cancel then closes the overlay, and the multi-face
     * button opens selection and logs an analytics event.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ibtn_face_select_cancel:
                hideFaceSelectViews();
                break;
            case R.id.ibtn_multi_face:
                startFaceSelect();
                AnalyticsAgent.trackEvent("beauty_switch_faces_clk");
                break;
            default:
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Otherwise controller stays null.
        if (imageStackController != null && imageStackController instanceof AbsMultiFaceProcessor) {
            controller = (AbsMultiFaceProcessor) imageStackController;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        multiFaceButton = view.findViewById(R.id.ibtn_multi_face);
        if (multiFaceButton != null) {
            multiFaceButton.setOnClickListener(this);
        }
        faceSelectView = view.findViewById(R.id.mmfsv_multiple_face_view);
        if (faceSelectView != null) {
            faceSelectView.setOnMultipleFaceSelectListener(this);
        }
        faceSelectLayout = view.findViewById(R.id.fl_multiple_face_layout);
        faceSelectCancelButton = view.findViewById(R.id.ibtn_face_select_cancel);
        if (faceSelectCancelButton != null) {
            faceSelectCancelButton.setOnClickListener(this);
        }
        tipText = view.findViewById(R.id.tv_multiple_face_tip);
        bottomCover = view.findViewById(R.id.v_bottom_multiple_face_cover);
        // Only the tip text gets the bottom margin adjustment.
        adjustBottomMargin(tipText);
    }

    @Override
    public void onFacesUpdated(int[] faces) {
    }

    /**
     * A first cancel only closes a visible selection overlay; the next one reaches the base class.
     */
    @Override
    public void requestCancel() {
        if (faceSelectView != null && faceSelectView.isShown()) {
            hideFaceSelectViews();
        } else {
            super.requestCancel();
        }
    }

    /**
     * 进入人脸选择状态
     */
    protected void startFaceSelect() {
        // No-op while no activity is attached or the activity is finishing.
        if (attachedActivity == null || attachedActivity.isFinishing()) {
            return;
        }
        if (faceSelectTask == null) {
            faceSelectTask = new FaceSelectTask();
        }
        runFaceSelectTask(faceSelectTask);
    }

    /**
     * Empty here, so subclasses decide how the task runs; without an override the overlay never
     * opens.
     */
    protected void runFaceSelectTask(FaceSelectTask task) {
    }

    /**
     * Shows the value against title through showSeekbarValue.
     */
    protected void applyFaceProgress(int progress) {
        showSeekbarValue(title, progress, true);
    }

    /**
     * With nothing selected, only the tip and the cover are hidden and the overlay stays.
     * Otherwise, when faceIndex differs from getFaceCount2, the slider goes to 0 and the
     * controller switches faces. Example: needsRefresh set, getProgressValue 30, no temp cache and
     * not processing gives setFaceIndex(i, false), then the slider is set to 30 and the value
     * shown.
     */
    @Override
    public void onFaceSelected(int faceIndex, boolean isNothingSelected) {
        if (isNothingSelected) {
            if (tipText != null && tipText.getVisibility() != View.GONE) {
                tipText.setVisibility(View.GONE);
            }
            if (bottomCover != null && bottomCover.getVisibility() != View.GONE) {
                bottomCover.setVisibility(View.GONE);
            }
        } else {
            PhotoEditSession.getInstance().setFaceFlag(true);
            boolean applyProgress = false;
            int progress = 0;
            int count = controller.getFaceCount2();
            if (count != faceIndex) {
                if (seekBar != null) {
                    seekBar.setProgress(0);
                } else if (xSeekBar != null) {
                    xSeekBar.setProgress(0);
                }
                // With a temp cache or processing under way, the switch runs in the background
                // behind a waiting dialog. needsRefresh is left set and no progress is applied.
                if (controller.hasTempCache() || controller.isProcessing()) {
                    applyProgress = false;
                    showWaitingDialog();
                    TaskExecutor.execute(new NamedTask("Select face") {
                        @Override
                        public void execute() {
                            controller.setFaceIndex(faceIndex, true);
                            postDismissDialog();
                        }
                    });
                } else {
                    controller.setFaceIndex(faceIndex, false);
                    if (needsRefresh) {
                        needsRefresh = false;
                        // needsRefresh is consumed once; the progress to show comes from
                        // getProgressValue.
                        progress = getProgressValue();
                        applyProgress = true;
                    }
                }
            } else {
                // Picking the face at index getFaceCount2 skips the switch and only applies a
                // pending refresh.
                if (needsRefresh) {
                    needsRefresh = false;
                    progress = getProgressValue();
                    applyProgress = true;
                }
            }

            // A progress of 0 is never applied, so the slider keeps its reset value.
            if (applyProgress && progress > 0) {
                if (seekBar != null) {
                    seekBar.setProgress(progress);
                } else if (xSeekBar != null) {
                    xSeekBar.setProgress(progress);
                }
                applyFaceProgress(progress);
            }
            // Any real selection closes the overlay.
            hideFaceSelectViews();
        }
    }

    /**
     * The multi-face button follows the mode: it is visible only in hand mode with faces enabled.
     */
    @Override
    protected void checkMode(boolean handMode) {
        super.checkMode(handMode);
        if (multiFaceButton != null && controller != null) {
            multiFaceButton.setVisibility(handMode && controller.isFaceEnabled() ? View.VISIBLE : View.GONE);
        }
    }
}
