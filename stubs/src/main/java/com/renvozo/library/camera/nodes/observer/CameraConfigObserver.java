// Stand-in for the camera SDK's node callbacks (com.renvozo.library.camera.nodes.observer; no camera device runs
// here): a node told when the opened camera's info changes. Each callback is a no-op unless a node overrides it.
package com.renvozo.library.camera.nodes.observer;

import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.nodes.NodesObserver;

public interface CameraConfigObserver extends NodesObserver {

    default void onCameraInfoChanged(MTCamera.CameraInfo cameraInfo) {
    }
}
