/*
 * Wires the top bar buttons of the main camera. The ratio button sets the next ratio on
 * BpCameraViewModel and on CameraConfigViewModel. The offsetLive observer then calls
 * showPreview(), which resizes the camera layout and passes the new size to the camera. The flash
 * button toggles fill light for the front camera and a stored torch mode for the back camera, and
 * showFlashState() redraws the icon from the same state. The album opens through an
 * activity-result launcher that is registered in initView().
 */
package com.elrovio.camera.xcamera.cover

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.elrovio.album.AlbumActivity
import com.elrovio.beautyplus.R
import com.elrovio.beautyplus.databinding.CaptureTopBarBinding
import com.elrovio.beautyplus.setting.camerasetting.CameraSettingActivity
import com.elrovio.beautyplus.setting.camerasetting.CameraSettingPresenter
import com.elrovio.beautyplus.web.WebConstants
import com.elrovio.beautyplus.web.WebEntity
import com.elrovio.camera.beauty.confirm.MovieConfirmActivity
import com.elrovio.camera.mvp.CameraParamsModel
import com.elrovio.camera.mvp.FilterParamsModel
import com.elrovio.camera.xcamera.BpCameraViewModel
import com.elrovio.util.gone
import com.renvozo.library.camera.MTCamera

/**
 * 相机顶栏：返回、闪光（前置为补光，后置为手电筒）、相册、画面比例、切换前后摄像头与相机设置。
 * 比例切换后预览区域与相机的预览比例随之改变。拼图与证件照的顶栏在主相机里不用。
 */
class CameraTopBarCover : AbsCover<CaptureTopBarBinding>() {

    private val bpCameraViewModel: BpCameraViewModel by lazy {
        ViewModelProviders.of(coverGroup.mActivity).get(BpCameraViewModel::class.java)
    }

    private val captureViewModel: CameraCaptureViewModel by lazy {
        ViewModelProviders.of(coverGroup.mActivity).get(CameraCaptureViewModel::class.java)
    }

    private val cameraConfig: CameraConfigViewModel by lazy {
        ViewModelProviders.of(coverGroup.mActivity).get(CameraConfigViewModel::class.java)
    }

    /** 后置摄像头的闪光模式 */
    private var flashMode = "off"

    /** 相册的结果：电影模式下选中的照片已交给 MovieProcessor，打开电影页 */
    private lateinit var albumLauncher: ActivityResultLauncher<Intent>

    override fun getLayoutId(): Int = R.layout.layout_capture_top_bar

    override fun initView() {
        // The montage and certificate bars share this layout, and both are hidden here.
        mViewBinding.mMontageTopBar.gone()
        mViewBinding.certificateTopBar.gone()
        mViewBinding.mIvBack.setOnClickListener { coverGroup.mActivity.finish() }
        mViewBinding.mIvFlash.setOnClickListener { switchFlash() }
        mViewBinding.mIvAlbumNew.setOnClickListener { openAlbum() }
        // A result launcher must be registered before the activity reaches STARTED, which is why
        // this is done in initView() rather than on click.
        albumLauncher = coverGroup.mActivity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only an OK result in movie mode opens the movie page. Any other result does nothing.
            if (it.resultCode == Activity.RESULT_OK && captureViewModel.isMovieMode()) {
                coverGroup.mActivity.startActivity(Intent(coverGroup.mActivity, MovieConfirmActivity::class.java))
            }
        }
        mViewBinding.mIvSwitchRatio.setOnClickListener {
            val ratio = bpCameraViewModel.getNextScreenRatio()
            // The ratio goes to the camera first. setRatio() then fires the offsetLive observer,
            // which calls showPreview().
            bpCameraViewModel.changeScreenRatio(ratio)
            cameraConfig.setRatio(ratio)
        }
        mViewBinding.mIvSwitchCamera.setOnClickListener {
            // The switch runs only when canSwitchCamera() allows it. The icon is then redrawn from
            // isFacingFront().
            if (bpCameraViewModel.canSwitchCamera()) {
                bpCameraViewModel.cameraController.switchCamera()
                showFlashState()
            }
        }
        mViewBinding.mIvSettingNew.setOnClickListener {
            val intent = Intent(coverGroup.mActivity, CameraSettingActivity::class.java)
            intent.putExtra(CameraSettingPresenter.EXTRA_FROM_CAMERA, true)
            coverGroup.mActivity.startActivity(intent)
        }
    }

    override fun initData() {
        val activity = coverGroup.mActivity
        bpCameraViewModel.isEnableSwitchScreenRatioEvent.observe(activity, Observer {
            // A null value leaves the button enabled. Only false disables it.
            mViewBinding.mIvSwitchRatio.isEnabled = it != false
        })
        bpCameraViewModel.isEnableSwitchCameraEvent.observe(activity, Observer {
            mViewBinding.mIvSwitchCamera.isEnabled = it != false
        })
        // offsetLive already holds a value, so observing it calls showPreview() at once and places
        // the preview at startup.
        cameraConfig.offsetLive.observe(activity, Observer { showPreview(it) })
    }

    /** 预览放到该比例的区域里；相机按同一比例出预览与照片（相机横向：长边比短边） */
    private fun showPreview(ratio: Int) {
        val rect = Rect()
        cameraConfig.computeRect(ratio, rect)
        val cameraLayout = coverGroup.mCameraLayout
        val params = cameraLayout.layoutParams as ViewGroup.MarginLayoutParams
        // The layout keeps its width and takes its top and height from the rectangle. In
        // full-screen mode the top margin is 0 and the height is the screen height.
        params.topMargin = rect.top
        params.height = rect.height()
        cameraLayout.layoutParams = params
        // With no camera, only the layout is changed. The rectangle's height and width are passed
        // to c_2, height first.
        bpCameraViewModel.camera?.let {
            val config = it.v()
            config.i = MTCamera.c_2(rect.height(), rect.width())
            it.a(config)
        }
    }

    /** 前置时开关补光，后置时在关闭与手电筒之间切换 */
    private fun switchFlash() {
        if (bpCameraViewModel.isFacingFront()) {
            cameraConfig.setFillLightEnabled(!cameraConfig.isFillLightEnabled())
        } else {
            // The mode alternates between "off" and "torch". flashMode changes only when f returns
            // true, so the icon does not show a mode that was not applied.
            val mode = if (flashMode == "off") "torch" else "off"
            if (bpCameraViewModel.camera?.f(mode) == true) {
                flashMode = mode
            }
        }
        showFlashState()
    }

    private fun showFlashState() {
        // The front camera shows the fill-light flag, and the back camera shows whether flashMode
        // is anything other than "off".
        mViewBinding.mIvFlash.isSelected = if (bpCameraViewModel.isFacingFront())
            cameraConfig.isFillLightEnabled() else flashMode != "off"
    }

    /** 自拍相册：选中的照片按当前拍摄模式去确认页或电影处理 */
    private fun openAlbum() {
        val activity = coverGroup.mActivity
        val cameraParams = CameraParamsModel()
        cameraParams.cameraMode = captureViewModel.getCameraMode()
        cameraParams.pictureRatio = cameraConfig.getRatio()
        cameraParams.webEntity = activity.intent.getSerializableExtra(WebConstants.WEB_ENTITY_KEY) as WebEntity?
        val filterParams = FilterParamsModel()
        val effect = bpCameraViewModel.currentEffectParam()
        filterParams.setmFilterId(effect.filterId)
        // The id is -1 when no AR material is active.
        filterParams.arMaterialId = effect.material()?.number ?: -1
        val intent = Intent(activity, AlbumActivity::class.java)
        intent.putExtra(AlbumActivity.EXTRA_FROM, AlbumActivity.FROM_SELFIE)
        intent.putExtra("EXTRA_CAMERA_PARAMS_MODEL", cameraParams)
        intent.putExtra("EXTRA_FILTER_PARAMS_MODEL", filterParams)
        // The intent goes through albumLauncher, so its result reaches the callback registered in
        // initView().
        albumLauncher.launch(intent)
    }
}
