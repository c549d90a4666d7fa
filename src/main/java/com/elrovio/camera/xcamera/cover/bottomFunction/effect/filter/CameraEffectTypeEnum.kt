package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter

/**
 * What the camera applies besides the filter: no look, or a look (whose filter alpha then comes
 * from the filter's default).
 */
enum class CameraEffectTypeEnum {
    NONE_LOOK,
    LOOK
}
