package com.elrovio.camera.xcamera.cover.bottomFunction.effect.suspend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elrovio.beautyplus.databinding.FragmentBeautySuspendBinding
import com.elrovio.camera.xcamera.cover.bottomFunction.BaseBottomSubFragment

/**
 * 美颜悬浮面板：选中美颜项的程度滑杆（EffectSuspendFunction.Beauty）。
 */
class BeautySuspendFragment : BaseBottomSubFragment() {

    lateinit var mViewBinding: FragmentBeautySuspendBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentBeautySuspendBinding.inflate(inflater, container, false)
        return mViewBinding.root
    }
}
