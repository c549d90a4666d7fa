// Stand-in for the camera SDK's node callbacks (com.renvozo.library.camera.nodes.observer; no camera device runs
// here): a node told of the device orientation and the display rotation. Each callback is a no-op unless a node overrides it.
package com.renvozo.library.camera.nodes.observer;

import com.renvozo.library.camera.nodes.NodesObserver;

public interface DeviceOrientationObserver extends NodesObserver {

    default void onDeviceOrientationChanged(int degrees) {
    }

    default void onDisplayRotationChanged(int rotation) {
    }
}
