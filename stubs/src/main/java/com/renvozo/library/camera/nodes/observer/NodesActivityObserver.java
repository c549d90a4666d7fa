// Stand-in for the camera SDK's node callbacks (com.renvozo.library.camera.nodes.observer; no camera device runs
// here): a node told of the lifecycle of the screen that hosts the camera session. Each callback is a no-op unless a node overrides it.
package com.renvozo.library.camera.nodes.observer;

import android.os.Bundle;
import com.renvozo.library.camera.CameraContainer;
import com.renvozo.library.camera.nodes.NodesObserver;

public interface NodesActivityObserver extends NodesObserver {

    default void onCreate(CameraContainer session, Bundle bundle) {
    }

    default void onStart(CameraContainer session) {
    }

    default void onResume(CameraContainer session) {
    }

    default void onPause(CameraContainer session) {
    }

    default void onStop(CameraContainer session) {
    }

    default void onSaveInstanceState(CameraContainer session, Bundle bundle) {
    }

    default void onRestoreInstanceState(CameraContainer session, Bundle bundle) {
    }

    default void onDestroy(CameraContainer session) {
    }
}
