/*
 * Base class for one layer of the camera screen, built by CoverContainer. attach() stores the
 * container, inflates the layer's data-binding layout into it and then calls initView(). The
 * container calls initData() separately, after every cover is attached. The size and key hooks do
 * nothing unless a subclass overrides them.
 */
package com.elrovio.camera.xcamera.cover

import android.graphics.Rect
import android.view.KeyEvent
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * 相机界面的一层 Cover：自带一个数据绑定布局，由 CoverContainer 加入并初始化。
 */
abstract class AbsCover<T : ViewDataBinding> {

    /**
     * Set only in attach(). Reading it, host() or any property built from it before attach()
     * throws, because it is lateinit.
     */
    lateinit var coverGroup: CoverContainer

    lateinit var mViewBinding: T

    fun host(): CoverContainer = coverGroup

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initData()

    /** 整个界面与相机预览区域确定或改变时调用 */
    open fun onCoverSizeChange(fullRect: Rect, cameraViewPort: Rect) {
    }

    /** 预览可见区域随动画变化时调用，fraction 为动画进度 */
    open fun onCameraVisibleSizeChange(cameraViewPort: Rect, fraction: Float) {
    }

    /** 按键（如音量键拍照）交给 Cover 处理，返回 true 表示已处理 */
    open fun handleKeyEvent(event: KeyEvent?): Boolean = false

    /**
     * The order matters: initView() runs after both lateinit fields are set, so it can use the
     * binding and the container's activity.
     */
    fun attach(container: CoverContainer) {
        coverGroup = container
        // attachToRoot is true, so the inflated layout is added to the container right away, in
        // the order the covers are attached.
        mViewBinding = DataBindingUtil.inflate(LayoutInflater.from(container.context), getLayoutId(), container, true)
        initView()
    }
}
