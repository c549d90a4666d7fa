/*
 * Base for face tools that let the user pick one face among several. The multi-face button, or
 * entering manual mode on an already tuned face, calls startFaceSelect. That registers a GL view
 * listener, and when it fires, FaceSelectTask shows the picker overlay with face rectangles sized
 * to upShowView. onFaceSelected either only hides the tip and cover when other faces remain, or
 * records the choice, re-applies the face value off the UI thread if it changed, and closes the
 * overlay. The controller must be a FaceTuneController, which setGlController enforces.
 */
package app.beauty.adjust;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import app.beauty.tune.FaceTuneController;
import app.beauty.tune.ScrawlTuneController;

import com.elrovio.beautymain.nativecontroller.PhotoEditSession;
import com.elrovio.beautymain.opengl.MTGLSurfaceView;
import com.elrovio.beautyplus.R;
import com.elrovio.makeup.widget.MakeupMultipleFaceSelectView;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.task.NamedTask;

/**
 * <p>
 * 多张脸的Fragment
 */

public abstract class MultiFaceFragment extends AbsBeautyBarFragment implements MakeupMultipleFaceSelectView.MultipleFaceSelectListener {

    private ImageButton multiFaceButton = null;

    /**
     * The same object as the base controller, cast in setGlController. startFaceSelect,
     * onFaceSelected and FaceSelectTask use it without a null check, so the controller must be set
     * before they run.
     */
    private FaceTuneController autoHandController = null;

    private MakeupMultipleFaceSelectView faceSelectView;

    private FrameLayout faceSelectLayout;

    private ImageButton faceSelectCancelButton;

    /**
     * Created lazily on the first GL event after a face-select request, then reused.
     */
    private FaceSelectTask faceSelectTask;

    private TextView tipText;

    private View bottomCover;

    /**
     * Handed to the tool's GL controller when it is created: once the GL view has drawn, the undo,
     * redo and contrast buttons follow the controller's state.
     */
    protected final MTGLSurfaceView.Callback2 glViewListener = new MTGLSurfaceView.Callback2() {
        // refreshUndoState is posted to the UI thread and is skipped once the activity is
        // finishing.
        @Override
        public void onEvent() {
            if (attachedActivity != null && !attachedActivity.isFinishing()) {
                attachedActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshUndoState();
                    }
                });
            }
        }
    };

    /**
     * Closes the picker: it hides the overlay, tip and cover and resets the selection view; each
     * view is null-checked, so it is harmless to call repeatedly.
     */
    private void resetAutoState() {
        if (faceSelectLayout != null && faceSelectLayout.getVisibility() != View.GONE) {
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

    @Override
    public void onClick(View v) {
        // The base handles its own buttons first; ids not listed here fall through with no action.
        super.onClick(v);

        switch (v.getId()) {
            case R.id.ibtn_multi_face:
                startFaceSelect();
                break;
            case R.id.ibtn_face_select_cancel:
                resetAutoState();
                break;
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
    public void requestCancel() {
        // While the picker is on screen, cancel closes only the picker and keeps the user in the
        // tool.
        if (faceSelectView != null && faceSelectView.isShown()) {
            resetAutoState();
        } else {
            super.requestCancel();
        }
    }

    @Override
    public void showHandBar() {
        // The hand bar replaces the face picker entry, so the multi-face button is hidden.
        super.showHandBar();
        if (multiFaceButton != null) {
            multiFaceButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void enterManualMode(int step) {
        super.enterManualMode(step);
        if (multiFaceButton != null) {
            // The button appears only when the controller has detected a face. An already tuned
            // face opens the picker at once and switches the controller out of face mode.
            boolean isFaceExist = autoHandController != null && autoHandController.isFaceDetected();
            boolean isFaceTuned = autoHandController != null && autoHandController.isFaceTuned();
            multiFaceButton.setVisibility(isFaceExist ? View.VISIBLE : View.GONE);
            if (isFaceTuned) {
                startFaceSelect();
                autoHandController.setFaceMode(false);
            }
        }

    }

    @Override
    protected void setGlController(ScrawlTuneController bottomBarController) {
        super.setGlController(bottomBarController);
        // Any other controller type is rejected with an exception, so the cast field is never a
        // different type.
        if (bottomBarController instanceof FaceTuneController) {
            this.autoHandController = (FaceTuneController) bottomBarController;
        } else {
            throw new ClassCastException("openGLController must be a AbsOpenGLAutoHandController");
        }
    }

    @Override
    public void onFacesDetected(int[] rectCoordinate) {

    }

    @Override
    public void onFaceSelected(final int faceId, boolean hasOtherFaces) {
        // More faces remain to choose, so only the hint and cover are dropped and the picker stays
        // open.
        if (hasOtherFaces) {
            if (tipText != null && tipText.getVisibility() != View.GONE) {
                tipText.setVisibility(View.GONE);
            }

            if (bottomCover != null && bottomCover.getVisibility() != View.GONE) {
                bottomCover.setVisibility(View.GONE);
            }
        } else {
            PhotoEditSession.getInstance().setFaceFlag(true);
            // getSelectedFaceIndex returns the face of the last step. Choosing that same face skips
            // reapplying. Choosing another restarts manual mode at step 0 and applies the face
            // value off the UI thread.
            int manualFaceId = autoHandController.getSelectedFaceIndex();
            if (manualFaceId != faceId) {
                enterManualMode(0);
                refreshUndoState();
                showWaitingDialog();
                TaskExecutor.submit(new NamedTask("SingleFaceSelected") {
                    @Override
                    public void execute() {
                        // Runs on the worker thread; the dialog shown before the submit is
                        // dismissed after the face value is applied.
                        autoHandController.setFaceValue(faceId);
                        postDismissDialog();
                    }
                });
            }
            // The picker closes whether or not the face changed.
            resetAutoState();
        }
    }

    /**
     * The picker is not shown here; it appears when the GL view fires, posted to the UI thread if
     * the activity is not finishing.
     */
    private void startFaceSelect() {
        autoHandController.setGLViewListener(new MTGLSurfaceView.Callback2() {
            @Override
            public void onEvent() {
                if (attachedActivity != null && !attachedActivity.isFinishing()) {
                    attachedActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (faceSelectTask == null) {
                                faceSelectTask = new FaceSelectTask();
                            }
                            faceSelectTask.markPending();
                            if (faceSelectTask != null && faceSelectTask.isPending()) {
                                faceSelectTask.run();
                            }

                        }
                    });
                }
            }
        });
    }

    private class FaceSelectTask implements Runnable {

        private boolean pending = false;

        public boolean isPending() {
            return pending;
        }

        public void markPending() {
            pending = true;
        }

        @Override
        public void run() {
            // If any required view is missing, nothing is shown and the task stays marked pending.
            if (faceSelectView == null || faceSelectLayout == null || tipText == null) {
                return;
            }

            tipText.setText(R.string.select_a_face_to_modify);
            tipText.setVisibility(View.VISIBLE);
            if (bottomCover != null) {
                bottomCover.setVisibility(View.VISIBLE);
            }
            faceSelectLayout.setVisibility(View.VISIBLE);
            faceSelectView.setNeedShowBlingAnimation(true);
            faceSelectView.setIsSelectSingleFace(true);
            faceSelectView.setNormalRectColor(Color.WHITE);
            faceSelectView.setSelectedRectColor(0xFFFB5986);
            faceSelectView.setShowOkOnlySelected(true);
            // Face rectangles are computed for upShowView's current size, so they line up with the
            // preview as laid out at that moment.
            faceSelectView.setFaceDataSource(autoHandController.getMakeupFaceData(upShowView.getWidth(), upShowView.getHeight()));
            faceSelectView.invalidate();
            // Cleared only after the overlay is fully set up.
            pending = false;
        }
    }

}
