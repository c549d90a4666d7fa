/*
 * Runs the hardware recorder's whole recording flow unchanged, passing the builder straight to it.
 */
package com.renvozo.library.camera.component.videorecorder;

/**
 * 软编码录制：相机设备同样负责编码，录制流程与硬编码录制相同。
 */
public class SoftwareVideoRecorder extends HardwareVideoRecorder {

    SoftwareVideoRecorder(Builder builder) {
        super(builder);
    }
}
