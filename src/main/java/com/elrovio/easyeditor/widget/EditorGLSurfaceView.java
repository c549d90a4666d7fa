package com.elrovio.easyeditor.widget;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.View;

import com.elrovio.easyeditor.utils.opengl.GlSurfaceHost;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the easy editor's GL surface (a GL renderer host is not rebuilt here): a plain view
 * that keeps the renderer and runs the tasks queued for the GL thread, in order, on one worker
 * thread. It opens no GL context and draws nothing.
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
    }

    @Override
    public void release() {
        glThread.shutdown();
    }
}
