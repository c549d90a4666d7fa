/*
 * Function object that gives back the NewBeautyFilterManager from getInstance.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter

import com.elrovio.beautyfilter.NewBeautyFilterManager

/**
 * Description: 单例管理器
 */
object FilterManagerProvider : () -> NewBeautyFilterManager {
    /**
     * Each call returns whatever getInstance yields, and no manager is created here.
     */
    override fun invoke(): NewBeautyFilterManager = NewBeautyFilterManager.getInstance()
}
