package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop

/**
 * 滤镜商店标签项（item_filter_shop_tag 绑定的数据）。
 */
data class FilterShopTag(val name: String)
