package com.elrovio.camera.xcamera.cover

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

/**
 * 相机配置：预览比例等，供各个 cover 和底部面板观察。
 */
class CameraConfigViewModel(application: Application) : AndroidViewModel(application) {

    /** 当前预览比例（3 为全屏，面板用深色样式） */
    val ratioChangeEvent = MutableLiveData<Int>()
}
