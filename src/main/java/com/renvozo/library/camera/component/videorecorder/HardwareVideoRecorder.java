/*
 * Records through the open camera device. doStartRecord asks camera.startRecord for a file at the
 * path from buildOutputPath and keeps its return value as the recording flag. The camera's
 * callbacks then stamp the start time, clear the flag on finish or error, and forward each event
 * to the listener. stopRecord only asks the camera to stop, and the result arrives later through
 * onRecordFinish. The flag is volatile because those callbacks write it and callers read it.
 */
package com.renvozo.library.camera.component.videorecorder;

import android.os.SystemClock;

import com.renvozo.library.camera.MTCamera;

/**
 * 硬编码录制：由打开的相机设备录制预览并写出视频文件（目录与文件名取自录制参数，未给文件名时以时间命名 .mp4），
 * 开始、结束（路径、尺寸与时长）和出错告知录制监听。
 */
public class HardwareVideoRecorder extends BaseVideoRecorder {

    private final RecordListener listener;
    private MTCamera.PreviewSize previewSize;
    private volatile boolean recording;
    private long recordStartMs;

    HardwareVideoRecorder(Builder builder) {
        // An explicit listener wins, otherwise the builder's listenerAdapter is used; each call
        // below checks the result for null.
        listener = builder.listener != null ? builder.listener : builder.listenerAdapter;
    }

    @Override
    public void onPreviewSizeChanged(MTCamera.PreviewSize previewSize) {
        super.onPreviewSizeChanged(previewSize);
        this.previewSize = previewSize;
    }

    @Override
    public MTCamera.PreviewSize getPreviewSize() {
        return previewSize;
    }

    @Override
    public boolean isRecording() {
        return recording;
    }

    @Override
    public long getRecordingDuration() {
        // Measured on elapsedRealtime, so wall-clock changes do not skew it. Started at 10000 and
        // read at 13500, it gives 3500 ms. It is 0 when not recording.
        return recording ? SystemClock.elapsedRealtime() - recordStartMs : 0;
    }

    /** The device needs no preparation before a recording. */
    @Override
    protected void prepareRecord() {
    }

    /** A recording may start when it is enabled, a camera is open and none is under way. */
    @Override
    protected boolean onFinish(RecordParams params) {
        return isRecordEnabled() && camera != null && !recording;
    }

    @Override
    protected void doStartRecord(RecordParams params) {
        String path = buildOutputPath(params.getVideoDir(), params.getVideoName());
        // The flag turns true as soon as startRecord accepts the request, before onRecordStart
        // fires.
        recording = camera.startRecord(path, params.getVideoWidth(), params.getVideoHeight(),
                new MTCamera.RecordCallback() {
                    @Override
                    public void onRecordStart() {
                        recordStartMs = SystemClock.elapsedRealtime();
                        if (listener != null) {
                            listener.onStart();
                        }
                    }

                    @Override
                    public void onRecordFinish(String path, int width, int height, long durationMs) {
                        recording = false;
                        if (listener != null) {
                            listener.onFinish(new RecordResult(path, width, height, durationMs));
                        }
                    }

                    @Override
                    public void onRecordError() {
                        recording = false;
                        if (listener != null) {
                            listener.onError(RecordError.ERROR_UNKNOWN);
                        }
                    }
                });
        // A refused start is reported here as ERROR_UNKNOWN.
        if (!recording && listener != null) {
            listener.onError(RecordError.ERROR_UNKNOWN);
        }
    }

    /** Ends the recording under way: the device writes the file and the listener gets the result. */
    public void stopRecord() {
        // Stopping with nothing under way reports ERROR_STOP_RECORD_NOT_START and leaves the
        // camera alone.
        if (!recording) {
            if (listener != null) {
                listener.onError(RecordError.ERROR_STOP_RECORD_NOT_START);
            }
            return;
        }
        camera.stopRecord();
    }
}
