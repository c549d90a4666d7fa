package com.elrovio.widget;

import android.view.Choreographer;

/**
 * 逐帧动画驱动：把任务安排到下一帧执行（主线程）。
 */
final class FrameAnimationHandler {

    private FrameAnimationHandler() {
    }

    /** Runs the runnable on the next display frame; call from the main thread. */
    static void requestFrame(Runnable runnable) {
        Choreographer.getInstance().postFrameCallback(frameTimeNanos -> runnable.run());
    }
}
