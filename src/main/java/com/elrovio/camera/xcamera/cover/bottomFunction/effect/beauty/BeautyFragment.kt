package com.elrovio.camera.xcamera.cover.bottomFunction.effect.beauty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elrovio.beautyplus.databinding.FragmentBeautyBodyFaceBinding
import com.elrovio.camera.xcamera.cover.bottomFunction.BaseBottomSubFragment

/**
 * 效果面板的美颜页（EffectFunction.Beauty）。
 */
class BeautyFragment : BaseBottomSubFragment() {

    lateinit var mViewBinding: FragmentBeautyBodyFaceBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentBeautyBodyFaceBinding.inflate(inflater, container, false)
        return mViewBinding.root
    }
}
