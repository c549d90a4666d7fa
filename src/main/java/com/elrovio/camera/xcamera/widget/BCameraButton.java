/*
 * Keeps the recording-progress state of the capture button and calls invalidate on every change so
 * the view is drawn again. The state can be read back through the getters.
 */
package com.elrovio.camera.xcamera.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 相机拍照按钮；录像时显示录制进度（0~100）。
 */
public class BCameraButton extends android.view.View {

    private boolean inProgress;
    private int progress;

    public BCameraButton(Context context) {
        super(context);
    }

    public BCameraButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 进入录制进度显示，从 0 开始 */
    public void startProgress() {
        inProgress = true;
        progress = 0;
        invalidate();
    }

    /**
     * Stores the value as given, with no clamping to 0–100, and leaves inProgress unchanged.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void stopProgress() {
        inProgress = false;
        progress = 0;
        invalidate();
    }

    public boolean isInProgress() {
        return inProgress;
    }

    public int getProgress() {
        return progress;
    }
}
