package com.elrovio.autocamera

import androidx.lifecycle.Observer
import com.elrovio.beautyplus.R
import com.elrovio.beautyplus.databinding.ActivityAutoCameraBinding

/**
 * 合照相机（小程序“GroupPhoto”与 beautyplus://groupselfies 打开）：预览、拍照并保存带水印的照片。
 */
class AutoCameraActivity : SimpleCameraActivity<ActivityAutoCameraBinding, AutoCameraViewModel>() {

    companion object {
        /** Tag under which the start preloads the human segmentation model for this camera. */
        const val PRELOAD_TAG = "AutoCameraActivity"
    }

    /** 人像分割引导用的蒙版编号，-1 表示没有蒙版 */
    @Retention(AnnotationRetention.SOURCE)
    annotation class SupportedMask

    override fun getRootLayoutId(): Int = R.layout.activity_auto_camera

    override fun isNeedVideoFunc(): Boolean = false

    override fun isCanResumeCamera(): Boolean = true

    override fun getCameraLayoutId(): Int = R.id.camera_layout

    override fun getFocusViewId(): Int = R.id.focus_view

    override fun registerListenerAndObserver() {
        binding.imageCapture.setOnClickListener {
            viewModel.capture(true)
        }
        // Each captured frame is saved; the saved photo's path comes back on savedPathLiveData.
        viewModel.frameLiveData.observe(this, Observer { frame ->
            if (frame != null) {
                viewModel.savePhoto(frame)
            }
        })
        viewModel.loadingLiveData.observe(this, Observer { loading ->
            binding.loadingBar.visibility = if (loading == true) android.view.View.VISIBLE else android.view.View.GONE
        })
    }
}
