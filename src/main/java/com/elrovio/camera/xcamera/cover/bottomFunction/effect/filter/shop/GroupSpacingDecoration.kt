/*
 * Spaces the vertical group list: every item gets 16 dp left and right and 12 dp below, and only
 * adapter position 0 also gets 20 dp above.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renvozo.library.util.display.DensityUtils

class GroupSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val padding = DensityUtils.dip2px(16f)
        val spacing = DensityUtils.dip2px(12f)
        // A view with no adapter position returns -1 here and takes the else branch.
        val position = parent.getChildAdapterPosition(view)
        if (position == 0) {
            outRect.set(padding, DensityUtils.dip2px(20f), padding, spacing)
        } else {
            outRect.set(padding, 0, padding, spacing)
        }
    }
}
