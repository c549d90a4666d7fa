package com.elrovio.camera;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 多段录像：记录正在录制的状态与已录好的片段，片段合成由录像完成方负责。
 */
public class MultiVideoRecordHelper {

    /** 录制状态变化 */
    public interface Listener {
        void onRecordStateChanged(boolean recording);
    }

    @Nullable
    private final Listener listener;
    private final List<String> segments = new ArrayList<>();
    private boolean recording;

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

    /** 已有录好的片段（或正在录制） */
    public boolean hasVideoSession() {
        return recording || !segments.isEmpty();
    }
}
