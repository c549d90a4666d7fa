/*
 * Keeps the real-time beauty settings on the caller's side and hands them to one MTRtEffectRender,
 * which also draws every frame. The strength setters edit the shared AnattaParameter and flush a
 * cloned snapshot through queueEvent. setRtEffectMode queues a config load the same way, so engine
 * changes wait in the event queue instead of being applied inside the setter. The mode and face
 * level are also mirrored into RtEffectConfig's static state. renderFrame either passes the source
 * texture through or renders into the destination.
 */
package com.elrovio.camera.arkernel;

import com.renvozo.core.MTRtEffectRender;

/**
 * 实时美颜渲染环节：美颜各项强度（0~1）交给实时美颜引擎的参数，按 RtEffectConfig 的模式加载美颜配置。
 * 手动美颜时各项强度由用户的滑杆决定；美颜整体可以单独开关（setBeautyEffectEnable）。
 */
public class BeautyRenderProxy extends BaseRenderProxy {
    private final MTRtEffectRender renderer = new MTRtEffectRender();
    /**
     * Starts as the engine's own parameter object; setBeautyParameter later replaces it with a
     * clone of the caller's set.
     */
    private MTRtEffectRender.AnattaParameter parameter = renderer.getAnattaParameter();
    /**
     * The volatile flags are written by setters and read by renderFrame or the getters, possibly
     * on another thread, so each write must be visible there.
     */
    private volatile boolean manualBeauty;
    private volatile boolean beautyEffectEnable = true;
    private volatile int beautyLevel;
    /**
     * Stays -1 until the first setRtEffectMode, so the first call loads a config even with force
     * false unless -1 itself is passed.
     */
    private volatile int rtEffectMode = -1;
    private volatile int cameraRotation;

    public void setManualBeauty(boolean manual) {
        manualBeauty = manual;
    }

    public boolean isManualBeauty() {
        return manualBeauty;
    }

    /** Loads the beauty configuration of the mode; with force false an unchanged mode is not reloaded. */
    public void setRtEffectMode(@RtEffectConfig.RtEffectMode int mode, boolean force) {
        // Example: setting mode 2 twice with force false loads the config once; force true reloads
        // it every time.
        if (!force && mode == rtEffectMode) {
            return;
        }
        rtEffectMode = mode;
        RtEffectConfig.setCurrentMode(mode);
        // The mode is captured here, and the config path is resolved only when the queued event
        // runs.
        queueEvent(() -> renderer.loadBeautyConfig(RtEffectConfig.getConfigPath(mode, false)));
    }

    public int getRtEffectMode() {
        return rtEffectMode;
    }

    public void setBeautyEffectEnable(boolean enable) {
        beautyEffectEnable = enable;
    }

    public void setBeautyLevel(int level) {
        beautyLevel = level;
        RtEffectConfig.setCurrentFaceLevel(level);
    }

    public int getBeautyLevel() {
        return beautyLevel;
    }

    public void setSkinSmoothAlpha(float alpha) {
        parameter.blurAlpha = alpha;
        // A strength of 0 or below switches the item off; 0.6 turns skin smoothing on at 0.6. The
        // other alpha setters below follow the same pattern.
        parameter.blurSwitch = alpha > 0;
        // Every setter flushes at once, so each slider move queues one engine update.
        flush();
    }

    public void setSkinDetailAlpha(float alpha) {
        parameter.sharpenAlpha = alpha;
        parameter.sharpenSwitch = alpha > 0;
        flush();
    }

    public void setSkinBrightAlpha(float alpha) {
        parameter.faceColorAlpha = alpha;
        parameter.faceColorSwitch = alpha > 0;
        flush();
    }

    public void setSkinToneEnable(boolean enable) {
        // Skin tone is only on or off and has no strength.
        parameter.autoContrastSwitch = enable;
        flush();
    }

    public void setRemoveBlackEyeAlpha(float alpha) {
        parameter.tearTroughAlpha = alpha;
        parameter.tearTroughSwitch = alpha > 0;
        flush();
    }

    public void setRemoveEyeBagAlpha(float alpha) {
        parameter.removePouchAlpha = alpha;
        parameter.removePouchSwitch = alpha > 0;
        flush();
    }

    public void setBrightEyeAlpha(float alpha) {
        parameter.brightEyeAlpha = alpha;
        parameter.brightEyeSwitch = alpha > 0;
        flush();
    }

    public void setWhitenTeethAlpha(float alpha) {
        parameter.whiteTeethAlpha = alpha;
        parameter.whiteTeethSwitch = alpha > 0;
        flush();
    }

    /** All beauty strengths at once (a look's defaults); a null set leaves the current strengths. */
    public void setBeautyParameter(MTRtEffectRender.AnattaParameter beautyParameter, boolean force) {
        if (beautyParameter == null) {
            return;
        }
        // A clone is kept, so later setter edits never write into the caller's object.
        parameter = beautyParameter.clone();
        flush();
    }

    /** The camera's rotation (degrees) the faces are seen at. */
    public void setCameraRotation(int rotation) {
        cameraRotation = rotation;
    }

    public int getCameraRotation() {
        return cameraRotation;
    }

    /** The engine's current parameters (a copy). */
    public MTRtEffectRender.AnattaParameter getParameter() {
        // Callers get a clone, so their edits reach the engine only through setBeautyParameter.
        return parameter.clone();
    }

    private void flush() {
        // The snapshot keeps setter calls made before the queued event runs from changing what the
        // engine receives.
        MTRtEffectRender.AnattaParameter copy = parameter.clone();
        queueEvent(() -> renderer.setAnattaParameter(copy));
    }

    @Override
    public int renderFrame(int srcFrameBuffer, int dstFrameBuffer, int srcTexture, int dstTexture,
                           int width, int height, boolean isMainProcess) {
        // Both the base enable flag and the beauty switch must be on; otherwise the input texture
        // is returned and the frame goes on without beauty.
        if (!isEnabled() || !beautyEffectEnable) {
            return srcTexture;
        }
        // The engine takes the source frame buffer and texture first, then the destination pair,
        // which is a different order from renderFrame's parameters.
        return renderer.renderToTexture(srcFrameBuffer, srcTexture, dstFrameBuffer, dstTexture, width, height);
    }

    @Override
    public void release() {
        renderer.release();
    }
}
