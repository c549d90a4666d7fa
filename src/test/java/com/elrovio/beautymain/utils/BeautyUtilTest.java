package com.elrovio.beautymain.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.elrovio.camera.beauty.BeautyTaskQueue;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import testenv.Workers;

/**
 * A saved photo page waits for the background save tasks before it closes. A page that found none
 * pending closes at once, and a later save's tasks don't tell it again (its late close closed the next page, so Edit
 * there never reached the editor).
 */
@RunWith(RobolectricTestRunner.class)
public class BeautyUtilTest {

    @Test
    public void aPageThatFoundNoTaskPendingIsNotToldOfALaterOne() {
        Application app = RuntimeEnvironment.getApplication();
        BeautyUtil tasks = BeautyUtil.getInstance();
        AtomicBoolean told = new AtomicBoolean();
        tasks.setCallback(wrote -> told.set(true));
        assertFalse(tasks.show(null));

        tasks.startTask();
        Workers.await(() -> !tasks.hasPendingTask(app));
        assertFalse(told.get());
    }

    @Test
    public void aFailedSaveStartedBeforeTheLastEndRanIsReportedAsFailed() {
        Workers.finish();
        BeautyUtil tasks = BeautyUtil.getInstance();
        BeautyTaskQueue.getInstance().enqueue(() -> true, 0);
        tasks.startTask();
        // The first save's loop has ended; its end is posted to the main thread and has not run yet.
        awaitWorkers();
        BeautyTaskQueue.getInstance().enqueue(() -> false, 0);
        tasks.startTask();
        awaitWorkers();

        AtomicReference<Boolean> told = new AtomicReference<>();
        tasks.setCallback(told::set);
        assertTrue(tasks.show(null));
        Workers.await(() -> told.get() != null);
        assertEquals(false, told.get());
    }

    /** Waits for the save loops on the app's workers without running the main thread's posts. */
    private static void awaitWorkers() {
        ThreadPoolExecutor pool = Workers.pool();
        for (long end = Workers.deadline(); pool.getCompletedTaskCount() < pool.getTaskCount(); ) {
            if (System.currentTimeMillis() >= end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
