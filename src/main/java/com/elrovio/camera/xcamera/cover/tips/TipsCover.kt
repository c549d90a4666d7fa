/*
 * Shows short-lived text tips over the camera screen: a plain tip that fades in and out, a
 * floating tip with an optional second line that slides in sideways and then out, a subscription
 * badge, and a notice about video support. initData attaches observers to LiveData on
 * TipsViewModel and CameraCaptureViewModel, and each emission calls showTips or showFloatingTips.
 * The size callbacks move the floating tip and the notice so they follow the camera viewport. Both
 * view models are created lazily on first use in initData, so host() must already be usable by
 * then.
 */
package com.elrovio.camera.xcamera.cover.tips

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Rect
import android.text.TextUtils
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.databinding.ViewStubProxy
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.camera.settings.SubscribeStore
import com.elrovio.beautyplus.R
import com.elrovio.beautyplus.databinding.CoverTipsBinding
import com.elrovio.beautyplus.util.ABTestUtil
import com.elrovio.camera.face.BeautyFilterUtils
import com.elrovio.camera.mvp.helper.ViewVisibilityHelper
import com.elrovio.camera.xcamera.cover.AbsCover
import com.elrovio.camera.xcamera.cover.CameraCaptureViewModel
import com.elrovio.mtmvcore.MtmvUtils
import com.elrovio.util.SubscriptionUtils
import com.elrovio.util.gone
import com.elrovio.util.setViewHeight
import com.elrovio.util.setViewTop
import com.elrovio.util.visible
import com.renvozo.library.util.display.DensityUtils

class TipsCover : AbsCover<CoverTipsBinding>() {

    /**
     * Scoped to the host activity, so any other code in the same activity that gets this view
     * model shares this instance and its LiveData.
     */
    private val tipsViewModel: TipsViewModel by lazy {
        ViewModelProviders.of(host().mActivity).get(TipsViewModel::class.java)
    }

    private val captureViewModel: CameraCaptureViewModel by lazy {
        ViewModelProviders.of(host().mActivity).get(CameraCaptureViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.cover_tips
    }

    override fun initView() {
    }

    override fun initData() {
        // A tip with an empty first value is ignored; the second value is how many milliseconds
        // the tip stays fully shown before fading out.
        tipsViewModel.tipsLiveData().observe(host().mActivity, Observer {
            if (!TextUtils.isEmpty(it.first)) {
                showTips(it.first, it.second)
            }
        })
        SubscriptionUtils.loadImage(host().mActivity, mViewBinding.ivSubscribe, SubscribeStore.getCornerMarkerCircleIcUrl(), R.drawable.ic_sub_mark)
        // Once a subscription tip is shown, the badge is hidden, even if a filter tip made it
        // visible earlier.
        tipsViewModel.subscribeTips().observe(host().mActivity, Observer {
            if (!TextUtils.isEmpty(it)) {
                showFloatingTips(it, null, tipsViewModel.subscribeTips().leftToRight)
                mViewBinding.ivSubscribe.gone()
            }
        })
        tipsViewModel.floatingTipsLiveData().observe(host().mActivity, Observer {
            if (it != null) {
                showFloatingTips(it.first, it.second, tipsViewModel.floatingTipsLiveData().leftToRight)
            }
        })

        tipsViewModel.filterTipsLiveData().observe(host().mActivity, Observer {
            if (it != null) {
                // The badge shows only when the filter's group is upgradable and legacy A/B mode
                // is off; in every other case it is hidden.
                showFloatingTips(it.first.getFilterName(false), it.second, tipsViewModel.filterTipsLiveData().leftToRight)
                if (BeautyFilterUtils.isGroupUpgradable(it.first) && !ABTestUtil.isLegacyAbMode()) {
                    mViewBinding.ivSubscribe.visible()
                } else {
                    mViewBinding.ivSubscribe.gone()
                }
            }
        })
        // When isMtmvEnabled returns true, no observer is attached, so this cover never toggles
        // the notice.
        if (!MtmvUtils.isMtmvEnabled()) {
            captureViewModel.captureStateLiveData().observe(host().mActivity, Observer {
                // Only the value 2 shows the notice; null and every other value hide it.
                if (it == null || it != 2) {
                    ViewVisibilityHelper.hide(mViewBinding.tvNoSupportVideo)
                } else {
                    ViewVisibilityHelper.show(mViewBinding.tvNoSupportVideo)
                }
            })
        }
    }

    /**
     * The notice sits behind a ViewStub. Before inflation, root is null, so the top and height are
     * set on the stub, because its layout params pass to the inflated view.
     */
    private fun changeNoSupportVideoTips(cameraViewPort: Rect) {
        val viewStubProxy: ViewStubProxy = mViewBinding.tvNoSupportVideo
        if (viewStubProxy.root != null) {
            viewStubProxy.root.setViewTop(cameraViewPort.top)
            viewStubProxy.root.setViewHeight(cameraViewPort.height())
        } else {
            viewStubProxy.viewStub!!.setViewTop(cameraViewPort.top)
            viewStubProxy.viewStub!!.setViewHeight(cameraViewPort.height())
        }
    }

    override fun onCoverSizeChange(fullRectF: Rect, cameraViewPort: Rect) {
        super.onCoverSizeChange(fullRectF, cameraViewPort)
        // A cover size change moves both the floating tip and the notice, but a visible-size
        // change moves only the floating tip.
        changeFilterTips(cameraViewPort)
        changeNoSupportVideoTips(cameraViewPort)
    }

    override fun onCameraVisibleSizeChange(cameraViewPort: Rect, fraction: Float) {
        super.onCameraVisibleSizeChange(cameraViewPort, fraction)
        changeFilterTips(cameraViewPort)
    }

    private fun changeFilterTips(cameraViewPort: Rect) {
        // The floating tip never sits higher than 62dp. For example, at density 3 the limit is
        // 186px: a viewport top of 100 gives 186, and a top of 300 gives 300.
        val topMargin = DensityUtils.dp2px(62f)
        if (cameraViewPort.top <= topMargin) {
            mViewBinding.rlFloating.translationY = topMargin.toFloat()
        } else {
            mViewBinding.rlFloating.translationY = cameraViewPort.top.toFloat()
        }
    }

    private fun showTips(tips: String, duration: Long) {
        // The listener is cleared before cancel, so the old end callback can't start a fade-out
        // over the new tip.
        mViewBinding.tvTips.animate().setStartDelay(0).setListener(null).cancel()
        mViewBinding.tvTips.visible()
        mViewBinding.tvTips.text = tips
        // Fades in over 200ms from the current alpha, which is not reset. The end callback then
        // waits `duration` and fades out over 200ms, with no listener so the cycle stops there.
        mViewBinding.tvTips.animate().alpha(1f).setStartDelay(0).setDuration(200).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                mViewBinding.tvTips.animate().setListener(null)
                    .alpha(0f).setStartDelay(duration).setDuration(200).start()
            }
        }).start()
    }

    /**
     * 显示 XX滤镜 通用效果 这种浮层tips
     */
    private fun showFloatingTips(tips: String?, subTips: String?, leftToRight: Boolean = true) {
        //step1
        if (tips == null) {
            // Only null returns early; an empty string still shows an empty floating tip.
            return
        }
        // The listener is detached before cancel for the same reason as in showTips.
        mViewBinding.rlFloating.animate().setStartDelay(0).setListener(null).cancel()
        mViewBinding.rlFloating.visible()
        //step2
        mViewBinding.rlFloating.alpha = 0f
        mViewBinding.tvFloating.text = tips
        if (subTips.isNullOrEmpty()) {
            mViewBinding.secondTipText.gone()
        } else {
            mViewBinding.secondTipText.visible()
            mViewBinding.secondTipText.text = subTips
        }
        val offset = DensityUtils.dp2px(30f)
        // The tip starts 30dp to one side and keeps moving the same way. At density 2 with
        // leftToRight, it goes from -60px to 0, then exits to +60px.
        mViewBinding.rlFloating.translationX = if (leftToRight) (-offset).toFloat() else offset.toFloat()
        //step3
        mViewBinding.rlFloating.animate().alpha(1f).setStartDelay(0).translationX(0f)
            .setInterpolator(DecelerateInterpolator()).setDuration(1000).setListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // The fade-out starts right after the fade-in ends, with no hold, and
                        // takes another 1000ms with acceleration.
                        mViewBinding.rlFloating.animate().setListener(null)
                            .alpha(0f).translationX(if (leftToRight) DensityUtils.dp2px(30f).toFloat() else (-DensityUtils.dp2px(30f)).toFloat())
                            .setInterpolator(AccelerateInterpolator()).setDuration(1000).start()
                    }
                }).start()
    }
}
