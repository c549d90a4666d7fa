/*
 * Holds a volatile recording flag that startRecording sets and stopRecording clears; it starts
 * false.
 */
package com.elrovio.camera.render.arkernel.feature;

/**
 * AR 内核的主功能项：录像开始/结束时告诉素材（有的素材录像时才播放）。
 */
public class PrimaryFeature extends Feature2 {
    private volatile boolean recording;

    public void startRecording() {
        recording = true;
    }

    public void stopRecording() {
        recording = false;
    }

    public boolean isRecording() {
        return recording;
    }
}
