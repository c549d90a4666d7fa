/*
 * Spaces the two-line tag grid with 10 dp above and to the right of each tag; positions 0 and 1
 * both get a 16 dp left inset, so the first two tags start indented.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renvozo.library.util.display.DensityUtils

class TwoLineSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spacing = DensityUtils.dip2px(10f)
        val position = parent.getChildAdapterPosition(view)
        if (position <= 1) {
            outRect.set(DensityUtils.dip2px(16f), spacing, spacing, 0)
        } else {
            outRect.set(0, spacing, spacing, 0)
        }
    }
}
