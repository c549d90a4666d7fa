/*
 * Factory function that makes a new MutableLiveData carrying the selected Filter.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter

import androidx.lifecycle.MutableLiveData
import com.renvozo.template.bean.Filter

/**
 * Description: 数据 滤镜选中事件支持->(item 选中事件)
 */
object SelectFilterDataProvider : () -> MutableLiveData<Filter> {
    /**
     * It stays empty until a Filter is set, and each call yields an independent holder.
     */
    override fun invoke(): MutableLiveData<Filter> = MutableLiveData()

}
