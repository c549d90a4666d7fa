/*
 * Factory function for a MutableLiveData that carries a pair of an optional FilterCategoryRange
 * and a Boolean flag.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter

import androidx.lifecycle.MutableLiveData
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.category.FilterCategoryRange
import kotlin.Pair

/**
 * Description:事件 选中分类事件
 */
object SelectCategoryDataProvider : () -> MutableLiveData<Pair<FilterCategoryRange?, Boolean>> {
    /**
     * The range slot is nullable, so observers must handle a pair whose first element is null.
     * Each call gives a new holder.
     */
    override fun invoke(): MutableLiveData<Pair<FilterCategoryRange?, Boolean>> = MutableLiveData()
}
