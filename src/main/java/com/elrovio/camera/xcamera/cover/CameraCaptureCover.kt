/*
 * Runs the shutter and the mode tabs, and routes each shot to a confirm page. A shutter tap in
 * photo mode sets the capturing flag and asks the camera for a picture. The picture arrives
 * through pictureTakenEvent and is decoded, rotated and mirrored, then wrapped with the current
 * effect parameters. It is published through ConfirmViewModel, and a confirm fragment is shown in
 * fl_confirm_container. A ConfirmState event on EventBus removes that fragment and clears the
 * flag. In video mode, a stop state with a single finished segment opens the video confirm process
 * instead.
 */
package com.elrovio.camera.xcamera.cover

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProviders
import com.elrovio.beautyplus.R
import com.elrovio.beautyplus.databinding.CoverCameraCaptureBinding
import com.elrovio.beautyplus.face.FaceDetector
import com.elrovio.beautyplus.web.WebConstants
import com.elrovio.beautyplus.web.WebEntity
import com.elrovio.camera.beauty.ArAnalyAgent
import com.elrovio.camera.beauty.SelfieEffectProcessor
import com.elrovio.camera.confirm.CameraConfirmFragment
import com.elrovio.camera.confirm.ConfirmState
import com.elrovio.camera.fastcapture.SelfiePhotoData
import com.elrovio.camera.xcamera.BpCameraViewModel
import com.elrovio.camera.MultiVideoRecordHelper
import com.elrovio.camera.xcamera.TakePictureInfo
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunction
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunctionViewModel
import com.elrovio.camera.xcamera.cover.movieconfirm.MovieConfirmFragment
import com.elrovio.camera.xcamera.cover.selfieConfirm.ConfirmViewModel
import com.elrovio.camera.xcamera.cover.selfieConfirm.SelfieConfirmFragment
import com.elrovio.camera.xcamera.util.EffectUseLogger
import com.elrovio.camera.xcamera.widget.BCameraButton
import com.elrovio.util.delegate.DelegateManager
import com.elrovio.util.delegate.process.ArVideoProcess
import com.renvozo.library.camera.MTCamera
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/** The shutter (id cb) under the name the recording classes use. */
internal val CoverCameraCaptureBinding.cb: BCameraButton
    get() = cameraButton

/**
 * 拍摄层：快门与拍摄模式（拍照、视频、电影）。拍照后照片交给确认页（电影模式为电影确认页），
 * 录像完成后打开视频确认页；确认页关闭（ConfirmState）后回到取景。
 */
class CameraCaptureCover : AbsCover<CoverCameraCaptureBinding>() {

    /**
     * Each view model comes from the activity scope, so the other covers share the same instances.
     * Each is lazy because coverGroup is only set in attach().
     */
    private val bpCameraViewModel: BpCameraViewModel by lazy {
        ViewModelProviders.of(coverGroup.mActivity).get(BpCameraViewModel::class.java)
    }

    private val captureViewModel: CameraCaptureViewModel by lazy {
        ViewModelProviders.of(coverGroup.mActivity).get(CameraCaptureViewModel::class.java)
    }

    private val confirmViewModel: ConfirmViewModel by lazy {
        ViewModelProviders.of(coverGroup.mActivity).get(ConfirmViewModel::class.java)
    }

    private val cameraConfig: CameraConfigViewModel by lazy {
        ViewModelProviders.of(coverGroup.mActivity).get(CameraConfigViewModel::class.java)
    }

    private val functionViewModel: BottomFunctionViewModel by lazy {
        ViewModelProviders.of(coverGroup.mActivity).get(BottomFunctionViewModel::class.java)
    }

    /** 快门按下到照片交出之间 */
    private var capturing = false

    /**
     * These accessors give the recording helper classes the shared state and views.
     */
    fun model(): BpCameraViewModel = bpCameraViewModel

    fun viewModel(): CameraCaptureViewModel = captureViewModel

    fun binding(): CoverCameraCaptureBinding = mViewBinding

    override fun getLayoutId(): Int = R.layout.cover_camera_capture

    override fun initView() {
        mViewBinding.cb.setOnClickListener { onShutterClick() }
        // The AR and effect entries open their bottom panels (BottomFunctionCover shows them).
        mViewBinding.root.findViewById<View>(R.id.ll_ar_enter)?.setOnClickListener {
            // runIfNotBlocked keeps a panel from opening during a capture or while a confirm page
            // is shown.
            runIfNotBlocked { functionViewModel.setFunction(BottomFunction.AR) }
        }
        mViewBinding.root.findViewById<View>(R.id.ll_filter_enter)?.setOnClickListener {
            runIfNotBlocked { functionViewModel.setFunction(BottomFunction.EFFECT) }
        }
        // A tap on the finish button does nothing unless a recording is running.
        mViewBinding.root.findViewById<View>(R.id.iv_video_finish)?.setOnClickListener {
            if (bpCameraViewModel.isVideoRecording()) {
                bpCameraViewModel.stopRecording()
            }
        }
        // modes and names are paired by index. Each tab keeps its mode in its tag, and the
        // captureModeEvent observer uses the tag to pick the selected tab.
        val modes = intArrayOf(CameraCaptureViewModel.MODE_PHOTO, CameraCaptureViewModel.MODE_VIDEO,
                CameraCaptureViewModel.MODE_MOVIE)
        val names = intArrayOf(R.string.camera_mode_photo, R.string.camera_mode_video, R.string.camera_mode_movie)
        for (i in modes.indices) {
            val tab = TextView(coverGroup.context)
            tab.setText(names[i])
            tab.setTextColor(ContextCompat.getColorStateList(coverGroup.context, R.color.camera_mode_tab_text))
            tab.tag = modes[i]
            tab.setOnClickListener {
                // A mode change is ignored while recording or while a photo is pending.
                if (!bpCameraViewModel.isVideoRecording() && !capturing) {
                    captureViewModel.captureModeEvent.value = modes[i]
                }
            }
            mViewBinding.cameraSwitchTab.addView(tab)
        }
    }

    override fun initData() {
        val activity = coverGroup.mActivity
        bpCameraViewModel.setVideoRecordListener(VideoRecordCallback(this))
        // A picture is handled only while capturing is true. A value that LiveData delivers again
        // to a new observer, with no pending shutter, is dropped.
        bpCameraViewModel.pictureTakenEvent.observe(activity, Observer {
            if (it != null && capturing) {
                onPictureTaken(it)
            }
        })
        captureViewModel.captureModeEvent.observe(activity, Observer { mode ->
            for (i in 0 until mViewBinding.cameraSwitchTab.childCount) {
                val tab = mViewBinding.cameraSwitchTab.getChildAt(i)
                // The tag is compared with equals, so boxed Ints of equal value match. The initial
                // MODE_PHOTO is delivered on observe, so the photo tab starts selected.
                tab.isSelected = tab.tag == mode
            }
        })
        captureViewModel.stateLiveData().observe(activity, Observer {
            if (it == CameraCaptureViewModel.STATE_RECORD_STOP) {
                // The stop state is set before the finished segment is added: look once it is in.
                mViewBinding.root.post {
                    // The video confirm page is for a single recording only. It is skipped while a
                    // recording is running, in multi-shot mode or for a multi-video session.
                    if (!bpCameraViewModel.isVideoRecording() && !captureViewModel.isMultiShot()
                            && !bpCameraViewModel.recordHelper().isMultiVideo()) {
                        mViewBinding.cb.stopProgress()
                        openVideoConfirm()
                    }
                }
            }
        })
        // This registration lets onConfirmState receive events. It is undone when the activity is
        // destroyed, so the cover is not kept after the screen is gone.
        EventBus.getDefault().register(this)
        activity.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                EventBus.getDefault().unregister(this@CameraCaptureCover)
            }
        })
    }

    /** A shown confirm page takes the key first (back closes it or its panel); else the volume keys take a picture like the shutter. */
    override fun handleKeyEvent(event: KeyEvent?): Boolean {
        val confirm = coverGroup.mActivity.supportFragmentManager.findFragmentById(R.id.fl_confirm_container)
        if (event != null && confirm is CameraConfirmFragment) {
            // Keys other than back all go to the confirm page, which decides whether they are
            // consumed.
            if (event.keyCode != KeyEvent.KEYCODE_BACK) {
                return confirm.onKeyEvent(event)
            }
            // The back DOWN event is consumed without any action, so onBackPressed runs once, on
            // UP. Its result tells whether the page used the key.
            return event.action != KeyEvent.ACTION_UP || confirm.onBackPressed()
        }
        // A fragment in the container that is not a CameraConfirmFragment still blocks the volume
        // shutter, and the key is left unhandled.
        if (event == null || confirmShown()) {
            return false
        }
        // Both the DOWN and the UP of a volume key are consumed, but only the UP fires the
        // shutter, so one press gives one shot.
        if (event.keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || event.keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            if (event.action == KeyEvent.ACTION_UP) {
                onShutterClick()
            }
            return true
        }
        return false
    }

    /** Runs block unless a capture is under way or a confirm page is open; true when it ran. */
    fun runIfNotBlocked(block: () -> Unit): Boolean {
        if (capturing || confirmShown()) {
            return false
        }
        block()
        return true
    }

    fun withVideoSession(block: (MultiVideoRecordHelper.VideoSession) -> Unit) {
        // block runs only when the helper has a current session. Otherwise nothing happens.
        bpCameraViewModel.recordHelper().currentSession?.let(block)
    }

    /** Restarts the progress for the next segment of the session; a tip, when given, is shown. */
    fun applyVideoSession(session: MultiVideoRecordHelper.VideoSession, typeIndex: Int, tip: String) {
        // A new session starts only when none is active, so repeated calls keep the running
        // session and its segments.
        if (!bpCameraViewModel.recordHelper().isVideoSessionActive()) {
            bpCameraViewModel.recordHelper().startSession(session, typeIndex)
        }
        mViewBinding.cb.setProgress(bpCameraViewModel.recordHelper().progress)
        // An empty tip posts no toast.
        if (tip.isNotEmpty()) {
            bpCameraViewModel.toastEvent.value = tip
        }
    }

    private fun onShutterClick() {
        // In video mode the shutter toggles the recording. A start is refused during a pending
        // photo or while a confirm page is shown.
        if (captureViewModel.isVideoMode()) {
            if (bpCameraViewModel.isVideoRecording()) {
                bpCameraViewModel.stopRecording()
            } else if (!capturing && !confirmShown()) {
                // The button is disabled before the start is requested, so a second tap cannot ask
                // for another start.
                mViewBinding.cb.isEnabled = false
                bpCameraViewModel.onClickStartVideoRecord(RecordVideoRunnable(this))
            }
            return
        }
        runIfNotBlocked {
            // The flag is set before takePicture so that the pictureTakenEvent observer accepts
            // the result.
            capturing = true
            bpCameraViewModel.takePicture(TakePictureInfo(), null)
            // If the camera is null or not previewing, the flag is cleared at once. Otherwise only
            // onPictureTaken and onConfirmState clear it, and the shutter and panels would stay
            // blocked.
            if (bpCameraViewModel.camera?.isPreviewing != true) {
                capturing = false
            }
        }
    }

    /**
     * The device's picture becomes the shot: it is logged, a photo handed to its confirm page through the
     * effect processor (the frame stands for the GL images), and the confirm page for the mode is shown.
     */
    private fun onPictureTaken(pictureData: MTCamera.PictureData) {
        // The flag is cleared first, so a null data array or a failed decode still lets the
        // shutter work again.
        capturing = false
        val bytes = pictureData.data ?: return
        var bitmap: Bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return
        // The rotation is applied before the horizontal flip. For orientation 90 with needMirror
        // set, the image is turned 90 degrees and then flipped left to right. With neither set,
        // the decoded bitmap is used as it is.
        if (pictureData.needMirror || pictureData.orientation != 0) {
            val matrix = Matrix()
            matrix.postRotate(pictureData.orientation.toFloat())
            if (pictureData.needMirror) {
                matrix.postScale(-1f, 1f)
            }
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }
        val photoData = createPhotoData(bitmap)
        EffectUseLogger.instance.logSelfieTakeEvent(photoData)
        // Movie mode gets MovieConfirmFragment, and every other mode gets SelfieConfirmFragment.
        val confirm = if (captureViewModel.isMovieMode()) MovieConfirmFragment() else SelfieConfirmFragment()
        // The photo confirm page works on the shot through the effect processor (its GL images and faces), as on an album pick.
        if (confirm is SelfieConfirmFragment) SelfieEffectProcessor.create(false).process(photoData, null)
        // A deep link's banner config (extra params for the save report) goes on to the confirm page.
        confirm.arguments = Bundle().apply {
            putSerializable(SelfieConfirmFragment.DEEP_LINK_BANNER_CONFIG,
                    coverGroup.mActivity.intent.getSerializableExtra(SelfieConfirmFragment.DEEP_LINK_BANNER_CONFIG))
        }
        // The shot is set before the page shows, so its observers hear this shot once, not the last one first.
        confirmViewModel.photoDataLiveData.value = photoData
        confirmViewModel.photoReadyLiveData.value = photoData
        // This call follows the LiveData setup above, so the page finds the shot already set when
        // it attaches.
        showConfirm(confirm)
    }

    /**
     * The same bitmap serves as the original, the effect image and the screenshot, and faces are
     * detected on it once. The filter, beauty, makeup and AR settings are copied from the current
     * effect parameters.
     */
    private fun createPhotoData(bitmap: Bitmap): SelfiePhotoData {
        val param = bpCameraViewModel.currentEffectParam()
        val data = SelfiePhotoData()
        data.setFront(bpCameraViewModel.isFacingFront())
        data.setWidth(bitmap.width)
        data.setHeight(bitmap.height)
        data.mTakePictureRatio = bpCameraViewModel.getCameraState().ratio
        data.setmIsFullScreen(cameraConfig.isFullScreen())
        data.setGlOriBitmap(bitmap)
        data.setGlEffectBitmap(bitmap)
        data.setScreenShotBitmap(bitmap)
        data.setFaceData(FaceDetector.getInstance().detectFace(bitmap))
        data.setFilter(param.filter)
        data.setFilterId(param.filterId)
        // With no filter, the group is 0.
        data.setFilterGroup(param.filter?.groupId ?: 0)
        // The movie filter is set only in movie mode. Otherwise it is null.
        data.setMovieFilter(if (captureViewModel.isMovieMode()) param.filter else null)
        data.setLookMaterial(param.lookMaterial)
        data.setLookEffectBean(param.lookEffectBean)
        data.setBeautyEntities(param.beautyEntities)
        data.setMakeupWrappers(bpCameraViewModel.applyMakeupEntity)
        data.setArGiphy(param.isArGiphy)
        // The router's link (share platform, return) goes with the shot to the confirm pages.
        data.setmWebEntity(coverGroup.mActivity.intent.getSerializableExtra(WebConstants.WEB_ENTITY_KEY) as WebEntity?)
        // The AR fields are set only when a material is active. The material number is stored both
        // as an Int and as a Long.
        param.material()?.let {
            data.setmIsAr(true)
            data.setmArMaterialId(it.number)
            data.setArMaterialLongId(it.number.toLong())
            data.setArMaterialGroup(it.groupNumber)
        }
        return data
    }

    private fun showConfirm(fragment: Fragment) {
        // Committing now makes confirmShown() and handleKeyEvent see the page at once. Allowing
        // state loss lets the commit run even after the state has been saved.
        coverGroup.mActivity.supportFragmentManager.beginTransaction()
                .replace(R.id.fl_confirm_container, fragment)
                .commitNowAllowingStateLoss()
    }

    /**
     * Any fragment in the container counts as a shown confirm page, whatever its type.
     */
    fun confirmShown(): Boolean =
            coverGroup.mActivity.supportFragmentManager.findFragmentById(R.id.fl_confirm_container) != null

    /** A confirm page closed (retake, or saved and back): the camera takes shots again. */
    @Subscribe
    fun onConfirmState(state: ConfirmState) {
        val manager = coverGroup.mActivity.supportFragmentManager
        manager.findFragmentById(R.id.fl_confirm_container)?.let {
            // The removal is committed asynchronously, so confirmShown() can still return true
            // until the transaction runs.
            manager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
        capturing = false
    }

    /** A single recorded video goes to the video confirm screen; retry drops it, confirm keeps it. */
    private fun openVideoConfirm() {
        // With no recorded segment, no page opens.
        val segment = bpCameraViewModel.recordHelper().videoSegments.lastOrNull() ?: return
        val info = ArAnalyAgent.ArVideoInfo()
        info.arMaterialId = segment.materialId
        info.isVideoReward = segment.isPaid
        // Both retry and confirm clear the segments. The next recording then starts from an empty
        // list, and lastOrNull() picks that new segment.
        DelegateManager(coverGroup.mActivity).startProcess(object : ArVideoProcess(segment.path, segment.width,
                segment.height, false, info, "") {
            override fun onVideoRetry(isMultiRecord: Boolean) {
                bpCameraViewModel.recordHelper().videoSegments.clear()
            }

            override fun onVideoConfirmed() {
                bpCameraViewModel.recordHelper().videoSegments.clear()
            }
        })
    }
}
