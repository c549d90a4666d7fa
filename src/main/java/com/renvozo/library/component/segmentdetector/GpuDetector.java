/*
 * Adapts the native GPU segmenter to DetectorEngine. Construction prepares it from a model path
 * and a prepared shader binary, each frame's input texture is segmented into the shared Fbo's
 * texture, and release frees the native side.
 */
package com.renvozo.library.component.segmentdetector;

import android.content.Context;
import android.content.res.AssetManager;

import com.renvozo.core.realtimesegment.MTRealtimeSegmentGPU;
import com.renvozo.library.graphics.render.fbo.Fbo;
import com.renvozo.library.renderarch.arch.data.frame.FrameBuffer;
import com.renvozo.library.renderarch.arch.data.frame.RenderFrameData;

final class GpuDetector implements DetectorEngine {

    private final MTRealtimeSegmentGPU gpuSegmenter;

    GpuDetector(AssetManager am, String binTxtPath, String binPath, Context context) {
        gpuSegmenter = new MTRealtimeSegmentGPU(binTxtPath, binPath, am, context);
    }

    @Override
    public void runSegmentation(RenderFrameData pipelineTask, Fbo sharedResource, boolean processNow, boolean reset, int windowSize, float sensitivity, float strength) {
        FrameBuffer frameBuffer = pipelineTask.image;
        // Reads the source from the frame texture and writes into sharedResource's texture at that
        // Fbo's size, also passing the CPU image bytes with their size and orientation; reset
        // marks a camera change, and windowSize, sensitivity and strength tune the result.
        gpuSegmenter.RunWithGlTextureAndY(
                pipelineTask.texture.getTexture().getId(),
                1,
                sharedResource.getTexture().getId(),
                sharedResource.getWidth(),
                sharedResource.getHeight(),
                pipelineTask.image.data,
                frameBuffer.width,
                true,
                frameBuffer.height,
                pipelineTask.image.width,
                pipelineTask.image.orientation,
                reset,
                windowSize,
                sensitivity,
                strength);
    }

    @Override
    public void release() {
        gpuSegmenter.release();
    }
}
