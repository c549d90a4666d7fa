/*
 * Render pass that applies eyebrow height, thickness and tilt through an MTuneProcessor. The
 * processor exists between onGlInit and onGlRelease, and the setters only write into a parameter
 * array. onRender skips work while every parameter is 0. Otherwise it feeds the processor the
 * latest face tracking result and the parameters, draws, and always returns the input texture id.
 */
package com.elrovio.easyeditor.utils.opengl;

import com.elrovio.camera.detection.results.FaceTrackResult;
import com.elrovio.camera.arkernel.BaseRenderProxy;
import com.renvozo.core.openglEffect.MTTuneEffectParam;
import com.renvozo.core.processor.MTuneProcessor;

public class EyebrowTuneFilter extends BaseRenderProxy {
    private MTuneProcessor processor;
    /**
     * Sized and indexed by the library's eyebrow constants; only three slots are written here and
     * the rest stay 0.
     */
    private float[] eyebrowParams = new float[MTTuneEffectParam.EyeBrowMax];

    @Override
    public void onGlInit() {
        processor = new MTuneProcessor();
        processor.init();
    }

    public void setHeight(float value) {
        eyebrowParams[MTTuneEffectParam.EyeBrowHeight] = value;
    }

    public void setThickness(float value) {
        eyebrowParams[MTTuneEffectParam.EyeBrowThick] = value;
    }

    public void setTilt(float value) {
        eyebrowParams[MTTuneEffectParam.EyeBrowTilt] = value;
    }


    @Override
    public void onGlRelease() {
        processor.release();
        processor = null;
    }

    private void applyFaceData(FaceTrackResult faceTrackResult) {
        // With no tracking result, face data is left as it was and drawing still goes ahead.
        if (faceTrackResult == null) {
            return;
        }

        this.processor.setFaceData(faceTrackResult.getCurrentFaceData(), faceTrackResult.getDetectWidth(), faceTrackResult.getDetectHeight());
    }

    @Override
    public int onRender(int frameIndex, int fboId, int texture, int backFbo, int width, int height, boolean isBackward) {
        // Before init or after release the processor is null, so the input texture passes through
        // unchanged.
        if (processor != null && hasEyebrowEffect()) {
            FaceTrackResult result = getDetectionResult(FaceTrackResult.class);
            applyFaceData(result);
            processor.setParameterValues(MTTuneEffectParam.Type.MT_EyeBrowLift.ordinal(), eyebrowParams);
            processor.drawToTexture(0, texture, width, height, texture);
        }
        return texture;
    }

    /**
     * Any non-zero value, negative included, turns the effect on.
     */
    private boolean hasEyebrowEffect(){
        for (float param:eyebrowParams){
            if (param != 0){
                return true;
            }
        }
        return false;
    }
}
