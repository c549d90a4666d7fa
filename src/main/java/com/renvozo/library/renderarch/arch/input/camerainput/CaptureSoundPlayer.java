/*
 * Passes each sound number straight to one MediaActionSound made at construction; the player must
 * not be used after release.
 */
package com.renvozo.library.renderarch.arch.input.camerainput;

import android.media.MediaActionSound;

/**
 * 快门声：系统的 MediaActionSound，按声音编号（0 为快门）加载与播放。
 */
public class CaptureSoundPlayer {

    private final MediaActionSound sound = new MediaActionSound();

    public void load(int soundName) {
        sound.load(soundName);
    }

    public void play(int soundName) {
        sound.play(soundName);
    }

    public void release() {
        sound.release();
    }
}
