/*
 * Holds the data for the camera's tips, which TipsCover shows. Three of the streams carry a
 * leftToRight flag as a field beside the value, for the direction the tip slides in from.
 */
package com.elrovio.camera.xcamera.cover.tips

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.renvozo.template.bean.Filter

/**
 * 相机提示：普通提示（文字与停留时长）、订阅提示、浮层提示和滤镜名浮层，由 TipsCover 显示。
 */
class TipsViewModel(application: Application) : AndroidViewModel(application) {

    /** 浮层提示滑入的方向随数据一起给出 */
    class TipsLiveData<T> : MutableLiveData<T>() {
        /**
         * Separate from the value, so it has to be set before the value is posted for an observer
         * to read the matching direction; it starts as true.
         */
        var leftToRight = true
    }

    /**
     * The tip text paired with how long it stays.
     */
    private val tips = MutableLiveData<Pair<String, Long>>()
    private val subscribe = TipsLiveData<String>()
    private val floating = TipsLiveData<Pair<String?, String?>>()
    private val filter = TipsLiveData<Pair<Filter, String?>>()

    fun tipsLiveData(): MutableLiveData<Pair<String, Long>> = tips

    fun subscribeTips(): TipsLiveData<String> = subscribe

    fun floatingTipsLiveData(): TipsLiveData<Pair<String?, String?>> = floating

    fun filterTipsLiveData(): TipsLiveData<Pair<Filter, String?>> = filter
}
