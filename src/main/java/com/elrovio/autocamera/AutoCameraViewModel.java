/*
 * Drives an automatic-capture camera screen: it builds a render pipeline with face tracking and a
 * head-scale facelift, attaches hand, region and face detectors to the camera, and reports their
 * output and saved photo paths through LiveData. A style configuration under styleInfo/auto_camera
 * is parsed on a background task into an EffectBean. That bean is cached in effectLiveData and
 * later applied as beauty config, filter alpha and makeup, with per-part intensities set once the
 * makeup callback fires. Background tasks and detector callbacks publish with postValue, and the
 * getters return the same LiveData instances for observers to hold.
 */
package com.elrovio.autocamera;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.elrovio.beautyfilter.NewBeautyFilterManager;
import com.elrovio.beautyplus.util.PathUtil;
import com.elrovio.camera.CameraConfig;
import com.elrovio.camera.arkernel.ArKernelHelper;
import com.elrovio.camera.arkernel.RtEffectConfig;
import com.elrovio.camera.render.arkernel.component.FaceTrackingHandler;
import com.elrovio.camera.render.arkernel.component.FaceliftController;
import com.elrovio.camera.beauty.BitmapHolder;
import com.elrovio.camera.face.FaceDetectorHelper;
import com.elrovio.camera.l1.HandDetectionManager;
import com.elrovio.camera.lookwheel.EffectBean;
import com.elrovio.camera.lookwheel.StyleEffectDegree;
import com.elrovio.camera.mvp.view.ArPresenter;
import com.elrovio.camera.param.MakeupParam;
import com.elrovio.materialmanager.ImageSegmentExecutor;
import com.elrovio.util.BitmapFileSaver;
import com.elrovio.util.DeviceCapabilityUtil;
import com.elrovio.util.DeviceUtils;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.task.NamedTask;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.k.f.g_2;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelPlistDataInterfaceJNI;
import com.renvozo.template.bean.Filter;
import app.camera.settings.SettingPrefs;
import app.context.AppContextHolder;

public class AutoCameraViewModel extends SimpleCameraViewModel {
    private Filter defaultFilter;
    private static final int DEFAULT_FILTER_INDEX = 0;
    /**
     * Created in configureCamera, so it stays null until then; onDestroy checks for that.
     */
    private FaceDetectionHelper resourceManager;
    private MutableLiveData<RectF> faceRectLiveData = new MutableLiveData<>();
    private RegionTracker regionTracker;
    /**
     * Read only by createParamProvider, so setAutoMode changes only providers created after the
     * call.
     */
    private boolean autoMode;
    /**
     * Assigned inside configureCamera; bindSegment dereferences it, so it must not run before that
     * assignment.
     */
    HandDetectionManager captureBridge;
    private boolean focusLocked = false;
    private MutableLiveData<String> savedPathLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> faceDetectedLiveData = new MutableLiveData<>();
    private static final String AUTO_CAMERA_STYLE_PATH = "styleInfo/auto_camera";
    private static final String FACELIFT_PLIST_PATH = "facelift/facelift_config_onlyHeadScale.plist";
    private static final String FACELIFT_RESOURCE_PATH = "facelift/res";
    private static final String WATERMARK_FILE_NAME = "water_mark_auto_camera.png";
    private static final int MAX_DEGREE_VALUE = 30;
    private static final int SECONDARY_DEGREE_VALUE = 35;
    private MutableLiveData<EffectBean> effectLiveData = new MutableLiveData<>();

    /**
     * Builds a makeup request that uses only the head-scale facelift plist and resources, with
     * makeup type 12, and no filter or beauty style.
     */
    private MakeupParam createFaceliftMakeupParam() {
        MakeupParam param = new MakeupParam();
        param.setPlistPath(FACELIFT_PLIST_PATH);
        param.setResourcePath(FACELIFT_RESOURCE_PATH);
        param.setMakeupType(12);
        return param;
    }

    public AutoCameraViewModel(@NonNull Application application) {
        super(application);
        // Started from the constructor, so the default filter loads in the background while the
        // camera is still being configured.
        loadDefaultFilter();
    }

    private void loadDefaultFilter() {
        TaskExecutor.post(new NamedTask("generateFilterConfig") {
            @Override
            public void execute() {
                // Keeps the filter at index 0 in defaultFilter and applies it on the same task, so
                // it is applied even if nothing reads the field.
                defaultFilter = NewBeautyFilterManager.Companion.getInstance().getFilter(DEFAULT_FILTER_INDEX);
                applyFilter(defaultFilter);
            }
        });
    }

    private void parseAutoCameraConfig() {
        TaskExecutor.execute(new NamedTask("AutoCameraParseConfig") {
            @Override
            public void execute() {
                EffectBean effectBean = new EffectBean(AUTO_CAMERA_STYLE_PATH, true);
                // Only high-end and mid-end devices get the face-lift variants of the AR and
                // beauty-face effects. The face-lift effect itself is parsed on every device.
                boolean hasFaceLift = DeviceCapabilityUtil.isHighEndDevice() || DeviceCapabilityUtil.isMidEndDevice();
                effectBean.paraseEffectDegree();
                effectBean.parseArEffect(hasFaceLift);
                effectBean.parseBeautyFaceEffect(hasFaceLift);
                effectBean.parseFaceLiftEffect();
                effectBean.parseMakeupEffect();
                effectBean.parseFilterEffect();
                // Published with postValue because this runs on an executor thread. The cached
                // bean then lets createVideoRecorder skip parsing next time.
                effectLiveData.postValue(effectBean);
            }
        });
    }


    void createSegmentDetector() {
        createVideoRecorder();
    }


    /**
     * On the first call the bean is only parsed and posted, and nothing in this method applies it.
     * Once the LiveData holds a bean, later calls apply it directly.
     */
    public void createVideoRecorder() {
        EffectBean value = effectLiveData.getValue();
        if (value != null) {
            applyEffectBean(value);
        } else {
            parseAutoCameraConfig();
        }
    }

    /**
     * Resets the look to the facelift alone: it clears the custom beauty config, turns beauty
     * feature 5 off, removes the filter and applies only the facelift makeup.
     */
    public void getFlashModes() {
        RtEffectConfig.setCustomConfigPath(null);
        setBeautyFeature(5, false);
        applyFilter(null);
        applyMakeup(createFaceliftMakeupParam());
    }


    public MutableLiveData<EffectBean> applyRenderConfig() {
        return effectLiveData;
    }

    public MutableLiveData<AutoCameraResult> getResultLiveData() {
        return resultLiveData;
    }

    public MutableLiveData<RectF> getFaceRectLiveData() {
        return faceRectLiveData;
    }

    public MutableLiveData<Boolean> getFaceDetectedLiveData() {
        return faceDetectedLiveData;
    }

    public MutableLiveData<String> getSavedPathLiveData() {
        return savedPathLiveData;
    }

    public boolean isSegmentAvailable() {
        return ImageSegmentExecutor.isHandPoseModelReady();
    }

    public boolean isFocusLocked() {
        return focusLocked;
    }

    public void bindSegment() {
        // The model path is set only when ImageSegmentExecutor reports the hand pose model ready;
        // otherwise captureBridge keeps whatever path it had.
        if (ImageSegmentExecutor.isHandPoseModelReady()) {
            captureBridge.setModelPath(ImageSegmentExecutor.getDyeModelPath());
        }
    }

    public void setFocusLocked(boolean focusLocked) {
        this.focusLocked = focusLocked;
    }

    public void setAutoMode(boolean autoMode) {
        this.autoMode = autoMode;
    }


    /**
     * Plain holder filled from one RegionTracker face callback. It is posted through
     * resultLiveData.
     */
    public static class AutoCameraResult {
        public int index;
        public RectF display;
        public float leftCheek;
        public float rightEye;
        public int state;
    }

    //--------------------------------配置相机相关 Start-----------------------------------
    @Override
    protected CameraParamProvider createParamProvider() {
        CameraParamProvider paramProvider = super.createParamProvider();
        if (autoMode) {
            paramProvider.setBottomOffset(0);
        } else {
            // Auto mode drops the bottom offset to 0. Otherwise the offset is whatever g_2.b
            // returns for 62.0f.
            paramProvider.setBottomOffset(g_2.b(62.0f));
        }
        return paramProvider;
    }

    public void setFaceliftStrength(int progress) {
        FaceliftController controller = pipeline.getFaceliftController();
        if (controller != null) {
            // Progress is treated as a percentage, so 50 becomes a head scale of 0.5. Nothing
            // happens while the pipeline has no facelift controller.
            controller.setHeadScale(progress / 100f);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (resourceManager != null) {
            // Runs after the base class teardown. It is skipped when configureCamera never created
            // the helper.
            resourceManager.updateDetectMode();
        }
    }

    //--------------------------------配置相机相关 End--------------------------------------

    //--------------------------------配置渲染相关-----------------------------------
    @Override
    protected void configureRender() {
        // The facelift controller is added before setFaceliftStrength runs, so the lookup in that
        // method has a component to find and the saved progress is not silently dropped.
        pipeline.addComponent(new FaceTrackingHandler())
                .addComponent(new FaceliftController(3).setIntensity(1.0f).setEnabled(true));
        setFaceliftStrength(AutoCameraPrefs.getHeadScaleProgress());
        pipeline.addCameraConfig(new CameraConfig() {
            @Override
            public void onDisplayRectChanged(int oritentation, RectF display) {
                // Each display-rect change is posted as-is; touch and orientation events are
                // ignored.
                getFaceRectLiveData().postValue(display);
            }

            @Override
            public void onTouchEvent(MotionEvent event) {

            }

            @Override
            public void onOrientationChanged(int oritentation) {

            }
        });
    }

    public void applyEffectBean(EffectBean bean) {
        RtEffectConfig.setCustomConfigPath(bean.getBeautyFaceConfig());
        setBeautyFeature(5, false);
        StyleEffectDegree effectDegree = bean.getEffectDegreeBean();
        // Alpha is scaled to a whole percentage, so a filterAlphaValue of 0.75 gives 75. Without
        // degree data, -1 is passed instead.
        setFilterWithAlpha(bean.getFilter(), effectDegree != null ? (int) (effectDegree.filterAlphaValue * 100) : -1);
        applyMakeup(bean.getFaceLiftMakeupParam(), bean.getParamHashMap(), bean.getArMakeupParam(), new ArPresenter.ArPresenterView.ArPresenterListener() {
            @Override
            public void applyStyleDegree() {
                if (effectDegree != null) {
                    // A negative whole value counts as 1, but 0 is kept and scales every part
                    // below to 0. For example, mouth 0.8 with whole 0.5 sets intensity 0.4.
                    float makeupWholeValue = effectDegree.makeupWholeValue >= 0 ? effectDegree.makeupWholeValue : 1;
                    // Every part intensity below goes to the plist interface at index 2 of the
                    // pipeline's list. A part whose degree value is negative is left untouched.
                    ARKernelPlistDataInterfaceJNI arPlistDataInterface = pipeline.getPlistDataInterfaces().get(2);
                    if (effectDegree.makeupMouthValue >= 0) {
                        ArKernelHelper.setPartIntensity(arPlistDataInterface, 3, effectDegree.makeupMouthValue * makeupWholeValue);
                    }
                    if (effectDegree.makeupEyeBrowValue >= 0) {
                        ArKernelHelper.setPartIntensity(arPlistDataInterface, 4, effectDegree.makeupEyeBrowValue * makeupWholeValue);
                    }
                    if (effectDegree.makeupEyePupilValue >= 0) {
                        ArKernelHelper.setPartIntensity(arPlistDataInterface, 5, effectDegree.makeupEyePupilValue * makeupWholeValue);
                    }
                    if (effectDegree.makeupEyeLineValue >= 0) {
                        ArKernelHelper.setPartIntensity(arPlistDataInterface, 6, effectDegree.makeupEyeLineValue * makeupWholeValue);
                    }
                    if (effectDegree.makeupEyeShadowValue >= 0) {
                        ArKernelHelper.setPartIntensity(arPlistDataInterface, 7, effectDegree.makeupEyeShadowValue * makeupWholeValue);
                    }
                    if (effectDegree.makeupEyeLashValue >= 0) {
                        ArKernelHelper.setPartIntensity(arPlistDataInterface, 9, effectDegree.makeupEyeLashValue * makeupWholeValue);
                    }
                    if (effectDegree.makeupCheekValue >= 0) {
                        ArKernelHelper.setPartIntensity(arPlistDataInterface, 10, effectDegree.makeupCheekValue * makeupWholeValue);
                    }
                    if (effectDegree.makeupEyeBrowValue >= 0) {
                        ArKernelHelper.setPartIntensity(arPlistDataInterface, 4, effectDegree.makeupEyeBrowValue * makeupWholeValue);
                    }
                    FaceliftController controller = pipeline.getFaceliftController();
                    if (controller != null) {
                        // Unlike the makeup whole value, 0 here falls back to 1.0, because the
                        // test is > 0.
                        float wholeValue = effectDegree.faceliftWholeValue > 0 ? effectDegree.faceliftWholeValue : 1.0f;
                        // A negative product is clamped to 0. Whole 0.5 and head scale 0.6 give
                        // 0.3, and whole 1 with head scale -1 gives 0.
                        float headScale = wholeValue * effectDegree.faceliftHeadScaleValue >= 0.0 ? (wholeValue * effectDegree.faceliftHeadScaleValue) : 0.0f;
                        controller.setHeadScale(headScale);
                        // The maximum is changed only when the style gives a non-negative value.
                        // Otherwise the controller keeps its current maximum.
                        if (effectDegree.faceliftHeadScaleMaxValue >= 0.0) {
                            controller.setHeadScaleMax(effectDegree.faceliftHeadScaleMaxValue);
                        }
                    }
                }
            }

            @Override
            public void onIndexChanged(int index) {

            }
        });
    }

    @Override
    protected void configureCamera(MTCamera.e_2 builder) {
        builder.a(captureBridge = new HandDetectionManager(AppContextHolder.getContext()));
        // Must come right after captureBridge is assigned on the line above, since bindSegment
        // uses that field.
        bindSegment();
        // The region tracker and the face detection helper both receive the pipeline's facelift
        // controller, so they share it with the render components.
        builder.a(regionTracker = new RegionTracker(pipeline.getFaceliftController()));
        regionTracker.setListener(new RegionTracker.RegionTrackerListener() {
            @Override
            public void onFaceResult(int index, RectF display, float leftChicks, float rigthEyes, int state) {
                // The callback's five values are copied one to one. leftChicks goes to leftCheek
                // and rigthEyes goes to rightEye.
                resultHolder = new AutoCameraResult();
                resultHolder.index = index;
                resultHolder.display = display;
                resultHolder.leftCheek = leftChicks;
                resultHolder.rightEye = rigthEyes;
                resultHolder.state = state;
                // Every result gets a new holder instance, so a posted value is never
                // overwritten in place by the next face result.
                getResultLiveData().postValue(resultHolder);
            }
        });
        builder.a(new FaceDetectedHandler(faceDetectedLiveData));
        builder.a(resourceManager = new FaceDetectionHelper(FaceDetectorHelper.getInstance().getFaceDetector(), pipeline.getFaceliftController()));
    }

    //--------------------------------配置渲染相关 End-----------------------------------

    //--------------------------------save path Start-----------------------------------
    private AutoCameraResult resultHolder = new AutoCameraResult();
    /**
     * Kept as a public field and also returned by getResultLiveData. Both expose the same
     * instance.
     */
    public MutableLiveData<AutoCameraResult> resultLiveData = new MutableLiveData<>();

    public void savePhoto(FrameData frame) {
        TaskExecutor.execute(new NamedTask("Save Photo") {
            @Override
            public void execute() {
                // Runs on an executor task so bitmap processing and file writes stay off the
                // calling thread.
                final String savePath = PathUtil.getSaveImagePath();
                Bitmap targetBitmap = frame.bitmap;
                if (!DeviceUtils.isWatermarkRemoved()) {
                    // The watermarked copy is what gets written to savePath. frame.bitmap is only
                    // replaced in the local variable.
                    targetBitmap = BitmapHolder.addWatermark(frame.bitmap, null, WATERMARK_FILE_NAME);
                }
                BitmapFileSaver.save(targetBitmap, 0, savePath);
                // The unprocessed source is saved to a separate path only when the device supports
                // it and the user setting is on. Its path is never posted.
                if (DeviceUtils.supportsOriginalSave() && SettingPrefs.isSaveOriginalEnabled(BaseApplication.getApplication())) {
                    final String orgPath = PathUtil.getOrgImagePath();
                    BitmapFileSaver.save(frame.getSource(), 0, orgPath);
                }

                // Posted only after the save calls return, and only the main image path is
                // reported.
                getSavedPathLiveData().postValue(savePath);
            }
        });
    }
    //--------------------------------save path End-----------------------------------

}
