/*
 * Chooses which view holder class renders each home content module, based on the module's type,
 * material type, style and banner fill mode. It then derives the adapter view type from that
 * class. It is registered with the adapter data builder, so every module added as an item passes
 * through bind.
 */
package com.elrovio.home

import com.elrovio.home.banner.HomeAppWallModuleVH
import com.elrovio.home.banner.HomeBannerAdModuleVH
import com.elrovio.home.banner.HomeBannerModuleVH
import com.elrovio.home.banner.HomeSlideShowModuleVH
import com.elrovio.home.banner.HomeSmallBannerAdVH
import com.elrovio.home.banner.HomeSubscribeModuleVH
import com.elrovio.home.entity.ContentModule
import com.elrovio.home.material.HomeAr2ModuleVH
import com.elrovio.home.material.HomeArModuleVH
import com.elrovio.home.material.HomeFilter2ModuleVH
import com.elrovio.home.material.HomeFilterModuleVH
import com.elrovio.util.toAspectRatio
import com.elrovio.widget.v2.AdapterDataBuilder
import com.elrovio.widget.v2.ItemModel

/**
 * 内容列表每个item的绑定逻辑
 */
object ContentModuleBinder : AdapterDataBuilder.ItemBinder<ContentModule> {
    override fun bind(baseItem: ItemModel<ContentModule>, module: ContentModule) {

        when (module.getType()) {
            1 -> baseItem.setHolderClass(HomeSlideShowModuleVH::class.java)

            // A material type other than 1 or 2 sets no holder, and so does a module type other
            // than 1, 2 or 3. Unknown styles fall back to the second-style holder.
            2 -> when (module.getMaterialType()) {
                1 -> when (module.getStyle()) {
                    1 -> baseItem.setHolderClass(HomeArModuleVH::class.java)
                    2 -> baseItem.setHolderClass(HomeAr2ModuleVH::class.java)
                    else -> baseItem.setHolderClass(HomeAr2ModuleVH::class.java)
                }
                2 -> when (module.getStyle()) {
                    1 -> baseItem.setHolderClass(HomeFilterModuleVH::class.java)
                    2 -> baseItem.setHolderClass(HomeFilter2ModuleVH::class.java)
                    else -> baseItem.setHolderClass(HomeFilter2ModuleVH::class.java)
                }
            }

            // A missing banner gives a null fill mode, which lands in the else branch and gets the
            // plain banner holder.
            3 -> when (module.getBanner()?.getFillMode()) {
                4 -> {
                    // An aspect ratio above 3, for example 4, picks the small banner ad holder; 3
                    // or less picks the regular one. A null ratio sets no holder.
                    module.getBanner()?.getRatio()?.let { ratio ->
                        if (ratio.toAspectRatio() > 3f) {
                            baseItem.setHolderClass(HomeSmallBannerAdVH::class.java)
                        } else {
                            baseItem.setHolderClass(HomeBannerAdModuleVH::class.java)
                        }
                    }
                }
                -1 -> baseItem.setHolderClass(HomeAppWallModuleVH::class.java)
                99 -> baseItem.setHolderClass(HomeSubscribeModuleVH::class.java)
                else -> baseItem.setHolderClass(HomeBannerModuleVH::class.java)
            }
        }

        // The view type is the holder class's hash code, so each holder class is one view type.
        // When no holder was set, no view type is assigned.
        baseItem.getHolderClass()?.also {
            baseItem.setViewType(it.hashCode())
        }
    }

}
