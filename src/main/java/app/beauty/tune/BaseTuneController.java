/*
 * Holds what every tuning screen shares: the GL surface and its renderer, the tune group installed
 * as the renderer's filter, the shared PhotoEditSession and the bitmap it reported at
 * construction. Switching between original and tuned display goes through the tune group and then
 * requests a render. To read back the rendered result, a save task is queued after the next draw
 * and the calling worker thread blocks on a semaphore until that task has run. exportBitmap builds
 * on this: it lets subclasses append step records through collectEntities, then hands the bitmap
 * and model to the session.
 */
package app.beauty.tune;

import android.content.Context;
import android.os.Looper;

import com.elrovio.beautymain.nativecontroller.ImageStackModel;
import com.elrovio.beautymain.nativecontroller.PhotoEditSession;
import com.elrovio.beautymain.opengl.ImageRenderer;
import com.elrovio.beautymain.opengl.MTGLSurfaceView;
import com.elrovio.beautymain.tune.BaseTuneGroup;
import com.elrovio.mypage.record.StepRecord;
import com.renvozo.core.types.NativeBitmap;
import com.renvozo.library.util.Debug.Debug;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Semaphore;

/**
 * 统一图像渲染的控制器
 */
public abstract class BaseTuneController {

    protected MTGLSurfaceView glSurfaceView;
    protected ImageRenderer glRenderer;
    protected BaseTuneGroup tuneGroup;
    protected PhotoEditSession nativeController;
    protected NativeBitmap currentBitmap;
    protected Context context;
    protected boolean enabled = true;
    /**
     * Step records of applied operations in order; subclass undo moves the last entry into
     * redoEntities and redo moves the first redo entry back here.
     */
    protected List<StepRecord> recordEntities = new ArrayList<>();
    protected CopyOnWriteArrayList<StepRecord> redoEntities = new CopyOnWriteArrayList<>();

    public BaseTuneController(Context context, BaseTuneGroup tuneGroup, MTGLSurfaceView glSurfaceView) {
        this.context = context;
        this.tuneGroup = tuneGroup;
        this.glSurfaceView = glSurfaceView;
        // Installing the tune group as filter is what lets showOriginal, showRedraw and
        // saveToBitmap act on what this surface draws.
        glRenderer = glSurfaceView.getMTGLRenderer();
        glRenderer.setFilter(tuneGroup);
        nativeController = PhotoEditSession.getInstance();
        // Captured once here; the size getters and subclasses read this reference rather than
        // asking the session again.
        currentBitmap = nativeController.getRealBitmap();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * 获取Native Controller.
     */
    public PhotoEditSession getNativeController() {
        return nativeController;
    }

    /**
     * 获取当前Bitmap高度。
     */
    public int getBitmapHeight() {
        // Yields 0 when there is no bitmap, so callers get 0 by 0 instead of an exception.
        return currentBitmap != null ? currentBitmap.getHeight() : 0;
    }

    /**
     * 获取当前Bitmap宽度。
     */
    public int getBitmapWidth() {
        return currentBitmap != null ? currentBitmap.getWidth() : 0;
    }

    public List<StepRecord> getRecordEntities() {
        return recordEntities;
    }

    public boolean isEdited() {
        return nativeController.hasFace();
    }

    public boolean isNativeFlagSet() {
        return nativeController.isHasSkin();
    }

    /**
     * Whether or not the controller is enabled.
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Switch to original view.
     */
    public void showOriginal() {
        tuneGroup.setShowMode(BaseTuneGroup.ShowMode.SHOW_ORI);
        glSurfaceView.requestRender();
    }

    /**
     * Switch to tuning view.
     */
    public void showRedraw() {
        tuneGroup.setShowMode(BaseTuneGroup.ShowMode.SHOW_REDRAW);
        glSurfaceView.requestRender();
    }

    /**
     * 该方法必须在非UI线程调用！
     */
    public void applyBitmap(NativeBitmap bitmap) {
        // Returns without touching the bitmap when it is null or the views are missing, so the
        // caller's bitmap keeps its previous content.
        if (bitmap == null || glRenderer == null || glSurfaceView == null) {
            return;
        }
        // The wait below blocks until the GL side has drawn and saved, so a call from the UI
        // thread is rejected up front.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Do not call this method from the UI thread!");
        }
        // Zero permits, so acquire cannot pass until the queued task has released one.
        final Semaphore semaphore = new Semaphore(0);
        Runnable saveRunnable = new Runnable() {
            @Override
            public void run() {
                tuneGroup.saveToBitmap(bitmap);
                semaphore.release();
            }
        };
        // Queued after the draw so the saved pixels come from the frame that requestRender
        // triggers next.
        glRenderer.queueAfterDraw(saveRunnable);
        glSurfaceView.requestRender();
        try {
            semaphore.acquire();
        } catch (InterruptedException e) {
            Debug.b(e);
            Thread.currentThread().interrupt();
        }
    }

    /**
     * 该方法必须在非UI线程调用！
     */
    public void exportBitmap(boolean originalSelected, ImageStackModel model) {
        // Uses applyBitmap, so the same worker-thread rule applies; records are collected into
        // recordEntities before the model receives that list.
        NativeBitmap dstBitmap = NativeBitmap.createBitmap();
        applyBitmap(dstBitmap);
        collectEntities(recordEntities);
        model.setRecordEntities(recordEntities);
        nativeController.pushBitmapUpdate(dstBitmap, originalSelected, model);
    }

    public void setGLViewListener(MTGLSurfaceView.Callback2 callback) {
        glSurfaceView.dispatchCallback(callback);
    }

    /**
     * Hook for subclasses to append their step records; the default adds nothing.
     */
    protected void collectEntities(List<StepRecord> recordEntities) {

    }

    public abstract boolean isChanged();
}
