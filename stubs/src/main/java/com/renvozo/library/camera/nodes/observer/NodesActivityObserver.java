// Stand-in for the camera SDK's node callbacks (com.renvozo.library.camera.nodes.observer; no camera device runs
// here): a node told of the lifecycle of the screen that hosts the camera session, as CameraLifecycleObserver.
package com.renvozo.library.camera.nodes.observer;

public interface NodesActivityObserver extends CameraLifecycleObserver {
}
