/*
 * Holds two camera preview sizes in a process-wide singleton, so that one screen can record them
 * and others can read them later. Both fields are volatile, so a value set on one thread is seen
 * by readers on other threads. Both are null until they are set.
 */
package com.elrovio.beautyplus;

import com.renvozo.library.camera.MTCamera;

/**
 * 记录相机选定的预览尺寸（拉伸前与显示用的），供其它页面按相同尺寸处理。
 */
public class CameraSizeRecorder {

    private static final CameraSizeRecorder INSTANCE = new CameraSizeRecorder();

    private volatile MTCamera.r stretchPreviewSize;
    private volatile MTCamera.r previewSize;

    public static CameraSizeRecorder getInstance() {
        return INSTANCE;
    }

    public MTCamera.r getStretchPreviewSize() {
        return stretchPreviewSize;
    }

    public void setStretchPreviewSize(MTCamera.r stretchPreviewSize) {
        this.stretchPreviewSize = stretchPreviewSize;
    }

    public MTCamera.r getPreviewSize() {
        return previewSize;
    }

    public void setPreviewSize(MTCamera.r previewSize) {
        this.previewSize = previewSize;
    }
}
