package com.elrovio.camera.xcamera.cover.bottomFunction.effect.suspend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elrovio.beautyplus.databinding.AcneFragmentBinding
import com.elrovio.camera.xcamera.cover.bottomFunction.BaseBottomSubFragment

/**
 * 祛痘悬浮面板（EffectSuspendFunction.BeautyAcne）。
 */
class BeautyAcneSuspendFragment : BaseBottomSubFragment() {

    lateinit var mViewBinding: AcneFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = AcneFragmentBinding.inflate(inflater, container, false)
        return mViewBinding.root
    }
}
