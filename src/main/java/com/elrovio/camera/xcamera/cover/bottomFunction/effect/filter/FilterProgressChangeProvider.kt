/*
 * Function object that exposes the filter progress change event, a NoStickLiveData of Filter, from
 * NewBeautyFilterManager.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter

import com.elrovio.beautyfilter.NewBeautyFilterManager
import com.elrovio.beautyfilter.NoStickLiveData
import com.renvozo.template.bean.Filter

/**
 * Description: 事件 滤镜进度变动
 */
object FilterProgressChangeProvider : () -> NoStickLiveData<Filter> {
    /**
     * The event is fetched from the manager, not built with a constructor like the other
     * NoStickLiveData providers.
     */
    override fun invoke(): NoStickLiveData<Filter> = NewBeautyFilterManager.getInstance().obtainProgressChangeEvent()
}
