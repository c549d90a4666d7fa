/*
 * Main-thread helpers built on one shared Handler on the main looper. The run methods without a
 * delay run the task inline when already on the main thread and post it otherwise. The post and
 * delayed methods always queue it. removeCallbacks cancels only runnables still waiting in this
 * handler's queue, never ones that already ran inline.
 */
package com.elrovio.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程工具。
 */
public final class ThreadUtil {

    /**
     * Every method here shares this handler, so removeCallbacks and removeCallbacksAndMessages
     * reach anything posted through this class.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private ThreadUtil() {
    }

    public static Handler getMainHandler() {
        return MAIN_HANDLER;
    }

    public static boolean isMainThread() {
        // True only on the thread whose looper is the main looper.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Runs at once on the main thread, else posts to it. */
    public static void runOnUiThread(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }

    public static void runOnMainThread(Runnable runnable) {
        runOnUiThread(runnable);
    }

    public static void runOnUi(Runnable runnable) {
        runOnUiThread(runnable);
    }

    public static void post(Runnable runnable) {
        MAIN_HANDLER.post(runnable);
    }

    public static void postToMain(Runnable runnable) {
        MAIN_HANDLER.post(runnable);
    }

    public static void postOnMainThread(Runnable runnable) {
        MAIN_HANDLER.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN_HANDLER.postDelayed(runnable, delayMillis);
    }

    public static void runOnUiThread(Runnable runnable, long delayMillis) {
        // This overload always posts, even with a delay of 0 on the main thread.
        MAIN_HANDLER.postDelayed(runnable, delayMillis);
    }

    public static void runOnMainThreadDelay(Runnable runnable, long delayMillis) {
        MAIN_HANDLER.postDelayed(runnable, delayMillis);
    }

    public static void runOnMainThreadDelayed(Runnable runnable, long delayMillis) {
        MAIN_HANDLER.postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        MAIN_HANDLER.removeCallbacks(runnable);
    }

    public static void removeCallbacksAndMessages(Object token) {
        // A null token removes every pending callback and message on the shared handler, including
        // those posted by other callers.
        MAIN_HANDLER.removeCallbacksAndMessages(token);
    }
}
