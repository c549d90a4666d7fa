/*
 * Contract for a segmentation backend: runSegmentation renders one frame's result into the shared
 * Fbo, and release frees the backend.
 */
package com.renvozo.library.component.segmentdetector;

import com.renvozo.library.graphics.render.fbo.Fbo;
import com.renvozo.library.renderarch.arch.data.frame.RenderFrameData;

interface DetectorEngine {

    void runSegmentation(RenderFrameData pipelineTask, Fbo sharedResource, boolean processNow, boolean reset, int windowSize, float sensitivity, float strength);

    void release();

}
