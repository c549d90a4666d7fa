package app.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicInteger;

/** A lazy value is made on first use, once, and a failed attempt is tried again. */
public class LazyValueTest {

    @Test
    public void computesOnceAndRetriesAfterAFailure() {
        AtomicInteger calls = new AtomicInteger();
        LazyValue<String> value = new LazyValue<>(() -> {
            if (calls.incrementAndGet() == 1) {
                throw new IllegalStateException("not ready");
            }
            return "ready";
        });
        assertFalse(value.isInitialized());
        try {
            value.get();
        } catch (IllegalStateException expected) {
            // the first attempt fails
        }
        assertEquals("ready", value.get());
        assertEquals("ready", value.get());
        assertEquals(2, calls.get());
        assertTrue(value.isInitialized());
    }
}
