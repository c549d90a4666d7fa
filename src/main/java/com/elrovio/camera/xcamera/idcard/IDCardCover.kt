/*
 * Sets up the ID-photo camera's controls: the generic bottom-bar slots of the layout are reused as
 * back, switch camera, flash and shutter, and the ratio and timer slots are hidden. The shutter
 * and the volume keys both go through capture, which does nothing until the camera is open. While
 * IDCardViewModel reports a capture in progress, the clickable dividerView is shown over the
 * controls so it takes taps meant for them.
 */
package com.elrovio.camera.xcamera.idcard

import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.elrovio.beautyplus.R
import com.elrovio.beautyplus.databinding.CoverIdCardBinding
import com.elrovio.camera.xcamera.cover.AbsCover
import com.elrovio.camera.xcamera.cover.CameraConfigViewModel
import com.elrovio.util.gone
import com.elrovio.util.visible

/**
 * 证件照相机的操作层：返回、切换前后摄像头、闪光（前置时为补光）、快门，音量键也可拍照。
 * 拍照进行中挡住点击。
 */
class IDCardCover : AbsCover<CoverIdCardBinding>() {

    private val idViewModel: IDCardViewModel by lazy {
        ViewModelProvider(coverGroup.mActivity).get(IDCardViewModel::class.java)
    }
    /**
     * Activity-scoped, holding the fill-light setting used when the front camera is active.
     */
    private val configViewModel: CameraConfigViewModel by lazy {
        ViewModelProvider(coverGroup.mActivity).get(CameraConfigViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.cover_id_card

    override fun initView() {
        // iconRight 为 mIvBack，iconExtraOne 为 mIvSwitchCamera，iconCenter 为 ifv_flash，imageOne 为 iv_capture
        mViewBinding.iconRight.setIconText(R.string.id_card_back)
        mViewBinding.iconRight.setOnClickListener { coverGroup.mActivity.finish() }
        mViewBinding.iconExtraOne.setIconText(R.string.id_card_switch_camera)
        mViewBinding.iconExtraOne.setOnClickListener { idViewModel.switchCamera() }
        mViewBinding.iconCenter.setIconText(R.string.id_card_flash)
        mViewBinding.iconCenter.setOnClickListener { switchFlash() }
        mViewBinding.imageOne.setImageResource(R.drawable.id_card_shutter)
        mViewBinding.imageOne.setOnClickListener { capture() }
        // 证件照比例固定，也不用倒计时
        mViewBinding.iconExtraTwo.gone()
        mViewBinding.iconLeft.gone()
        // Clickable so that, once shown during a capture, it takes taps in the area it covers.
        mViewBinding.dividerView.isClickable = true
        mViewBinding.dividerView.gone()
    }

    override fun initData() {
        idViewModel.capturingLiveData.observe(coverGroup.mActivity, Observer {
            // Only true shows it; false or null hides it.
            if (it == true) mViewBinding.dividerView.visible() else mViewBinding.dividerView.gone()
        })
    }

    /** 前置时开关补光，后置时轮换闪光模式 */
    private fun switchFlash() {
        // The front camera has no flash, so this toggles the fill light instead, and the icon's
        // selected state follows it.
        if (idViewModel.isFrontFacing) {
            val enabled = !configViewModel.isFillLightEnabled()
            configViewModel.setFillLightEnabled(enabled)
            mViewBinding.iconCenter.isSelected = enabled
        } else {
            // Any mode that comes back other than "off" marks the icon as selected.
            mViewBinding.iconCenter.isSelected = idViewModel.switchFlashMode() != "off"
        }
    }

    private fun capture() {
        // Taps and key presses before the camera is open are dropped.
        if (idViewModel.isCameraOpened) {
            idViewModel.capture(true)
        }
    }

    override fun handleKeyEvent(event: KeyEvent?): Boolean {
        // A null event is not handled.
        val code = event?.keyCode ?: return false
        if (code != KeyEvent.KEYCODE_VOLUME_DOWN && code != KeyEvent.KEYCODE_VOLUME_UP) {
            return false
        }
        // Both key down and key up of a volume key return true, so the system volume does not
        // change; only key down captures, and only while this cover is visible.
        if (event.action == KeyEvent.ACTION_DOWN && mViewBinding.root.visibility == View.VISIBLE) {
            capture()
        }
        return true
    }
}
