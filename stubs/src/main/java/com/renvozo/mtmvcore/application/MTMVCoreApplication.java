// Stand-in for the vendor video engine's application object (com.renvozo.mtmvcore.application, native, not served):
// one per process; it is created when its render view is attached and destroyed when it is detached, and tells
// its listener (u: a created, b destroyed). Work for the "offscreen thread" runs on one background thread.
package com.renvozo.mtmvcore.application;

import com.renvozo.media.mtmvcore.MTMVConfig;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class MTMVCoreApplication {

    public interface u {
        void a(MTMVCoreApplication application);

        void b(MTMVCoreApplication application);
    }

    private static MTMVCoreApplication instance;

    private final ExecutorService offscreen = Executors.newSingleThreadExecutor();
    private MTMVPlayer player;
    private u listener;
    private boolean created;
    private int backgroundColor;
    private int surfaceWidth;
    private int surfaceHeight;

    public static synchronized MTMVCoreApplication getInstance() {
        if (instance == null) {
            instance = new MTMVCoreApplication();
        }
        return instance;
    }

    public synchronized void attemptInitAllResource() {
        if (player == null) {
            player = new MTMVPlayer();
        }
    }

    public synchronized MTMVPlayer getPlayer() {
        attemptInitAllResource();
        return player;
    }

    public void setBackgroundColor(int r, int g, int b) {
        backgroundColor = 0xff000000 | (r << 16) | (g << 8) | b;
    }

    public int getBackgroundColor() { return backgroundColor; }
    public void setListener(u listener) { this.listener = listener; }
    public int getOutput_width() { return MTMVConfig.getMVSizeWidth(); }
    public int getOutput_height() { return MTMVConfig.getMVSizeHeight(); }
    public void setSurfaceWidth(int width) { surfaceWidth = width; }
    public void setSurfaceHeight(int height) { surfaceHeight = height; }
    public boolean isCreated() { return created; }

    /** Called by the render view when it is attached. */
    public void create() {
        created = true;
        u l = listener;
        if (l != null) {
            l.a(this);
        }
    }

    /** Called by the render view when it is detached. */
    public void destroy() {
        created = false;
        synchronized (this) {
            // The next screen gets a fresh player.
            player = null;
        }
        u l = listener;
        if (l != null) {
            l.b(this);
        }
    }

    public void runInOffscreenThread(Runnable runnable) {
        offscreen.execute(runnable);
    }

    /** Runs the task on the offscreen thread and waits for its result (null if it fails). */
    public <T> T syncRunCallableInOffscreenThread(Callable<T> callable) {
        Future<T> future = offscreen.submit(callable);
        try {
            return future.get();
        } catch (Exception e) {
            return null;
        }
    }
}
