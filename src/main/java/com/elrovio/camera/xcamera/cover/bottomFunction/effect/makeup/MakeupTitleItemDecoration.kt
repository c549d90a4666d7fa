/*
 * Lays out spacing for the makeup group title row in a RecyclerView. calculateGroups must run with
 * the group list before layout, because it sets groupCount, expandMode and expandWidth, which
 * getItemOffsets reads. It measures each title at a 12dp text size against the screen width. When
 * the titles fit with room to spare, expand mode spreads that spare width evenly between titles;
 * otherwise each title just gets edge spacing on its right.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup

import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renvozo.library.util.text.TextUtils2
import com.renvozo.library.util.display.DensityUtils

class MakeupTitleItemDecoration : RecyclerView.ItemDecoration() {
    companion object {
        /**
         * Scales 20 units of a 375-unit-wide design to the screen; a 1080 px screen gives 57.6,
         * truncated to 57.
         */
        val edgeSpacing = (DensityUtils.getScreenWidth() * 20f / 375).toInt()
    }

    var groupCount = 0

    var expandMode = false

    var expandWidth = 0f

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val targetPosition = parent.getChildAdapterPosition(view)
        if (expandMode)
            when (targetPosition) {
                0 -> {
                    outRect.left = edgeSpacing
                    outRect.right = expandWidth.toInt()
                }
                // In expand mode only the last title ends with edge spacing; the first gets edge
                // spacing on its left and the shared gap on its right.
                groupCount - 1 -> outRect.right = edgeSpacing
                else -> outRect.right = expandWidth.toInt()
            }
        else
            when (targetPosition) {
                0 -> {
                    //第一个text左右间距相等
                    outRect.left = edgeSpacing
                    outRect.right = edgeSpacing
                }
                else -> {
                    outRect.right = edgeSpacing
                }
            }
    }

    fun calculateGroups(groups: List<MakeupGroup>) {
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        textPaint.textSize = DensityUtils.dp2px(12f).toFloat()
        val totalWidth = DensityUtils.getScreenWidth()
        var allTitleWidth = 0f
        groups.forEach {
            val text = it.getNameRes()
            val textWidth = textPaint.measureText(TextUtils2.getText(text))
            allTitleWidth += textWidth
        }
        // With 1080 px, 4 groups and edge 57, the titles must total under 1080 − 5×57 = 795 px; at
        // 600 px of titles the gap is (1080 − 114 − 600) / 3 = 122.
        expandMode = totalWidth - (groups.size + 1) * edgeSpacing > allTitleWidth

        //span的宽度数量为 总个数 - 1
        expandWidth = (totalWidth - edgeSpacing * 2 - allTitleWidth) / (groups.size - 1f)
        groupCount = groups.size
    }
}
