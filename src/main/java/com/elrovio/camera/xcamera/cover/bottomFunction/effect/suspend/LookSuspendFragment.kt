/*
 * One slider serves two look strengths chosen by the segment buttons. Segment 0 writes
 * lookBeautyProgressEvent, segment 1 writes lookMakeupProgressEvent and also calls
 * changeLookMakeupAlpha at once. Choosing a segment reloads the slider from that segment's stored
 * value through showProgress. The title follows applyLookEvent, and the back button resets the
 * look through the view model.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.suspend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.elrovio.beautyplus.databinding.FragmentLookSuspendBinding
import com.elrovio.beautyplus.miniapp.XSegmentButtonGroup
import com.elrovio.camera.xcamera.BpCameraViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.BaseBottomSubFragment
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.look.LookViewModel
import com.elrovio.widget.XSeekBar

/**
 * 风格悬浮面板（EffectSuspendFunction.Look）：已应用风格的名字；分段按钮选美颜（0）或美妆（1），
 * 滑杆改对应的程度（LookViewModel.lookBeautyProgressEvent / lookMakeupProgressEvent）；返回键重置风格。
 */
class LookSuspendFragment : BaseBottomSubFragment() {

    lateinit var mViewBinding: FragmentLookSuspendBinding

    /** 0 美颜程度，1 美妆程度 */
    private var segment = 0

    private val lookViewModel by lazy {
        ViewModelProviders.of(mActivity as FragmentActivity).get(LookViewModel::class.java)
    }

    private val bpCameraViewModel by lazy {
        ViewModelProviders.of(mActivity as FragmentActivity).get(BpCameraViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentLookSuspendBinding.inflate(inflater, container, false)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The position becomes the segment index; 0 is beauty and any other value is treated as
        // makeup.
        mViewBinding.segmentGroup.setOnSelectListener(XSegmentButtonGroup.OnSelectListener { position, _ ->
            segment = position
            showProgress()
        })
        mViewBinding.seekBar.setOnProgressChangeListener(object : XSeekBar.OnProgressChangeListener {
            override fun onProgressChanged(progress: Int, x: Float, fromUser: Boolean) {
                if (fromUser) {
                    if (segment == 0) {
                        // The beauty strength is only stored in the view model here; no camera
                        // call is made for it in this file.
                        lookViewModel.lookBeautyProgressEvent.value = progress
                    } else {
                        lookViewModel.lookMakeupProgressEvent.value = progress
                        bpCameraViewModel.changeLookMakeupAlpha(progress)
                    }
                }
            }
        })
        mViewBinding.ivBack.setOnClickListener { lookViewModel.reset() }
        lookViewModel.applyLookEvent.observe(viewLifecycleOwner, Observer { material ->
            mViewBinding.tvTitle.text = material?.title
        })
        // Starts on segment 0, so the slider first shows the beauty strength.
        showProgress()
    }

    private fun showProgress() {
        val progress = if (segment == 0) lookViewModel.lookBeautyProgressEvent.value else lookViewModel.lookMakeupProgressEvent.value
        // A strength never set falls back to the slider's default; for example, before any makeup
        // drag, segment 1 shows the default.
        mViewBinding.seekBar.setProgress(progress ?: mViewBinding.seekBar.getDefaultProgress(), false)
    }
}
