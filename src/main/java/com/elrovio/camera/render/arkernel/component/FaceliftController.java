/*
 * Holds settings for one face effect of a given type: an on/off switch, an intensity, a head scale
 * that is kept at or below its cap, and the id of the face the effect follows. setIntensity and
 * setEnabled return the instance so calls can chain. Each field is volatile, but no lock ties a
 * read of the cap to the write of the scale.
 */
package com.elrovio.camera.render.arkernel.component;

/**
 * AR 内核的瘦脸（大头）组件：整体强度、头部缩放值与其上限，以及效果跟随的主脸 id。
 * 由渲染管线 addComponent 挂上，合照相机用它调头部缩放。
 */
public class FaceliftController {

    /** No main face yet. */
    public static final int NO_FACE = -1;

    private final int type;
    private volatile boolean enabled;
    private volatile float intensity = 1f;
    private volatile float headScale;
    private volatile float headScaleMax = 1f;
    /**
     * Starts at NO_FACE until a face id is set.
     */
    private volatile int mainFaceId = NO_FACE;

    public FaceliftController(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public FaceliftController setIntensity(float intensity) {
        this.intensity = intensity;
        return this;
    }

    public float getIntensity() {
        return intensity;
    }

    public FaceliftController setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Head scale, 0-1, capped by the maximum. */
    public void setHeadScale(float headScale) {
        // With a cap of 0.6, setHeadScale(0.9) stores 0.6.
        this.headScale = Math.min(headScale, headScaleMax);
    }

    public float getHeadScale() {
        return headScale;
    }

    public void setHeadScaleMax(float headScaleMax) {
        this.headScaleMax = headScaleMax;
        // Lowering the cap also lowers the stored scale (0.8 with a new cap of 0.5 becomes 0.5);
        // raising the cap later does not restore it.
        headScale = Math.min(headScale, headScaleMax);
    }

    /** The face the effect follows. */
    public void setMainFaceId(int mainFaceId) {
        this.mainFaceId = mainFaceId;
    }

    public int getMainFaceId() {
        return mainFaceId;
    }
}
