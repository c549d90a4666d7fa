/*
 * Holds a single on/off switch for face tracking, which starts on; it is volatile so a change on
 * one thread is seen by readers on others.
 */
package com.elrovio.camera.render.arkernel.component;

/**
 * AR 内核的人脸跟踪组件：由渲染管线 addComponent 挂上，开启后内核按帧跟踪人脸。
 */
public class FaceTrackingHandler {

    private volatile boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
