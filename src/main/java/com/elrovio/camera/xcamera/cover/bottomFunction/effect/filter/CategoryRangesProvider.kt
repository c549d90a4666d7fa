/*
 * Factory function that gives back an empty SparseArray from Int keys to FilterCategoryRange
 * values.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter

import android.util.SparseArray
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.category.FilterCategoryRange

/**
 * Description: 映射 分类 列表范围的映射
 */
object CategoryRangesProvider : () -> SparseArray<FilterCategoryRange> {
    /**
     * Each call gives a new SparseArray, and SparseArray has no synchronization, unlike the
     * ConcurrentHashMap provider.
     */
    override fun invoke(): SparseArray<FilterCategoryRange> = SparseArray()
}
