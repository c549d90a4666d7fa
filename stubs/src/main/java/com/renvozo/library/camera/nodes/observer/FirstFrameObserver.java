// Stand-in for the camera SDK's node callbacks (com.renvozo.library.camera.nodes.observer; no camera device runs
// here): a node told when the first preview frame is shown and when that state resets. Each callback is a no-op unless a node overrides it.
package com.renvozo.library.camera.nodes.observer;

import com.renvozo.library.camera.nodes.NodesObserver;

public interface FirstFrameObserver extends NodesObserver {

    default void onFirstFrameAvailable() {
    }

    default void onResetFirstFrame() {
    }
}
