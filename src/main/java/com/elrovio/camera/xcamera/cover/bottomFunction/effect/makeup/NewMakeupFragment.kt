package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elrovio.beautyplus.databinding.FragmentNewMakeupBinding
import com.elrovio.camera.xcamera.cover.bottomFunction.BaseBottomSubFragment

/**
 * 效果面板的美妆页（EffectFunction.Makeup）。
 */
class NewMakeupFragment : BaseBottomSubFragment() {

    lateinit var mViewBinding: FragmentNewMakeupBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentNewMakeupBinding.inflate(inflater, container, false)
        return mViewBinding.root
    }
}
