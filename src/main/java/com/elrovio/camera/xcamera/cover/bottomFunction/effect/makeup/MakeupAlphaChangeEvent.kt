package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup

/**
 * <pre>
 *     desc   : 美妆透明度改变事件
 * </pre>
 */
class MakeupAlphaChangeEvent(var makeupWrapper: MakeupWrapper? = null, var isFromUser: Boolean = false)
