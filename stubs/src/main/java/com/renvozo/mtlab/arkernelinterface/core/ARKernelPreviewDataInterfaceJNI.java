// Stand-in for the AR kernel's per-frame preview data (AR rendering is not rebuilt here): the preview size and
// resolution and whether the frame is a capture; reset after each frame.
package com.renvozo.mtlab.arkernelinterface.core;

public class ARKernelPreviewDataInterfaceJNI {
    private int previewWidth;
    private int previewHeight;
    private int resolutionWidth;
    private int resolutionHeight;
    private boolean captureFrame;

    public void setPreviewSize(int width, int height) {
        previewWidth = width;
        previewHeight = height;
    }

    public void setPreviewResolution(int width, int height) {
        resolutionWidth = width;
        resolutionHeight = height;
    }

    public void setIsCaptureFrame(boolean captureFrame) {
        this.captureFrame = captureFrame;
    }

    public int getPreviewWidth() {
        return previewWidth;
    }

    public int getPreviewHeight() {
        return previewHeight;
    }

    public boolean isCaptureFrame() {
        return captureFrame;
    }

    public void reset() {
        previewWidth = 0;
        previewHeight = 0;
        resolutionWidth = 0;
        resolutionHeight = 0;
        captureFrame = false;
    }
}
