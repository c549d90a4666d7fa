package com.elrovio.camera.xcamera.cover

import androidx.lifecycle.MutableLiveData

/**
 * 手势/开关类事件的 LiveData：面板与相机界面之间传递“能否切换比例、能否切换摄像头、妆容进度”等值。
 */
open class GestureLiveData<T> : MutableLiveData<T>()
