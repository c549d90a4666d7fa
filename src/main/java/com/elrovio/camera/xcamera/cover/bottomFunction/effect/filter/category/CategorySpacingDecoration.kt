/*
 * Adds horizontal gaps between the filter category tabs, scaled to screen width against a 375-unit
 * reference. Inner edges get half the gap each, and the first and last items get wider outer
 * padding.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.category

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renvozo.library.util.display.DensityUtils

class CategorySpacingDecoration : RecyclerView.ItemDecoration() {
    /**
     * Each neighbour adds half, so adjacent items sit 16/375 of the width apart; on 1080px,
     * 1080*16/375 = 46 by integer division, halved to 23.
     */
    private val itemSpacing = DensityUtils.getScreenWidth() * 16 / 375 / 2
    /**
     * On a 1080px screen this is 1080*20/375 = 57px.
     */
    private val edgePadding = DensityUtils.getScreenWidth() * 20 / 375
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        if (count == 0) return
        // Position 0 is matched first, so a single-item list gets edge padding on the left only. A
        // detached view reporting NO_POSITION (-1) falls into the else branch.
        when(itemPosition) {
            0 -> {
                outRect.set(edgePadding, 0, itemSpacing, 0)
            }
            count - 1 -> {
                outRect.set(itemSpacing, 0, edgePadding, 0)
            }
            else -> {
                outRect.set(itemSpacing, 0, itemSpacing, 0)
            }
        }
    }
}
