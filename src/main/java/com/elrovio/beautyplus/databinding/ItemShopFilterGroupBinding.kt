package com.elrovio.beautyplus.databinding

/** The binding of layout item_shop_filter_group as the Kotlin screens name it. */
typealias ItemShopFilterGroupBinding = ShopFilterGroupBinding
