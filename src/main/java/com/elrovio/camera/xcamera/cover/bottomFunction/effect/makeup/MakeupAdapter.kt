package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup

import android.content.Context
import com.elrovio.widget.v2.MultiTypeAdapter

/**
 * <pre>
 *     desc   : 美妆适配器
 * </pre>
 */
class MakeupAdapter(context: Context, val makeupViewModel: NewMakeupViewModel) : MultiTypeAdapter(context) {
    /** 是否网格显示美妆分组 */
    var isExpandMakupGroup = false

    /** 是否是美妆功能可以使用 */
    var isEnable = true

    /** 是否是白色样式 */
    var isWhiteStyle = false

    /**
     * This literal fits in Int as written; the colors below exceed Int.MAX_VALUE, so they are Long
     * literals that need toInt().
     */
    val enableColor = 0x2A333333
    val enableTextColor = 0xFF333333.toInt()

    val enableWhiteStyleColor = 0xCC333333.toInt()
    val enableWhiteStyleTextColor = 0xE6FFFFFF.toInt()

    val selectColor = 0xFFFFFFFF.toInt()
    val unenableColor = 0xFFFA3274.toInt()

    companion object {
        // Shared by every adapter instance, so assigning it changes the view type that all
        // adapters see.
        var firstViewType = 10002
        var secondViewType = 10003
    }
}
