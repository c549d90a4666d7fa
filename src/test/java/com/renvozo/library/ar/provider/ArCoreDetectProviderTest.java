/*
 * Registers a provider and listeners with a NodesServer and sets a detect result. It then drives
 * one frame by passing the object from getData to onProcess. The tests check that poses go out
 * only once some registered listener answers true to hasDetection, and that they then reach every
 * listener. They also check that data given back through releaseData is not served again.
 */
package com.renvozo.library.ar.provider;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.renvozo.library.camera.nodes.NodesServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The ARCore detect provider hands each frame's pose to the registered detect listeners. */
@RunWith(RobolectricTestRunner.class)
public class ArCoreDetectProviderTest {

    /**
     * Listener whose hasDetection answer is fixed at construction and which keeps each pose array
     * it is handed, in arrival order, so tests can count deliveries and compare contents.
     */
    static class Listener implements ArCoreDetectListener {
        final boolean wants;
        final List<float[]> poses = new ArrayList<>();

        Listener(boolean wants) {
            this.wants = wants;
        }

        @Override
        public boolean hasDetection() {
            return wants;
        }

        @Override
        public void onPoseDetected(float[] pose, float[] intrinsics) {
            poses.add(pose);
        }
    }

    @Test
    public void posesReachEveryListenerOnceOneWantsDetection() {
        NodesServer server = new NodesServer();
        ArCoreDetectProvider provider = new ArCoreDetectProvider();
        Listener idle = new Listener(false);
        server.register(provider);
        server.register(idle);

        float[] pose = {1f, 2f, 3f};
        provider.setDetectResult(pose, new float[]{4f});
        Object data = provider.getData(null, null);
        provider.onProcess(data, null);
        // Nobody asked for detection yet: nothing is delivered.
        assertEquals(0, idle.poses.size());

        Listener active = new Listener(true);
        server.register(active);
        provider.onProcess(data, null);
        assertArrayEquals(pose, active.poses.get(0), 0f);
        // Registering one listener that wants detection makes the next onProcess deliver to the
        // idle listener as well.
        assertArrayEquals(pose, idle.poses.get(0), 0f);

        // Released data goes back to the pool with its arrays dropped.
        provider.releaseData(data);
        provider.setDetectResult(null, null);
        provider.onProcess(provider.getData(null, null), null);
        // The second delivery to the active listener is the null result set just before, not the
        // first pose.
        assertNull(active.poses.get(1));
    }

    @Test
    public void aReleasedPoseIsNotServedAgain() {
        NodesServer server = new NodesServer();
        ArCoreDetectProvider provider = new ArCoreDetectProvider();
        Listener active = new Listener(true);
        server.register(provider);
        server.register(active);

        provider.setDetectResult(new float[]{1f}, new float[]{2f});
        Object data = provider.getData(null, null);
        provider.onProcess(data, null);
        provider.releaseData(data);
        // The next frame comes before a new detect result: the released data is not handed out again.
        provider.onProcess(provider.getData(null, null), null);
        // Only the first frame reached the listener; the second onProcess delivered nothing.
        assertEquals(1, active.poses.size());
    }
}
