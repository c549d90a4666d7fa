// Stand-in for the camera SDK's node callbacks (com.renvozo.library.camera.nodes.observer; no camera device runs
// here): a node told of the GL resources' and EGL's setup and release steps. Each callback is a no-op unless a node overrides it.
package com.renvozo.library.camera.nodes.observer;

import com.renvozo.library.camera.nodes.NodesObserver;

public interface GlLifecycleObserver extends NodesObserver {

    default void onGlResourceInit() {
    }

    default void onGlResourceRelease() {
    }

    default void beforeGlRelease() {
    }

    default void afterGlRelease() {
    }

    default void beforeEglRelease() {
    }

    default void afterEglRelease() {
    }

    default void onEglStopped() {
    }
}
