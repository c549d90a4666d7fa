package com.renvozo.library.component.segmentdetector;

import android.content.Context;
import android.content.res.AssetManager;

import com.renvozo.library.graphics.render.fbo.Fbo;
import com.renvozo.library.renderarch.arch.data.frame.RenderFrameData;

/**
 * The CPU segmentation engine. The segmentation kernel is not rebuilt here: the shared mask is left as it is.
 */
final class CpuDetector implements DetectorEngine {

    CpuDetector(AssetManager am, String modelPath, Context context) {
    }

    @Override
    public void runSegmentation(RenderFrameData pipelineTask, Fbo sharedResource, boolean processNow, boolean reset,
                                int windowSize, float sensitivity, float strength) {
    }

    @Override
    public void release() {
    }
}
