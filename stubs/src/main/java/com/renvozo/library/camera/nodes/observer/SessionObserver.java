// Stand-in for the camera SDK's node callbacks (com.renvozo.library.camera.nodes.observer; no camera device runs
// here): a node told when a capture of the session starts and ends. Each callback is a no-op unless a node overrides it.
package com.renvozo.library.camera.nodes.observer;

import com.renvozo.library.camera.nodes.NodesObserver;

public interface SessionObserver extends NodesObserver {

    default void onCaptureStart() {
    }

    default void onCaptureEnd() {
    }
}
