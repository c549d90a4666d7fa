package com.elrovio.camera.xcamera.cover.bottomFunction.effect.suspend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elrovio.beautyplus.databinding.BeautyFilterTipsBinding
import com.elrovio.camera.xcamera.cover.bottomFunction.BaseBottomSubFragment

/**
 * 滤镜悬浮面板：滤镜程度与收藏提示（EffectSuspendFunction.Filter）。
 */
class FilterSuspendFragment : BaseBottomSubFragment() {

    lateinit var mViewBinding: BeautyFilterTipsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = BeautyFilterTipsBinding.inflate(inflater, container, false)
        return mViewBinding.root
    }
}
