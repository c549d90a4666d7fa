/*
 * Sets a SwitchableAudioProducer to its silent source, starts it, and waits for three data
 * callbacks. On each callback it checks that every delivered byte within length is zero. The
 * producer is stopped in finally even when the wait times out, and afterwards the last reported
 * state must be 3.
 */
package com.renvozo.library.camera.component.videorecorder.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import testenv.Workers;

/** A recording with the sound off is fed silent PCM buffers in real time. */
@RunWith(RobolectricTestRunner.class)
public class SilentAudioRecordingTest {

    @Test
    public void silentSourceDeliversZeroedBuffers() throws Exception {
        SwitchableAudioProducer producer = new SwitchableAudioProducer();
        CountDownLatch got = new CountDownLatch(3);
        // Starts at -1, so the final check also shows that onState was called.
        AtomicInteger state = new AtomicInteger(-1);
        AtomicBoolean allZero = new AtomicBoolean(true);
        producer.setListener(new AudioProducer.AudioDataListener() {
            @Override
            public void onState(int s) {
                state.set(s);
            }

            @Override
            public void onData(byte[] data, int length) {
                // Only the first length bytes are data; the buffer may be longer than what was
                // filled.
                for (int i = 0; i < length; i++) {
                    if (data[i] != 0) {
                        allZero.set(false);
                    }
                }
                got.countDown();
            }
        });
        producer.setSource(SwitchableAudioProducer.SOURCE_SILENT);
        producer.start();
        try {
            // The wait is capped at Workers.BOUND_MILLIS; await returns false on timeout, which
            // fails the assertion.
            assertTrue(got.await(Workers.BOUND_MILLIS, TimeUnit.MILLISECONDS));
        } finally {
            producer.stop();
        }
        assertEquals(3, state.get());
        assertTrue(allZero.get());
    }
}
