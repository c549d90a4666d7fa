/*
 * Binds one FilterCategoryInfo to the tag layout, copying its name to the binding and the text and
 * its selection to the text's selected state.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop

import android.content.Context
import android.view.ViewGroup
import com.elrovio.beautyfilter.FilterCategoryInfo
import com.elrovio.beautyplus.R
import com.elrovio.beautyplus.databinding.ItemFilterShopTagBinding
import com.elrovio.widget.v2.BaseViewHolder
import com.elrovio.widget.v2.ItemModel

/**
 * 滤镜商店的分类标签（一行和两行标签列表共用）：显示分类名，选中的标签处于选中态。
 */
class CategoryTagItemViewHolder(context: Context, parent: ViewGroup) :
    BaseViewHolder<FilterCategoryInfo>(context, parent, R.layout.item_filter_shop_tag) {

    /**
     * Bound once per holder from the inflated itemView and reused for every bind.
     */
    private val viewBinding = ItemFilterShopTagBinding.bindLayout(itemView)

    override fun onBindViewHolder(position: Int, item: ItemModel<FilterCategoryInfo>, payloads: MutableList<Any>?) {
        super.onBindViewHolder(position, item, payloads)
        // A null name becomes an empty string for the tag object, while the text view receives the
        // name as it is.
        viewBinding.tagItem = FilterShopTag(item.data.categoryName ?: "")
        viewBinding.textView.text = item.data.categoryName
        viewBinding.textView.isSelected = item.isSelected
    }
}
