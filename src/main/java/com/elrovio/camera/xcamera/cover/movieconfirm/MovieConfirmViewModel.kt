/*
 * Backs a photo confirmation screen that applies a depth-of-field defocus effect to a captured
 * selfie, re-renders it off the UI thread and saves it. initEffect must run first: on a
 * TaskExecutor worker it loads the bitmaps, gets face data, builds a mask, optionally cleans
 * blemishes and runs applyDefocus, and only if every step yields non-null does effectInitDone
 * become true. That flag gates onChangeFlareMode and onChangeFlareAlpha, which mutate the shared
 * flareEffect and re-run applyDefocus while loadingEvent brackets the work. save hands the current
 * bitmaps and flareEffect to MovieConfirmSaver, either through BeautyTaskQueue in the background
 * or on a worker while the UI waits, and reports through the LiveData events.
 */
package com.elrovio.camera.xcamera.cover.movieconfirm

import android.app.Application
import android.graphics.Bitmap
import androidx.annotation.UiThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.camera.settings.CameraSettings
import app.context.AppContextHolder
import com.elrovio.beautymain.utils.BeautyUtil
import com.elrovio.beautyplus.ActivityTracker
import com.elrovio.beautyplus.face.FaceDetector
import com.elrovio.beautyplus.web.WebEntity
import com.elrovio.camera.beauty.BeautyImageLoader
import com.elrovio.camera.beauty.BeautyTaskQueue
import com.elrovio.camera.beauty.BitmapHolder
import com.elrovio.camera.beauty.ThumbnailHolder
import com.elrovio.camera.detection.ImageProcessor
import com.elrovio.camera.fastcapture.SelfiePhotoData
import com.elrovio.materialmanager.ImageSegmentUtil
import com.elrovio.statistics.AppsFlyerController
import com.elrovio.statistics.MtAnalyticsAgent
import com.elrovio.util.StorageUtil
import com.elrovio.util.TaskExecutor
import com.elrovio.util.task.NamedTask
import com.elrovio.util.notnull
import com.renvozo.core.processor.BlurProcessor
import com.renvozo.core.processor.ImageSegment
import com.renvozo.core.types.FaceData
import com.renvozo.core.types.NativeBitmap
import com.renvozo.library.k.e.a_2
import java.util.HashMap
import kotlin.math.roundToInt

class MovieConfirmViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Set to true when save hands the photo to the background queue and false when it takes the
     * foreground path.
     */
    var saveOnBg: Boolean = false
    lateinit var selfiePhotoData: SelfiePhotoData
    /**
     * For decoded photos oriBitmap and effectBitmap refer to the same Bitmap object.
     */
    var oriBitmap: Bitmap? = null
    var effectBitmap: Bitmap? = null
    /**
     * Latest defocused result; replaced by every applyDefocus and passed to the saver as the
     * effect image.
     */
    var captureEffectBitmap: Bitmap? = null
    /**
     * Built by initBodyMask and reused by every later applyDefocus call.
     */
    private var maskBitmap: NativeBitmap? = null
    private var faceData: FaceData? = null
    /** 默认效果是否计算完成  */
    var effectInitDone = false

    /**
     * 当前模式  默认为[FLARE_MODE_DEFAULT]
     */
    var flareEffect = FlareEffect(FLARE_MODE_DEFAULT, CameraSettings.getBlurDegree(AppContextHolder.getContext()))

    val oriBitmapEvent = MutableLiveData<Bitmap>()
    val displayBitmapEvent = MutableLiveData<Bitmap>()
    val loadingEvent = MutableLiveData<Boolean>()
    val checkSDCardEvent = MutableLiveData<Boolean>()
    /**
     * Set to true while a foreground save runs; set to false once a background save is queued or a
     * foreground save succeeds.
     */
    val onSaveEvent = MutableLiveData<Boolean>()
    val shareEvent = MutableLiveData<ThumbnailHolder>()
    val saveSuccessEvent = MutableLiveData<Boolean>()

    private val saveHelper = MovieConfirmSaver()

    /**
     * Builds the "movecheck_save" analytics event; absent filter, look or category values fall
     * back to "0", "00000" and "null".
     */
    private fun doImageSaveStatistic() {
        AppsFlyerController.trackWeeklyPhotoSave(ActivityTracker.getInstance().topActivity)
        AppsFlyerController.trackFirstDayPhotoSave(ActivityTracker.getInstance().topActivity)
        val params: MutableMap<String, String> = HashMap(4)
        //特效ID
        var filterTypeId: String? = null
        val lookEffectBean = selfiePhotoData.lookEffectBean
        if (lookEffectBean?.selectedFilter != null) {
            filterTypeId = lookEffectBean.selectedFilter?.getFilterStatisticId()
        }
        params["特效ID"] = filterTypeId.notnull("0")
        //Look素材ID
        var lookMaterialId: String? = null
        if (selfiePhotoData.lookMaterial != null) {
            lookMaterialId = selfiePhotoData.lookMaterial.statisticId
        }
        params["Look素材ID"] = lookMaterialId.notnull("00000")
        // Records the flare mode current at save time, not the one the image was rendered with if
        // they differ.
        params["light_id"] = flareEffect.flareMode.toString()
        //滤镜分类
        var filterCategoryId: String? = null
        if (selfiePhotoData.lookEffectBean?.selectedFilter != null) {
            filterCategoryId = selfiePhotoData.lookEffectBean.selectedFilter?.getFilterStatisticCategoryId()
        }
        params["滤镜分类"] = filterCategoryId.notnull("null")
        MtAnalyticsAgent.trackEventWithParams("movecheck_save", params)
    }

    /**
     * Requires effectBitmap to be non-null. If faces were found, the person is segmented from the
     * image. Otherwise, or if no mask was produced, a blank mask of the image size is given a
     * focus gradient centred at (0.5, 0.5).
     */
    private fun initBodyMask(): NativeBitmap? {
        //创建彩色遮罩
        if (faceData != null) {
            if (faceData!!.faceCount > 0) {
                //有人脸认作有人物,使用软件分割
                maskBitmap = NativeBitmap.createBitmap(
                    ImageSegmentUtil.segmentBitmap(
                        effectBitmap
                    )
                )
            }
        }
        // Because maskBitmap is only filled when null, a mask from an earlier call is kept rather
        // than rebuilt.
        if (maskBitmap == null) {
            maskBitmap = NativeBitmap.createBitmap(
                effectBitmap!!.width,
                effectBitmap!!.height
            )
            //没有人脸认为是风景,使用渐变分割
            ImageSegment.getMaskWithFocus(maskBitmap, 0.5f, 0.5f)
        }
        return maskBitmap
    }

    @WorkerThread
    private fun initMTFaceData(): FaceData? {
        // Prefers face data supplied with the capture and runs detection on effectBitmap only when
        // none was supplied.
        faceData = if (selfiePhotoData.faceData != null) {
            selfiePhotoData.faceData
        } else {
            FaceDetector.getInstance().detectFace(effectBitmap)
        }
        return faceData
    }

    @WorkerThread
    private fun initOriBitmap(): Bitmap? {
        // When this check on glOriBitmap passes, the GL original and effect bitmaps are used as
        // they are. Otherwise the photo is loaded at getmImageMaxSize() and its image serves as
        // both original and effect input.
        if (a_2.f(selfiePhotoData.glOriBitmap)) {
            oriBitmap = selfiePhotoData.glOriBitmap
            effectBitmap = selfiePhotoData.glEffectBitmap
        } else {
            val oriNativeBitmap: NativeBitmap? =
                BeautyImageLoader.loadBitmap(selfiePhotoData, selfiePhotoData.getmImageMaxSize())
            effectBitmap = oriNativeBitmap?.image
            oriBitmap = effectBitmap
            oriNativeBitmap?.recycle()
        }
        // Posted even when loading produced null.
        oriBitmapEvent.postValue(oriBitmap)
        return effectBitmap
    }

    private fun isCanSaveOnBg(): Boolean {
        // Background saving is ruled out for photos flagged by ismCapture() and for photos whose
        // web entity needs sharing.
        return !(selfiePhotoData.ismCapture() || WebEntity.needShare(selfiePhotoData.getmWebEntity()))
    }

    @WorkerThread
    private fun applyDefocus(): Bitmap? {
        val nativeBitmap = NativeBitmap.createBitmap(effectBitmap)
        // Example: flareAlpha 100 gives alpha 0.00145 × 100 × 0.65 = 0.09425 and blur round(9.0) =
        // 9. flareAlpha 5 gives blur round(0.45) = 0, which is passed below as 1.
        val alpha = 0.00145f * flareEffect.flareAlpha * 0.65f
        val blur = (0.09f * flareEffect.flareAlpha).roundToInt()
        BlurProcessor.defocus(
            nativeBitmap,
            faceData,
            maskBitmap,
            "style/defocus",
            "style/defocus",
            flareEffect.flareMode,
            alpha,
            (if (blur == 0) 1 else blur).toFloat()
        )
        // The image is taken before nativeBitmap is recycled, then published both to BitmapHolder
        // and to the display observer.
        captureEffectBitmap = nativeBitmap.image
        BitmapHolder.setBitmap(captureEffectBitmap)
        displayBitmapEvent.postValue(captureEffectBitmap)
        nativeBitmap.recycle()
        return captureEffectBitmap
    }

    private fun processFlareEffect(): Bitmap? {
        // Cleans blemishes on effectBitmap in place when the setting is on. It returns
        // effectBitmap either way, so in initEffect it fails only if that bitmap is null.
        if (!CameraSettings.isAcneSpotEnabled(AppContextHolder.getContext())) {
            return effectBitmap
        }
        ImageProcessor.cleanFlecks(effectBitmap, faceData)
        return effectBitmap
    }

    fun isNeedSave(): Boolean {
        // Delegates to the saver's record of the last saved settings; a differing record means the
        // current effect still needs saving.
        return !saveHelper.isSameRecord(flareEffect)
    }

    /**
     * 更换光圈模型
     *
     * @param flareMode 光圈模型值
     * @return 是否处理
     */
    fun onChangeFlareMode(flareMode: Int): Boolean {
        // Returns false, doing nothing, before initialisation finishes or when the mode is
        // unchanged. Setting loadingEvent.value directly requires the main thread.
        if (effectInitDone && flareEffect.flareMode != flareMode) {
            loadingEvent.value = true
            flareEffect.flareMode = flareMode
            TaskExecutor.submit(object : NamedTask("MovieBlurProcessTask") {
                override fun execute() {
                    applyDefocus()
                    loadingEvent.postValue(false)
                }
            })
            return true
        }
        return false
    }

    @UiThread
    fun save(saveType: Int) {
        val hasEnoughStorage = StorageUtil.hasEnoughSpace(50)
        if (!hasEnoughStorage) {
            checkSDCardEvent.setValue(true)
            return
        }
        // save types 0 and 1 may be saved in the background
        if (saveType == 0 || saveType == 1) {
            if (isCanSaveOnBg()) {
                BeautyUtil.getInstance().reset()
                // In the background path the saved-photo count is bumped before the save runs,
                // unless the count is locked. The foreground path bumps it only after a successful
                // save and ignores the lock.
                val currentPhotoIndex: Int = CameraSettings.getPictureSaveCount() + 1
                if (!CameraSettings.isSavedPhotoCountLocked()) {
                    CameraSettings.setPictureSaveCount(currentPhotoIndex)
                }
                saveOnBg = true
                // The screen is not blocked here, so the saving state is cleared immediately.
                onSaveEvent.postValue(false)
                BeautyTaskQueue.getInstance().enqueue(object : BeautyTaskQueue.TaskCallback {
                    override fun run(): Boolean {
                        return saveHelper.savePhoto(
                            oriBitmap,
                            captureEffectBitmap,
                            selfiePhotoData,
                            flareEffect
                        )
                    }

                }, 0)
                BeautyUtil.getInstance().startTask()
                doImageSaveStatistic()
                return
            }
        }

        // Foreground path, taken for other save types or when background saving is not allowed;
        // the UI is held in the saving state until the worker reports.
        saveOnBg = false
        onSaveEvent.setValue(true)
        TaskExecutor.submit(object : NamedTask("MovieSaveTask") {
            override fun execute() {
                val success = saveHelper.savePhoto(
                    oriBitmap, captureEffectBitmap, selfiePhotoData,
                    flareEffect
                )
                if (success) {
                    CameraSettings.setPictureSaveCount(CameraSettings.getPictureSaveCount() + 1)
                    onSaveEvent.postValue(false)
                    saveSuccessEvent.postValue(true)
                } else {
                    saveSuccessEvent.postValue(false)
                }
            }
        })
        doImageSaveStatistic()
    }

    /**
     * Unlike onChangeFlareMode, there is no check for an unchanged value, so every call after
     * initialisation re-renders.
     */
    fun onChangeFlareAlpha(flareAlpha: Int) {
        if (effectInitDone) {
            loadingEvent.value = true
            flareEffect.flareAlpha = flareAlpha
            TaskExecutor.submit(object : NamedTask("MovieBlurProcessTask") {
                override fun execute() {
                    applyDefocus()
                    loadingEvent.postValue(false)
                }
            })
        }
    }

    fun initEffect(selfiePhotoData: SelfiePhotoData) {
        this@MovieConfirmViewModel.selfiePhotoData = selfiePhotoData
        TaskExecutor.submit(object : NamedTask("MovieBlurProcessTask") {
            override fun execute() {
                // The && chain stops at the first null result, leaving effectInitDone false, and
                // no change or reload of the effect is possible until a later call succeeds.
                val bInitSuccess: Boolean = initOriBitmap() != null
                        && initMTFaceData() != null && initBodyMask() != null
                        && processFlareEffect() != null && applyDefocus() != null
                if (bInitSuccess) {
                    effectInitDone = true
                }
            }
        })
    }

    /**
     * Mutable and shared, so changes made by the handlers are seen by queued saves. Data-class
     * equality compares both mode and alpha.
     */
    data class FlareEffect(var flareMode: Int, var flareAlpha: Int)

    fun shouldShowFull(angle: Float): Boolean {
        /**
         * For 90° or 270° full-screen photos, full view is shown only for angles from 45 to 135 or
         * from 225 to 315 inclusive; for example 90 gives true and 180 gives false. Other
         * orientations ignore the angle.
         */
        return when (selfiePhotoData.screenOrientation) {
            90, 270 -> {
                if (selfiePhotoData.ismIsFullScreen()) {
                    (angle in 45.0..135.0 || angle in 225.0..315.0)
                } else {
                    false
                }
            }
            else -> {
                selfiePhotoData.ismIsFullScreen()
            }
        }
    }

    companion object {
        /**
         * FLARE_MODE_DEFAULT is the mode flareEffect starts with, paired with the blur degree from
         * CameraSettings.
         */
        const val FLARE_MODE_DEFAULT = 2
        const val FLARE_MODE_SOFT = 3
        const val FLARE_MODE_STRONG = 4
        const val FLARE_MODE_MAX = 7
    }
}
