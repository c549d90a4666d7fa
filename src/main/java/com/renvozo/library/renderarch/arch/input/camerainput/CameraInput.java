/*
 * Reports two rates. Output timings go through the base class's statistics listener, while input
 * timing is measured here from preview frame arrivals. Each preview frame is timed in
 * onPreviewFrame and then handed on unchanged. onSessionStart and onCameraRestart clear the timer,
 * so a gap across them is never reported.
 */
package com.renvozo.library.renderarch.arch.input.camerainput;

import android.os.SystemClock;

import com.renvozo.library.camera.util.CameraLog;
import com.renvozo.library.egl.engine.EglEngineManager;
import com.renvozo.library.renderkit.arch.InputModule;
import com.renvozo.library.renderkit.arch.input.CameraInputEngine;
import com.renvozo.library.renderkit.arch.partner.RenderPartner;
import com.renvozo.library.renderkit.arch.producer.FrameProducer;

/**
 * 相机输入：相机预览帧经输入处理、producer 和渲染环节输出。输出帧率由渲染耗时统计按窗口回调；输入帧率按相邻两帧预览数据的间隔（毫秒）回调。
 */
public class CameraInput extends BaseCameraInput {

    private FpsAnalysisHandler.FpsCallback inputFpsCallback;
    /**
     * Arrival time of the last preview frame in elapsedRealtime milliseconds; zero means no frame
     * has come since the last start or restart.
     */
    private long lastInputFrameTime;

    protected CameraInput(Builder builder) {
        super(builder);
    }

    @Override
    protected InputModule createInputModule(EglEngineManager engineManager, boolean useInputModule) {
        // Both arguments are ignored; each call builds a new engine, producer and partner.
        return new InputModule(new CameraInputEngine(), new FrameProducer(), new RenderPartner());
    }

    public void setOutputFpsCallback(FpsAnalysisHandler.FpsCallback callback) {
        CameraStatistics statistics = getStatsListener();
        // With no statistics listener the callback is dropped; it is not stored for later.
        if (statistics != null) {
            statistics.setFpsCallback(callback);
        }
    }

    public void setInputFpsCallback(FpsAnalysisHandler.FpsCallback callback) {
        inputFpsCallback = callback;
    }

    @Override
    public void onPreviewFrame(byte[] data, int format, int skipFrame) {
        long now = SystemClock.elapsedRealtime();
        // Read once, so the null check and the call use the same callback even if another thread
        // replaces it.
        FpsAnalysisHandler.FpsCallback callback = inputFpsCallback;
        // Frames at 1000 and 1033 ms report 33. The first frame after a reset only records its
        // time.
        if (callback != null && lastInputFrameTime > 0) {
            callback.onFpsUpdate(now - lastInputFrameTime, null);
        }
        lastInputFrameTime = now;
        super.onPreviewFrame(data, format, skipFrame);
    }

    @Override
    protected void onSessionStart() {
        lastInputFrameTime = 0;
    }

    @Override
    protected void onCameraRestart() {
        lastInputFrameTime = 0;
    }

    @Override
    protected String getLogTag() {
        return "CameraInput";
    }

    @Override
    protected boolean isInputReady() {
        return isInputRunning();
    }

    @Override
    protected void onInputError() {
        CameraLog.e(getLogTag(), "camera input error");
    }

    public static class Builder extends CameraInputBuilder<Builder> {
        @Override
        public CameraInput build() {
            return new CameraInput(this);
        }
    }
}
