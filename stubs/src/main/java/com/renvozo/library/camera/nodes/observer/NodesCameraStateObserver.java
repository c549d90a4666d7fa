// Stand-in for the camera SDK's node callbacks (com.renvozo.library.camera.nodes.observer; no camera device runs
// here): a node told of the camera's state, configuration, preview and switch steps. Each callback is a no-op unless a node overrides it.
package com.renvozo.library.camera.nodes.observer;

import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.nodes.NodesObserver;

public interface NodesCameraStateObserver extends NodesObserver {

    default void onCameraStateChanged(MTCamera.CameraState oldState, MTCamera.CameraState newState) {
    }

    default void onCameraStateUpdated(MTCamera.CameraState state) {
    }

    default void onCameraConfigChanged(MTCamera.CameraConfig config) {
    }

    default void beforeCameraStartPreview() {
    }

    default void afterCameraStartPreview() {
    }

    default void beforeCameraStopPreview() {
    }

    default void afterCameraStopPreview() {
    }

    default void beforeSwitchCamera() {
    }

    default void afterSwitchCamera() {
    }

    default void onFirstFrameAvailable() {
    }
}
