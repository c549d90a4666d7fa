package com.elrovio.camera.xcamera.cover.bottomFunction.effect

import com.elrovio.beautyplus.R
import com.elrovio.camera.xcamera.cover.bottomFunction.BaseBottomSubFragment
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.beauty.BeautyFragment
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.BeautyFilterFragment
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.look.LookFragment
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.NewMakeupFragment

/**
 * 效果面板的标签：美颜、滤镜、风格、美妆。nameResId 是标签文字，drawableResId 是图标字体的字符；
 * tag 与 fgClass 是该标签页的 fragment（EffectFragment 按 tag 查找或创建）。
 */
enum class EffectFunction(
    val nameResId: Int,
    val drawableResId: Int,
    val tag: String,
    val fgClass: Class<out BaseBottomSubFragment>
) {
    Beauty(R.string.camera_beauty, R.string.if_beauty, "Effect_Beauty", BeautyFragment::class.java),
    Filter(R.string.camera_filter, R.string.if_camera_filter, "Effect_Filter", BeautyFilterFragment::class.java),
    Look(R.string.camera_look, R.string.if_look_normal, "Effect_Look", LookFragment::class.java),
    Makeup(R.string.camera_makeup, R.string.if_camera_makeup, "Effect_Makeup", NewMakeupFragment::class.java)
}
