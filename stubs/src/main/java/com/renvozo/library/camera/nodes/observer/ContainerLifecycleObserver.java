// Stand-in for the camera SDK's container lifecycle callbacks (no camera device runs here): a node told when the
// screen hosting the camera is created, started, resumed, paused, stopped, saved, restored or destroyed.
package com.renvozo.library.camera.nodes.observer;

import android.os.Bundle;

import com.renvozo.library.camera.CameraContainer;
import com.renvozo.library.camera.nodes.NodesObserver;

public interface ContainerLifecycleObserver extends NodesObserver {
    default void onContainerCreate(CameraContainer container, Bundle savedInstanceState) {
    }

    default void onContainerStart(CameraContainer container) {
    }

    default void onContainerResume(CameraContainer container) {
    }

    default void onContainerPause(CameraContainer container) {
    }

    default void onContainerStop(CameraContainer container) {
    }

    default void onContainerSaveInstanceState(CameraContainer container, Bundle outState) {
    }

    default void onContainerRestoreInstanceState(CameraContainer container, Bundle savedState) {
    }

    default void onContainerDestroy(CameraContainer container) {
    }
}
