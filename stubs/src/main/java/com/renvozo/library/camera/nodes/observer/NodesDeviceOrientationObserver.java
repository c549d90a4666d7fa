// Stand-in for the camera SDK's node callbacks (com.renvozo.library.camera.nodes.observer; no camera device runs
// here): a node told of the device orientation and the rotation pictures are saved with. Each callback is a no-op unless a node overrides it.
package com.renvozo.library.camera.nodes.observer;

import com.renvozo.library.camera.nodes.NodesObserver;

public interface NodesDeviceOrientationObserver extends NodesObserver {

    default void onDeviceOrientationChanged(int degrees) {
    }

    default void onSaveRotationChanged(int saveRotation) {
    }
}
