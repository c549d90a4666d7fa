/*
 * Holds the recording state that the listeners and the encoder share. initialize() clears the
 * input surface, the video size and the recorded duration. The setters install the two listeners
 * and the surface-input switch, which controls whether getInputSurface() returns anything.
 * onVideoFrame() turns each encoded frame's time into the recorded duration and reports it through
 * the state listener.
 */
package com.renvozo.library.camera.component.videorecorder.recorder;

import android.view.Surface;

import com.renvozo.library.render.core.Size;

/**
 * 视频录制（编码器封装）：录制状态与时机由监听告知；编码器的输入 surface 与视频尺寸在准备好之后才有。
 * 每个编码帧的呈现时间（微秒，-1 为丢弃的帧）记为已录时长并告知进度。
 */
public class VideoRecorder {

    public interface RecordStateListener {
        void onRecordStart(int sessionId);

        void onRecordStop(int sessionId);

        void onRecordPrepare(int sessionId);

        void onRecordProgress(long maxDuration, long realDuration);

        void onRecordCancel();
    }

    public interface RecordTimingListener {
        void onVideoShouldStart();

        void onVideoShouldStop();
    }

    private RecordStateListener stateListener;
    private RecordTimingListener timingListener;
    private boolean surfaceInputEnabled;
    private Surface inputSurface;
    private Size videoSize;
    private int frameRate;
    /**
     * The last non-negative frame presentation time, in microseconds; initialize() resets it to 0.
     */
    private long recordedDurationUs;

    /**
     * Duration in microseconds of a PCM buffer: bytes / (bytesPerSample * sampleRate * channels).
     */
    public static long calculateDurationUs(int bufferSize, int bytesPerSample, int sampleRate, int channelCount) {
        // The long literal keeps bufferSize * 1000000 from overflowing int; e.g. 4096 bytes, 2
        // bytes per sample, 44100 Hz, 2 channels gives 4096000000 / 176400 = 23219 µs, truncated;
        // a zero divisor throws ArithmeticException.
        return bufferSize * 1000000L / ((long) bytesPerSample * sampleRate * channelCount);
    }

    /** Starts from nothing recorded and no encoder input. */
    public void initialize() {
        inputSurface = null;
        videoSize = null;
        recordedDurationUs = 0;
    }

    public void setSurfaceInputEnabled(boolean enabled) {
        surfaceInputEnabled = enabled;
    }

    public void setRecordStateListener(RecordStateListener listener) {
        stateListener = listener;
    }

    public void setRecordTimingListener(RecordTimingListener listener) {
        timingListener = listener;
    }

    /** The encoder's input surface: null until prepared, and always null without surface input. */
    public Surface getInputSurface() {
        return surfaceInputEnabled ? inputSurface : null;
    }

    public Size getVideoSize() {
        return videoSize;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public void onVideoFrame(long presentationTimeUs, long originTimeUs) {
        // Negative times are skipped, so a dropped frame never moves the recorded duration
        // backwards and sends no progress.
        if (presentationTimeUs < 0) {
            return;
        }
        recordedDurationUs = presentationTimeUs;
        if (stateListener != null) {
            // The recorded presentation time goes in the maxDuration slot and the origin time in
            // the realDuration slot; with no listener the report is skipped.
            stateListener.onRecordProgress(recordedDurationUs, originTimeUs);
        }
    }
}
