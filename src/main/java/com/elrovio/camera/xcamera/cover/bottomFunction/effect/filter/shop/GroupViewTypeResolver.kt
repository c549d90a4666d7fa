/*
 * Chooses each group's view holder: groupId -100 gets ShopPremiumItemViewHolder, any other id
 * FilterGroupItemViewHolder. The view type is the holder class's hash code, so items that share a
 * holder class share one view type.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop

import com.elrovio.widget.v2.AdapterDataBuilder
import com.elrovio.widget.v2.ItemModel
import com.renvozo.template.bean.FilterGroup

object GroupViewTypeResolver : AdapterDataBuilder.ItemBinder<FilterGroup> {
    override fun bind(baseItem: ItemModel<FilterGroup>, entity: FilterGroup) {
        if (entity.groupId != -100) {
            baseItem.holderClass = FilterGroupItemViewHolder::class.java
        } else {
            baseItem.holderClass = ShopPremiumItemViewHolder::class.java
        }
        baseItem.holderClass?.let {
            baseItem.viewType = it.hashCode()
        }
    }
}
