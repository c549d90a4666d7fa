/*
 * Immutable result of one recording, in milliseconds for the duration. The constructor is
 * package-private, so instances are created only inside this package, as HardwareVideoRecorder
 * does when the camera reports a finished file with its path, size and duration.
 */
package com.renvozo.library.camera.component.videorecorder;

/**
 * 一次录制的结果：视频文件路径、尺寸与时长（毫秒）。
 */
public class RecordResult {

    private final String videoPath;
    private final int videoWidth;
    private final int videoHeight;
    private final long durationMs;

    RecordResult(String videoPath, int videoWidth, int videoHeight, long durationMs) {
        this.videoPath = videoPath;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.durationMs = durationMs;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public long getDurationMs() {
        return durationMs;
    }
}
