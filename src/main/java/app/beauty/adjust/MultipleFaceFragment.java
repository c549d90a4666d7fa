/*
 * Base screen for edits where the user picks one face out of several before an effect is applied.
 * A click on the multi-face button runs showFaceSelect, which reuses a single FaceSelectTask and
 * passes it to the runFaceSelect hook. The task loads faces from the native controller into the
 * selection view and shows it with a tip. When the view reports a final choice through
 * onFaceChanged, the native selected face index is updated and the overlay is hidden again.
 * pendingFaceSelect is only cleared in this class; while it is true, the next committed choice
 * applies getDefaultFaceLevel once.
 */
package app.beauty.adjust;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;
import com.elrovio.makeup.widget.MakeupMultipleFaceSelectView;

import java.util.ArrayList;

/**
 * 多人效果父类
 */

public class MultipleFaceFragment extends GlEditFragment implements MakeupMultipleFaceSelectView.MultipleFaceSelectListener {

    protected ImageButton multiFaceButton = null;
    protected boolean pendingFaceSelect = false;
    private ImageButton faceSelectCancelButton;
    private MakeupMultipleFaceSelectView faceSelectView;
    private FrameLayout faceLayout;
    private FaceSelectTask faceSelectTask;
    protected TextView tipView;

    @Override
    protected String getStackName() {
        return null;
    }

    @Override
    protected ArrayList<Float> getStackParameters() {
        return null;
    }

    /**
     * Level applied to a newly chosen face while pendingFaceSelect is true; with this default of 0
     * nothing is applied, because onFaceChanged requires level > 0.
     */
    protected int getDefaultFaceLevel() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        // The base click handling runs first, so its buttons still work; the two ids below only
        // open or close the face overlay.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ibtn_multi_face:
                showFaceSelect();
                break;

            case R.id.ibtn_face_select_cancel:
                hideFaceSelect();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each lookup is null-checked, so the fragment keeps working on a layout without these
        // views, just without the overlay.
        multiFaceButton = view.findViewById(R.id.ibtn_multi_face);
        if (multiFaceButton != null) {
            multiFaceButton.setOnClickListener(this);
        }

        faceSelectView = (MakeupMultipleFaceSelectView) view.findViewById(R.id.mmfsv_multiple_face_view);
        if (faceSelectView != null) {
            faceSelectView.setOnMultipleFaceSelectListener(this);
        }

        faceLayout = (FrameLayout) view.findViewById(R.id.fl_multiple_face_layout);
        faceSelectCancelButton = (ImageButton) view.findViewById(R.id.ibtn_face_select_cancel);
        if (faceSelectCancelButton != null) {
            faceSelectCancelButton.setOnClickListener(this);
        }

        tipView = (TextView) view.findViewById(R.id.tv_multiple_face_tip);
        adjustBottomMargin(tipView);
    }

    protected void hideFaceSelect() {
        // Visibility is changed only when the view is not already GONE, but reset is called on the
        // selection view every time.
        if (faceLayout != null && faceLayout.getVisibility() != View.GONE) {
            faceLayout.setVisibility(View.GONE);
        }

        if (tipView != null && tipView.getVisibility() != View.GONE) {
            tipView.setVisibility(View.GONE);
        }

        if (faceSelectView != null) {
            faceSelectView.reset();
        }
    }

    @Override
    public void onFaceChanged(int pos, boolean faceChanged) {
        // When faceChanged is true, only the tip is hidden and the overlay stays open; when it is
        // false, the chosen pos is committed and the overlay is closed.
        if (faceChanged) {
            if (tipView != null && tipView.getVisibility() != View.GONE) {
                tipView.setVisibility(View.GONE);
            }
        }
        else {
            boolean needApply = false;
            int level = 0;
            glController.getNativeController().setFaceFlag(true);
            int selectedIndex = glController.getNativeController().getSelectedFaceIndex();
            // The old face's range is reset to 0 before the index moves, so the reset reaches the
            // previously selected face. Example: selected index 1, pos 2, pending true and default
            // level 40 send range 0, set index 2, then send range 40 and level 40.
            if (selectedIndex != pos) {
                // reset old level
                onFaceRangeChanged(0);
                glController.getNativeController().setSelectedFaceIndex(pos);
                if (pendingFaceSelect) {
                    pendingFaceSelect = false;
                    level = getDefaultFaceLevel();
                    needApply = true;
                }
            } else if (pendingFaceSelect){
                pendingFaceSelect = false;
                level = getDefaultFaceLevel();
                needApply = true;
            }

            if (needApply && level > 0) {
                onFaceRangeChanged(level);
                onFaceLevelChanged(level);
            }
            hideFaceSelect();
        }
    }

    protected void showFaceSelect() {
        // Does nothing if the activity is missing or finishing; the task is created once and
        // reused, so indexes set on it through setFaceIndexes carry over.
        if (attachedActivity != null && !attachedActivity.isFinishing()) {
            if (faceSelectTask == null) {
                faceSelectTask = new FaceSelectTask();
            }
            runFaceSelect(faceSelectTask);
        }
    }

    /**
     * Decides how the task is run; here it does nothing, so the overlay appears only when an
     * override runs the task.
     */
    protected void runFaceSelect(FaceSelectTask task) {
    };

    @Override
    public void onFaceSetChanged(int[] faceIds) {

    }

    protected void onFaceLevelChanged(int level) {

    }

    protected void onFaceRangeChanged(int range) {

    }

    @Override
    public void requestCancel() {
        // While the overlay is on screen, a cancel request only closes it; otherwise it goes to
        // the base class.
        if (faceSelectView != null && faceSelectView.isShown()) {
            hideFaceSelect();
        }
        else {
            super.requestCancel();
        }
    }

    /**
     * Runnable that fills and shows the overlay; faceIndex and faceSlot stay 0 unless
     * setFaceIndexes is called before run.
     */
    protected class FaceSelectTask implements Runnable {
        private int faceIndex;
        private int faceSlot;
        private boolean pending = false;

        public boolean isPending() {
            return pending;
        }

        public void markPending() {
            pending = true;
        }

        @Override
        public void run() {
            // All three views must exist; otherwise run changes nothing and pending keeps its
            // value.
            if (faceSelectView != null && faceLayout != null && tipView != null) {
                tipView.setText(R.string.select_a_face_to_modify);
                tipView.setVisibility(View.VISIBLE);
                faceLayout.setVisibility(View.VISIBLE);
                faceSelectView.setNeedShowBlingAnimation(true);
                faceSelectView.setIsSelectSingleFace(true);
                faceSelectView.setNormalRectColor(0xffffffff);
                faceSelectView.setSelectedRectColor(0xfffb5986);
                faceSelectView.setShowOkOnlySelected(true);
                // Faces come from the native controller for the stored index and slot, and
                // invalidate redraws the view with them.
                faceSelectView.setFaceDataSource(glController.getNativeController().getMakeupFaces(faceIndex, faceSlot));
                faceSelectView.invalidate();
                pending = false;
                hideHelpTips();
            }
        }

        public void setFaceIndexes(int faceIndex, int faceSlot) {
            this.faceIndex = faceIndex;
            this.faceSlot = faceSlot;
        }
    }
}
