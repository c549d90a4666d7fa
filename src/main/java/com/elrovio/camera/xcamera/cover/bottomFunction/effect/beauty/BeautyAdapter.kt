/*
 * Adapter that holds shared display state for beauty items: ARGB text colors and two flags, some
 * of which BeautyViewHolder reads on every bind.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.beauty

import android.content.Context
import com.elrovio.widget.v2.MultiTypeAdapter

class BeautyAdapter(context: Context) : MultiTypeAdapter(context) {
    val backgroundColor = 0x2A333333.toInt()
    val defaultTextColor = 0xFF333333.toInt()
    val activeTextColor = 0xE6FFFFFF.toInt()
    val lightTextColor = -1
    val accentColor = -0x5cd8c

    var showProgress = false

    var highlighted = false
}
