/*
 * Builds and owns the camera's effect pipeline. At construction it creates a segment detector, an
 * animal detector, an AR makeup renderer inside a CameraFeatureHub, the beauty, dark-corner,
 * filter, blur, soft-hair and GIF render proxies, and a hand detector, and passes each to the a
 * methods of the normal and ARCore camera builders. The order of construction matters: the hub
 * must exist before the render proxies are added to it as modules, and its modules start on the
 * render thread only after the EGL engine finishes preparing. Face and necklace detection are
 * wired only for a nonzero face view id. Later calls read getRendererOrder to chain the renderers,
 * and setters turn 0–100 slider values into 0–1 strengths on the beauty proxy or on the AR
 * renderer's features.
 */
package com.elrovio.camera.xcamera

import com.elrovio.beautyplus.util.ABTestUtil
import com.elrovio.beautyplus.util.BeautyTypeUtils
import com.elrovio.camera.AugmentedFaceRenderer
import com.elrovio.camera.BeautyDefaults
import com.elrovio.camera.DetectorListener
import com.elrovio.camera.l1.HandDetectionManager
import com.elrovio.camera.datas.BeautyDefaultConfigVaule
import com.elrovio.camera.face.DefaultConfigReset
import com.elrovio.camera.face.FaceDetectorHelper
import com.elrovio.camera.montage.PicInPicRenderer
import com.elrovio.camera.montage.SmallSizePreviewHelper
import com.elrovio.camera.mvp.view.CameraPanelView
import com.elrovio.camera.necklace.NecklaceDetectionManager
import com.elrovio.camera.detection.CameraFeatureHub
import com.elrovio.camera.arkernel.MakeupRenderer
import com.elrovio.camera.arkernel.BeautyRenderProxy
import com.elrovio.camera.arkernel.BlurRenderProxy
import com.elrovio.camera.arkernel.BeautyRenderProxy2
import com.elrovio.camera.arkernel.FilterRendererProxy
import com.elrovio.camera.arkernel.RtEffectConfig
import com.elrovio.camera.arkernel.SoftHairRenderProxy
import com.elrovio.camera.render.MTGifRenderProxy
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupWrapper
import com.elrovio.materialmanager.ImageSegmentExecutor
import com.elrovio.materialmanager.ModelManager
import com.elrovio.util.DeviceUtils
import com.renvozo.core.MTRtEffectConfigJNI
import com.renvozo.library.application.BaseApplication
import com.renvozo.library.arcore.camera.MTArCoreCamera
import com.renvozo.library.camera.MTCamera
import com.renvozo.library.camera.component.fdmanager.b_2
import com.renvozo.library.component.segmentdetector.SegmentDetector
import com.renvozo.library.egl.engine.EglEngineManager
import com.renvozo.library.renderarch.arch.consumer.RendererManager
import com.renvozo.library.util.Debug.Debug
import com.renvozo.mt_animal_detection_manager.AnimalDetectionManager
import com.renvozo.template.bean.Filter
import app.camera.settings.DefaultConfigPrefs
import app.camera.settings.EffectInstallChecker
import app.context.AppContextHolder
import java.io.FileNotFoundException

/**
 * The camera builders receive every component during construction, so this object must be created
 * before either camera is built from them.
 */
class CameraEffectManager(
    cameraBuilder: MTCamera.Builder,
    arCameraBuilder: MTArCoreCamera.Builder,
    lifecycleEglEngine: EglEngineManager,
    extraComponent: CameraPanelView,
    faceViewId: Int
) {
    /**
     * Assigned in initMTEffectRenders and created with beauty effects enabled; most slider types
     * in changeBeautyAlpha end up here.
     */
    lateinit var beautyRenderProxy: BeautyRenderProxy
    /**
     * Built around darkCornerRenderProxy, so the dark-corner proxy has to be created first.
     */
    lateinit var filterRenderProxy: FilterRendererProxy
    private lateinit var blurRenderProxy: BlurRenderProxy
    private lateinit var darkCornerRenderProxy: BeautyRenderProxy2
    lateinit var mtGifRenderProxy:MTGifRenderProxy
    //画中画
    var previewRenderProxy: PicInPicRenderer? = null
    /**
     * Assigned in initArComponent, which has to run before initMTEffectRenders, because that
     * method adds every render proxy to this hub with addModule.
     */
    private lateinit var cameraRenderNode: CameraFeatureHub
    private lateinit var mtAnimalDetectionManager: AnimalDetectionManager

    /**
     * 小尺寸预览
     */
    private var mSmallSizePreviewHelper: SmallSizePreviewHelper? = null


    private lateinit var mAiEngineManger: HandDetectionManager
    lateinit var arRenderProxy: MakeupRenderer

    /**
     * 人体分割
     */
    private var mtSegmentDetector: SegmentDetector? = null

    /**
     * 人脸与项链检测
     */
    private lateinit var faceDetectionManager: b_2
    /**
     * Set only when faceViewId is nonzero; otherwise this lateinit field is never assigned and any
     * access to it throws.
     */
    private lateinit var necklaceDetectionManager: NecklaceDetectionManager
    private val lifecycleEglEngine: EglEngineManager

    /**
     * Created on first access, which is the addModule call in initMTEffectRenders.
     */
    val softHairRenderProxy: SoftHairRenderProxy by lazy {
        SoftHairRenderProxy()
    } //头发渲染


    init {


        this.lifecycleEglEngine = lifecycleEglEngine

        // The animal detector is passed to the normal camera builder only, not to the ARCore one.
        initMTAnimalDetectionManager(cameraBuilder)

        // Null when a model file is missing; in that case null is passed to both builders' a
        // calls.
        mtSegmentDetector = createSegmentDetector()

        cameraBuilder.a(mtSegmentDetector)
        arCameraBuilder.a(mtSegmentDetector)

        // Must come before initMTEffectRenders, because it assigns cameraRenderNode and
        // arRenderProxy.
        initArComponent(cameraBuilder, arCameraBuilder, extraComponent)

        initMTEffectRenders(cameraBuilder,arCameraBuilder)

        initMTHandGestureDetector(cameraBuilder, arCameraBuilder)

        // Once the GL engine is prepared, the render modules start on its render thread.
        lifecycleEglEngine.startPrepare { cameraRenderNode.queueEvent { cameraRenderNode.startModules() } }

        // A zero id skips face and necklace detection entirely, and faceDetectionManager and
        // necklaceDetectionManager then stay unassigned.
        if (faceViewId != 0) {
            faceDetectionManager = b_2.a_2().a()
            necklaceDetectionManager = NecklaceDetectionManager()
            // The necklace config is loaded before the manager is passed to the face detection
            // manager and to the builders.
            necklaceDetectionManager.loadConfig()

            faceDetectionManager.a(FaceDetectorHelper.getInstance().getFaceDetector())
            faceDetectionManager.a(necklaceDetectionManager)
            cameraBuilder.a(faceDetectionManager)
            arCameraBuilder.a(faceDetectionManager)

            cameraBuilder.a(necklaceDetectionManager)
            arCameraBuilder.a(necklaceDetectionManager)
            // A single config built from faceViewId is shared by both builders.
            val mtFaceDetectionConfig = com.renvozo.library.camera.component.fdmanager.c.b().a(faceViewId).a()
            cameraBuilder.a(mtFaceDetectionConfig)
            arCameraBuilder.a(mtFaceDetectionConfig)
        }


    }

    /**
     * Sets mode 0, then loads a model into slot 0 and the portrait model into slot 1. A
     * FileNotFoundException from either path is logged and gives null; any other exception reaches
     * the constructor.
     */
    private fun createSegmentDetector(): SegmentDetector? {
        try {
            val detector = SegmentDetector(AppContextHolder.getContext())
            detector.let {
                it.setMode(0)
                it.setShaderPath("segment/rhb2.0.6..16_1d13.manis", 0)
                it.setShaderPath(ImageSegmentExecutor.getPortraitModelPath(), 1)
                return it
            }
        } catch (e: FileNotFoundException) {
            Debug.c(e)
        }
        return null

    }


    /**
     * 初始化美颜
     */
    private fun initBeautyEffectConfig() {
        beautyRenderProxy.setManualBeauty(true)
        if (ABTestUtil.isAbCacheEmpty()) {
            beautyRenderProxy.setRtEffectMode(2, false)
        }
        //恢复默认美颜
        val configUse = DefaultConfigPrefs.getConfigUse(BaseApplication.getApplication())
        val config: BeautyDefaultConfigVaule? =
            DefaultConfigReset.getDefaultConfig(BaseApplication.getApplication())
        if (config != null && "KEY_DEFAULT_CONFIG_UNUSE" != configUse && "DEFAULT_CONFIG_DISCARD" != configUse) {
            //改变默认效果
            changeBrightEyeDefaultConfig(config)
        }
    }

    /**
     * Beauty is inserted at index 0 last, so it always leads. With needFilterBeforeAR the order is
     * beauty, soft hair, blur, dark corner, filter, optional picture-in-picture, AR, GIF. Without
     * it the order is beauty, optional picture-in-picture, soft hair, AR, GIF, blur, dark corner,
     * filter. The lateinit proxies are all set by the constructor, so this can be called any time
     * after it.
     */
    fun getRendererOrder(needFilterBeforeAR: Boolean): List<RendererManager.Renderer> {
        val rendererProxyOrder = mutableListOf<RendererManager.Renderer>()
        if (needFilterBeforeAR) {
            softHairRenderProxy?.let {
                rendererProxyOrder.add(it.getRenderer())
            }
            rendererProxyOrder.add(blurRenderProxy.getRenderer())
            rendererProxyOrder.add(darkCornerRenderProxy.getRenderer())
            rendererProxyOrder.add(filterRenderProxy.getRenderer())
            previewRenderProxy?.let {
                rendererProxyOrder.add(it.Y())
            }
            rendererProxyOrder.add(arRenderProxy.getRenderer())
            rendererProxyOrder.add(mtGifRenderProxy.Y())
            //美颜放在最前面
            rendererProxyOrder.add(0, beautyRenderProxy.getRenderer())

        } else {
            previewRenderProxy?.let {
                rendererProxyOrder.add(it.Y())
            }

            softHairRenderProxy?.let {
                rendererProxyOrder.add(it.getRenderer())
            }
            rendererProxyOrder.add(arRenderProxy.getRenderer())
            rendererProxyOrder.add(mtGifRenderProxy.Y())
            rendererProxyOrder.add(blurRenderProxy.getRenderer())
            rendererProxyOrder.add(darkCornerRenderProxy.getRenderer())
            rendererProxyOrder.add(filterRenderProxy.getRenderer())
            //美颜放在最前面
            rendererProxyOrder.add(0, beautyRenderProxy.getRenderer())
        }
        return rendererProxyOrder
    }

    /**
     * True only when the soft-hair proxy reports itself enabled.
     */
    fun isSoftHairEnable():Boolean = softHairRenderProxy?.takeIf { it.isEnabled() } != null

    fun setAnimalModel() {
        // Replaces the animal detector's model list with the single model path from ModelManager.
        mtAnimalDetectionManager.setModelPaths(listOf(ModelManager.getAnimalModelPath()))
    }

    fun setHumanModel() {
        try {
            // Points slot 1 back at the portrait model. This does nothing when the detector failed
            // to build, and a missing file is only logged.
            mtSegmentDetector?.setShaderPath(ImageSegmentExecutor.getPortraitModelPath(), 1)
        } catch (e: FileNotFoundException) {
            Debug.c(e)
        }
    }

    fun setDyeModel() {
        mAiEngineManger.setModelPath(ImageSegmentExecutor.getDyeModelPath())
    }

    fun setNecklaceModel() {
        // Reloads the necklace config, which is only possible when the manager was created, that
        // is, for a nonzero faceViewId.
        necklaceDetectionManager?.loadConfig()
    }

    private fun initMTAnimalDetectionManager(cameraBuilder: MTCamera.Builder) {
        mtAnimalDetectionManager = AnimalDetectionManager.Builder().build()
        cameraBuilder.a(mtAnimalDetectionManager)
    }

    private fun initArComponent(
        cameraBuilder: MTCamera.Builder,
        arCameraBuilder: MTArCoreCamera.Builder,
        cameraComponent: CameraPanelView
    ) {
        //关联ar引擎和效果Renderer,并注册到camera中
        cameraRenderNode = CameraFeatureHub(lifecycleEglEngine).apply {
            // The AR renderer is created and its features handed to both builders before it is
            // added as the hub's first module.
            arRenderProxy = MakeupRenderer()
            //先注册到包含的所有Ar效果组件
            arRenderProxy.registerAllFeatures(cameraBuilder, arCameraBuilder, cameraComponent)
            //关联到Module
            addModule(arRenderProxy)
            //注册到camera
            cameraBuilder.a(this)
            arCameraBuilder.a(this)
        }
        // The ARCore camera's faces are drawn as mesh points over the preview.
        arCameraBuilder.a(AugmentedFaceRenderer(lifecycleEglEngine))
    }

    private fun initMTEffectRenders(cameraBuilder: MTCamera.Builder,arCameraBuilder: MTArCoreCamera.Builder) {
        // The native effect config is initialized before any render proxy is built. Debug builds
        // log at debug level and others at info level.
        MTRtEffectConfigJNI.ndkInit(AppContextHolder.getContext())
        if (DeviceUtils.isDebug()) {
            MTRtEffectConfigJNI.setLogLevel(MTRtEffectConfigJNI.MTRtEffectLogLevel.MTRTEFFECT_LOG_LEVEL_DEBUG)
        } else {
            MTRtEffectConfigJNI.setLogLevel(MTRtEffectConfigJNI.MTRtEffectLogLevel.MTRTEFFECT_LOG_LEVEL_INFO)
        }
        //美颜
        beautyRenderProxy = BeautyRenderProxy().apply{
            setBeautyEffectEnable(true)
        }
        cameraRenderNode.addModule(beautyRenderProxy)
        //暗角
        darkCornerRenderProxy = BeautyRenderProxy2()
        cameraRenderNode.addModule(darkCornerRenderProxy)
        //滤镜
        filterRenderProxy = FilterRendererProxy(darkCornerRenderProxy)
        cameraRenderNode.addModule(filterRenderProxy)
        //背景虚化
        blurRenderProxy = BlurRenderProxy()
        cameraRenderNode.addModule(blurRenderProxy)
        //头发
        cameraRenderNode.addModule(softHairRenderProxy)
        //特效
        mtGifRenderProxy = MTGifRenderProxy.Builder(AppContextHolder.getContext(),lifecycleEglEngine).setEnabled(true).build()
        cameraBuilder.a(mtGifRenderProxy)
        //画中画
        if(EffectInstallChecker.isReady()){
            // The picture-in-picture renderer is created only when EffectInstallChecker reports
            // ready and no small-size preview helper is set; otherwise previewRenderProxy stays
            // null and getRendererOrder leaves it out.
            mSmallSizePreviewHelper?: let{
                previewRenderProxy = PicInPicRenderer(AppContextHolder.getContext(), lifecycleEglEngine, false)
                cameraBuilder.a(previewRenderProxy)

            }
        }

    }


    /**
     * 初始化aiEngineManager,需要在MTRtEffect渲染前初始化
     */
    private fun initMTHandGestureDetector(cameraBuilder: MTCamera.Builder, arCameraBuilder: MTArCoreCamera.Builder) {
        mAiEngineManger = HandDetectionManager(AppContextHolder.getContext())
        cameraBuilder.a(mAiEngineManger)
        arCameraBuilder.a(mAiEngineManger)
    }

    fun setEffectMode(@RtEffectConfig.RtEffectMode effectConfig: Int) {
        beautyRenderProxy.setRtEffectMode(effectConfig, false)
    }

    /**
     * 改变默认配置宿值
     */
    fun changeBrightEyeDefaultConfig(beautyDefaultConfigVaule: BeautyDefaultConfigVaule?) {
        // Null input leaves all three strengths unchanged.
        if (beautyDefaultConfigVaule == null) {
            return
        }
        // Stored values are on a 0–100 scale, so a removeBlackEye of 40 becomes 0.4. Eye-bag
        // removal is not touched here.
        beautyRenderProxy.setRemoveBlackEyeAlpha(beautyDefaultConfigVaule.beauty.removeBlackEye / 100f)
        beautyRenderProxy.setBrightEyeAlpha(beautyDefaultConfigVaule.beauty.lightenEye / 100f)
        beautyRenderProxy.setWhitenTeethAlpha(beautyDefaultConfigVaule.beauty.whitenTeeth / 100f)
    }

    fun setOnArDetectListener(detectorListener: DetectorListener) {
        arRenderProxy?.run {
            setCameraConfig(detectorListener)
        }
    }

    fun setFilter(filter: Filter?) {
        // A null filter is passed along with alpha 100.
        filterRenderProxy.setFilter(filter, filter?.userAlpha ?: 100)
    }

    fun setFilterAlpha(filter: Filter?, alpha: Int) {
        // A null filter does nothing. needNewMode 1 sends the value to setFilterIntensity, and any
        // other mode sends it to setFilterAlpha.
        filter?.run {
            if (needNewMode == 1) {
                filterRenderProxy.setFilterIntensity(alpha)
            } else {
                //传递进度事件
                filterRenderProxy.setFilterAlpha(alpha)
            }
        }
    }

    fun changeBeautyAlpha(@BeautyDefaults.BeautyType mkingType: Int, alpha: Int) {
        // Extra types return before anything changes.
        if (BeautyTypeUtils.isExtraType(mkingType)) {
            return
        }
        var progress = alpha
        // 这两种类型的进度取反
        if (mkingType == 10 || mkingType == 11) {
            // For types 10 and 11 a slider value of 30 becomes 70 before it is scaled.
            progress = 100 - progress
        }
        when (mkingType) {
            0 -> {
                // Progress 90 scales to 0.9 and is mapped to 0.85 by the slim curve before it goes
                // to facelift slot 0.
                arRenderProxy.getFaceFeature()?.setFaceliftValue(0, mappingFaceliftSlimSlider((progress / 100f)))
            }
            14 -> {
                // One slider drives three facelift slots: slot 0 through the slim curve, slot 2
                // through the eye curve, and slot 3 linearly.
                arRenderProxy.getFaceFeature()?.run {
                    setFaceliftValue(0, mappingFaceliftSlimSlider((progress / 100f)))
                    arRenderProxy.getFaceFeature()?.setFaceliftValue(2, mappingFaceliftEyeSlider((progress / 100f)))
                    arRenderProxy.getFaceFeature()?.setFaceliftValue(3, (progress / 100f))

                }
            }
            2 -> {
                arRenderProxy.getFaceFeature()?.run {
                    setFaceliftValue(2, mappingFaceliftEyeSlider((progress / 100f)))
                }
            }
            17 -> {
                beautyRenderProxy.setRemoveBlackEyeAlpha((progress.toFloat()) / 100f)
                // One value drives both black-eye and eye-bag removal.
                beautyRenderProxy.setRemoveEyeBagAlpha((progress.toFloat()) / 100f)
            }
            16 -> {
                beautyRenderProxy.setSkinBrightAlpha((progress.toFloat()) / 100f)
            }
            18 -> {
                beautyRenderProxy.setBrightEyeAlpha((progress.toFloat()) / 100f)
            }
            19 -> {
                beautyRenderProxy.setWhitenTeethAlpha((progress.toFloat()) / 100f)
            }
            12 -> {
                beautyRenderProxy.setEnable(true)
                // Takes the integer 0–100 progress directly, with no division by 100.
                beautyRenderProxy.setBeautyLevel(progress)
            }
            4 -> {
                beautyRenderProxy.setEnable(true)
                beautyRenderProxy.setSkinSmoothAlpha(progress.toFloat() / 100f)
                beautyRenderProxy.setSkinDetailAlpha(progress.toFloat() / 100f)
            }
            15 -> {
                // Skin tone turns on only at exactly 100; any lower value turns it off.
                beautyRenderProxy.setSkinToneEnable(progress == 100)
            }
            13 -> {
                arRenderProxy.getMusicFeature()?.setAlpha(progress.toFloat() / 100f)
            }
            8 -> {
                // Passes the raw alpha, not the scaled progress.
                softHairRenderProxy.setBlurAlpha(alpha)
            }
            else -> {
                // Any other type number is used as the facelift slot index, so type 7 at 50 sets
                // slot 7 to 0.5.
                arRenderProxy.getFaceFeature()?.setFaceliftValue(mkingType, progress.toFloat() / 100f)
            }
        }
    }

    fun changeMakeUpAlpha(makeupEntity: MakeupWrapper) {
        // The makeup order selects the slot, and sortIndex divided by 100 becomes its alpha.
        arRenderProxy.getFilterFeature()?.setMakeupAlpha(makeupEntity.order, (makeupEntity.sortIndex / 100f))
    }

    fun setLookAlpha(alpha: Int) {
        // Look strength always goes to makeup slot 2.
        arRenderProxy.getFilterFeature()?.setMakeupAlpha(2, (alpha / 100f))
    }

    /**
     * Values up to 0.7 pass through unchanged. Above that the slope falls to 0.667, so 0.7 maps to
     * about 0.7, which keeps the curve continuous, and 1.0 maps to 0.9.
     */
    fun mappingFaceliftEyeSlider(inputValue: Float): Float {
        return if (inputValue <= 0.7f) {
            inputValue
        } else 0.667f * inputValue + 0.233f
    }

    /**
     * Values up to 0.8 pass through unchanged. Above that the slope halves, so 0.8 stays 0.8 and
     * 1.0 becomes 0.9.
     */
    fun mappingFaceliftSlimSlider(inputValue: Float): Float {
        return if (inputValue <= 0.8f) {
            inputValue
        } else 0.5f * inputValue + 0.4f
    }

    fun setArBeautyLevel(value: Float) {
        // Writes the same music feature alpha as type 13 in changeBeautyAlpha, but takes a 0–1
        // value directly.
        arRenderProxy.getMusicFeature()?.setAlpha(value)
    }

    fun setArMakeupLevel(value: Float) {
        arRenderProxy.getFilterFeature()?.setMakeupLevel(value)
    }

    fun setHeadScaleAlpha(alpha: Float) {
        arRenderProxy.getFilterFeature()?.setHeadScaleAlpha(alpha)
    }

    fun setSoftHairBlurAlpha(alpha: Int) {
        softHairRenderProxy.setBlurAlpha(alpha)
    }

    /**
     * 开关模块
     */
    fun setFrameAvailable(available: Boolean) {
        // Passes the flag to the hub's setModulesActive.
        cameraRenderNode.setModulesActive(available)
    }

    /**
     * 切换摄像头导致分辨率发生变化时，是否重新再载ar道具
     * @param shouldReload 是否重新加载道具
     */
    fun setReloadEffectAfterCameraSwitch(shouldReload: Boolean) {
        // Passes the flag straight to the AR renderer's setPaused.
        arRenderProxy.setPaused(shouldReload)
    }
}
