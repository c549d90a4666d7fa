/*
 * Factory function that creates a MutableLiveData of Boolean for whether the manage filter entry
 * is shown.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter

import androidx.lifecycle.MutableLiveData

/**
 * Description: 事件 是否显示管理滤镜
 */
object ShowFilterManageEventProvider : () -> MutableLiveData<Boolean>{
    /**
     * It has a block body but gives the same result as the expression-bodied providers: a new,
     * empty holder.
     */
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }
}
