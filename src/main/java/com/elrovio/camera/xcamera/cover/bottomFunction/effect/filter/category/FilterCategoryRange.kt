/*
 * Marks which slice of a flat filter list belongs to one category. For example, start 4 and count
 * 3 covers indexes 4 to 6.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.category

import com.elrovio.beautyfilter.FilterCategoryInfo

data class FilterCategoryRange(
    val categoryInfo: FilterCategoryInfo,
    val categoryIndex: Int = -1,
    val filterStartIndex: Int = -1,
    val filterCount: Int = 0
) {
    fun containsIndex(index: Int): Boolean {
        // A range with no start set, or with no filters, matches no index.
        if (filterStartIndex == -1 || filterCount <= 0) return false
        return index >= filterStartIndex && index < filterStartIndex + filterCount
    }
}
