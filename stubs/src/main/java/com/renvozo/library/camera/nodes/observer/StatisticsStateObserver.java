// Stand-in for the camera SDK's node callbacks (com.renvozo.library.camera.nodes.observer; no camera device runs
// here): a node told when a statistics span starts and stops. Each callback is a no-op unless a node overrides it.
package com.renvozo.library.camera.nodes.observer;

import com.renvozo.library.camera.nodes.NodesObserver;

public interface StatisticsStateObserver extends NodesObserver {

    default boolean isStatisticsEnabled() {
        return false;
    }

    default String getStatisticsKey() {
        return null;
    }

    default void onStatisticsStart(String id) {
    }

    default void onStatisticsStop(String id) {
    }
}
