/*
 * Shows the selected filter's name in one line and an add-to-collection hint in a second line,
 * both driven only by CameraFilterViewModel LiveData observed for the view's lifecycle. The hint
 * line is shown only while the show type is COLLECTION_TIPS and hidden otherwise.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.suspend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.elrovio.beautyplus.R
import com.elrovio.beautyplus.databinding.BeautyFilterTipsBinding
import com.elrovio.camera.xcamera.cover.bottomFunction.BaseBottomSubFragment
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.CameraFilterViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.FilterSuspendShowTypeEnum
import com.elrovio.util.gone
import com.elrovio.util.visible

/**
 * 滤镜悬浮面板（EffectSuspendFunction.Filter）：选中滤镜的名字；展示类型为 COLLECTION_TIPS 时再提示收藏。
 */
class FilterSuspendFragment : BaseBottomSubFragment() {

    /**
     * Set in onCreateView; lateinit, so any use before that throws.
     */
    lateinit var mViewBinding: BeautyFilterTipsBinding

    private val cameraFilterViewModel by lazy {
        ViewModelProviders.of(mActivity as FragmentActivity).get(CameraFilterViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = BeautyFilterTipsBinding.inflate(inflater, container, false)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null filter sets the text to null, which empties the name.
        cameraFilterViewModel.selectFilterData.observe(viewLifecycleOwner, Observer { filter ->
            mViewBinding.tvFloating.text = filter?.getFilterName()
        })
        // Any other type, null included, hides the second line with gone, so it takes no space.
        cameraFilterViewModel.suspendShowTypeEvent.observe(viewLifecycleOwner, Observer { type ->
            if (type == FilterSuspendShowTypeEnum.COLLECTION_TIPS) {
                // The text is set again each time COLLECTION_TIPS arrives.
                mViewBinding.tvFloating2.setText(R.string.add_collect)
                mViewBinding.tvFloating2.visible()
            } else {
                mViewBinding.tvFloating2.gone()
            }
        })
    }
}
