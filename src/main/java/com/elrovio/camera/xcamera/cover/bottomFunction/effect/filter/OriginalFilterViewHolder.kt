/*
 * Draws the "original" (no-filter) entry of the camera filter strip. On each bind it shows the
 * filter's name and sets the icon's glyph, text color and background shade from two inputs:
 * whether the item is selected, and the `ratio` value. A `ratio` of 3 uses dark gray backgrounds
 * with white text. Any other ratio uses light backgrounds, with black text when unselected.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import com.elrovio.beautymain.activity.BeautyMainActivity
import com.elrovio.beautyplus.R
import com.elrovio.widget.v2.ItemModel
import com.renvozo.library.util.display.DensityUtils
import com.renvozo.template.bean.Filter
import kotlinx.android.synthetic.main.item_camera_filter_original.view.*

class OriginalFilterViewHolder(
    context: Context,
    parent: ViewGroup
) : BaseFilterViewHolder<Filter>(context, parent, R.layout.item_camera_filter_original) {
    init {
        (context as? BeautyMainActivity)?.let {
            // The 54dp width is forced only when the holder is created inside BeautyMainActivity;
            // other hosts keep the width from the layout.
            itemView.layoutParams.width = DensityUtils.dpToPx(54f)
        }
    }

    override fun bind(position: Int, item: ItemModel<Filter>?, payloads: MutableList<Any>?) {
        super.bind(position, item, payloads)
        // A null item or null data returns early, so the views keep whatever a previous bind left
        // in them.
        item ?: return
        val filter = item.data ?: return
        itemView.apply {
            vTvOriName.text = filter.getFilterName()
            vTvOriName.setTextColor(textColor)
            // 3 is the full-screen ratio
            if (ratio == 3) {
                if (item.isSelected) {
                    vIfvIcon.setText(R.string.if_look_select)
                    vIfvIcon.setTextColor(Color.WHITE)
                    vIfvIcon.delegate.setBackgroundColor(0xFF9B9B9B.toInt())
                } else {
                    vIfvIcon.setText(R.string.if_look_normal)
                    vIfvIcon.setTextColor(Color.WHITE)
                    vIfvIcon.delegate.setBackgroundColor(0xFF5F5F5F.toInt())
                }
            } else {
                // On the light backgrounds, the unselected state switches to black text so the
                // glyph stays readable against near-white.
                if (item.isSelected) {
                    vIfvIcon.setText(R.string.if_look_select)
                    vIfvIcon.setTextColor(Color.WHITE)
                    vIfvIcon.delegate.setBackgroundColor(0xFFDBDBDB.toInt())
                } else {
                    vIfvIcon.setText(R.string.if_look_normal)
                    vIfvIcon.setTextColor(Color.BLACK)
                    vIfvIcon.delegate.setBackgroundColor(0xFFF8F8F9.toInt())
                }

            }
        }
    }

}
