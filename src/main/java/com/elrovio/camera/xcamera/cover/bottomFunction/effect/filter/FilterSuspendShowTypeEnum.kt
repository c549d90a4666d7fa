/*
 * A plain enum with two constants and no members.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter

/**
 * 滤镜面板上方悬浮提示的类型：无，或收藏成功的提示。
 */
enum class FilterSuspendShowTypeEnum {
    NONE,
    COLLECTION_TIPS
}
