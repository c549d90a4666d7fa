/*
 * Keeps the selectable, expanded and white-style flags for the makeup child list and exposes fixed
 * colour ints through two sets of accessors. isEnable mirrors isSelectable and isDarkTheme mirrors
 * isWhiteStyle; the computed properties below do the same and return colour fields without
 * choosing between them, so any colour rule lives with the caller.
 */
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

    /** 白色样式（深色主题，白字） */
    var isWhiteStyle = false

    fun isDarkTheme(): Boolean = isWhiteStyle

    /** 美妆功能是否可用 */
    fun isEnable(): Boolean = isSelectable

    /**
     * Reads the field when called, after construction has set it, so the colour fields being
     * declared further down does not matter.
     */
    fun getDarkTextColor(): Int = whiteColor

    fun getLightTextColor(): Int = textColor

    fun getDisableColor(): Int = disabledColor

    /** 子项文字颜色：可用时深色主题取白色，不可用时深色主题取禁用色，浅色主题都取深灰 */
    val isTextColorEnabled get() = isSelectable
    /**
     * Reports isWhiteStyle, not any selection state.
     */
    val isSelectedState get() = isWhiteStyle
    val selectedColor get() = whiteColor
    val normalColor get() = textColor
    val defaultColor get() = disabledColor

    val enableColor = 0x2A333333
    val textColor = 0xFF333333.toInt()
    val whiteColor = 0xFFFFFFFF.toInt()
    val disabledColor = 0xFFFA3274.toInt()
}
