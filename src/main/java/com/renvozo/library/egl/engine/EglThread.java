/*
 * Wraps a HandlerThread running at foreground priority, whose handler runs messages and posted
 * tasks with hook methods around each dispatch. Calls go createThread, then start, which makes the
 * handler; sendEmpty and post drop work silently while no handler exists. quit clears pending
 * work, stops the looper and forgets both objects, so createThread and start are needed again
 * before reuse.
 */
package com.renvozo.library.egl.engine;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

public class EglThread {

    private HandlerThread thread = null;
    private ThreadHandler handler;
    private final String name;

    /**
     * onMessageDispatching and onMessageDispatched wrap every message, posted Runnables included;
     * onMessageHandled runs only for messages that reach handleMessage, which Handler skips for
     * posted Runnables.
     */
    class ThreadHandler extends Handler {

        public ThreadHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void dispatchMessage(Message msg) {
            onMessageDispatching(msg);
            super.dispatchMessage(msg);
            onMessageDispatched(msg);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            onMessageHandled(msg);
        }
    }

    public EglThread(String name) {
        this.name = name;
    }

    public ThreadHandler getHandler() {
        return handler;
    }

    public void sendEmpty(int msg) {
        Handler handler = this.handler;
        if (handler != null) {
            handler.sendEmptyMessage(msg);
        }
    }

    public void post(Runnable runnable) {
        Handler handler = this.handler;
        if (handler != null) {
            handler.post(runnable);
        }
    }

    public void onMessageDispatching(Message msg) {

    }

    public void onMessageDispatched(Message msg) {

    }

    public void onMessageHandled(Message msg) {

    }

    public boolean isCurrentThread() {
        // False while no thread exists, before createThread or after quit.
        return Thread.currentThread() == thread;
    }

    public void createThread() {
        // Only creates the thread; start must follow before a handler exists.
        thread = new HandlerThread(name, Process.THREAD_PRIORITY_FOREGROUND);
    }

    public void quit() {
        // A null token removes every pending callback and message.
        handler.removeCallbacksAndMessages(null);
        // quitSafely, from API 18, lets messages already due finish; older systems drop all of
        // them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            thread.quitSafely();
        } else {
            thread.quit();
        }
        handler = null;
        thread = null;
    }

    public void start() {
        thread.start();
        // getLooper blocks until the new thread's looper is ready, so the handler is usable once
        // start returns.
        handler = new ThreadHandler(thread.getLooper());
    }

}
