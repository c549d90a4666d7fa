package com.elrovio.camera.xcamera

import android.graphics.Point
import android.graphics.Rect
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.elrovio.beautyplus.R
import com.elrovio.beautyplus.armaterial.ArGiphyMaterialViewModel
import com.elrovio.beautyplus.armaterial.GifDeleteTouchHandler
import com.elrovio.beautyplus.databinding.CameraLayoutBinding
import com.elrovio.camera.ArSdkHolder
import com.elrovio.beautyplus.web.WebConstants
import com.elrovio.beautyplus.web.WebEntity
import com.elrovio.camera.mvp.CameraParamsModel
import com.elrovio.camera.mvp.view.ArPresenter
import com.elrovio.camera.mvp.view.CameraPanelView
import com.elrovio.camera.xcamera.cover.CameraCaptureCover
import com.elrovio.camera.xcamera.cover.CameraCaptureViewModel
import com.elrovio.camera.xcamera.cover.CameraFilterManageCover
import com.elrovio.camera.xcamera.cover.CameraTopBarCover
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunctionCover
import com.elrovio.camera.xcamera.cover.rightFunction.RightFunctionCover
import com.elrovio.camera.xcamera.cover.tips.TipsCover
import com.elrovio.util.DownloadUtils
import com.elrovio.util.TaskExecutor
import com.elrovio.util.task.NamedTask

/**
 * 主相机界面（首页自拍、启动直达相机、深链、分享页“继续拍摄”、页面内拍照 306 都打开它）。
 * 相机的生命周期由 BaseCameraNewActivity 交给 BpCameraViewModel；界面是 activity_camera_layout
 * 上依次叠加的各个 Cover。GIF 贴纸：选中的 GIF 下载后加到预览上；拖到删除区（tv_gif_delete）松手即删除，
 * 由 GifDeleteTouchHandler 经 ArPresenterView 处理。
 */
class CameraNewActivity : BaseCameraNewActivity<BpCameraViewModel>(), CameraPanelView, ArPresenter.ArPresenterView {

    private lateinit var binding: CameraLayoutBinding

    /** GIF count, delete area and pinch-zoom state the GIF delete handler reads and updates. */
    private val cameraParams = CameraParamsModel()
    private lateinit var gifDeleteView: View
    private lateinit var gifDeleteTouchHandler: GifDeleteTouchHandler

    override fun getRootLayoutId(): Int = R.layout.activity_camera_layout

    override fun getCameraLayoutId(): Int = com.miraclevision.fotoart.R.id.mMTCameraLayout

    override fun getFocusViewId(): Int = com.miraclevision.fotoart.R.id.mFocusView

    override fun isCameraPreviewEnable(): Boolean = true

    /**
     * The view model's camera builders are made for this screen and its camera layout; the effect
     * manager hangs its render, detection and AR nodes on them; the camera's first start then builds
     * the device with them. Its GL engine is the app's (ArSdkHolder), as the simple cameras' is.
     */
    override fun initViewModel() {
        bpCameraViewModel.initCamera(this, getCameraLayoutId())
        bpCameraViewModel.setCameraEffectManager(CameraEffectManager(bpCameraViewModel.cameraBuilder,
                bpCameraViewModel.arCameraBuilder, ArSdkHolder.getSdk(), this, getFocusViewId()))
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
            .addCover(CameraTopBarCover())
            .addCover(BottomFunctionCover())
            .addCover(TipsCover())
            .addCover(RightFunctionCover())
            .addCover(CameraFilterManageCover())
            .build()
        gifDeleteView = findViewById<View>(R.id.tv_gif_delete)!!
        gifDeleteTouchHandler = GifDeleteTouchHandler(this, cameraParams)
        // The router's beautyplus://movie opens the camera in its movie mode.
        if ((intent.getSerializableExtra(WebConstants.WEB_ENTITY_KEY) as WebEntity?)?.host == WebConstants.MOVIE_KEY) {
            ViewModelProviders.of(this).get(CameraCaptureViewModel::class.java).captureModeEvent.value = CameraCaptureViewModel.MODE_MOVIE
        }
    }

    override fun initObserver() {
        // Without the camera (or storage) permission the camera cannot run.
        requestPermissionErrorEvent.observe(this, Observer {
            if (it != null) {
                finish()
            }
        })
        // A picked GIF is downloaded, then added over the whole preview; the bin's area is where a drag deletes it.
        ViewModelProviders.of(this).get(ArGiphyMaterialViewModel::class.java).selectedGif.observe(this, Observer { media ->
            val url = media?.images?.original?.gifUrl ?: return@Observer
            TaskExecutor.execute(object : NamedTask("Download-Giphy") {
                override fun execute() {
                    val file = DownloadUtils.download(url, "giphy") ?: return
                    runOnUiThread {
                        val root = binding.root
                        bpCameraViewModel.updateGifRenderRect(Point(root.width, root.height), Rect(0, 0, root.width, root.height))
                        val deleteRect = getDeleteButtonRect()
                        cameraParams.gifDeleteRect = deleteRect
                        bpCameraViewModel.giphyDeleteRect.set(deleteRect)
                        bpCameraViewModel.addGifEffect(file.path)
                        cameraParams.gifNumberInCamera = cameraParams.gifNumberInCamera + 1
                    }
                }
            })
        })
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (::gifDeleteTouchHandler.isInitialized && bpCameraViewModel.hasGiphy()) {
            gifDeleteTouchHandler.onTouchEvent(ev) { dragging, inDeleteArea ->
                gifDeleteView.visibility = if (dragging || inDeleteArea) View.VISIBLE else View.INVISIBLE
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun setInDeleteArea(inDeleteArea: Boolean) {
        // The handler's move-back ends on its animation thread.
        runOnUiThread { gifDeleteView.isSelected = inDeleteArea }
    }

    override fun isDraggingGif(): Boolean = bpCameraViewModel.isTouchingGiphy()

    override fun deleteSelectedGif() = bpCameraViewModel.deleteSelectGif()

    override fun setPinchZoomEnabled(enabled: Boolean) = bpCameraViewModel.setCameraGestureEnable(enabled)

    override fun getDeleteButtonRect(): Rect {
        val location = IntArray(2)
        gifDeleteView.getLocationOnScreen(location)
        return Rect(location[0], location[1], location[0] + gifDeleteView.width, location[1] + gifDeleteView.height)
    }

    override fun updateDeleteButtonRect(rect: Rect) {
        runOnUiThread {
            val current = getDeleteButtonRect()
            gifDeleteView.translationX += rect.left - current.left
            gifDeleteView.translationY += rect.top - current.top
        }
    }

    /** The selected GIF follows the finger, shrinking into the bin while the touch is inside it. */
    override fun onArTouch(event: MotionEvent) {
        bpCameraViewModel.onGiphyTouchEvent(event)
        if (bpCameraViewModel.isTouchingGiphy()) {
            bpCameraViewModel.executeGifChange(gifDeleteView.isSelected, event)
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (::binding.isInitialized && binding.coverContainer.handleKeyEvent(event)) {
            return true
        }
        return super.dispatchKeyEvent(event)
    }
}
