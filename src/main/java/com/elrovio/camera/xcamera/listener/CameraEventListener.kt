package com.elrovio.camera.xcamera.listener

/**
 * 相机事件监听：BaseBpCameraViewModel 的 cameraEventDispatcher 在相机切换完成后通知。
 */
interface CameraEventListener {

    /** 前后摄像头切换完成（新的朝向已生效） */
    fun onCameraSwitched() {}
}
