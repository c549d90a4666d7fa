// Stand-in for the camera SDK's node callbacks (com.renvozo.library.camera.nodes.observer; no camera device runs
// here): a render input, asked whether it runs. Each callback is a no-op unless a node overrides it.
package com.renvozo.library.camera.nodes.observer;

import com.renvozo.library.camera.nodes.NodesObserver;

public interface RenderInputObserver extends NodesObserver {

    default boolean isInputRunning() {
        return false;
    }
}
