package com.renvozo.library.camera.component.videorecorder.recorder;

/**
 * 视频录制（编码器封装）。
 */
public class VideoRecorder {

    /**
     * Duration in microseconds of a PCM buffer: bytes / (bytesPerSample * sampleRate * channels).
     */
    public static long calculateDurationUs(int bufferSize, int bytesPerSample, int sampleRate, int channelCount) {
        return bufferSize * 1000000L / ((long) bytesPerSample * sampleRate * channelCount);
    }
}
