package testenv;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elrovio.util.TaskExecutor;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Each test's start (BeautyPlusApplication) loads filters, looks and makeups on TaskExecutor's workers, into singletons
 * the test then drives. finish() waits until every task handed to those workers so far has ended, running the main
 * thread's posts meanwhile, so a test's own steps don't race the start's.
 */
public final class Workers {

    private Workers() {
    }

    public static void finish() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) TaskExecutor.getExecutor();
        long handed = pool.getTaskCount();
        long end = System.currentTimeMillis() + 20_000;
        do {
            assertTrue("workers still busy: " + pool, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (pool.getCompletedTaskCount() < handed);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
