// Stand-in for the camera SDK's camera-screen lifecycle callbacks (no camera device runs here): a node told when
// the screen hosting the camera session is created, shows its view, starts, resumes, pauses, stops, saves its
// state, restores it or is destroyed.
package com.renvozo.library.camera.nodes.observer;

import android.os.Bundle;

import com.renvozo.library.camera.CameraContainer;
import com.renvozo.library.camera.nodes.NodesObserver;

public interface CameraLifecycleObserver extends NodesObserver {
    default void onCreate(CameraContainer session, Bundle bundle) {
    }

    default void onViewCreated(CameraContainer session, Bundle bundle) {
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
