// Stand-in for the camera SDK's node callbacks (com.renvozo.library.camera.nodes.observer; no camera device runs
// here): a node told of the lifecycle of the screen that hosts the camera. Each callback is a no-op unless a node overrides it.
package com.renvozo.library.camera.nodes.observer;

import android.os.Bundle;
import com.renvozo.library.camera.CameraContainer;
import com.renvozo.library.camera.nodes.NodesObserver;

public interface ActivityLifecycleObserver extends NodesObserver {

    default void onCreate(CameraContainer container, Bundle bundle) {
    }

    default void onViewCreated(CameraContainer container, Bundle bundle) {
    }

    default void onPostCreate(CameraContainer container, Bundle bundle) {
    }

    default void onStart(CameraContainer container) {
    }

    default void onResume(CameraContainer container) {
    }

    default void onPause(CameraContainer container) {
    }

    default void onStop(CameraContainer container) {
    }

    default void onRestart(CameraContainer container) {
    }

    default void onSaveInstanceState(CameraContainer container, Bundle bundle) {
    }

    default void onRestoreInstanceState(CameraContainer container, Bundle bundle) {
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

    default void onDestroy(CameraContainer container) {
    }
}
