// Stand-in for the camera SDK's node callbacks (com.renvozo.library.camera.nodes.observer; no camera device runs
// here): a node told when a capture starts and finishes and a picture is taken. Each callback is a no-op unless a node overrides it.
package com.renvozo.library.camera.nodes.observer;

import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.nodes.NodesObserver;

public interface CaptureObserver extends NodesObserver {

    default void onCaptureStart() {
    }

    default void onCaptureFinish() {
    }

    default void beforeTakePicture(MTCamera camera) {
    }

    default void onTakePicture(MTCamera camera, MTCamera.PictureInfo info) {
    }
}
