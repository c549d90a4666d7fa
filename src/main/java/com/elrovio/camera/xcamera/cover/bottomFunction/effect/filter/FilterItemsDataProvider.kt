/*
 * Factory function that creates an empty MutableLiveData holding a list of ItemModel entries for
 * filters.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter

import androidx.lifecycle.MutableLiveData
import com.elrovio.widget.v2.ItemModel

/**
 * Description: 数据 滤镜列表
 */
object FilterItemsDataProvider : () -> MutableLiveData<List<ItemModel<Any>>> {
    /**
     * Each call gives a separate holder, so observers of one never see values set on another.
     */
    override fun invoke(): MutableLiveData<List<ItemModel<Any>>> = MutableLiveData()

}
