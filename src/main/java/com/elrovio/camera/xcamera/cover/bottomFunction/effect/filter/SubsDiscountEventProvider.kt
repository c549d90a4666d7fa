/*
 * Factory function that returns a new NoStickLiveData of Int for per-filter discount change
 * events.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter

import com.elrovio.beautyfilter.NoStickLiveData

/**
 * Description: 事件 单个滤镜事件折扣信息变动
 */
object SubsDiscountEventProvider : () -> NoStickLiveData<Int> {
    /**
     * Each call gives a fresh instance.
     */
    override fun invoke(): NoStickLiveData<Int> = NoStickLiveData()
}
