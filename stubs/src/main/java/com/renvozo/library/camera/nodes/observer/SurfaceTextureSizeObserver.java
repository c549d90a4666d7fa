// Stand-in for the camera SDK's node callbacks (com.renvozo.library.camera.nodes.observer; no camera device runs
// here): a node told when the size of the camera's surface texture changes. No-op unless a node overrides it.
package com.renvozo.library.camera.nodes.observer;

import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.nodes.NodesObserver;

public interface SurfaceTextureSizeObserver extends NodesObserver {

    default void onSurfaceTextureSizeChanged(MTCamera.Size size) {
    }
}
