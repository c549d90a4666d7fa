/*
 * Holds the app's shared background pool, a single-thread serial queue and a main-thread handler.
 * Most run methods go through getExecutor, which returns the executor given to setExecutor when
 * there is one and the built-in pool otherwise; submit always uses the built-in pool.
 * executeSerial runs tasks one at a time in the order they were given. runOnMainThread runs inline
 * when already on the main thread.
 */
package com.elrovio.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 全局线程池：后台任务、串行任务和主线程任务。
 */
public final class TaskExecutor {

    /**
     * Core size is the processor count clamped to 2..4. For example, 8 cores give 4 and 1 core
     * gives 2.
     */
    private static final int POOL_SIZE = Math.max(2, Math.min(Runtime.getRuntime().availableProcessors(), 4));

    private static final ThreadFactory FACTORY = new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(Runnable r) {
            // Both executors share this factory, so thread numbers run across both. Daemon threads
            // do not keep the process alive.
            Thread t = new Thread(r, "TaskExecutor-" + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        }
    };

    /**
     * With an unbounded queue, tasks wait in the queue once the core threads are busy, and no
     * extra threads up to the maximum are started. Core threads are not timed out, because
     * allowCoreThreadTimeOut is never set.
     */
    private static volatile ExecutorService executor = new ThreadPoolExecutor(POOL_SIZE, POOL_SIZE * 2, 30,
            TimeUnit.SECONDS, new LinkedBlockingQueue<>(), FACTORY);
    private static final ExecutorService SERIAL = Executors.newSingleThreadExecutor(FACTORY);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Set by the host (IpStore) when it brings its own executor. */
    private static volatile Executor external;

    private TaskExecutor() {
    }

    public static Executor getExecutor() {
        // Read once into a local, so a concurrent setExecutor(null) cannot change the result
        // between the check and the return.
        Executor e = external;
        return e != null ? e : executor;
    }

    public static void setExecutor(Executor e) {
        // Passing null switches back to the built-in pool.
        external = e;
    }

    public static void execute(Runnable task) {
        getExecutor().execute(task);
    }

    public static Future<?> submit(Runnable task) {
        // Always the built-in pool, even when an external executor is set, unlike execute.
        return executor.submit(task);
    }

    public static void executeAsync(Runnable task) {
        execute(task);
    }

    public static void executeOnBackground(Runnable task) {
        execute(task);
    }

    public static void executeInBackground(Runnable task) {
        execute(task);
    }

    public static void runInBackground(Runnable task) {
        execute(task);
    }

    public static void runOnBackground(Runnable task) {
        execute(task);
    }

    public static void runOnWorker(Runnable task) {
        execute(task);
    }

    public static void runAsync(Runnable task) {
        execute(task);
    }

    public static void postTask(Runnable task) {
        execute(task);
    }

    /** One task after another, in order. */
    public static void executeSerial(Runnable task) {
        // One thread runs these in order, so one long task delays every later one.
        SERIAL.execute(task);
    }

    public static void executeInQueue(Runnable task) {
        SERIAL.execute(task);
    }

    public static void runOnMainThread(Runnable task) {
        // On the main thread the task finishes before this method returns; from other threads it
        // runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }

    public static void post(Runnable task) {
        // Always posts, even from the main thread, so the task runs after the current message.
        MAIN.post(task);
    }
}
