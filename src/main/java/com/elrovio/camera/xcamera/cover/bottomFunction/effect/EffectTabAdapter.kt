/*
 * Holds the shared state that effect tab rows read when they bind: whether the selected row is
 * hidden, whether highlighting is on, and the ARGB colors for each case.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect

import android.content.Context
import com.elrovio.widget.v2.MultiTypeAdapter

class EffectTabAdapter(context: Context?) : MultiTypeAdapter(context) {

    /**
     * 是否处于隐藏状态
     */
    var hidden = false

    val focusedTextColor = 0xFFFB5986.toInt()
    val unfocusedTextColor = 0xCC333333.toInt()
    val defaultTextColor = 0xFFFFFFFF.toInt()
    val dimmedTextColor = 0xFFE5E5E5.toInt()

    /**
     * This value fits in an Int as written, so unlike the others it needs no toInt().
     */
    val defaultBackgroundColor = 0x30FFFFFF
    val focusedBackgroundColor = 0xFFF5F5F5.toInt()

    /**
     * 是否高亮显示
     */
    var highlighted = true

    /**
     * 设置是否高亮显示并刷新列表
     */
    fun setHighlightedAndRefresh(highlighted: Boolean) {
        this.highlighted = highlighted
        refreshSelection()
    }
}
