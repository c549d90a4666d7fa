// Stand-in for the camera SDK's node callbacks (com.renvozo.library.camera.nodes.observer; no camera device runs
// here): a node that may ask for each preview frame's bytes and is handed them. Each callback is a no-op unless a node overrides it.
package com.renvozo.library.camera.nodes.observer;

import com.renvozo.library.camera.nodes.NodesObserver;

public interface PreviewFrameObserver extends NodesObserver {

    default boolean isPreviewFrameRequired() {
        return false;
    }

    default void onPreviewFrame(byte[] data, int width, int height) {
    }
}
