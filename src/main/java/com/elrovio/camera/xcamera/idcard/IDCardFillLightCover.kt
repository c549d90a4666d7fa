/*
 * Flashes a fill-light overlay during front-camera captures. It observes the capturing flag on the
 * activity-scoped ID-card view model. When that flag turns true with the front camera in use and
 * fill light enabled in the camera config, the overlay is shown fully opaque, then faded out and
 * hidden.
 */
package com.elrovio.camera.xcamera.idcard

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.elrovio.beautyplus.R
import com.elrovio.beautyplus.databinding.CoverFillLightBinding
import com.elrovio.camera.xcamera.cover.AbsCover
import com.elrovio.camera.xcamera.cover.CameraConfigViewModel
import com.elrovio.util.gone
import com.elrovio.util.visible

class IDCardFillLightCover: AbsCover<CoverFillLightBinding>() {
    val idViewModel: IDCardViewModel by lazy {
        ViewModelProvider(coverGroup.mActivity).get(IDCardViewModel::class.java)
    }
    val confitViewModel: CameraConfigViewModel by lazy {
        ViewModelProviders.of(coverGroup.mActivity).get(CameraConfigViewModel::class.java)
    }
    override fun getLayoutId(): Int = R.layout.cover_fill_light

    override fun initView() {
    }

    override fun initData() {
        idViewModel.capturingLiveData.observe(coverGroup.mActivity, Observer<Boolean> {
            // A null emission counts as false. Only true, with the front camera and fill light
            // both on, gives a flash; false or the back camera does nothing.
            val needFlash = it?.run {
                this && idViewModel.isFrontFacing && confitViewModel.isFillLightEnabled()
            }  ?: false
            if (needFlash) {
                // The old listener is cleared before cancel, so the cancel callback of an earlier
                // fade cannot hide the overlay just shown. A quick second capture therefore
                // restarts from full opacity.
                mViewBinding.mVFillLight.animate().setListener(null).setStartDelay(0).cancel()
                mViewBinding.mVFillLight.alpha = 1f
                mViewBinding.mVFillLight.visible()
                // The overlay stays opaque for the 50 ms delay, then fades over 10 ms. Either end
                // or cancel hides it.
                mViewBinding.mVFillLight.animate().alpha(0f).setDuration(10)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationCancel(animation: Animator) {
                            super.onAnimationCancel(animation)
                            mViewBinding.mVFillLight.gone()
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            mViewBinding.mVFillLight.gone()
                        }
                    }).setStartDelay(50).start()
            }

        })
    }
}
