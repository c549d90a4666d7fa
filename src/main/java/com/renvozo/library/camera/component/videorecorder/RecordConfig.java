package com.renvozo.library.camera.component.videorecorder;

/**
 * 录制配置：由相机设置给录制器保存。
 */
public class RecordConfig {
}
