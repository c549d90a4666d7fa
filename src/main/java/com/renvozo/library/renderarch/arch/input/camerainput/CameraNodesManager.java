/*
 * Keeps one ready flag and forwards all other work to its Callback; configure sets the flag and
 * resetNodes clears it.
 */
package com.renvozo.library.renderarch.arch.input.camerainput;

import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.renderkit.arch.DetectorConfig;
import com.renvozo.library.renderkit.arch.input.AbsRenderInput;

/**
 * 相机输入的结点配置：configure 之后结点就绪，把处理配置交给输入（检测方向为 -1 时用设备方向），输入已就绪时开始会话；
 * resetNodes 使结点回到未就绪并重启相机输入。
 */
class CameraNodesManager {

    interface Callback {
        void onProcessConfigChanged(AbsRenderInput.Processor beautify, AbsRenderInput.Processor processor,
                                    int deviceOrientation, DetectorConfig detectorConfig, boolean isFullScreen);

        boolean isInputReady();

        int getDeviceOrientation();

        void onPrepared(boolean cameraDiscard);

        void onRestart();

        MTCamera.PreviewSize getCaptureSurfaceSize();
    }

    private final Callback callback;
    /**
     * Volatile, so a reader on any thread sees the latest write from configure or resetNodes.
     */
    private volatile boolean ready;

    CameraNodesManager(Callback callback, AbsRenderInput.RenderConfig renderConfig) {
        this.callback = callback;
    }

    boolean isReady() {
        return ready;
    }

    void configure(boolean autoRenderEnabled, boolean beautyManagerEnabled, boolean fullScreen, boolean focusEnabled,
                   boolean secondDetectorEnabled, boolean oseeAdasEnabled, int detectWidth, int detectHeight,
                   int detectOrientation) {
        // Set before the callbacks run, so isReady is already true inside them.
        ready = true;
        // -1 asks for the device orientation: with the device at 90, -1 gives 90, while 270 stays
        // 270.
        int orientation = detectOrientation == -1 ? callback.getDeviceOrientation() : detectOrientation;
        callback.onProcessConfigChanged(null, null, orientation, new DetectorConfig(), fullScreen);
        // If the input is not ready, nothing is prepared and configure does not retry.
        if (callback.isInputReady()) {
            callback.onPrepared(false);
        }
    }

    void resetNodes() {
        // Cleared before onRestart, so the restart runs with the nodes already marked not ready.
        ready = false;
        callback.onRestart();
    }
}
