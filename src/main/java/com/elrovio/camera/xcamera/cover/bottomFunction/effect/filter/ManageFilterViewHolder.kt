/*
 * Binds the filter list's manage item, styling its icon and label from the base holder's ratio: a
 * dark backdrop for ratio 3 and a light one otherwise.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter

import android.content.Context
import android.view.ViewGroup
import com.elrovio.beautymain.activity.BeautyMainActivity
import com.elrovio.beautyplus.R
import com.elrovio.widget.v2.ItemModel
import com.renvozo.library.util.display.DensityUtils
import com.renvozo.template.bean.Filter
import kotlinx.android.synthetic.main.item_camera_filter_manage.view.*

class ManageFilterViewHolder(
    context: Context,
    parent: ViewGroup
) : BaseFilterViewHolder<Filter>(context, parent, R.layout.item_camera_filter_manage) {

    init {
        if (context is BeautyMainActivity) {
            // Only the main activity narrows the item to 54 dp; elsewhere the layout's own width
            // stands.
            itemView.layoutParams.width = DensityUtils.dp2px(54f)
        }
    }

    // The item and payloads are only passed up, so every bind restyles the whole view.
    override fun onBindViewHolder(position: Int, item: ItemModel<Filter>?, payloads: List<Any>?) {
        super.onBindViewHolder(position, item, payloads)
        with(itemView)
        {
            vIfvIcon.apply {
                setTextColor(textColor)
                if (ratio == 3) {
                    delegate.setBackgroundColor(0xff5f5f5f.toInt()) // 深色页面
                } else {
                    delegate.setBackgroundColor(0xfff8f8f9.toInt()) // 白色页面
                }
            }
            vTvManage.apply {
                text = context.getString(R.string.filter_manage_icon)
                setTextColor(textColor)
            }

        }
    }
}
