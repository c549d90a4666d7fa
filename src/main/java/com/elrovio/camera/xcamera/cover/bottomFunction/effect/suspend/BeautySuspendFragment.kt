/*
 * Drives one slider for the beauty item held in BeautyViewModel.sliderEntityLiveData. A user drag
 * is converted through toEntityProgress, written into the entity by the view model, and the entity
 * is then handed to BpCameraViewModel.changeBeautyAlpha. bindEntity refills the title, default
 * mark, progress and enabled state whenever the item changes. Subclasses change the slider range
 * and toEntityProgress.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.suspend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.elrovio.beautyplus.data.BeautyFaceBodyEntity
import com.elrovio.beautyplus.databinding.FragmentBeautySuspendBinding
import com.elrovio.camera.xcamera.BpCameraViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.BaseBottomSubFragment
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.beauty.BeautyViewModel
import com.elrovio.widget.XSeekBar

/**
 * 美颜悬浮面板（EffectSuspendFunction.Beauty）：选中美颜项的名字和程度滑杆，拖动即改该项的程度。
 */
open class BeautySuspendFragment : BaseBottomSubFragment() {

    lateinit var mViewBinding: FragmentBeautySuspendBinding

    /**
     * Protected so subclasses can reach the same activity-scoped instance.
     */
    protected val beautyViewModel by lazy {
        ViewModelProviders.of(mActivity as FragmentActivity).get(BeautyViewModel::class.java)
    }

    private val bpCameraViewModel by lazy {
        ViewModelProviders.of(mActivity as FragmentActivity).get(BpCameraViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentBeautySuspendBinding.inflate(inflater, container, false)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.seekBar.setOnProgressChangeListener(object : XSeekBar.OnProgressChangeListener {
            override fun onProgressChanged(progress: Int, x: Float, fromUser: Boolean) {
                // Without a bound item, drags change nothing.
                val entity = beautyViewModel.sliderEntityLiveData.value ?: return
                if (fromUser) {
                    // The entity is updated in the view model before the camera call.
                    beautyViewModel.updateEntityProgress(entity, toEntityProgress(progress))
                    bpCameraViewModel.changeBeautyAlpha(entity)
                }
            }
        })
        // Binds the current item at once, before observing later changes.
        bindEntity(beautyViewModel.sliderEntityLiveData.value)
        beautyViewModel.sliderEntityLiveData.observe(viewLifecycleOwner, Observer { bindEntity(it) })
    }

    /** The entity's progress for a slider position. */
    protected open fun toEntityProgress(progress: Int): Int = progress

    private fun bindEntity(entity: BeautyFaceBodyEntity?) {
        // A null item leaves the last bound title and slider in place.
        entity ?: return
        mViewBinding.titleText.text = entity.beautyName
        mViewBinding.seekBar.setDefaultProgress(entity.defaultProgress)
        mViewBinding.seekBar.setProgress(entity.progress, false)
        // A disabled item locks the slider.
        mViewBinding.seekBar.isEnabled = entity.isEnable
    }
}
