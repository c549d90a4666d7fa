package com.renvozo.library.camera.component.videorecorder;

/**
 * 一次录制的结果：视频文件路径与时长（毫秒）。
 */
public class RecordResult {

    private final String videoPath;
    private final long durationMs;

    RecordResult(String videoPath, long durationMs) {
        this.videoPath = videoPath;
        this.durationMs = durationMs;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public long getDurationMs() {
        return durationMs;
    }
}
