package com.elrovio.camera.render.arkernel.feature;

/**
 * AR 内核的美颜强度功能项（类型 0 为相机）：整体强度 0~1，以及是否作用于预览和拍照。
 */
public class FaceliftController extends Feature2 {
    private final int type;
    private volatile float alpha = 1f;
    private volatile boolean previewEnabled;
    private volatile boolean captureEnabled;

    public FaceliftController(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public float getAlpha() {
        return alpha;
    }

    public FaceliftController setPreviewEnabled(boolean enabled) {
        previewEnabled = enabled;
        return this;
    }

    public FaceliftController setCaptureEnabled(boolean enabled) {
        captureEnabled = enabled;
        return this;
    }

    /** Whether the strength applies to a frame: capture frames and preview frames each have their switch. */
    public boolean appliesTo(boolean isCaptureFrame) {
        return isEnabled() && (isCaptureFrame ? captureEnabled : previewEnabled);
    }
}
