/*
 * Factory function that creates a MutableLiveData holding a FilterSuspendShowTypeEnum value.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter

import androidx.lifecycle.MutableLiveData

/**
 * Description: 状态通知 悬浮展示类型
 */
object SuspendShowTypeDataProvider : () -> MutableLiveData<FilterSuspendShowTypeEnum> {
    /**
     * It holds no value until one is set, so observers get no default type.
     */
    override fun invoke(): MutableLiveData<FilterSuspendShowTypeEnum> {
        return MutableLiveData()
    }
}
