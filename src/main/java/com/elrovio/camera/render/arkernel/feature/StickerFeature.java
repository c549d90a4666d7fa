/*
 * Holds a volatile recording flag that onRecordStart sets and onRecordStop clears; it starts
 * false.
 */
package com.elrovio.camera.render.arkernel.feature;

/**
 * AR 内核的贴纸功能项：也挂在相机上，录像开始/结束时贴纸的声音、动画随之开始/停止。
 */
public class StickerFeature extends Feature2 {
    private volatile boolean recording;

    public void onRecordStart() {
        recording = true;
    }

    public void onRecordStop() {
        recording = false;
    }

    public boolean isRecording() {
        return recording;
    }
}
