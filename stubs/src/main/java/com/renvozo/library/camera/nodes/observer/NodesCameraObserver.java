// Stand-in for the camera SDK's node bus (com.renvozo.library.camera.nodes.observer): a node told when the
// camera opens or closes and what size it outputs.
package com.renvozo.library.camera.nodes.observer;

import androidx.annotation.NonNull;

import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.nodes.NodesObserver;

public interface NodesCameraObserver extends NodesObserver {

    default void onCameraOpened(@NonNull MTCamera.OpenInfo info) {
    }

    default void onCameraClosed(@NonNull MTCamera.CloseInfo info) {
    }

    default void setCameraSize(MTCamera.CameraSize size) {
    }

    default void afterCameraOpen(MTCamera camera, MTCamera.CameraDelegate delegate) {
    }

    default void onCameraDelegateChanged(MTCamera.CameraDelegate delegate) {
    }

    default void setCameraEventListener(@NonNull MTCamera.CameraEventListener listener) {
    }

    default void beforeCameraClose() {
    }

    default void afterCameraClose() {
    }
}
