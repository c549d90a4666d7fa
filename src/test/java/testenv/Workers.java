package testenv;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elrovio.util.TaskExecutor;

import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

/**
 * Each test's start (BeautyPlusApplication) loads filters, looks and makeups on TaskExecutor's workers, into singletons
 * the test then drives. finish() waits until the tasks handed to those workers have ended, running the main thread's
 * posts meanwhile, so a test's own steps don't race the start's.
 */
public final class Workers {

    /** How long work on other threads may take on a busy machine (several builds on its cores): a minute. */
    public static final long BOUND_MILLIS = 60_000;

    private Workers() {
    }

    /** The wall-clock time by which work started now has ended, on a busy machine too. */
    public static long deadline() {
        return System.currentTimeMillis() + BOUND_MILLIS;
    }

    /** The app's worker pool: TaskExecutor.submit hands work to it, whatever executor a test sets for execute. */
    public static ThreadPoolExecutor pool() {
        try {
            Field executor = TaskExecutor.class.getDeclaredField("executor");
            executor.setAccessible(true);
            return (ThreadPoolExecutor) executor.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void finish() {
        ThreadPoolExecutor pool = pool();
        // Tasks handed on while waiting count too (the filter load hands on its deferred pull); a start that keeps
        // handing on work is given the bound.
        long end = deadline();
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (pool.getCompletedTaskCount() < pool.getTaskCount() && System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread's posts until the condition holds; fails after the bound. */
    public static void await(BooleanSupplier condition) {
        long end = deadline();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() >= end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
