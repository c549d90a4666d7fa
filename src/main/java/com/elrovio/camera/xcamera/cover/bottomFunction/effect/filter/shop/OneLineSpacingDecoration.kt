/*
 * Spaces the one-line horizontal tag row: each tag gets 12 dp above and 12 dp to its right, and
 * only position 0 also gets a 16 dp left inset that starts the row.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renvozo.library.util.display.DensityUtils

class OneLineSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spacing = DensityUtils.dip2px(12f)
        val position = parent.getChildAdapterPosition(view)
        if (position == 0) {
            outRect.set(DensityUtils.dip2px(16f), spacing, spacing, 0)
        } else {
            outRect.set(0, spacing, spacing, 0)
        }
    }

}
