package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup

import android.content.Context
import com.elrovio.widget.v2.MultiTypeAdapter

/**
 * <pre>
 *     desc   : 美妆子项适配器
 * </pre>
 */
class MakeupChildAdapter(context: Context) : MultiTypeAdapter(context) {
    /** 美妆子项是否可选 */
    var isSelectable = true

    /** 是否展开美妆子项功能选项 */
    var isExpanded = false

    /**
     * Only this literal fits in Int directly; the others exceed Int.MAX_VALUE and need toInt() to
     * keep their ARGB bits.
     */
    val enableColor = 0x2A333333
    val textColor = 0xFF333333.toInt()
    val whiteColor = 0xFFFFFFFF.toInt()
    val disabledColor = 0xFFFA3274.toInt()
}
