/*
 * Function object that builds a Filter carrying the fixed id of the manage entry.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter

import com.renvozo.template.bean.Filter

/**
 * Description: 数据 管理滤镜
 */
object ManageFilterProvider : () -> Filter {
    /**
     * Each call gives a new Filter. Only filterId is set, and every other field keeps what the
     * constructor gives it.
     */
    override fun invoke(): Filter = Filter().also {
        // 管理滤镜的固定ID
        it.filterId = -109
    }
}
