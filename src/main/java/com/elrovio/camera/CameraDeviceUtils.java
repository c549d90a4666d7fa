/*
 * Looks up a camera's mounting angle through the android.hardware.Camera API. It takes the first
 * camera facing the requested way, and falls back to a fixed angle when none matches or the lookup
 * throws.
 */
package com.elrovio.camera;

import android.content.Context;
import android.hardware.Camera;

/**
 * 摄像头设备信息：前后摄像头的安装角度。
 */
public class CameraDeviceUtils {

    /** 前置摄像头的安装角度；没有前置摄像头时为 270 */
    public static int getFrontCameraRotation(Context context) {
        return getRotation(Camera.CameraInfo.CAMERA_FACING_FRONT, 270);
    }

    /** 后置摄像头的安装角度；没有后置摄像头时为 90 */
    public static int getBackCameraRotation(Context context) {
        return getRotation(Camera.CameraInfo.CAMERA_FACING_BACK, 90);
    }

    private static int getRotation(int facing, int defaultRotation) {
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            // One CameraInfo is reused; getCameraInfo overwrites it for each index.
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == facing) {
                    return info.orientation;
                }
            }
        } catch (RuntimeException ignored) {
            // No camera service: the usual mounting angle is used.
        }
        return defaultRotation;
    }
}
