package com.elrovio.camera.mvp;

import androidx.annotation.NonNull;

import com.renvozo.library.camera.MTCamera;

/**
 * 相机参数提供者：打开相机时告诉相机用哪个朝向、哪种预览配置和闪光灯模式。
 * 子类给出朝向与闪光灯，预览配置默认不变。
 */
public abstract class BaseCameraParamProvider {

    private Object cameraInput;
    private MTCamera.r previewSize;
    /** 预览底边留出的高度（像素） */
    private int bottomOffset;

    /** 朝向："FRONT_FACING" 或 "BACK_FACING" */
    protected abstract String a(boolean supportsRecord, boolean supportsPreviewCallback);

    /** 预览配置 */
    protected MTCamera.q a(@NonNull MTCamera.q config) {
        return config;
    }

    /** 闪光灯模式 */
    protected String a(@NonNull MTCamera.h_2 info) {
        return "off";
    }

    /**
     * The preview configuration for a size mode is filled in by a(config). The preview size then
     * follows the ratio chosen there, at a 640-pixel long side.
     */
    public void updatePreviewParams(@NonNull MTCamera.q config, int mode) {
        a(config);
        if (config.i != null && config.i.height > 0) {
            previewSize = new MTCamera.r(640, 640 * config.i.height / config.i.width);
        }
    }

    /** The preview size chosen by the last updatePreviewParams; null before. */
    public MTCamera.r getPreviewSize() {
        return previewSize;
    }

    public void setBottomOffset(int bottomOffset) {
        this.bottomOffset = bottomOffset;
    }

    public void setCameraInput(Object cameraInput) {
        this.cameraInput = cameraInput;
    }
}
