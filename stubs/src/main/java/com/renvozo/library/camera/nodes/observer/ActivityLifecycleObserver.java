// Stand-in for the camera SDK's node callbacks (com.renvozo.library.camera.nodes.observer; no camera device runs
// here): a node told of the lifecycle of the screen that hosts the camera (CameraLifecycleObserver), and of its
// post-create, restart, configuration, window focus and window attach steps. Each is a no-op unless overridden.
package com.renvozo.library.camera.nodes.observer;

import android.os.Bundle;

import com.renvozo.library.camera.CameraContainer;

public interface ActivityLifecycleObserver extends CameraLifecycleObserver {

    default void onPostCreate(CameraContainer container, Bundle bundle) {
    }

    default void onRestart(CameraContainer container) {
    }

    default void onConfigurationChanged(CameraContainer container, Bundle bundle) {
    }

    default void onWindowFocusGained(CameraContainer container) {
    }

    default void onWindowFocusLost(CameraContainer container) {
    }

    default void onAttachedToWindow(CameraContainer container) {
    }

    default void onDetachedFromWindow(CameraContainer container) {
    }
}
