/*
 * Tracks one multi-segment recording. startSession sets the limits and clears earlier results, and
 * onRecordStart followed by onRecordStop or addVideoSegment brackets each segment.
 * updateRecordTime feeds the running time that getProgress turns into a percentage. Each call that
 * sets the recording flag also notifies the optional listener.
 */
package com.elrovio.camera;

import androidx.annotation.Nullable;

import com.elrovio.camera.xcamera.CameraEffectParam;

import java.util.ArrayList;
import java.util.List;

/**
 * 多段录像：记录正在录制的状态与已录好的片段，片段合成由录像完成方负责。
 */
public class MultiVideoRecordHelper {

    /** 单段录像的时长上限（毫秒） */
    public static final long SINGLE_VIDEO_MAX_DURATION = 10_000L;

    /** 录制状态变化 */
    public interface Listener {
        void onRecordStateChanged(boolean recording);
    }

    /** 一次多段录像：片段的尺寸与总时长上限（毫秒） */
    public static class VideoSession {
        public final int width;
        public final int height;
        public final long maxDuration;

        public VideoSession(int width, int height, long maxDuration) {
            this.width = width;
            this.height = height;
            this.maxDuration = maxDuration;
        }
    }

    /** 录好的一段 */
    public static class VideoSegment {
        public final String path;
        public final int width;
        public final int height;
        public final boolean isPaid;
        public final boolean isGroupMaterial;
        public final int materialId;

        VideoSegment(String path, int width, int height, boolean isPaid, boolean isGroupMaterial, int materialId) {
            this.path = path;
            this.width = width;
            this.height = height;
            this.isPaid = isPaid;
            this.isGroupMaterial = isGroupMaterial;
            this.materialId = materialId;
        }
    }

    @Nullable
    private final Listener listener;
    /**
     * Paths of every finished segment, from both onRecordStop and addVideoSegment; hasVideoSession
     * reads only this list.
     */
    private final List<String> segments = new ArrayList<>();
    /**
     * Filled only by addVideoSegment, so a path added through onRecordStop has no entry here.
     */
    private final List<VideoSegment> videoSegments = new ArrayList<>();
    private boolean recording;
    @Nullable
    private VideoSession currentSession;
    /**
     * Set only by startSession; endSession leaves it as it was.
     */
    private int videoTypeIndex;
    /** 已完成片段的总时长与正在录的这一段的时长 */
    private long finishedTime;
    /**
     * Replaced, not summed, by updateRecordTime; addVideoSegment moves it into finishedTime.
     */
    private long recordTime;
    @Nullable
    private CameraEffectParam effectParam;

    public MultiVideoRecordHelper(@Nullable Listener listener) {
        this.listener = listener;
    }

    public void onRecordStart() {
        recording = true;
        if (listener != null) {
            listener.onRecordStateChanged(true);
        }
    }

    /** A null path (failed segment) is not kept. */
    public void onRecordStop(@Nullable String segmentPath) {
        recording = false;
        if (segmentPath != null) {
            segments.add(segmentPath);
        }
        if (listener != null) {
            listener.onRecordStateChanged(false);
        }
    }

    public boolean isRecording() {
        return recording;
    }

    /** 开始一次多段录像（typeIndex 为时长档位），之前的片段作废 */
    public void startSession(VideoSession session, int typeIndex) {
        // Clears both lists and both time counters; the recording flag and the effect parameter
        // are left as they are.
        currentSession = session;
        videoTypeIndex = typeIndex;
        segments.clear();
        videoSegments.clear();
        finishedTime = 0;
        recordTime = 0;
    }

    public void endSession() {
        // Segments and times stay, so getProgress then measures finishedTime + recordTime against
        // SINGLE_VIDEO_MAX_DURATION.
        currentSession = null;
    }

    public boolean isVideoSessionActive() {
        return currentSession != null;
    }

    /** Null when no session is active (isVideoSessionActive). */
    public VideoSession getCurrentSession() {
        return currentSession;
    }

    /** 多段录像：有进行中的录像会话 */
    public boolean isMultiVideo() {
        return currentSession != null;
    }

    public int getVideoTypeIndex() {
        return videoTypeIndex;
    }

    public void updateRecordTime(long time) {
        recordTime = time;
    }

    /** 进度 0~100：会话中按总时长上限计，否则按单段上限计 */
    public int getProgress() {
        // Example: with session maxDuration 30000, finishedTime 12000 and recordTime 3000, the
        // result is 15000 * 100 / 30000 = 50. With no session and recordTime 12000, the result 120
        // is capped to 100.
        long max = currentSession != null ? currentSession.maxDuration : SINGLE_VIDEO_MAX_DURATION;
        long total = finishedTime + recordTime;
        // A max of zero or less returns 0 instead of dividing by zero.
        return max <= 0 ? 0 : (int) Math.min(100, total * 100 / max);
    }

    public void setEffectParam(@Nullable CameraEffectParam effectParam) {
        this.effectParam = effectParam;
    }

    @Nullable
    public CameraEffectParam getEffectParam() {
        return effectParam;
    }

    /** 录好一段：记下片段与它的素材信息，计时从下一段重新开始 */
    public void addVideoSegment(String path, int width, int height, boolean isPaid, boolean isGroupMaterial, int materialId) {
        recording = false;
        segments.add(path);
        videoSegments.add(new VideoSegment(path, width, height, isPaid, isGroupMaterial, materialId));
        // Example: finishedTime 6000 and recordTime 4000 become 10000 and 0, so the next segment's
        // updateRecordTime values add on top of 10000 in getProgress.
        finishedTime += recordTime;
        recordTime = 0;
        if (listener != null) {
            listener.onRecordStateChanged(false);
        }
    }

    public List<VideoSegment> getVideoSegments() {
        // Returns the list itself, not a copy; startSession clears this same list.
        return videoSegments;
    }

    /** 已有录好的片段（或正在录制） */
    public boolean hasVideoSession() {
        // True after onRecordStop kept a path, even when no session is active.
        return recording || !segments.isEmpty();
    }
}
