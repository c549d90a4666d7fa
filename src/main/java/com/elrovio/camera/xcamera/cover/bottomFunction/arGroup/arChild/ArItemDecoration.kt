/*
 * Spaces list items evenly with wider outer gaps, sizing every gap from a 375-wide design scaled
 * to the screen width.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arChild

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renvozo.library.util.display.DensityUtils

class ArItemDecoration : RecyclerView.ItemDecoration() {

    companion object {
        /**
         * On a 1080 px screen, 7.5*1080/375 = 21.6 truncates to 21, and 10*1080/375 = 28.8
         * truncates to 28.
         */
        val innerSpacing = (7.5f * DensityUtils.getScreenWidth() / 375).toInt()
        val edgeSpacing = (10f * DensityUtils.getScreenWidth() / 375).toInt()

        /** The status bar's height, which the AR panels leave free above their lists. */
        val statusBarHeight: Int
            get() = com.renvozo.library.util.display.DensityUtils.getStatusBarHeight()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // Items repeat in runs of five: positions 0, 5 and 10 get the edge gap on the left, and 4,
        // 9 and 14 get it on the right; NO_POSITION (-1) gives -1 here and gets inner gaps only.
        when (position % 5) {
            0 -> outRect.set(edgeSpacing, innerSpacing, innerSpacing, innerSpacing)
            4 -> outRect.set(innerSpacing, innerSpacing, edgeSpacing, innerSpacing)
            else -> outRect.set(innerSpacing, innerSpacing, innerSpacing, innerSpacing)
        }
    }
}
