/*
 * Calls SubscribeApi.manualUnlock against a local server answering vip_expires_date 0. It waits on
 * a latch counted down in onComplete, then checks both the value passed to onSuccess and what
 * SubscribeStore holds afterwards.
 */
package app.net.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renvozo.library.application.BaseApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.camera.settings.SubscribeStore;
import app.context.AppContextHolder;
import app.net.ResponseListener;
import localserver.LocalServerRule;
import testenv.Workers;

/** Manual unlock: a server answer without an expiry date leaves the subscription locked. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeApiTest {

    @Rule
    public LocalServerRule server = new LocalServerRule();

    @Test
    public void anAnswerWithoutExpiryKeepsFeaturesLocked() throws Exception {
        AppContextHolder.setApplication(RuntimeEnvironment.getApplication());
        BaseApplication.setApplication(RuntimeEnvironment.getApplication());
        // A zero expiry date is the case under test: it leads to false from the callback, features
        // locked, and a stored expiry of -1.
        server.write("v1/manual_unlock", "{\"vip_expires_date\":0}");
        // Stays null unless onSuccess runs; a null would fail the unboxing in assertFalse, so
        // onSuccess must have run with a value.
        AtomicReference<Boolean> unlocked = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        new SubscribeApi().manualUnlock(new ResponseListener<Boolean>() {
            @Override
            public void onSuccess(Boolean value) {
                unlocked.set(value);
            }

            @Override
            public void onComplete() {
                done.countDown();
            }
        });
        assertTrue(done.await(Workers.BOUND_MILLIS, TimeUnit.MILLISECONDS));
        // The zero expiry arrives through onSuccess as false, not through onError.
        assertFalse(unlocked.get());
        assertFalse(SubscribeStore.isFeatureUnlocked());
        // After a zero answer the store reports -1 as the expiry.
        assertEquals(-1, SubscribeStore.getSubExpiryTime());
    }
}
