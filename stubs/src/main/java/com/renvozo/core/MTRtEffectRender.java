// Stand-in for the real-time beauty engine (GL beauty rendering is not rebuilt): it keeps the face data and the
// beauty parameters the app hands it; nothing is drawn.
package com.renvozo.core;

public class MTRtEffectRender {

    public enum RtEffectExternDataType {
        kExternDataType_Common,
        kExternDataType_Common2
    }

    public enum MTRTDevicePlatformType {
        Others
    }

    public enum MLabRtEffectType {
        MLabRtEffectType_MYXJ
    }

    public enum MLabRtEffectFrameType {
        MLabRtEffectFrameType_CaptureFrame
    }

    /** The beauty parts' strengths (0..1) and switches. */
    public static class AnattaParameter implements Cloneable {
        public float blurAlpha;
        public boolean blurSwitch;
        public float sharpenAlpha;
        public boolean sharpenSwitch;
        public float faceColorAlpha;
        public boolean faceColorSwitch;
        public float whiteTeethAlpha;
        public boolean whiteTeethSwitch;
        public float saturationAlpha;
        public float brightEyeAlpha;
        public boolean brightEyeSwitch;
        public float shadowColorAlpha;
        public boolean shadowColorSwitch;
        public float highlightColorAlpha;
        public boolean highlightColorSwitch;
        public float removePouchAlpha;
        public boolean removePouchSwitch;
        public float laughLineAlpha;
        public boolean laughLineSwitch;
        public float laughLineNewAlpha;
        public boolean laughLineNewSwitch;
        public boolean fleckFlawSwitch;
        public boolean needFleckFlawMaskDetect;
        public float autoContrastAlpha;
        public boolean autoContrastSwitch;
        public float shadowLightAlpha;
        public boolean shadowLightSwitch;
        public float tearTroughAlpha;
        public boolean tearTroughSwitch;
        public float acneCleanAlpha;
        public boolean acneCleanSwitch;
        public float ambianceAlpha;
        public boolean ambianceSwitch;
        public float noiseAlpha;
        public boolean noiseSwitch;
        public float shadowSmoothAlpha;

        @Override
        public AnattaParameter clone() {
            try {
                return (AnattaParameter) super.clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The effect's frame settings. */
    public static class RtEffectConfig {
        public MLabRtEffectFrameType frameType;
    }

    private MTRtEffectFaceData faceData;
    private AnattaParameter parameter = new AnattaParameter();
    private final RtEffectConfig config = new RtEffectConfig();

    public MTRtEffectRender() {
    }

    public MTRtEffectRender(MLabRtEffectType type, MTRTDevicePlatformType platform) {
    }

    public void init() {
    }

    public RtEffectConfig getRtEffectConfig() {
        return config;
    }

    public void flushRtEffectConfig() {
    }

    public void loadBeautyConfig(String configPath) {
    }

    public void activeEffect() {
    }

    public void setExternalTexture(int textureId, int width, int height, RtEffectExternDataType type, int index) {
    }

    /** Nothing is drawn: the input texture is the result. */
    public int renderToTexture(int inFrameBuffer, int inTexture, int outFrameBuffer, int outTexture, int width, int height) {
        return inTexture;
    }

    public void release() {
    }

    public void setFaceData(MTRtEffectFaceData faceData) {
        this.faceData = faceData;
    }

    public MTRtEffectFaceData getFaceData() {
        return faceData;
    }

    public AnattaParameter getAnattaParameter() {
        return parameter;
    }

    public void setAnattaParameter(AnattaParameter parameter) {
        if (parameter != null) {
            this.parameter = parameter;
        }
    }
}
