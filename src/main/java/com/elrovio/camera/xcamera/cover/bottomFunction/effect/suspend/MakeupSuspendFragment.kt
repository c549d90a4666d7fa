/*
 * Edits the strength of the makeup in NewMakeupViewModel.makeupAlphaEvent, which NewMakeupFragment
 * sets when a usable material is clicked. The strength lives in the material's sortIndex: each
 * user drag writes it and calls changeMakeupAlpha with isStop false, and releasing calls it once
 * more with isStop true. The observer rebinds the type title, default mark and stored strength
 * whenever a new event arrives.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.suspend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.elrovio.beautyplus.databinding.FragmentMakeupSuspendBinding
import com.elrovio.camera.xcamera.BpCameraViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.BaseBottomSubFragment
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupMaterial
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupUtils
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.NewMakeupViewModel
import com.elrovio.widget.XSeekBar

/**
 * 美妆悬浮面板（EffectSuspendFunction.Makeup）：应用的美妆（NewMakeupViewModel.makeupAlphaEvent）的类型名和程度滑杆，
 * 拖动即改它的程度（BpCameraViewModel.changeMakeupAlpha），松手时按类型存下。
 */
class MakeupSuspendFragment : BaseBottomSubFragment() {

    lateinit var mViewBinding: FragmentMakeupSuspendBinding

    private val makeupViewModel by lazy {
        ViewModelProviders.of(mActivity as FragmentActivity).get(NewMakeupViewModel::class.java)
    }

    private val bpCameraViewModel by lazy {
        ViewModelProviders.of(mActivity as FragmentActivity).get(BpCameraViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentMakeupSuspendBinding.inflate(inflater, container, false)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.seekBar.setOnProgressChangeListener(object : XSeekBar.OnProgressChangeListener {
            override fun onProgressChanged(progress: Int, x: Float, fromUser: Boolean) {
                if (fromUser) {
                    changeAlpha(progress, false)
                }
            }

            // Runs on release whatever fromUser says, so the final value is always sent with
            // isStop true.
            override fun onStopTracking(progress: Int, x: Float, fromUser: Boolean) {
                changeAlpha(progress, true)
            }
        })
        makeupViewModel.makeupAlphaEvent.observe(viewLifecycleOwner, Observer { event ->
            val material = event?.makeupWrapper as? MakeupMaterial ?: return@Observer
            // The group id serves as the makeup type for the title text.
            mViewBinding.titleText.setText(MakeupUtils.getTypeStringRes(material.groupId))
            mViewBinding.seekBar.setDefaultProgress(material.defaultAlpha)
            mViewBinding.seekBar.setProgress(material.sortIndex, false)
        })
    }

    private fun changeAlpha(progress: Int, isStop: Boolean) {
        // Same cast as the observer; with no material, drags change nothing.
        val material = makeupViewModel.makeupAlphaEvent.value?.makeupWrapper as? MakeupMaterial ?: return
        // The shared material object is changed in place, so the next bind of this event shows the
        // dragged strength.
        material.sortIndex = progress
        bpCameraViewModel.changeMakeupAlpha(material, isStop)
    }
}
