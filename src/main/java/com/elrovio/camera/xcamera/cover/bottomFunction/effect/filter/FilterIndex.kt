/*
 * An immutable value type whose getCategoryIdWhenSelect simply returns categoryId.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter

/**
 * 选中滤镜的位置：分类、分组、滤镜、列表下标与强度（-1 表示未选）。存为 JSON（CameraSettings）。
 */
data class FilterIndex(
    val categoryId: Int,
    val groupId: Int,
    val filterId: Int,
    val position: Int,
    val alpha: Int
) {
    fun getCategoryIdWhenSelect(): Int = categoryId
}
