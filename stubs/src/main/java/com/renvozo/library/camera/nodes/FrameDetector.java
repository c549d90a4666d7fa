// Stand-in for the camera SDK's frame detector node (no camera device runs here): a node that is asked whether
// it needs the frame's texture, detects on each frame's render data (process) and releases its GL resources.
package com.renvozo.library.camera.nodes;

import com.renvozo.library.renderarch.arch.data.frame.RenderFrameData;

public interface FrameDetector extends NodesObserver {
    boolean isRequiredProcessTexture();

    Object process(RenderFrameData frameData);

    String getDetectorTag();

    default void onDetectRequested() {
    }

    default void onReleaseGLResource() {
    }
}
