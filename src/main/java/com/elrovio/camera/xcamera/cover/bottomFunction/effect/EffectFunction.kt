/*
 * Declaration order sets each tab's ordinal, and the entry name feeds the fragment tag, so
 * renaming an entry changes its tag.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect

import com.elrovio.beautyplus.R

/**
 * 效果面板的标签：美颜、滤镜、风格、美妆。nameResId 是标签文字，drawableResId 是图标字体的字符。
 */
enum class EffectFunction(val nameResId: Int, val drawableResId: Int) {
    Beauty(R.string.camera_beauty, R.string.if_beauty),
    Filter(R.string.camera_filter, R.string.if_camera_filter),
    Look(R.string.camera_look, R.string.if_look_normal),
    Makeup(R.string.camera_makeup, R.string.if_camera_makeup)
}
