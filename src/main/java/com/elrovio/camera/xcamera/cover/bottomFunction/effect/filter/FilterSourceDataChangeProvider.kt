/*
 * Function object that exposes the data source change event, a NoStickLiveData of Boolean,
 * supplied by NewBeautyFilterManager.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter

import com.elrovio.beautyfilter.NewBeautyFilterManager
import com.elrovio.beautyfilter.NoStickLiveData

/**
 * Description: 事件 数据源变动事件
 */
object FilterSourceDataChangeProvider : () -> NoStickLiveData<Boolean> {
    /**
     * It returns whatever obtainDataChangeEvent gives, and this object keeps no state of its own.
     */
    override fun invoke(): NoStickLiveData<Boolean> = NewBeautyFilterManager.getInstance().obtainDataChangeEvent()
}
