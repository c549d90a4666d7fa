/*
 * Receives the picture from BaseBpCameraViewModel.takePicture before it is posted to
 * pictureTakenEvent.
 */
package com.elrovio.camera.xcamera

import com.renvozo.library.camera.MTCamera

/**
 * 拍照（截取预览画面）完成的回调。
 */
interface ScreenShotTakenCallback {
    fun onScreenShotTaken(pictureData: MTCamera.PictureData)
}
