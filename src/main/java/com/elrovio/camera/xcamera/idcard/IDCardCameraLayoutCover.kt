/*
 * Sets up the ID-photo camera's preview layer: the exposure bar is hidden once, and the gesture
 * frame is resized to the preview area each time the cover size changes.
 */
package com.elrovio.camera.xcamera.idcard

import android.graphics.Rect
import com.elrovio.beautyplus.R
import com.elrovio.beautyplus.databinding.CoverCameraLayoutBinding
import com.elrovio.camera.xcamera.cover.AbsCover
import com.elrovio.util.gone

/**
 * 证件照相机的预览层：手势区域跟随预览区域；此相机不调曝光，曝光条不显示。
 */
class IDCardCameraLayoutCover : AbsCover<CoverCameraLayoutBinding>() {

    override fun getLayoutId(): Int = R.layout.cover_camera_layout

    override fun initView() {
        mViewBinding.exposureSeekBar.gone()
    }

    override fun initData() {
    }

    /**
     * For example a viewport with top 120 and size 1080×1440 places the frame 120px down at
     * 1080×1440; layout params without margins are left unchanged.
     */
    override fun onCoverSizeChange(fullRect: Rect, cameraViewPort: Rect) {
        val params = mViewBinding.frameLayout.layoutParams
        if (params is android.view.ViewGroup.MarginLayoutParams) {
            params.topMargin = cameraViewPort.top
            params.width = cameraViewPort.width()
            params.height = cameraViewPort.height()
            mViewBinding.frameLayout.layoutParams = params
        }
    }
}
