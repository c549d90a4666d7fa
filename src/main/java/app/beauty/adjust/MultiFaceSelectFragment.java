/*
 * Face selection for fragments built on BeautyBaseFragment. The multi-face button opens selection
 * through one lazily created FaceSelectTask passed to runFaceSelectTask. The task shows the
 * overlay, loads face rectangles from the AbsMultiFaceProcessor controller and hides help tips.
 * onFaceSelected switches the controller's face index and consumes needsRefresh once to re-apply a
 * progress. The switch runs in the background behind a waiting dialog when the controller holds a
 * temp cache or is processing, and a cancel request closes a visible overlay before reaching the
 * base class.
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
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.task.NamedTask;

/**
 * This is the same face-selection flow built on BeautyBaseFragment. Applying progress is left to
 * the getDefaultProgress, applyFaceProgress and onFaceProgressChanged hooks.
 */
public class MultiFaceSelectFragment extends BeautyBaseFragment implements MakeupMultipleFaceSelectView.MultipleFaceSelectListener {
    private MakeupMultipleFaceSelectView faceSelectView;
    private FrameLayout faceSelectLayout;
    private ImageButton faceSelectCancelButton;
    private TextView tipText;
    private View bottomCover;

    protected ImageButton multiFaceButton = null;

    /**
     * Shows the overlay for the face set by setFace, with faceIndex and faceCount at 0 until
     * setFace runs. The bottom cover is optional here.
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
                if (bottomCover != null) {
                    bottomCover.setVisibility(View.VISIBLE);
                }
                faceSelectLayout.setVisibility(View.VISIBLE);
                faceSelectView.setNeedShowBlingAnimation(true);
                faceSelectView.setIsSelectSingleFace(true);
                faceSelectView.setNormalRectColor(Color.WHITE);
                faceSelectView.setSelectedRectColor(0xfffb5986);
                faceSelectView.setShowOkOnlySelected(true);
                faceSelectView.setFaceDataSource(controller.getMakeupFaceData(faceIndex, faceCount));
                faceSelectView.invalidate();
                // pending is cleared only once the overlay has been shown.
                pending = false;

                // Help tips are hidden once the overlay is up.
                hideHelpTips();
            }
        }

        public void setFace(int index, int count) {
            faceIndex = index;
            faceCount = count;
        }
    }

    private AbsMultiFaceProcessor controller = null;
    /**
     * One-shot flag that onFaceSelected clears when it re-applies getDefaultProgress.
     */
    protected boolean needsRefresh = false;
    /**
     * Created by the first startFaceSelect and reused afterwards.
     */
    private FaceSelectTask faceSelectTask;

    /**
     * Changes only views that are not already GONE, and resets the selection view each time.
     */
    protected void hideFaceSelectViews() {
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
     * Empty here, so subclasses decide how the task runs; without an override no overlay appears.
     */
    protected void runFaceSelectTask(FaceSelectTask task) {
    }

    /**
     * Base handling runs first. Cancel then closes the overlay and the multi-face button opens
     * selection.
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
                break;
            default:
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // controller stays null unless imageStackController is an AbsMultiFaceProcessor.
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
        adjustBottomMargin(tipText);
    }

    @Override
    public void onFacesUpdated(int[] faces) {
    }

    /**
     * A first cancel only closes a visible overlay; a later one reaches the base class.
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
     * Returns 0 here, which onFaceSelected never applies because it needs a positive value.
     */
    protected int getDefaultProgress() {
        return 0;
    }

    /**
     * Called right after applyFaceProgress with the same positive progress.
     */
    protected void onFaceProgressChanged(int progress) {
    }

    protected void applyFaceProgress(int progress) {
    }

    /**
     * With nothing selected, only the tip and the cover are hidden. Otherwise, when faceIndex
     * differs from getFaceCount2, applyFaceProgress(0) runs and the controller switches faces.
     * Example: needsRefresh set, getDefaultProgress 50 and an idle controller give setFaceIndex(i,
     * false), then applyFaceProgress(50) and onFaceProgressChanged(50).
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
                applyFaceProgress(0);
                // With a temp cache or processing under way, the switch runs in the background
                // behind a waiting dialog, and needsRefresh stays set for a later selection.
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
                        progress = getDefaultProgress();
                        applyProgress = true;
                    }
                }
            } else {
                // Picking the face at index getFaceCount2 skips the switch and only applies a
                // pending refresh.
                if (needsRefresh) {
                    needsRefresh = false;
                    progress = getDefaultProgress();
                    applyProgress = true;
                }
            }

            if (applyProgress && progress > 0) {
                applyFaceProgress(progress);
                onFaceProgressChanged(progress);
            }
            // Any real selection closes the overlay.
            hideFaceSelectViews();
        }
    }
}
