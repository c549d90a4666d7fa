package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elrovio.beautyplus.databinding.FragmentBeautyFilterBinding
import com.elrovio.camera.xcamera.cover.bottomFunction.BaseBottomSubFragment

/**
 * 效果面板的滤镜页（EffectFunction.Filter）。
 */
class BeautyFilterFragment : BaseBottomSubFragment() {

    lateinit var mViewBinding: FragmentBeautyFilterBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentBeautyFilterBinding.inflate(inflater, container, false)
        return mViewBinding.root
    }
}
