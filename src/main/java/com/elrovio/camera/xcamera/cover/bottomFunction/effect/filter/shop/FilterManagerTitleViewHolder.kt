/*
 * Shows a Filter in a title row through a data-binding object. The binding is created and flushed
 * once, when the holder is built, and each bind then hands the item's Filter to the layout's
 * filter variable.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop

import android.content.Context
import android.view.ViewGroup
import com.elrovio.beautyplus.R
import com.elrovio.beautyplus.databinding.ItemFilterManagerTitleBinding
import com.elrovio.widget.v2.BaseViewHolder
import com.elrovio.widget.v2.ItemModel
import com.renvozo.template.bean.Filter

class FilterManagerTitleViewHolder(context: Context, parent: ViewGroup) : BaseViewHolder<Filter>(context, parent, R.layout.item_filter_manager_title) {
    val viewBinding = ItemFilterManagerTitleBinding.bindView(itemView)

    init {
        viewBinding.executePendingBindings()
    }

    override fun onBindViewHolder(position: Int, item: ItemModel<Filter>, payloads: MutableList<Any>?) {
        super.onBindViewHolder(position, item, payloads)
        // Set again on every bind, so a recycled holder always shows the current item's Filter.
        viewBinding.filter = item.data
    }

}
