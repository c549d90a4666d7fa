package com.elrovio.camera.xcamera

import android.view.KeyEvent
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.elrovio.beautyplus.R
import com.elrovio.beautyplus.databinding.CameraLayoutBinding
import com.elrovio.camera.mvp.view.CameraPanelView
import com.elrovio.camera.xcamera.cover.CameraCaptureCover
import com.elrovio.camera.xcamera.cover.CameraFilterManageCover
import com.elrovio.camera.xcamera.cover.rightFunction.RightFunctionCover
import com.elrovio.camera.xcamera.cover.tips.TipsCover
import com.renvozo.library.egl.engine.EglEngineManager

/**
 * 主相机界面（首页自拍、启动直达相机、深链、分享页“继续拍摄”、页面内拍照 306 都打开它）。
 * 相机的生命周期由 BaseCameraNewActivity 交给 BpCameraViewModel；界面是 activity_camera_layout
 * 上依次叠加的各个 Cover。
 */
class CameraNewActivity : BaseCameraNewActivity<BpCameraViewModel>(), CameraPanelView {

    private lateinit var binding: CameraLayoutBinding

    override fun getRootLayoutId(): Int = R.layout.activity_camera_layout

    override fun getCameraLayoutId(): Int = com.miraclevision.fotoart.R.id.mMTCameraLayout

    override fun getFocusViewId(): Int = com.miraclevision.fotoart.R.id.mFocusView

    override fun isCameraPreviewEnable(): Boolean = true

    /**
     * The effect manager hangs its render, detection and AR nodes on the view model's camera
     * builders; the camera's first start then builds the device with them.
     */
    override fun initViewModel() {
        bpCameraViewModel.setCameraEffectManager(CameraEffectManager(bpCameraViewModel.cameraBuilder,
                bpCameraViewModel.arCameraBuilder, EglEngineManager(), this, getFocusViewId()))
    }

    /** The makeup layer the AR panel works on. */
    private var panelMode = 0

    override fun setMode(mode: Int) {
        panelMode = mode
    }

    /** The AR pose feature turns the camera's gestures off while ARCore is not tracking. */
    override fun setEnabled(enabled: Boolean) {
        bpCameraViewModel.setCameraGestureEnable(enabled)
    }

    override fun showCountdown(seconds: Int) {
        bpCameraViewModel.getCountDownEvent().postValue(seconds)
    }

    override fun initView() {
        // BaseCameraNewActivity has already set the root layout; its views are bound here.
        binding = DataBindingUtil.bind(findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        binding.coverContainer.init(this, binding.mMTCameraLayout, binding.mFocusView)
            .addCover(CameraCaptureCover())
            .addCover(TipsCover())
            .addCover(RightFunctionCover())
            .addCover(CameraFilterManageCover())
            .build()
    }

    override fun initObserver() {
        // Without the camera (or storage) permission the camera cannot run.
        requestPermissionErrorEvent.observe(this, Observer {
            if (it != null) {
                finish()
            }
        })
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (::binding.isInitialized && binding.coverContainer.handleKeyEvent(event)) {
            return true
        }
        return super.dispatchKeyEvent(event)
    }
}
