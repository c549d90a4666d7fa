/*
 * Gives every category tag in the one-line row CategoryTagItemViewHolder; a null item model is
 * skipped, and no view type is set here.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop

import com.elrovio.beautyfilter.FilterCategoryInfo
import com.elrovio.widget.v2.AdapterDataBuilder
import com.elrovio.widget.v2.ItemModel

object OneLineTagBinder : AdapterDataBuilder.ItemBinder<FilterCategoryInfo> {
    override fun bind(baseItem: ItemModel<FilterCategoryInfo>?, entity: FilterCategoryInfo) {
        baseItem?.holderClass = CategoryTagItemViewHolder::class.java
    }
}
