// Stand-in for the camera SDK's node callbacks (com.renvozo.library.camera.nodes.observer; no camera device runs
// here): a node told of the render chain's steps and handed result frames when it asks for them. Each callback is a no-op unless a node overrides it.
package com.renvozo.library.camera.nodes.observer;

import com.renvozo.library.camera.nodes.NodesObserver;
import com.renvozo.library.renderarch.arch.data.frame.ResultDataFrame;

public interface RenderLifecycleObserver extends NodesObserver {

    default void onRenderPrepared() {
    }

    default void onRenderReset() {
    }

    default void onFrameStart() {
    }

    default void onRenderPartnerStopped() {
    }

    default void onScreenOutputReady() {
    }

    default boolean isFrameDataNeeded() {
        return false;
    }

    default Object onResultFrame(ResultDataFrame frame) {
        return null;
    }
}
