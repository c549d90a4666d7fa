// Stand-in for the camera SDK's detection provider (no camera device runs here): a node that detects on each
// frame's image (process), hands its result on with the frame (onDispatchResult) and gets it back to reuse.
package com.renvozo.library.camera.nodes.observer;

import com.renvozo.library.camera.nodes.NodesObserver;
import com.renvozo.library.renderarch.arch.data.frame.DetectInputData;
import com.renvozo.library.renderarch.arch.data.frame.RenderFrameData;

import java.util.Map;

public interface DetectionProvider extends NodesObserver {
    /** Which frame kinds the provider wants (bit flags). */
    int getProcessType();

    /** Whether it wants to detect on frames now. */
    boolean needDetect();

    /** The key its results are stored under. */
    String getProviderKey();

    void onRotationChanged(int rotation);

    Object process(DetectInputData input, Map<String, Object> params);

    void onDispatchResult(Object result, RenderFrameData frameData);

    void onRecycleResult(Object result);
}
