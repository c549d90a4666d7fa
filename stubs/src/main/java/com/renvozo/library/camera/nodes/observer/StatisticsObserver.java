// Stand-in for the camera SDK's node callbacks (com.renvozo.library.camera.nodes.observer; no camera device runs
// here): a node handed the consumer that records render timings. Each callback is a no-op unless a node overrides it.
package com.renvozo.library.camera.nodes.observer;

import com.renvozo.library.camera.nodes.NodesObserver;
import com.renvozo.library.egl.core.consumer.RenderConsumer;

public interface StatisticsObserver extends NodesObserver {

    default void bindRenderConsumer(RenderConsumer consumer) {
    }
}
