/*
 * Three calls through which camera setup reads the shooting mode and flash mode and lets the
 * screen adjust parameters for a mode.
 */
package com.elrovio.camera.xcamera

import com.renvozo.library.camera.MTCamera

/**
 * 相机配置（XCameraConfig）向相机界面要的参数：按拍摄模式调整相机参数，以及闪光灯模式。
 */
interface CameraConfigDelegate {

    fun updateCameraParameters(config: MTCamera.q, cameraMode: Int)

    fun getCameraMode(): Int

    fun getFlashMode(): String
}
