/*
 * Wraps GLSurfaceView with one ImageRenderer, a touch listener bound to that renderer, and a 4x4
 * projection matrix that callers share through getProjectionMatrix. Rendering is on demand, and
 * destroy blocks the calling thread until the GL thread has released the renderer or three seconds
 * pass.
 */
package com.elrovio.beautymain.opengl;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.util.AttributeSet;

import com.renvozo.library.util.Debug.Debug;

public class MTGLSurfaceView extends GLSurfaceView {

    protected ImageRenderer renderer;
    private MTGLBaseListener listener;

    /**
     * 投影矩阵，[0] 为当前的缩放
     */
    private float[] projectionMatrix;
    /**
     * Upper bound on how long destroy waits.
     */
    private static final long TIMEOUT_MS = 3000;
    /**
     * volatile because the GL thread sets it and the caller's thread polls it.
     */
    private volatile boolean destroyed = false;

    public MTGLSurfaceView(Context context) {
        super(context);
        initProjectionMatrix();
    }

    public MTGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initProjectionMatrix();
    }

    private void initProjectionMatrix() {
        projectionMatrix = new float[16];
        Matrix.setIdentityM(projectionMatrix, 0);
    }

    public void destroy() {
        Debug.b("BeautyGL", "Beauty main onDestroy start");
        // Release runs on the GL thread, where the GL objects live, and requestRender wakes that
        // thread in on-demand mode.
        queueEvent(new Runnable() {
            @Override
            public void run() {
                renderer.release();
                destroyed = true;
            }
        });
        requestRender();

        // 等待GL线程释放资源，最多等待TIMEOUT_MS
        long now = System.currentTimeMillis();
        // Polls every 50 ms; on timeout the flag is forced true so the loop ends. The flag never
        // goes back to false, so a later call queues the release but does not wait.
        while (!destroyed) {
            if (System.currentTimeMillis() - now > TIMEOUT_MS) {
                destroyed = true;
                break;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        Debug.b("BeautyGL", "Beauty main onDestroy end");
    }

    public MTGLBaseListener getMTGLBaseListener() {
        return listener;
    }

    public ImageRenderer getMTGLRenderer() {
        return renderer;
    }

    public float[] getProjectionMatrix() {
        return projectionMatrix;
    }

    /**
     * @return 当前的scale
     */
    public float getScale() {
        return projectionMatrix[0];
    }

    public void setGLViewListener(MTGLBaseListener listener) {
        // Either call order leaves the listener bound: the renderer passed here may still be null,
        // and setMTGLRenderer binds again once it is set.
        this.listener = listener;
        setOnTouchListener(listener);
        if (this.listener != null) this.listener.bindRenderer(renderer);
    }

    public void setMTGLRenderer(ImageRenderer renderer) {
        // setRenderMode goes through the GL thread that setRenderer starts, so it has to come
        // second; GLSurfaceView accepts setRenderer only once per view.
        setRenderer(renderer);
        this.renderer = renderer;
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        if (listener != null) listener.bindRenderer(this.renderer);
    }

    public void resetProjectionMatrix() {
        Matrix.setIdentityM(projectionMatrix, 0);
    }

    //--------------------------Callback-------------------------

    public interface Callback2 {
        void onEvent();
    }

    public void dispatchCallback(Callback2 callback) {
        // Needs a listener set through setGLViewListener; both dispatch methods only pass the call
        // on to it.
        listener.dispatchCallback(callback);
    }

    public void dispatchMatrixCallback(float[] matrix, Callback2 callback) {
        listener.dispatchMatrixCallback(matrix, callback);
    }

}
