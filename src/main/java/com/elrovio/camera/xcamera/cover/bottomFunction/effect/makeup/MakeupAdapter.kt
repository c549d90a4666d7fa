/*
 * Holds the display state for the makeup group list, meaning whether groups show as a grid,
 * whether makeup can be used and whether the white style is on, plus fixed colour ints that the
 * getters return. The theme getters treat isWhiteStyle as the dark theme and pair it with the
 * white-style text colour, while the light getters return enableTextColor. The view model passed
 * in is kept and returned by getMakeupState; the companion supplies a colour-only refresh payload
 * and two view type numbers.
 */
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

    val enableColor = 0x2A333333
    /**
     * The literal is above Int.MAX_VALUE, so Kotlin types it as Long; toInt keeps the same 32 bits
     * as an Int, while enableColor fits Int and needs no conversion.
     */
    val enableTextColor = 0xFF333333.toInt()

    val enableWhiteStyleColor = 0xCC333333.toInt()
    val enableWhiteStyleTextColor = 0xE6FFFFFF.toInt()

    val selectColor = 0xFFFFFFFF.toInt()
    val unenableColor = 0xFFFA3274.toInt()

    /** 白色样式即深色主题（白字） */
    fun isDarkTheme(): Boolean = isWhiteStyle

    fun getDarkTextColor(): Int = enableWhiteStyleTextColor

    fun getLightTextColor(): Int = enableTextColor

    /**
     * Dark titles and dark text return the same value, as do the light pair below.
     */
    fun getDarkTitleColor(): Int = enableWhiteStyleTextColor

    fun getLightTitleColor(): Int = enableTextColor

    fun getSelectedColor(): Int = selectColor

    fun getDisableColor(): Int = unenableColor

    /** 各分组的使用状态（是否选了该类型的素材） */
    fun getMakeupState(): NewMakeupViewModel = makeupViewModel

    companion object {
        /** 只刷新颜色的 payload */
        private const val COLOR_PAYLOAD = "color"

        /**
         * Returns the private constant typed as Any, so a colour-only refresh can be signalled and
         * recognised without exposing the string.
         */
        fun getColorPayload(): Any = COLOR_PAYLOAD

        /**
         * These are var in the companion, so a change is shared by every adapter instance.
         */
        var firstViewType = 10002
        var secondViewType = 10003
    }
}
