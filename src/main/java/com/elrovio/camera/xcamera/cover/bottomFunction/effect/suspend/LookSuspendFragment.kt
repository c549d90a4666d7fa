package com.elrovio.camera.xcamera.cover.bottomFunction.effect.suspend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elrovio.beautyplus.databinding.FragmentLookSuspendBinding
import com.elrovio.camera.xcamera.cover.bottomFunction.BaseBottomSubFragment

/**
 * 风格悬浮面板：已应用风格的程度滑杆（EffectSuspendFunction.Look）。
 */
class LookSuspendFragment : BaseBottomSubFragment() {

    lateinit var mViewBinding: FragmentLookSuspendBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentLookSuspendBinding.inflate(inflater, container, false)
        return mViewBinding.root
    }
}
