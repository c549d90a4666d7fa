/*
 * A dedicated thread that creates an EglCore inside run and runs every renderer callback and
 * queued task on itself. Other threads hand it surfaces, tasks and render requests through
 * volatile flags, copy-on-write lists and notifyAll on queueLock. While a surface is present, each
 * loop pass binds a dirty surface, reports creation and size changes, and runs the pre-draw tasks.
 * It then draws, swaps buffers, runs the post-draw tasks, and sleeps until something new is
 * pending. After a quit request the renderer's onRelease runs, then the EglCore is released.
 */
package com.elrovio.easyeditor.utils.opengl;

import android.opengl.EGL14;
import android.opengl.EGLContext;

import androidx.annotation.NonNull;

import com.renvozo.library.util.Debug.Debug;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EglRenderThread extends Thread {
    public static final String TAG = "EglThread";

    private EGLContext sharedContext;
    private EglCore eglCore;
    /**
     * noSurface is a sentinel separate from null and means drawing must wait until setSurface is
     * called again.
     */
    private volatile Object surface;
    private final Object noSurface = new Object();
    private volatile boolean renderRequested;
    private boolean quitRequested;
    private final Object queueLock = new Object();
    private RenderListener renderer;
    /**
     * Both flags start true, so the first pass with a surface binds it and reports its size.
     */
    private volatile boolean sizeChanged = true;
    private volatile boolean surfaceDirty = true;
    private CopyOnWriteArrayList<Runnable> tasks = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<Runnable> postDrawTasks = new CopyOnWriteArrayList<>();
    private int surfaceWidth;
    private int surfaceHeight;
    private boolean created = false;

    public EglRenderThread() {
        this(EGL14.EGL_NO_CONTEXT);
    }

    public void setRenderer(RenderListener renderer) {
        this.renderer = renderer;
    }

    /**
     * Before run creates the EglCore, returns the shared context, or null if none was given.
     */
    public EGLContext getEglContext() {
        if (eglCore != null) {
            return eglCore.getEglContext();
        } else if (sharedContext != EGL14.EGL_NO_CONTEXT) {
            return sharedContext;
        }

        return null;
    }

    /**
     * Wakes a sleeping loop; a pass already in progress still completes before the loop exits.
     */
    public void requestQuit() {
        quitRequested = true;
        synchronized (queueLock) {
            queueLock.notifyAll();
        }
    }

    public void requestRender() {
        synchronized (queueLock) {
            renderRequested = true;
            queueLock.notifyAll();
        }
    }

    public EglRenderThread(@NonNull EGLContext sharedContext) {
        this.sharedContext = sharedContext;
    }

    /**
     * surfaceDirty is always set, even for the same surface, so the surface is bound again and
     * onSurfaceCreated2 fires again. sizeChanged is set only when the dimensions differ: passing
     * 1080x1920 twice reports the size once.
     */
    public void setSurface(Object surface, int width, int height) {
        if (this.surface != surface) {
            this.surface = surface;

        }

        surfaceDirty = true;

        if (surfaceWidth != width || surfaceHeight != height) {
            this.surfaceWidth = width;
            this.surfaceHeight = height;
            sizeChanged = true;
        }

        synchronized (queueLock) {
            queueLock.notifyAll();
        }
    }

    @Override
    public void run() {

        eglCore = new EglCore();
        eglCore.init(sharedContext);
        while (!quitRequested) {

            if (surface != noSurface) {
                if (surfaceDirty) {
                    try {
                        eglCore.setSurface(surface);
                    } catch (Exception e) {
                        Debug.c(e);
                        // Drawing waits until setSurface provides a surface again.
                        surfaceDirty = false;
                        surface = noSurface;
                        continue;
                    }

                    // onCreate runs once for the life of the thread, while onSurfaceCreated2 runs
                    // on every surface bind.
                    if (!created && renderer != null){
                        renderer.onCreate();
                    }

                    created = true;

                    if (renderer != null) {
                        renderer.onSurfaceCreated2();
                    }

                    surfaceDirty = false;
                }
                if (sizeChanged) {
                    if (renderer != null) {
                        renderer.onSurfaceChanged2(surfaceWidth, surfaceHeight);
                    }
                    sizeChanged = false;
                }

                // Works from a snapshot, so tasks queued while these run wait for the next pass.
                // removeAll deletes every equal entry, so the same Runnable queued again mid-pass
                // is dropped as well.
                List<Runnable> snapshot = new ArrayList<>(this.tasks);

                for (Runnable task : snapshot) {
                    task.run();
                }

                tasks.removeAll(snapshot);
                // Cleared before drawing, so a requestRender that arrives during the draw causes
                // one more pass.
                renderRequested = false;

                // Taken before the draw, so post-draw tasks added during the draw wait for the
                // next frame.
                List<Runnable> snapshotAfter = new ArrayList<>(postDrawTasks);

                if (renderer != null) {
                    renderer.onDrawFrame2();
                }

                if (surface != null) {
                    eglCore.swapBuffers();
                }

                for (Runnable task : snapshotAfter) {
                    task.run();
                }

                postDrawTasks.removeAll(snapshotAfter);

            }

            synchronized (queueLock) {
                // The thread sleeps when nothing is pending, or when there is no surface to draw
                // on. Any wakeup just runs one more pass.
                if (!quitRequested && (surface == noSurface
                        || tasks.isEmpty() && !renderRequested && !surfaceDirty && !sizeChanged)) {
                    try {
                        // An interrupt is only printed; the loop keeps running, and only
                        // requestQuit ends it.
                        queueLock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

            }
        }

        // Both run on this thread, after the loop, with the EglCore still alive.
        if (renderer != null) {
            renderer.onRelease();
        }

        eglCore.release();
        quitRequested = false;
    }

    /**
     * A null runnable still requests a render.
     */
    public void queueAfterDraw(Runnable runnable) {
        synchronized (queueLock) {

            renderRequested = true;

            if (runnable != null) {
                postDrawTasks.add(runnable);
            }

            queueLock.notifyAll();
        }
    }

    /**
     * Does not notify, so a sleeping thread stays asleep; the loop sees the sentinel on its next
     * pass.
     */
    public void releaseSurface() {
        surface = noSurface;
    }

    public void queueTask(Runnable task) {
        synchronized (queueLock) {
            tasks.add(task);
            queueLock.notifyAll();
        }
    }
}
