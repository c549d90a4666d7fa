package com.elrovio.easyeditor.widget;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.View;

import com.elrovio.easyeditor.utils.opengl.GlSurfaceHost;
import com.elrovio.easyeditor.utils.opengl.RenderListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The easy editor's GL surface: a plain view that keeps the renderer and runs, in order on one
 * worker thread as the GL thread, the tasks queued for it and the renderer's own calls: created
 * once, told the view's size, a frame drawn on each render request. It opens no GL context; its GL
 * calls go to the host's GL.
 */
public class EditorGLSurfaceView extends View implements GlSurfaceHost {

    private final ExecutorService glThread = Executors.newSingleThreadExecutor();
    private GLSurfaceView.Renderer renderer;

    public EditorGLSurfaceView(Context context) {
        super(context);
    }

    public EditorGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRenderer(GLSurfaceView.Renderer renderer) {
        this.renderer = renderer;
        if (renderer instanceof RenderListener) {
            queueEvent(((RenderListener) renderer)::onCreate);
        }
        queueEvent(() -> renderer.onSurfaceCreated(null, null));
        if (getWidth() > 0 && getHeight() > 0) {
            onSizeChanged(getWidth(), getHeight(), 0, 0);
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        if (renderer != null) {
            queueEvent(() -> renderer.onSurfaceChanged(null, width, height));
            requestRender();
        }
    }

    public GLSurfaceView.Renderer getRenderer() {
        return renderer;
    }

    /** The host the renderer queues its GL work on. */
    public GlSurfaceHost getGLThreadExecutor() {
        return this;
    }

    @Override
    public void queueTask(Runnable task) {
        queueEvent(task);
    }

    @Override
    public void queueAfterDraw(Runnable task) {
        queueEvent(task);
    }

    @Override
    public void queueEvent(Runnable task) {
        if (!glThread.isShutdown()) {
            glThread.execute(task);
        }
    }

    @Override
    public void requestRender() {
        postInvalidate();
        if (renderer != null) {
            queueEvent(() -> renderer.onDrawFrame(null));
        }
    }

    @Override
    public void release() {
        glThread.shutdown();
    }
}
