/*
 * Factory function that creates an empty MutableLiveData holding a list of ItemModel entries for
 * filter categories.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter

import androidx.lifecycle.MutableLiveData
import com.elrovio.widget.v2.ItemModel

/**
 * Description: 数据 滤镜分类列表数据
 */
object FilterCategoryItemsDataProvider : () -> MutableLiveData<List<ItemModel<Any>>> {
    /**
     * It starts with no value, so observers get nothing until a list is set or posted.
     */
    override fun invoke(): MutableLiveData<List<ItemModel<Any>>> = MutableLiveData()
}
