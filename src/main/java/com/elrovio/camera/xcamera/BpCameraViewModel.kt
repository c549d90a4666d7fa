/*
 * Drives the camera screen's effects (beauty, filters, looks, makeup, AR materials, GIF stickers),
 * its countdown photos and its video segments by forwarding each change to render proxies held by
 * a CameraEffectManager while mirroring the chosen state in cameraEffectParam. The manager is
 * lateinit and must be handed in through setCameraEffectManager before any effect, GIF or
 * lifecycle call touches it. An AR material goes through applyArEffect, which settles model paths,
 * render order, screen ratio and camera facing before it issues a load request, and cancelArEffect
 * undoes that state. LiveData events tell the view whether ratio and camera switching are allowed
 * and whether the AR camera should be used. GIF stickers are counted in cameraEffectParam and
 * animated between the finger and giphyDeleteRect by gifChangeAnimator, which reads ranges
 * prepared by executeGifChange.
 */
package com.elrovio.camera.xcamera

import android.app.Application
import android.graphics.Point
import android.graphics.Rect
import android.hardware.Camera
import android.util.SparseArray
import android.view.MotionEvent
import android.view.TextureView
import androidx.lifecycle.MutableLiveData
import app.base.util.AppContext
import app.camera.settings.CameraSettings
import com.elrovio.beautyplus.R
import com.elrovio.beautyplus.data.BeautyFaceBodyEntity
import com.elrovio.beautyplus.util.ArMaterialUtil
import com.elrovio.camera.CameraDeviceUtils
import com.elrovio.camera.MultiVideoRecordHelper
import com.elrovio.camera.arkernel.ArKernelHelper
import com.elrovio.camera.arkernel.RtEffectConfig
import com.elrovio.camera.makeup.MakeupHelper
import com.elrovio.camera.montage.SmallSizePreviewHelper
import com.elrovio.camera.mvp.helper.load.ArLoadHelper
import com.elrovio.camera.param.MakeupParam
import com.elrovio.camera.face.BeautyFilterUtils
import com.elrovio.camera.util.XAnimator
import com.elrovio.camera.face.LinearValueCalculator as XAnimatorCaculateValuer
import com.elrovio.camera.xcamera.bean.ArMaterialInfo
import com.elrovio.camera.xcamera.cover.GestureLiveData
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.ArgbColor
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupConfig
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupStyleMaterial
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupUtils
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupWrapper
import com.elrovio.camera.xcamera.listener.CameraEventListener
import com.elrovio.camera.xcamera.armaterial.ArMaterialInfoFactory
import com.elrovio.camera.xcamera.armaterial.LookEffectParser
import com.elrovio.camera.xcamera.util.WeatherInfoHelper
import com.elrovio.materialmanager.ImageSegmentExecutor
import com.elrovio.materialmanager.MaterialManager
import com.elrovio.util.ResourceUtils
import com.elrovio.util.orDefault
import com.elrovio.widget.ArCoreSupportUtil
import com.google.ar.core.TrackingState
import com.renvozo.library.arcore.camera.MTArCoreCamera
import com.renvozo.library.camera.MTCamera
import com.renvozo.library.camera.component.videorecorder.BaseVideoRecorder
import com.renvozo.library.camera.component.videorecorder.HardwareVideoRecorder
import com.renvozo.library.camera.component.videorecorder.RecordResult
import com.renvozo.library.util.Debug.Debug
import com.renvozo.template.bean.ArMaterial
import com.renvozo.template.bean.Filter
import com.renvozo.template.bean.LookMaterial
import com.renvozo.template.bean.MakeupState
import java.io.File
import java.util.Calendar
import java.util.HashMap

/**
 * View model for the camera screen that keeps effect state in cameraEffectParam and pushes it to
 * the render proxies of the injected CameraEffectManager.
 */
class BpCameraViewModel(application: Application) :
        BaseBpCameraViewModel(application) {
    /**
     * Lateinit: any method that reads it before setCameraEffectManager throws
     * UninitializedPropertyAccessException, including the GIF animator's end callback and the
     * lifecycle overrides.
     */
    private lateinit var cameraEffectManager: CameraEffectManager

    /**
     * Last makeup entities passed to applyMakeupEffect, keyed by makeup type;
     * applyMakeupStyleEffect reads each type's sortIndex from here as the forced alpha.
     */
    var applyMakeupEntity: SparseArray<MakeupWrapper>? = null
    /**
     * Created lazily on the first weather request and reused, so its callback is registered only
     * once.
     */
    private var mWeatherInfoHelper: WeatherInfoHelper? = null
    /**
     * Created on the first setSurfaceView call only; later surfaces are ignored while it exists.
     */
    private var mSmallSizePreviewHelper: SmallSizePreviewHelper? = null

    /**
     * Cleared whenever a new AR material is applied.
     */
    var selectCalendar: Calendar? = null
    /**
     * Shared record of what is currently applied; the photo path, the render restarts and the GIF
     * counter all read it back.
     */
    var cameraEffectParam = CameraEffectParam()

    /**
     * The helper's recording state decides whether a video countdown runs and is updated by the
     * hardware recorder's start and error callbacks.
     */
    val mMultiVideoRecordHelper: MultiVideoRecordHelper by lazy {
        MultiVideoRecordHelper(null)
    }

    /**
     * Posted false when an AR material pins the ratio to one value and true when free switching is
     * allowed again.
     */
    val isEnableSwitchScreenRatioEvent: GestureLiveData<Boolean> by lazy {
        GestureLiveData<Boolean>()
    }

    /**
     * Posted false only when an AR parameter locks a facing without forcing one.
     */
    val isEnableSwitchCameraEvent: GestureLiveData<Boolean> by lazy {
        GestureLiveData<Boolean>()
    }

    /**
     * True asks the view to open the AR camera; false returns to the normal camera.
     */
    val arCoreCameraEvent: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Target area for dragging a GIF to delete it: hit-tested by isInDeleteRect and used as the
     * shrink target in executeGifChange; while it is empty the computed scale is 0.
     */
    val giphyDeleteRect = Rect()

    /**
     * Read once at construction; takePicture and onClickStartVideoRecord multiply it by three to
     * get the countdown length.
     */
    var takePictureDelayMode: Int = CameraSettings.getTakePictureDelayMode(getApplication<Application>())

    /**
     * Runs the photo and video countdowns; onPause cancels a running one.
     */
    val mCameraTimeLapseHelper: BCameraTimeLapseHelper by lazy {
        BCameraTimeLapseHelper()
    }

    /**
     * These four ranges are filled by executeGifChange and interpolated on each animator tick; the
     * centre ranges can be retargeted mid-animation while the GIF stays at full size.
     */
    var centerXValuer = XAnimatorCaculateValuer()
    var centerYValuer = XAnimatorCaculateValuer()
    var heightValuer = XAnimatorCaculateValuer()
    var widthValuer = XAnimatorCaculateValuer()

    /**
     * True while the dragged GIF is shown shrunk over the delete area; executeGifChange only
     * starts an animation when this flips.
     */
    private var isSmallGif = false
    /**
     * Reused for every animation frame to avoid allocating a Rect per tick.
     */
    private var currentRect = Rect()

    /**
     * Runs for 200 ms from 0 to 1; each tick rebuilds the GIF rectangle around the interpolated
     * centre and size.
     */
    val gifChangeAnimator = XAnimator.of(0f, 1f)
            .setDuration(200)
            .setCallback(object : XAnimator.AnimatorCallback {
                override fun onAnimationStart2(animator: XAnimator?) {}
                // The in-animation flag is cleared only after growing back; after shrinking it
                // stays set until deleteSelectGif clears it.
                override fun onAnimationEnd2(animator: XAnimator?) {
                    if (!isSmallGif) {
                        cameraEffectManager.mtGifRenderProxy.setInAnimation(false)
                    }
                }

                override fun onAnimationCancel2(animator: XAnimator?) {}
                // Example: centre (300, 400), width 100 and height 60 give the rect left 250, top
                // 370, right 350, bottom 430 before it goes to setGifRect.
                override fun onAnimationProgress(fraction: Float, value: Float) {
                    val centerX = centerXValuer.interpolate(fraction)
                    val centerY = centerYValuer.interpolate(fraction)
                    val height = heightValuer.interpolate(fraction)
                    val width = widthValuer.interpolate(fraction)
                    currentRect.set(
                            (centerX - width / 2).toInt(), (centerY - height / 2).toInt(),
                            (centerX + width / 2).toInt(), (centerY + height / 2).toInt())
                    setGifRect(currentRect)
                }
            })

    /**
     * Returns a fresh copy of the look's makeup parameters, empty when there is no state or no
     * map, so callers can add to it without changing the stored state.
     */
    private fun getMakeupData(): HashMap<Int, MakeupParam> {
        val makeupParamMap = HashMap<Int, MakeupParam>(16)
        val state = cameraEffectParam.makeUpState
        val stateMakeupParamMap = state?.makeupParamMap
        if (!stateMakeupParamMap.isNullOrEmpty()) {
            makeupParamMap.putAll(stateMakeupParamMap)
        }
        return makeupParamMap
    }

    fun notifyCancelHairMakeUp() {
        ArrayList<Int>().add(14)
    }

    /**
     * Reapplies every stored beauty entity's progress except type 14; nothing happens when no
     * entities have been stored.
     */
    fun setBeautyEffect() {
        cameraEffectParam.beautyEntities?.forEach {
            if (it.beautyType != 14) {
                cameraEffectManager.changeBeautyAlpha(it.beautyType, it.progress)
            }
        }

    }

    /**
     * Removes the last stroke drawn by the AR pose feature.
     */
    fun undoArCorePaint() {
        cameraEffectManager.arRenderProxy.getPoseFeature().undoPaint()
    }

    /**
     * A pending photo or video countdown is cancelled, and the loading flag it raised is cleared
     * here.
     */
    override fun onPause() {
        super.onPause()
        mCameraTimeLapseHelper.cancelCountDown()
        loadingEvent.value = false
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * GIF render resources are rebuilt on start only when stickers were active, so the render
     * proxy can show them again.
     */
    override fun onStart() {
        super.onStart()
        if (cameraEffectParam.isGifActive) {
            initGifResoure()
        }
    }

    /**
     * Only the new state is forwarded to the pose feature; the old one is ignored.
     */
    override fun onArCoreTrackingStateChange(
            oldState: TrackingState?,
            newState: TrackingState?
    ) {
        this.cameraEffectManager.arRenderProxy.getPoseFeature().updateTrackingState(newState)
    }

    /**
     * Restores the music feature from the saved switch each time rendering restarts;
     * setArMusicSwitch is what keeps that flag current.
     */
    override fun startGLRender() {
        super.startGLRender()
        this.cameraEffectManager.arRenderProxy.getMusicFeature().setEnabled(this.cameraEffectParam.isLightEnabled)
    }

    /**
     * The music feature is turned off with the renderer, but isLightEnabled keeps the user's
     * choice for the next start.
     */
    override fun stopGlRender() {
        super.stopGlRender()
        this.cameraEffectManager.arRenderProxy.getMusicFeature().setEnabled(false)
    }

    /**
     * Zeroes the soft hair blur in the renderer, then resets the stored entity of type 8 so a
     * later setBeautyEffect does not bring the blur back.
     */
    fun cancelSoftHair() {
        cameraEffectManager.setSoftHairBlurAlpha(0)

        // Only the first soft hair entry is reset.
        cameraEffectParam.beautyEntities
                ?.takeIf { it.isNotEmpty() }
                ?.firstOrNull { it.beautyType == 8 }
                ?.progress = 0
    }

    /**
     * Removes every sticker, resets the count to zero and gives camera gestures back, which
     * addGifEffect turns off.
     */
    fun clearAllGifInCamera() {
        cameraEffectManager.mtGifRenderProxy.clearAllGif()
        cameraEffectParam.isGifActive = false
        cameraEffectParam.mGifCount = 0
        setCameraGestureEnable(true)
    }

    /**
     * The counter only goes down when the proxy reports that a selected GIF was deleted and the
     * count is above zero; at zero stickers isGifActive becomes false.
     */
    fun deleteSelectGif() {
        // Clearing the shrunk flag and the in-animation flag ends any drag-to-delete state even
        // when nothing is deleted.
        isSmallGif = false
        this.cameraEffectManager.mtGifRenderProxy.setInAnimation(false)
        if (this.cameraEffectManager.mtGifRenderProxy?.deleteSelectedGif() == true
                && this.cameraEffectParam.mGifCount > 0) {
            --this.cameraEffectParam.mGifCount
            this.cameraEffectParam.isGifActive = this.cameraEffectParam.mGifCount > 0
        }
    }

    /**
     * Returns the AR kernel's current configuration as a JSON string.
     */
    fun getArJsonConfigBuffer(): String {
        return this.cameraEffectManager.arRenderProxy.getKernel().genConfigJSONBuffer()
    }

    fun getCameraEffectManager(): CameraEffectManager {
        return this.cameraEffectManager
    }

    fun getCountDownEvent(): MutableLiveData<Int> {
        return this.mCameraTimeLapseHelper.getCountDownEvent()
    }

    /**
     * Null when no GIF is selected; executeGifChange requires a non-null result.
     */
    fun getCurrentGifRect(): Rect? {
        return cameraEffectManager.mtGifRenderProxy.getSelectedGifRect()
    }

    /**
     * Weather results arrive asynchronously; the callback only updates the text feature when the
     * AR material applied at that moment still has the number the request was made for, so a late
     * reply for a replaced material is dropped.
     */
    private fun requestWeatherInfo(arNumber: Int) {
        if (this.mWeatherInfoHelper == null) {
            this.mWeatherInfoHelper = WeatherInfoHelper()
            this.mWeatherInfoHelper?.setCallback { arMaterialNumber, weatherCode, year, mouth, day,
                                                   minDegree, maxDegree, temperatureType ->
                if (cameraEffectParam.arMaterial != null) {
                    val material = cameraEffectParam.arMaterial!!
                    if (material.number == arMaterialNumber) {
                        cameraEffectManager.arRenderProxy.getTextFeature()
                                .updateWeather(weatherCode, year, mouth, day, minDegree, maxDegree, temperatureType)
                    }
                }
            }
        }

        this.mWeatherInfoHelper?.request(arNumber)
    }

    /**
     * False when there is no AR material or it has no parsed info.
     */
    fun isApplyDateAr(): Boolean {
        return this.cameraEffectParam.arMaterial?.arMaterialInfo?.isDateAr ?: false
    }

    /**
     * True when the AR segment feature exists and needs a body or a hair mask.
     */
    fun isArNeedBodyOrHairMask(): Boolean {
        val segmentFeature = this.cameraEffectManager.arRenderProxy.getSegmentFeature()
        return segmentFeature != null && (segmentFeature.isNeedBodyMask() || segmentFeature.isNeedHairMask())
    }

    /**
     * Uses strict comparisons, so a touch exactly on an edge of giphyDeleteRect counts as outside;
     * a null event is never inside.
     */
    fun isInDeleteRect(event: MotionEvent?): Boolean {
        return event != null &&
                event.x > giphyDeleteRect.left &&
                event.x < giphyDeleteRect.right &&
                event.y > giphyDeleteRect.top &&
                event.y < giphyDeleteRect.bottom
    }

    fun isSoftHairEnable(): Boolean {
        return this.cameraEffectManager.isSoftHairEnable()
    }

    /**
     * False when the proxy reports nothing, so callers can treat a missing GIF renderer as not
     * touching.
     */
    fun isTouchingGiphy(): Boolean {
        return cameraEffectManager.mtGifRenderProxy?.isTouching() ?: false
    }

    fun isVideoRecording(): Boolean {
        return this.mMultiVideoRecordHelper.isRecording()
    }

    fun hasMultiVideoSession(): Boolean {
        return this.mMultiVideoRecordHelper.hasVideoSession()
    }

    fun hasGiphy(): Boolean {
        return cameraEffectParam.isGifActive
    }

    /**
     * With no ratio restriction the ratios cycle 1 to 2, 2 to 3 and 3 back to 1, and any other
     * value goes to 1; with a restriction ArMaterialUtil picks the next ratio the material allows.
     */
    fun getNextScreenRatio(): Int {
        return if (this.cameraEffectParam.arMaterial?.validRatio.orDefault() == 0) {
            val screenRatio = this.cameraConfig.screenRatio
            if (screenRatio == 1) 2 else if (screenRatio == 2) 3 else 1
        } else {
            ArMaterialUtil.getNextValidRatio(this.cameraEffectParam.arMaterial, this.cameraConfig.screenRatio)
        }
    }

    /**
     * The GIF proxy is released after the base class tears down the rest.
     */
    override fun onDestroy() {
        super.onDestroy()

        this.cameraEffectManager.mtGifRenderProxy.release()
    }

    /**
     * Resource id 0 is passed for the GIF renderer's resources.
     */
    fun initGifResoure() {
        cameraEffectManager.mtGifRenderProxy?.initResource(0L)
    }

    /**
     * Force flags are checked before lock flags and front before back; the result is true only
     * when the current facing differs from the facing the first set flag asks for, and false for a
     * null parameter or no flags.
     */
    private fun shouldSwitchCamera(makeupParam: MakeupParam?): Boolean {
        if (makeupParam != null && makeupParam.isForceFrontCamera) {
            return !isFacingFront()
        }
        if (makeupParam != null && makeupParam.isForceBackCamera) {
            return isFacingFront()
        }
        if (makeupParam != null && makeupParam.isLockFrontCamera) {
            return !isFacingFront()
        }
        if (makeupParam != null && makeupParam.isLockBackCamera) {
            return isFacingFront()
        }
        return false
    }

    /**
     * Stores the switch so startGLRender can restore it after a render restart.
     */
    fun setArMusicSwitch(open: Boolean) {
        cameraEffectManager.arRenderProxy.getMusicFeature().setEnabled(open)
        cameraEffectParam.isLightEnabled = open
    }

    /**
     * When the small preview is shown its node leaves the beauty host; when hidden it is removed
     * and added again, so it is never added twice.
     */
    fun setSurfaceView(surfaceView: TextureView) {
        if (this.mSmallSizePreviewHelper == null) {
            this.mSmallSizePreviewHelper = SmallSizePreviewHelper()
            this.mSmallSizePreviewHelper?.setCallback(object : SmallSizePreviewHelper.Callback {
                override fun onPreviewShown() {
                    beautyHost.removeNode(mSmallSizePreviewHelper)
                }

                override fun onPreviewHidden() {
                    beautyHost.removeNode(mSmallSizePreviewHelper)
                    beautyHost.addNode(mSmallSizePreviewHelper)
                }
            })
            this.mSmallSizePreviewHelper?.attachSurface(surfaceView)
        }

    }

    /**
     * A null rect is passed straight to the proxy.
     */
    fun setGifRect(rect: Rect?) {
        cameraEffectManager.mtGifRenderProxy?.setGifRect(rect)
    }

    /**
     * 隐藏camera的GIF
     */
    fun setGifRenderEnable(enable: Boolean) {
        // Only toggles drawing; stickers and the counter are kept.
        cameraEffectManager.mtGifRenderProxy?.setEnabled(enable)
    }

    /**
     * Toggles the AR filter feature, which this method treats as the makeup switch.
     */
    fun setMakeupEnable(enable: Boolean) {
        cameraEffectManager.arRenderProxy.getFilterFeature().setEnabled(enable)
    }

    /**
     * The small preview helper, when it exists, is given the current preview proxy each time so it
     * draws through the same one.
     */
    fun setShowPreviewSurface(isShown: Boolean) {
        this.cameraEffectManager.previewRenderProxy?.setEnabled(isShown)
        this.mSmallSizePreviewHelper?.setRenderProxy(this.cameraEffectManager.previewRenderProxy)
    }

    /**
     * The region is passed as left, right, top, bottom, not in Rect order.
     */
    fun updateGifRenderRect(point: Point, rect: Rect) {
        cameraEffectManager?.mtGifRenderProxy?.setFrameSize(point.x, point.y)
        cameraEffectManager?.mtGifRenderProxy?.setRegion(rect.left, rect.right, rect.top, rect.bottom)
    }

    /**
     * Called while a GIF is dragged: when the shrunk state is unchanged only the centre ranges
     * follow the finger (and only at full size); when it flips, the selected GIF is animated
     * between the finger and the delete area. A GIF must be selected, or the rect!! below throws.
     */
    fun executeGifChange(isSmallGif: Boolean, motionEvent: MotionEvent) {
        if (this.isSmallGif == isSmallGif) {
            if (!isSmallGif) {
                centerXValuer.setRange(currentRect.centerX().toFloat(), motionEvent.x)
                centerYValuer.setRange(currentRect.centerY().toFloat(), motionEvent.y)
            }
            return
        }
        this.isSmallGif = isSmallGif
        val rect = getCurrentGifRect()
        // The smaller of the two ratios makes the shrunk GIF fit inside the delete area; for a
        // 100x100 area and a 400x200 GIF it is min(0.5, 0.25) = 0.25, giving 100x50.
        val scale = Math.min(
                giphyDeleteRect.height().toFloat() / rect!!.height(),
                giphyDeleteRect.width()
                        .toFloat() / rect.width())
        if (isSmallGif) {
            centerXValuer.setRange(motionEvent.x, giphyDeleteRect.centerX().toFloat())
            centerYValuer.setRange(motionEvent.y, giphyDeleteRect.centerY().toFloat())
            heightValuer.setRange(rect.height().toFloat(), rect.height() * scale)
            widthValuer.setRange(rect.width().toFloat(), rect.width() * scale)
        } else {
            centerXValuer.setRange(giphyDeleteRect.centerX().toFloat(), motionEvent.x)
            centerYValuer.setRange(giphyDeleteRect.centerY().toFloat(), motionEvent.y)
            heightValuer.setRange(rect.height() * scale, rect.height().toFloat())
            widthValuer.setRange(rect.width() * scale, rect.width().toFloat())
        }
        // The proxy is marked as animating before the restart, and cancel comes first so a running
        // animation does not keep its old progress.
        cameraEffectManager.mtGifRenderProxy.setInAnimation(true)
        gifChangeAnimator.cancel()
        gifChangeAnimator.start()
    }

    /**
     * Turns the AR effect, beauty and filter on or off together on the render thread, for a before
     * and after comparison.
     */
    fun onContrastBeautyEffect(apply: Boolean) {
        cameraEffectManager.beautyRenderProxy.runOnRenderThread(Runnable {
            cameraEffectManager.arRenderProxy.setEffectEnabled(apply)
            cameraEffectManager.beautyRenderProxy.setEnable(apply)
            cameraEffectManager.filterRenderProxy.setEnable(apply)
        })
    }

    /**
     * Both hosts receive the same order so the front and AR camera pipelines render effects
     * identically.
     */
    fun resetRenderOrder(needFilterBeforeAR: Boolean) {
        val renderers = cameraEffectManager.getRendererOrder(needFilterBeforeAR).toTypedArray()

        beautyHost.setRendererOrder(*renderers)
        cameraHost.setRendererOrder(*renderers)
    }

    /**
     * Converts a percentage to a fraction, e.g. 75 becomes 0.75; the -100 sentinel from
     * updateArBeautyLevel becomes -1.0.
     */
    fun setArBeautyLevel(value: Int) {
        cameraEffectManager.setArBeautyLevel(value / 100f)
    }

    fun setArMakeupLevel(value: Int) {
        cameraEffectManager.setArMakeupLevel(value / 100f)
    }

    /**
     * Must run before any other effect call; each call adds another camera switch listener and
     * another recording listener, and recording start and stop are forwarded to the AR primary
     * feature.
     */
    fun setCameraEffectManager(cameraEffectManager: CameraEffectManager) {
        this.cameraEffectManager = cameraEffectManager
        cameraController.addListener(SimpleSwitchCameraListener())
        addRecordingListener { recording ->
            if (recording) {
                cameraEffectManager.arRenderProxy.getPrimaryFeature().startRecording()
            } else {
                cameraEffectManager.arRenderProxy.getPrimaryFeature().stopRecording()
            }
        }
    }

    /**
     * The level is saved in the makeup state only when one exists, while the renderer always gets
     * the new alpha.
     */
    fun changeLookMakeupAlpha(alpha: Int) {
        this.cameraEffectManager.setLookAlpha(alpha)
        this.cameraEffectParam.makeUpState?.level = alpha
    }

    /**
     * The renderer always gets the new alpha; only when the slider stops, no AR material is active
     * and the current look is the default one is the entity's order and sortIndex stored as that
     * type's alpha.
     */
    fun changeMakeupAlpha(entity: MakeupWrapper, isStop: Boolean) {
        cameraEffectManager.changeMakeUpAlpha(entity)

        if (isStop && cameraEffectParam.arMaterial == null
                && cameraEffectParam.lookMaterial != null) {
            if (cameraEffectParam.lookMaterial!!.isDefaultLook) {
                MakeupConfig.saveMakeupTypeAlpha(
                        entity.order, entity.sortIndex)
            }
        }
    }

    /**
     * Applies the alpha without storing it in cameraEffectParam.
     */
    fun changeFilterAlpha(filter: Filter?, alpha: Int) {
        cameraEffectManager.setFilterAlpha(filter, alpha)
    }

    fun changeBeautyAlpha(beautyEntity: BeautyFaceBodyEntity) {
        cameraEffectManager.changeBeautyAlpha(beautyEntity.beautyType, beautyEntity.progress)
    }

    /**
     * Stores the list first so setBeautyEffect can replay it later, then applies each entry in
     * list order.
     */
    fun applyBeautyEffect(beautyEntities: List<BeautyFaceBodyEntity>) {
        cameraEffectParam.beautyEntities = beautyEntities
        for (entity in beautyEntities) {
            changeBeautyAlpha(entity)
        }

    }

    /**
     * A null filter changes nothing, not even the render order.
     */
    fun applyFilter(filter: Filter?) {
        if (filter == null) {
            return
        }
        // A shot's photo data takes the chosen filter from here.
        cameraEffectParam.filter = filter

        val makeupParamMap = cameraEffectParam.makeUpState?.makeupParamMap

        // A special filter cannot be combined with makeup of type 14, so the user is told through
        // toastEvent.
        if (BeautyFilterUtils.isSpecialFilter(filter) && makeupParamMap != null
                && makeupParamMap.containsKey(14)) {
            notifyCancelHairMakeUp()
            toastEvent.postValue(ResourceUtils.getString(R.string.cur_filter_no_support_makeup))
        }

        // Special filters always render before AR; otherwise the AR material decides, and with no
        // AR material the filter also goes first.
        if (BeautyFilterUtils.isSpecialFilter(filter)) {
            resetRenderOrder(true)
        } else {
            resetRenderOrder(
                    cameraEffectParam.arMaterial?.isFilterRenderBeforeAr ?: true
                )
        }
        onApplyFilter(filter, false)

    }

    /**
     * When makeup must be reloaded, the filter is set only after the load request completes, using
     * a copy of the stored makeup parameters and a five face limit; otherwise it is set at once on
     * the calling thread.
     */
    private fun onApplyFilter(filter: Filter?, shouldReloadMakeup: Boolean) {
        val runnable = Runnable { cameraEffectManager.setFilter(filter) }
        if (shouldReloadMakeup) {
            val makeupParamMap = HashMap<Int, MakeupParam>(16)
            makeupParamMap.putAll(this.getMakeupData())
            cameraEffectManager.arRenderProxy.createLoadRequest()
                    .setMakeupParams(makeupParamMap)
                    .setMaxFaceCount(5)
                    .setCompleteRunnable(runnable)
                    .apply()
        } else {
            runnable.run()
        }

    }

    /**
     * Makes the look the current makeup state, forces filter-before-AR order, points the effect
     * config at the look's name and switches the effect mode before loading the look's makeup for
     * up to five faces.
     */
    private fun applyLookEffect(lookEffectBean: MakeupState?) {
        if (lookEffectBean == null) {
            return
        }
        cameraEffectParam.makeUpState = lookEffectBean
        resetRenderOrder(true)
        RtEffectConfig.setCustomConfigPath(lookEffectBean.name)
        cameraEffectManager.setEffectMode(5)
        // styleDegree and beautyDefaults must be non-null, or this throws. The fleck flaw
        // switch stays on only when both the look and the user setting enable it.
        val beautyDefaults = lookEffectBean.styleDegree?.beautyDefaults!!
        beautyDefaults.fleckFlawSwitch = lookEffectBean.styleDegree?.beautyDefaults!!.fleckFlawSwitch
                && CameraSettings.isAcneSpotEnabled(AppContext.getContext())
        // The look's beauty defaults, with the adjusted fleck flaw switch, go to the beauty
        // renderer before the makeup load request is sent.
        cameraEffectManager.beautyRenderProxy
                .setBeautyParameter(lookEffectBean.styleDegree?.beautyDefaults, true)
        cameraEffectManager.arRenderProxy.createLoadRequest()
                .setMakeupParams(LookEffectParser.collectMakeupParams(lookEffectBean))
                .setMaxFaceCount(5)
                .apply()
        // The stored beauty entities are replayed on the render thread after the look's defaults
        // have been set.
        cameraEffectManager.beautyRenderProxy.runOnRenderThread(Runnable { setBeautyEffect() })
    }

    /**
     * With no material the stored look effect bean is reapplied; the material, even null, is
     * stored afterwards.
     */
    fun applyLookEffect(lookMaterial: LookMaterial?) {
        if (lookMaterial == null) {
            applyLookEffect(cameraEffectParam.lookEffectBean)
        } else {
            applyLookEffect(lookMaterial.effectBean)
        }
        cameraEffectParam.lookMaterial = lookMaterial
    }

    /**
     * Builds the makeup map from the current state (keys 146, 149 and 2 from the state) and then
     * the local entities, so an entity with the same key overrides the state's entry. Nothing is
     * loaded when there is no makeup state; with null entities only the extra and feature
     * parameters are sent and the stored map is left as it is.
     */
    fun applyMakeupEffect(makeupEntities: SparseArray<MakeupWrapper>?) {
        applyMakeupEntity = makeupEntities
        val makeupParamMap = HashMap<Int, MakeupParam>(16)

        val makeupState = cameraEffectParam.makeUpState
        if (makeupState != null) {
            val extraParam = makeupState.extraMakeupParam
            extraParam?.let {
                makeupParamMap[146] = extraParam
            }
            val feature = makeupState.makeupParam
            feature?.let {
                makeupParamMap[149] = feature
            }
            if (makeupEntities != null) {
                val effectBean = cameraEffectParam.makeUpState?.makeupParamMap?.get(2)
                effectBean?.let {
                    makeupParamMap[2] = it
                }

                val mapForLocal = MakeupHelper.toMakeupParamMap(makeupEntities)

                makeupParamMap.putAll(mapForLocal)
                //保存当前的美妆配置
                cameraEffectParam.makeUpState?.makeupParamMap = makeupParamMap
                // Entities are persisted only under the default look with no AR material, matching
                // changeMakeupAlpha.
                if (cameraEffectParam.arMaterial == null
                        && cameraEffectParam.lookMaterial != null) {
                    if (cameraEffectParam.lookMaterial!!.isDefaultLook) {
                        MakeupConfig.saveMakeupDatas(makeupEntities)
                    }
                }
            }
            cameraEffectManager.arRenderProxy.createLoadRequest().setMakeupParams(makeupParamMap)
                    .setMaxFaceCount(5)
                    .setCompleteRunnable(null as Runnable?)
                    .apply()
        }

    }

    /**
     * Sets the parsed colour for this makeup type and saves the style id; when the type has a
     * plist and an applied entity, the colour is set again with the entity's sortIndex as alpha,
     * e.g. 80 becomes 0.8.
     */
    fun applyMakeupStyleEffect(makeupType: Int, makeupStyleMaterial: MakeupStyleMaterial) {
        val color = MakeupUtils.parseColor(makeupStyleMaterial.styleConfig)
        MakeupConfig.saveMakeupStyleId(makeupType, makeupStyleMaterial.configType)

        cameraEffectManager?.arRenderProxy?.setEffect(makeupType, color)

        val plist = cameraEffectManager?.arRenderProxy?.getPlist(makeupType)
        if (plist != null) {
            val mForceAlpha = applyMakeupEntity?.get(makeupType)?.sortIndex
            val currentArgbColor: ArgbColor? = cameraEffectManager.arRenderProxy?.getEffect(makeupType)
                    ?.takeIf { mForceAlpha != null }
            if (currentArgbColor != null) {
                ArKernelHelper.setMakeupRgba(
                    plist,
                    makeupType,
                    currentArgbColor.normalizedRed,
                    currentArgbColor.normalizedGreen,
                    currentArgbColor.normalizedBlue,
                    mForceAlpha!! / 100f
                )
            }
        }
    }

    /**
     * Order matters here. The model paths, render order and ratio are settled before the load
     * request, and the camera facing is settled before loading. When parasArMaterial returns
     * null, nothing is loaded, and soft hair, filter and levels stay unchanged.
     */
    fun applyArEffect(arMaterial: ArMaterial) {
        // A new AR material drops any selected calendar date.
        this.selectCalendar = null
        cameraEffectParam.arMaterial = arMaterial
        setArModelPath(arMaterial)

        resetRenderOrder(cameraEffectParam.arMaterial?.isFilterRenderBeforeAr ?: true)
        cameraEffectParam.arMaterial?.arMaterialInfo?.let {
            processScreenRatioToSuitable(arMaterial, it)
        }
        val makeupParamMap = ArMaterialInfoFactory
                .parasArMaterial(arMaterial, cameraEffectParam.arMaterial?.arMaterialInfo)

        // Parameter key 144 holds the base settings; without it up to five faces are tracked and
        // the default text is "Happy".
        makeupParamMap?.let { params ->
            val callback: ArLoadHelper.Callback = object : ArLoadHelper.Callback {
                override fun onModelLoadFinished() {
                    // Weather is only requested once the model has loaded and only for materials
                    // whose locations flag is 1.
                    if (arMaterial.locations == 1) {
                        requestWeatherInfo(arMaterial.number)
                    }

                }

                override fun onProcess(process: Int) {}
            }
            val baseParam = params[144]
            val maxFaceCount = baseParam?.maxFaceCount ?: 5
            val defaultArString = if (baseParam == null) "Happy" else baseParam.defaultArString

            // The facing is settled before the load request so the material loads for the camera
            // it will run on.
            processSwitchCamera(baseParam)

            cameraEffectManager.arRenderProxy.createLoadRequest()
                .setMakeupParams(params)
                .setMaxFaceCount(maxFaceCount)
                .setDefaultText(defaultArString)
                .setEnableText(arMaterial.enableText == 1)
                .setLoadCallback(callback)
                .apply()
            // After the load request, soft hair is reset, the material's own filter (possibly
            // null) is set at once, and both levels are restored from saved values or the -100
            // sentinel.
            cancelSoftHair()
            val filter = cameraEffectParam.arMaterial?.arMaterialInfo?.filter
            onApplyFilter(filter, false)
            updateMakeUpLevel(arMaterial)
            updateArBeautyLevel(arMaterial)
        }
    }

    /**
     * Each flag equal to 1 selects a segmentation model; pet, pose and neck models are set only
     * when ImageSegmentExecutor reports them ready, while the hair dye flag always sets the human
     * model.
     */
    private fun setArModelPath(arMaterial: ArMaterial) {
        run {
            if (arMaterial.isDyeHair == 1) {
                cameraEffectManager.setHumanModel()
            }
            if (arMaterial.isPet == 1) {
                if (ImageSegmentExecutor.isPetModelReady()) {
                    cameraEffectManager.setAnimalModel()
                }
            }
            // Either a body posture flag with its model ready or a hand pose flag with its model
            // ready selects setDyeModel.
            if (arMaterial.isHumanPosture == 1 && ImageSegmentExecutor.isBodyPoseModelReady()
                || arMaterial.isHandPose == 1 && ImageSegmentExecutor.isHandPoseModelReady()
            ) {
                cameraEffectManager.setDyeModel()
            }
            if (arMaterial.isNeckLockPoint == 1 && ImageSegmentExecutor.isNeckModelReady()) {
                cameraEffectManager.setNecklaceModel()
            }
        }
    }

    /**
     * A fixed-ratio material on an AR-capable device forces ratio 3 and locks switching; otherwise
     * ratio 0 means no restriction, and a current ratio the material does not allow is replaced by
     * the next one it allows.
     */
    private fun processScreenRatioToSuitable(arMaterial: ArMaterial, arMaterialInfo: ArMaterialInfo) {
        if (ArMaterialUtil.isForceFixedRatio(arMaterial) && ArCoreSupportUtil.isArCoreSupported()) {
            cameraRatioEvent.setValue(3)
            isEnableSwitchScreenRatioEvent.postValue(false)
        } else {
            val ratio = arMaterial.validRatio
            if (ratio == 0) {
                isEnableSwitchScreenRatioEvent.postValue(true)
                return
            }
            if (!ArMaterialUtil.isValidRatio(arMaterial, cameraConfig.screenRatio)) {
                changeScreenRatio(ArMaterialUtil.getNextValidRatio(arMaterial, cameraConfig.screenRatio))
            }
            // Switching is only possible when more than one ratio bit is set.
            isEnableSwitchScreenRatioEvent.postValue(ratio and ratio - 1 != 0)
        }


    }

    /**
     * On the front camera an AR parameter triggers a switch when its flags ask for the back one,
     * and anything else may reopen the normal camera; on the back camera an AR parameter sets the
     * facing by the same precedence as shouldSwitchCamera (or the last facing) and may reopen as
     * an AR camera. The switch button is then enabled unless a lock flag is set without a force
     * flag.
     */
    private fun processSwitchCamera(arParam: MakeupParam?) {
        if (cameraController.isFrontCamera()) {
            if (arParam != null && arParam.isArCore) {
                if (shouldSwitchCamera(arParam) && canSwitchCamera()) {
                    // Marks frames available and stops the effect from reloading after the switch,
                    // since the load request follows right after.
                    cameraEffectManager.setFrameAvailable(true)
                    cameraEffectManager.setReloadEffectAfterCameraSwitch(false)
                }
            } else if (shouldReopenCamera(false) ) {
                   cameraEffectManager.setFrameAvailable(true)
                   cameraRatioEvent.setValue(cameraConfig.screenRatio)
                   arCoreCameraEvent.postValue(false)
            }
        } else if (cameraController.isBackCamera()) {
            if (arParam != null && arParam.isArCore) {
                if (arParam.isForceFrontCamera) {
                    cameraConfig.setFacing(Camera.CameraInfo.CAMERA_FACING_FRONT)
                } else if (arParam.isForceBackCamera) {
                    cameraConfig.setFacing(Camera.CameraInfo.CAMERA_FACING_BACK)
                } else if (arParam.isLockFrontCamera) {
                    cameraConfig.setFacing(Camera.CameraInfo.CAMERA_FACING_FRONT)
                } else if (arParam.isLockBackCamera) {
                    cameraConfig.setFacing(Camera.CameraInfo.CAMERA_FACING_BACK)
                } else {
                    cameraConfig.setFacing(cameraConfig.lastFacing)
                }

                   if (shouldReopenCamera(true) ) {
                       cameraEffectManager.setFrameAvailable(true)
                       arCoreCameraEvent.postValue(true)
                   }
            } else  if (shouldSwitchCamera(arParam) && canSwitchCamera()) {
                cameraEffectManager.setFrameAvailable(true)
                cameraEffectManager.setReloadEffectAfterCameraSwitch(false)
            }
        }
        if (arParam != null
                && !arParam.isForceBackCamera
                && !arParam.isForceFrontCamera
                && (arParam.isLockBackCamera || arParam.isLockFrontCamera)) {
            isEnableSwitchCameraEvent.postValue(false)
        } else {
            isEnableSwitchCameraEvent.postValue(true)
        }
    }

    /**
     * Example: delay mode 2 gives a six second countdown during which loadingEvent is true; with
     * mode 0 the photo is taken at once and the runnable runs right after the request.
     */
    fun takePicture(takePictureInfo: TakePictureInfo = TakePictureInfo(), runnable: Runnable?) {
        // Each delay mode step adds three seconds.
        val seconds: Int = takePictureDelayMode * 3
        if (seconds == 0) {
            takePicture(true, true, CameraSettings.isSoundTakePictureEnabled(getApplication<Application>()),
                    null, takePictureInfo)
            runnable?.run()

        } else {

            loadingEvent.value = true
            mCameraTimeLapseHelper.startCountDown(seconds,
                    object : BCameraTimeLapseHelper.CountDownListener {
                        override fun onCountDownFinish() {
                            takePicture(true, true,
                                    CameraSettings.isSoundTakePictureEnabled(getApplication<Application>()),
                                    null, takePictureInfo)
                            loadingEvent.value = false
                            runnable?.run()
                        }
                    })
        }

    }

    /**
     * Takes the photo at once with the sound setting from CameraSettings and no extra picture
     * info.
     */
    fun takePicture(screenShotTakenCallback: ScreenShotTakenCallback?) {
        takePicture(true, true, CameraSettings.isSoundTakePictureEnabled(getApplication<Application>()),
                screenShotTakenCallback, null)
    }

    /**
     * Takes the photo at once with the caller's sound choice.
     */
    fun takePicture(isPlaySound: Boolean, screenShotTakenCallback: ScreenShotTakenCallback?) {
        takePicture(true, true, isPlaySound, screenShotTakenCallback, null)
    }

    /**
     * Uses the saved AR beauty level when the material supports one and a value other than -1 is
     * saved; otherwise the -100 sentinel is sent, which setArBeautyLevel turns into -1.0.
     */
    private fun updateArBeautyLevel(arMaterial: ArMaterial?) {
        var level = -100
        if (ArMaterialUtil.hasArBeautyLevel(arMaterial)) {
            val savedLevel = MaterialManager.getInstance().getArBeautyLevel(arMaterial)
            if (savedLevel != -1) {
                level = savedLevel
            }
        }
        setArBeautyLevel(level)
    }

    /**
     * Same as updateArBeautyLevel for the makeup level: a saved 60 becomes 0.6, no saved level
     * becomes -1.0.
     */
    private fun updateMakeUpLevel(arMaterial: ArMaterial?) {
        var level = -100
        if (ArMaterialUtil.hasArMakeupLevel(arMaterial)) {
            val savedLevel = MaterialManager.getInstance().getArMakeupLevel(arMaterial)
            if (savedLevel != -1) {
                level = savedLevel
            }
        }
        setArMakeupLevel(level)

    }

    fun updateArText(content: String) {
        cameraEffectManager?.arRenderProxy?.getTextFeature()?.setContent(content)
    }

    /**
     * The countdown only runs when starting, not while a recording is in progress, so stopping
     * happens at once.
     */
    fun onClickStartVideoRecord(runnable: Runnable) {
        val seconds = takePictureDelayMode * 3
        if (seconds != 0 && !this.mMultiVideoRecordHelper.isRecording()) {
            loadingEvent.value = true
            mCameraTimeLapseHelper.startCountDown(seconds,
                    object : BCameraTimeLapseHelper.CountDownListener {
                        override fun onCountDownFinish() {
                            runnable.run()
                            loadingEvent.value = false
                        }
                    })
        } else {
            runnable.run()
        }

    }

    /**
     * Receives start, time, completion and error events from the hardware recorder below.
     */
    private var videoRecordListener: IVideoRecordListener? = null

    fun setVideoRecordListener(listener: IVideoRecordListener?) {
        videoRecordListener = listener
    }

    fun recordHelper(): MultiVideoRecordHelper = mMultiVideoRecordHelper

    fun currentEffectParam(): CameraEffectParam = cameraEffectParam

    /**
     * The camera's video recorder (a node of the camera): the listener hears the start, the time and
     * the finished segment; nothing is recorded while the camera is not previewing, which the
     * listener hears as an error.
     */
    private val videoRecorder = BaseVideoRecorder.Builder().setType(BaseVideoRecorder.TYPE_HARDWARE)
            .setListener(object : BaseVideoRecorder.RecordListener {
                override fun onStart() {
                    mMultiVideoRecordHelper.onRecordStart()
                    videoRecordListener?.onVideoStart()
                }

                override fun onProgress(duration: Long) {}

                // The final duration is reported before the completed segment's size and path.
                override fun onFinish(result: RecordResult) {
                    videoRecordListener?.onUpdateVideoTime(result.durationMs)
                    videoRecordListener?.onVideoComplete(result.videoWidth, result.videoHeight,
                            result.durationMs, result.videoPath)
                }

                // The multi-segment helper is told the recording stopped without a result.
                override fun onError(error: String) {
                    mMultiVideoRecordHelper.onRecordStop(null)
                    videoRecordListener?.onVideoError()
                }
            }).build() as HardwareVideoRecorder

    /** Records one segment into path (-1 sizes: the device's own). */
    fun startRecording(videoWidth: Int, videoHeight: Int, path: String) {
        // Example: "/a/b/clip.mp4" records into folder "/a/b" with the name "clip.mp4".
        val file = File(path)
        videoRecorder.newRecordParams(file.parent).setVideoName(file.name)
                .setVideoSize(videoWidth, videoHeight).start()
    }

    fun stopRecording() {
        videoRecorder.stopRecord()
    }

    /**
     * Up to six stickers can be added: the check stops at a count above five, then the counter
     * rises and camera gestures are turned off while stickers exist.
     */
    fun addGifEffect(path: String) {
        Debug.b("GifDebug", "addGifEffect path $path")
        if (cameraEffectParam.mGifCount > 5) {
            return
        }
        cameraEffectParam.mGifCount = cameraEffectParam.mGifCount + 1
        cameraEffectManager.mtGifRenderProxy.addGif(path)
        cameraEffectParam.isGifActive = true
        setCameraGestureEnable(false)
    }

    /**
     * False when the proxy gives no result, so the touch goes on to other handlers.
     */
    fun onGiphyTouchEvent(event: MotionEvent?): Boolean {
        return cameraEffectManager.mtGifRenderProxy?.onTouchEvent(event) ?: false
    }

    /**
     * Each config string is posted to the AR face messaging in list order.
     */
    fun loadMontagePart(actions: List<String>) {
        for (config in actions) {
            cameraEffectManager.arRenderProxy.postFaceMessage(config)
        }
    }

    /**
     * The same recorder is added to both the normal and the AR camera builders so recording works
     * on either, and every camera switch updates the beauty renderer's rotation for the new
     * facing.
     */
    override fun addCameraNodes(cameraBuilder: MTCamera.Builder, arCameraBuilder: MTArCoreCamera.Builder) {
        super.addCameraNodes(cameraBuilder, arCameraBuilder)
        cameraBuilder.a(videoRecorder)
        arCameraBuilder.a(videoRecorder)
        cameraEventDispatcher.addListener(object : CameraEventListener {
            override fun onCameraSwitched() {
                val rotation = if (isFacingFront())
                    CameraDeviceUtils.getFrontCameraRotation(AppContext.getContext())
                else
                    CameraDeviceUtils.getBackCameraRotation(AppContext.getContext())
                cameraEffectManager.beautyRenderProxy.setCameraRotation(rotation)
            }
        })
    }

    /**
     * Does nothing when no AR material is active; otherwise clears the material and filter,
     * re-enables ratio and camera switching, leaves the AR camera, reruns the facing logic with no
     * parameter, optionally reapplies the current look and resets both levels to the -100
     * sentinel.
     */
    fun cancelArEffect(applyLastLookEffect: Boolean = true) {

        if (cameraEffectParam.arMaterial == null) {
            return
        }

        cameraEffectParam.arMaterial = null
        cameraEffectParam.filter = null
        isEnableSwitchScreenRatioEvent.postValue(true)
        isEnableSwitchCameraEvent.postValue(true)
        arCoreCameraEvent.postValue(false)
        processSwitchCamera(null)
        if (applyLastLookEffect) {
            applyLookEffect(cameraEffectParam.makeUpState)
        }
        updateMakeUpLevel(null)
        updateArBeautyLevel(null)
    }

    /**
     * Camera controller listener added by setCameraEffectManager that pauses and resumes AR
     * rendering and the pose feature.
     */
    inner class SimpleSwitchCameraListener : com.renvozo.library.d.f.a_2.d_2() {
        /**
         * Turns off the pose feature and pauses AR rendering.
         */
        override fun c() {
            super.c()
            cameraEffectManager.arRenderProxy.getPoseFeature().setEnabled(false)
            cameraEffectManager.arRenderProxy.setPaused(true)
        }

        /**
         * Turns the pose feature back on without unpausing AR rendering.
         */
        override fun d() {
            cameraEffectManager.arRenderProxy.getPoseFeature().setEnabled(true)
        }

        /**
         * Unpauses AR rendering.
         */
        override fun f() {
            super.f()
            cameraEffectManager.arRenderProxy.setPaused(false)
        }

        /**
         * Also unpauses AR rendering.
         */
        override fun g() {
            super.g()
            cameraEffectManager.arRenderProxy.setPaused(false)
        }
    }
}
