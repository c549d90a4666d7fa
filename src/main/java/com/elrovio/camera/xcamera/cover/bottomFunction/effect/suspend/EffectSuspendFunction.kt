/*
 * Pairs each of the five suspend panels with a tag string and the fragment class that shows it;
 * the five tags shown are all distinct.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.suspend

import com.elrovio.camera.xcamera.cover.bottomFunction.BaseBottomSubFragment

/**
 * 效果面板上方的悬浮面板（程度滑杆等）：美颜、祛痘、滤镜、风格、美妆。tag 与 fgClass 是其 fragment。
 */
enum class EffectSuspendFunction(val tag: String, val fgClass: Class<out BaseBottomSubFragment>) {
    Beauty("Suspend_Beauty", BeautySuspendFragment::class.java),
    BeautyAcne("Suspend_BeautyAcne", BeautyAcneSuspendFragment::class.java),
    Filter("Suspend_Filter", FilterSuspendFragment::class.java),
    Look("Suspend_Look", LookSuspendFragment::class.java),
    Makeup("Suspend_Makeup", MakeupSuspendFragment::class.java)
}
