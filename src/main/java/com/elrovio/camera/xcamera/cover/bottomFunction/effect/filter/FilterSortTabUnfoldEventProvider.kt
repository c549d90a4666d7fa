/*
 * Factory function that makes a new NoStickLiveData of Boolean for the category tab unfold event.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter

import com.elrovio.beautyfilter.NoStickLiveData

/**
 * Description:事件 分类栏展开事件
 */
object FilterSortTabUnfoldEventProvider : () -> NoStickLiveData<Boolean> {
    /**
     * It is built fresh on each call, with no manager involved.
     */
    override fun invoke(): NoStickLiveData<Boolean> = NoStickLiveData()
}
