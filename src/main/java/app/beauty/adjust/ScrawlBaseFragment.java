/*
 * Runs doodle-style edits through a ScrawlTuneController layered on GlEditFragment, and keeps the
 * undo and redo controls in step with that controller's history. A subclass passes its controller
 * to setGlController, which also registers this fragment for scrawl start and finish callbacks.
 * Undo and redo run on TaskExecutor behind a waiting dialog. They then post back to the UI thread,
 * where refreshUndoState rereads canUndo and canRedo before the dialog closes. Holding the
 * contrast control switches the controller to the original image, and releasing it returns to the
 * redrawn one.
 */
package app.beauty.adjust;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import app.beauty.tune.BaseTuneController;
import app.beauty.tune.MixStackTuneController;
import app.beauty.tune.ScrawlTuneController;

import com.elrovio.beautymain.tune.AbsBaseScrawlGroup;
import com.elrovio.beautymain.tune.BaseTuneGroup;
import com.elrovio.beautymain.widget.MagnifierFrameView;
import com.elrovio.beautyplus.R;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.task.NamedTask;

public abstract class ScrawlBaseFragment extends GlEditFragment implements ScrawlTuneController.ScrawlStateListener {

    /**
     * Bound in onViewCreated. Its clicks reach onClick, which starts undoAction.
     */
    protected ImageButton undoButton;

    /**
     * Null until setGlController runs, and every use below checks for null before calling it.
     */
    protected ScrawlTuneController scrawlEditor;

    protected MagnifierFrameView magnifierView;

    @Override
    protected void onContrastPressed() {
        if (scrawlEditor != null) {
            scrawlEditor.showOriginal();
        }
    }

    /**
     * The controller must not be null: it is stored as scrawlEditor and registered as the GL view
     * listener straight away. It goes through the BaseTuneController form first, so a subclass's
     * override of that form (the bar fragments keep their mix-stack controller there) sees it too.
     */
    protected void setGlController(ScrawlTuneController controller) {
        setGlController((BaseTuneController) controller);
        this.scrawlEditor = controller;
        scrawlEditor.setScrawlStateListener(this);
    }

    @Override
    protected void onContrastReleased() {
        if (scrawlEditor != null) {
            scrawlEditor.showRedraw();
        }
    }


    /**
     * The base class handles its own buttons first. Only the undo id starts undoAction here.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.ibtn_beauty_undo) {
            undoAction();
        }
    }

    /**
     * Calls redo on the worker only when the controller is a MixStackTuneController. Any other
     * controller gets no history change, but the controls are still refreshed and the dialog
     * dismissed.
     */
    protected void bindContrastButton(View v) {
        showWaitingDialog();
        TaskExecutor.execute(new NamedTask("Scraw Undo") {
            @Override
            public void run() {
                if (scrawlEditor != null && scrawlEditor instanceof MixStackTuneController) {
                    ((MixStackTuneController) scrawlEditor).redo();
                }
                // Once the fragment has lost its activity there is nothing to post to, so the UI
                // refresh and dialog dismissal are skipped.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshUndoState();
                        dismissWaitingDialog();
                    }
                });
            }
        });
    }

    @Override
    public void onScrawlStart() {
        // Rereads the history at each stroke start so undo appears as soon as there is something
        // to undo.
        refreshUndoState();
    }

    @Override
    public void onScrawlFinish() {
        // Hides undo, hides the subclass redo control and disables contrast together.
        setUndoVisible(false);
        onSetVisible(false);
        setContrastEnabled(false);
    }

    /**
     * The one flag drives both the enabled state and the visibility, so a hidden button cannot be
     * clicked. Does nothing before onViewCreated binds the button.
     */
    protected void setUndoVisible(boolean visible) {
        if (undoButton != null) {
            undoButton.setEnabled(visible);
            undoButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Hook for subclasses that own a redo control. Here it does nothing.
     */
    protected void onSetVisible(boolean visible){

    }

    @Override
    public void onResume() {
        // Puts the controller back in redraw mode on each resume, so the screen returns to the
        // edited result and not the original.
        super.onResume();
        if (scrawlEditor != null) {
            scrawlEditor.setShowMode(BaseTuneGroup.ShowMode.SHOW_REDRAW);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        magnifierView = view.findViewById(R.id.view_magnifier_frame);
        undoButton = view.findViewById(R.id.ibtn_beauty_undo);
        // The layout must contain ibtn_beauty_undo, because findViewById would return null and
        // this call would throw.
        undoButton.setOnClickListener(this);
        // All three controls start hidden or disabled until the first scrawl callback or history
        // refresh turns them on.
        setUndoVisible(false);
        onSetVisible(false);
        setContrastEnabled(false);
    }

    /**
     * Back-press helper. In an eraser mode it calls resetScrawlMode and returns true so the caller
     * consumes the press; otherwise it returns false and changes nothing.
     */
    public boolean handleEraserBack(){
        if(scrawlEditor != null && AbsBaseScrawlGroup.ScrawlMode.isEraser(scrawlEditor.getScrawlMode())){
            scrawlEditor.resetScrawlMode();
            return true;
        }
        return false;
    }

    /**
     * Mirrors bindContrastButton but calls undo, which is available on every ScrawlTuneController.
     */
    protected void undoAction() {
        showWaitingDialog();
        TaskExecutor.execute(new NamedTask("Scraw Undo") {
            @Override
            public void run() {
                if (scrawlEditor != null) {
                    scrawlEditor.undo();
                }
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshUndoState();
                        dismissWaitingDialog();
                    }
                });
            }
        });
    }

    /**
     * Undo visibility follows canUndo. The redo hook is set only for a MixStackTuneController, so
     * other controllers leave it as last set.
     */
    protected void refreshUndoState() {
        if(scrawlEditor == null){
            return;
        }
        if (scrawlEditor.canUndo()) {
            setUndoVisible(true);
        } else {
            setUndoVisible(false);
        }
        if (scrawlEditor instanceof MixStackTuneController) {
            if (((MixStackTuneController) scrawlEditor).canRedo()) {
                onSetVisible(true);
            } else {
                onSetVisible(false);
            }
        }
    }

    /** 当前是否为橡皮擦模式 */
    protected boolean isEraserMode() {
        return scrawlEditor != null && AbsBaseScrawlGroup.ScrawlMode.isEraser(scrawlEditor.getScrawlMode());
    }

    /**
     * Ignored until a controller has been set.
     */
    public void setScrawlMode(AbsBaseScrawlGroup.ScrawlMode mode) {
        if(scrawlEditor != null){
            scrawlEditor.setScrawlMode(mode);
        }
    }
}
