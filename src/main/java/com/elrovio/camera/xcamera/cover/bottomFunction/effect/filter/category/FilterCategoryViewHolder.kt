/*
 * Binds one category label in the filter category bar. The label is bold when selected, and its
 * color comes from the selection state and the ratio extra stored on the adapter. Selected labels
 * are white at ratio 3 and color_FB5986 otherwise. Unselected labels are white_alpha at ratio 3
 * and color_cc333333 otherwise.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.category

import android.content.Context
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import com.elrovio.beautyfilter.FilterCategoryInfo
import com.elrovio.beautyplus.R
import com.elrovio.widget.v2.BaseViewHolder
import com.elrovio.widget.v2.ItemModel

/**
 * 滤镜分类条目
 */
class FilterCategoryViewHolder(
    context: Context,
    parent: ViewGroup
) : BaseViewHolder<FilterCategoryInfo>(context, parent, R.layout.item_camera_filter_category) {

    companion object {
        /**
         * Key under which the adapter's extras hold the current ratio; the value must be an Int,
         * or the cast in getRatio throws.
         */
        const val ratioKey = "ratio"
    }

    private fun getRatio(): Int {
        // With no extra set, the default of 3 selects the full-screen color set.
        return (adapter.getExtra(ratioKey) ?: 3) as Int
    }

    private fun isFullRatio(): Boolean {
        return getRatio() == 3
    }

    override fun bind(position: Int, item: ItemModel<FilterCategoryInfo>?, payloads: MutableList<Any>?) {
        super.bind(position, item, payloads)
        item ?: return
        val filterCategoryInfo = item.data ?: return
        val typedFace = when (item.isSelected) {
            true -> Typeface.BOLD
            false -> Typeface.NORMAL
        }
        (itemView as? TextView)?.apply {
            setTypeface(Typeface.defaultFromStyle(typedFace))
            text = filterCategoryInfo.categoryName
            setTextColor(getTextColor(item.isSelected))
        }
    }

    private fun getTextColor(isSelected: Boolean): Int {
        return context.resources.getColor(when {
            isSelected -> when (isFullRatio()) {
                true -> com.renvozo.effects.R.color.white
                else -> R.color.color_FB5986
            }
            else -> when (isFullRatio()) {
                true -> R.color.white_alpha
                else -> R.color.color_cc333333
            }
        })
    }
}
