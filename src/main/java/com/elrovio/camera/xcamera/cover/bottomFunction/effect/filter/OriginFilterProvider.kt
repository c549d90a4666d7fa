/*
 * Function object that returns the filter that the manager's getFilter(0) yields, for the
 * original-photo entry.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter

import com.elrovio.beautyfilter.NewBeautyFilterManager
import com.renvozo.template.bean.Filter

/**
 * Description:数据 原片滤镜
 */
object OriginFilterProvider : () -> Filter {
    /**
     * The !! asserts a non-null result, so if getFilter(0) yields null, invoking this throws
     * NullPointerException.
     */
    override fun invoke(): Filter = NewBeautyFilterManager.getInstance().getFilter(0)!!
}
