package com.elrovio.camera.mvp;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 相机的常量。
 */
public class CameraConstants {

    /** 相机模式：0 拍照，2 视频，3 电影。 */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Mode {
    }
}
