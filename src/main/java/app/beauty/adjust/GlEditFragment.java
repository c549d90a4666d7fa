/*
 * Base for GL-driven edit tools, which preview and export the image through a tune controller.
 * When the controller reports a change, confirmApply shows a waiting dialog and, on a worker
 * thread, builds an ImageStackModel from the subclass's stack name and parameters and hands it to
 * the controller for export. The base confirm is then deferred through runWhenGlReady until the GL
 * view fires its listener. cancelMenu is deferred the same way. Subclasses supply getStackName and
 * getStackParameters and may override createInitBarrier and onDefaultHook.
 */
package app.beauty.adjust;

import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import app.beauty.tune.BaseTuneController;

import com.elrovio.beautymain.nativecontroller.ImageStackModel;
import com.elrovio.beautymain.opengl.MTGLSurfaceView;
import com.elrovio.beautymain.widget.UpShowView;
import com.elrovio.beautyplus.R;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.task.NamedTask;

import java.util.ArrayList;

/**
 *
 * 基于GL来做预览和导出
 *
 */

public abstract class GlEditFragment extends BeautyBaseFragment {

    public static final String TONES_KEY = "TONES";

    /**
     * Argument key read in onViewCreated. Its value is compared whole against CONTRAST_TONES, so a
     * flag naming only some of those tones does not wire the contrast button.
     */
    public static final String TONES_FLAG_KEY = "TONES_FLAG";

    public static final String CONTRAST_TONES = "HALATION,ENHANCE,DEFINITION,FILL_LIGHT,HIGH_LIGHT";

    /**
     * Fallback flag used when the arguments are null or lack TONES_FLAG_KEY.
     */
    public static final String NO_TONE = "NONE";

    public static final String SMOOTH_TONES ="SMOOTH,EYE_LIGHT,TEETH";

    protected BaseTuneController glController;
    /** 滑杆的初始值；滑杆回到它时视为未调节 */
    protected int defaultProgress;

    private String toneFlag = NO_TONE;

    protected UpShowView upShowView;

    protected MTGLSurfaceView glSurfaceView;

    protected int pendingIndex;

    protected float intensity;

    @Override
    protected void confirmApply() {
        if (globalEventListener != null) {
            globalEventListener.onShow();
        }
        // An unchanged or missing controller skips the export and the dialog, but still finishes
        // through runWhenGlReady.
        if (glController != null && glController.isChanged()) {
            showWaitingDialog();
            TaskExecutor.submit(new NamedTask("Apply GL") {
                @Override
                public void execute() {
                    // Runs on the worker thread, so both subclass getters must tolerate that;
                    // configureModel then sets the edit type and sets the parameters again.
                    ImageStackModel beautyModel = new ImageStackModel(getStackName(),getStackParameters());
                    configureModel(beautyModel);
                    // The export flag comes from onDefaultHook, which is false unless a subclass
                    // overrides it.
                    glController.exportBitmap(onDefaultHook(), beautyModel);
                    // The base confirm, the barrier hook and the dialog dismissal wait for the GL
                    // view's listener, then run on the UI thread.
                    runWhenGlReady(new Runnable() {
                        @Override
                        public void run() {
                            // createInitBarrier always runs before the base confirm, so a subclass
                            // can prepare state the base relies on.
                            createInitBarrier();
                            GlEditFragment.super.confirmApply();
                            postDismissDialog();
                        }
                    });
                }
            });
        } else {
            runWhenGlReady(new Runnable() {
                @Override
                public void run() {
                    createInitBarrier();
                    GlEditFragment.super.confirmApply();
                }
            });
        }
    }

    @Override
    protected void cancelMenu() {
        if (globalEventListener != null) {
            globalEventListener.onShow();
        }
        // Cancel waits for the same GL event as confirm, so leaving the tool is ordered after
        // pending GL work is signalled.
        runWhenGlReady(new Runnable() {
            @Override
            public void run() {
                GlEditFragment.super.cancelMenu();
            }
        });
    }

    /**
     * Empty hook called just before the base confirmApply on both confirm paths.
     */
    protected void createInitBarrier(){};

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        upShowView = view.findViewById(R.id.up_show_view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            toneFlag = bundle.getString(TONES_FLAG_KEY, NO_TONE);
            // Only the exact combined string enables the contrast touch handling; any other flag
            // leaves contrastButton untouched.
            if (CONTRAST_TONES.equals(toneFlag)) {
                contrastButton = view.findViewById(R.id.ibtn_beauty_contrast);
                contrastButton.setEnabled(true);
                contrastButton.setOnTouchListener(new ContrastTouchListener());
                contrastButton.setVisibility(View.GONE);
            }
        }
    }

    // Shows the unedited image while the contrast button is held down.
    private final class ContrastTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // DOWN starts the compare, and UP or CANCEL ends it; MOVE only keeps the pressed icon,
            // so a drag off the button still ends the compare on release.
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    ((ImageButton) view).setImageResource(R.drawable.beauty_contrast_btn_new_ic_pressed);
                    if (glSurfaceView != null) {
                        glSurfaceView.getMTGLBaseListener().startCompare();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    ((ImageButton) view).setImageResource(R.drawable.beauty_contrast_btn_new_ic_pressed);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    ((ImageButton) view).setImageResource(R.drawable.beauty_contrast_btn_new_ic_normal);
                    if (glSurfaceView != null) {
                        glSurfaceView.getMTGLBaseListener().endCompare();
                    }
                    break;
            }
            // Returning true consumes DOWN, which Android requires for this listener to receive
            // the later MOVE, UP and CANCEL events.
            return true;
        }
    }

    /**
     * Called twice per export, once for the model constructor and once in configureModel, both on
     * the worker thread.
     */
    protected abstract ArrayList<Float> getStackParameters();

    /**
     * Called on the worker thread inside confirmApply, not on the UI thread.
     */
    protected abstract String getStackName();

    public void setGlSurfaceView(MTGLSurfaceView glSurfaceView) {
        this.glSurfaceView = glSurfaceView;
    }

    protected void setGlController(BaseTuneController glController) {
        this.glController = glController;
    }

    /**
     * Without a controller the task runs at once on the UI thread if the activity is still alive.
     * Otherwise it is registered as the controller's GL view listener and posted to the UI thread
     * when that fires.
     */
    protected void runWhenGlReady(final Runnable task) {
        if (glController == null) {
            if (attachedActivity != null && !attachedActivity.isFinishing()) {
                attachedActivity.runOnUiThread(task);
            }
            return;
        }
        MTGLSurfaceView.Callback2 callback2 = new MTGLSurfaceView.Callback2() {
            @Override
            public void onEvent() {
                if (attachedActivity == null) {
                    return;
                }
                // isDestroyed exists only from API 17, so older devices rely on the null check
                // alone.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (attachedActivity.isDestroyed()) {
                        return;
                    }
                }
                attachedActivity.runOnUiThread(task);
            }
        };
        glController.setGLViewListener(callback2);
    }

    /**
     * Stamps the model with this tool's module id and a fresh parameter list.
     */
    public void configureModel(ImageStackModel model) {
        model.setEditType(getModuleId());
        model.setParameters(getStackParameters());
    }

    /**
     * Default export flag passed to exportBitmap; subclasses override it to change export
     * behaviour.
     */
    protected boolean onDefaultHook() {
        return false;
    }

}
