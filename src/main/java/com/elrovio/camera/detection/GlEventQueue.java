package com.elrovio.camera.detection;

/**
 * Where a render module's GL work runs: the live camera hands its modules the feature hub (the GL engine's
 * thread), a still picture hands them a queue that runs the work at once on the processing thread.
 */
public interface GlEventQueue {
    /** Runs the work on the render thread (at once when already there). */
    void runOnRenderThread(Runnable action);

    /** Queues the work for the render thread. */
    void queueEvent(Runnable runnable);

    boolean isRenderThread();
}
