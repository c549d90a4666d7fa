/*
 * Builds and drives a camera screen: openCamera assembles the camera through a builder from a
 * parameter provider, a preview input, focus and segmentation parts, face detection, a feature
 * pipeline with beauty, effect and filter modules, and an optional video recorder. The lifecycle
 * methods move a CameraState value between INIT, OPENED, RESUMED, PAUSED, STOPPED and DESTROYED,
 * and each acts only from the states it checks. Results leave through MutableLiveData fields: the
 * inner callback classes post readiness, errors, recording events and captured frames, and the
 * permission methods post outcome codes. The facing, flash, size and zoom fields are shared with
 * the inner provider and callback, which read their current values when the camera calls them.
 * checkPermissions should run before openCamera, because it sets needAudio, which decides whether
 * a recorder is built.
 */
package com.elrovio.autocamera;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.MutableLiveData;

import app.camera.settings.CameraSettings;
import app.context.AppContextHolder;

import com.elrovio.beautyplus.base.BaseVm;
import com.elrovio.camera.face.FaceDataConverter;
import com.elrovio.camera.ArSdkHolder;
import com.elrovio.camera.DefaultCameraCallback;
import com.elrovio.camera.detection.CameraFeatureHub;
import com.elrovio.camera.arkernel.BeautyRenderProxy;
import com.elrovio.camera.arkernel.BeautyRenderProxy2;
import com.elrovio.camera.arkernel.FilterRendererProxy;
import com.elrovio.camera.arkernel.MakeupRenderer;
import com.elrovio.camera.arkernel.RtEffectConfig;
import com.elrovio.camera.render.arkernel.feature.BlendFeature;
import com.elrovio.camera.render.arkernel.feature.FaceFeature;
import com.elrovio.camera.render.arkernel.feature.FilterFeature;
import com.elrovio.camera.render.arkernel.feature.LightFeature;
import com.elrovio.camera.render.arkernel.feature.ShadeFeature;
import com.elrovio.camera.render.arkernel.feature.StickerFeature;
import com.elrovio.camera.face.FaceDetectorHelper;
import com.elrovio.camera.mvp.BaseCameraParamProvider;
import com.elrovio.camera.mvp.view.ArPresenter;
import com.elrovio.camera.param.MakeupParam;
import com.elrovio.camera.xcamera.BCameraTimeLapseHelper;
import com.elrovio.materialmanager.ImageSegmentExecutor;
import com.elrovio.mtmvcore.MtmvUtils;
import com.elrovio.util.DeviceUtils;
import com.elrovio.util.PermissionUtil;
import com.elrovio.util.PlayServicesUtils;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.task.NamedTask;
import com.renvozo.core.MTRtEffectConfigJNI;
import com.renvozo.core.types.FaceData;
import com.renvozo.face.ext.MTFaceData;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.component.segmentdetector.SegmentDetector;
import com.renvozo.library.egl.engine.EglEngineManager;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.template.bean.Filter;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class SimpleCameraViewModel extends BaseVm {

    /**
     * Set by checkPermissions and read by openCamera; a recorder is created only when this is true
     * at that point.
     */
    private boolean needAudio = false;

    protected MakeupRenderer pipeline;

    /**
     * Delivered by CameraCallback once the camera reports it; until then the preview size getters
     * return 0 and supportsZoom returns false.
     */
    private MTCamera.h_2 cameraInfo;
    private com.renvozo.library.renderarch.arch.input.camerainput.CaptureCameraInput cameraInput;
    private PreviewCallback previewCallback;
    private MTCamera camera;
    private com.renvozo.library.camera.component.videorecorder.SimpleCameraVideoRecorder videoRecorder;
    /**
     * Read by CameraParamProvider when it fills the camera config: 2 selects one aspect value and
     * every other mode selects the other. changeSize updates it.
     */
    private int sizeMode = 1;
    @CameraState
    private int state = CameraState.STATE_INIT;

    /**
     * Returned to the camera by CameraParamProvider, so switchCamera only has to flip this string.
     */
    private String facing = "FRONT_FACING";
    /**
     * Kept only after the camera accepts a mode through applyFlashMode, and reapplied by
     * CameraCallback when the camera reports readiness.
     */
    private String flashMode = "off";

    private BeautyRenderProxy beautyController;
    private BeautyRenderProxy2 effectHandler;
    private FilterRendererProxy filterController;
    private CameraFeatureHub renderer;

    MutableLiveData<Boolean> capturingLiveData = new MutableLiveData<>();
    MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();

    private BCameraTimeLapseHelper timeLapseHelper = new BCameraTimeLapseHelper();
    private CameraParamProvider paramProvider;

    /**
     * Toggled instead of the flash when the front camera is active, so callers can read it through
     * isSwitchPending.
     */
    private boolean switchPending = false;
    /**
     * Sum of all setZoom deltas; CameraCallback reapplies it after the camera reports new info.
     */
    private int zoomValue = 0;
    private MutableLiveData<Boolean> readyLiveData = new MutableLiveData<>();

    private MutableLiveData<FrameData> frameLiveData = new MutableLiveData<>();
    private MutableLiveData<Integer> permissionLiveData = new MutableLiveData<>();
    private MutableLiveData<RecordEvent> recordEventLiveData = new MutableLiveData<>();
    private MutableLiveData<Integer> stateLiveData = new MutableLiveData<>();

    private MutableLiveData<Integer> errorLiveData = new MutableLiveData<>();

    /**
     * Starts with no camera; every camera-dependent field stays null until openCamera runs.
     */
    public SimpleCameraViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns null when a shader file cannot be found, after logging the exception; openCamera
     * passes that result to the builder as it is.
     */
    private SegmentDetector createSegmentDetector() {
        try {
            SegmentDetector segmentDetector = new SegmentDetector(AppContextHolder.getContext());
            segmentDetector.setMode(0);
            segmentDetector.setShaderPath("segment/rhb2.0.6..16_1d13.manis", 0);
            segmentDetector.setShaderPath(ImageSegmentExecutor.getBodyModel(), 1);
            return segmentDetector;
        } catch (FileNotFoundException e) {
            Debug.c(e);
        }
        return null;
    }

    /**
     * Each recorder built here reports to a new RecordListener, which turns recorder events into
     * RecordEvent posts.
     */
    private com.renvozo.library.camera.component.videorecorder.SimpleCameraVideoRecorder createVideoRecorder() {
        com.renvozo.library.camera.component.videorecorder.SimpleCameraVideoRecorder.b_2 builder =
                new com.renvozo.library.camera.component.videorecorder.SimpleCameraVideoRecorder.b_2();
        builder.a(new RecordListener());
        builder.a(1);
        return builder.a();
    }

    /**
     * Hook for subclasses; openCamera calls it once per opening and keeps the result in
     * paramProvider.
     */
    protected CameraParamProvider createParamProvider() {
        return new CameraParamProvider();
    }

    /**
     * Probes the four modes in a fixed order, so for example a camera that supports off and torch
     * only yields [off, torch].
     */
    private List<String> getFlashModes() {
        LinkedList<String> result = new LinkedList<>();
        if (camera.b("off")) {
            result.add("off");
        }
        if (camera.b("auto")) {
            result.add("auto");
        }
        if (camera.b("on")) {
            result.add("on");
        }
        if (camera.b("torch")) {
            result.add("torch");
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private void applyRenderConfig() {
        List<com.renvozo.library.j.a.m.b_2.b_3> configList = new ArrayList<>();
        configList.add(beautyController.getRenderConfig());
        if (pipeline != null) {
            configList.add(pipeline.getRenderConfig());
        }
        configList.add(effectHandler.getRenderConfig());
        configList.add(filterController.getRenderConfig());
        cameraInput.a(configList.toArray(new com.renvozo.library.j.a.m.b_2.b_3[configList.size()]));
    }

    /**
     * Hook returning no detector; when a subclass returns one, openCamera adds it both to the face
     * detection manager and to the builder.
     */
    protected com.renvozo.library.camera.o.a_2 createFaceDetector() {
        return null;
    }

    public void setTimeLapseHelper(BCameraTimeLapseHelper timeLapseHelper) {
        this.timeLapseHelper = timeLapseHelper;
    }

    public BCameraTimeLapseHelper getTimeLapseHelper() {
        return timeLapseHelper;
    }

    public void closeCamera() {
        if (state == CameraState.STATE_INIT || state == CameraState.STATE_STOPPED || state == CameraState.STATE_DESTROYED) {
            if (camera != null) {
                camera.I();
            }
            state = CameraState.STATE_OPENED;
        }
    }

    /**
     * Cancels a running countdown so a delayed capture does not start after pausing, and clears
     * the loading flag with setValue, so this must run on the main thread.
     */
    public void pause() {
        pauseCapture();
        if (timeLapseHelper.isCountingDown()) {
            timeLapseHelper.cancelCountDown();
        }
        loadingLiveData.setValue(false);

        if (cameraInput != null) {
            cameraInput.l0().j0();
        }
    }

    /**
     * Resumes the camera through the state machine first, then calls h0 on the input's l0 object,
     * the counterpart of the j0 call in pause.
     */
    public void resume() {
        onResume();
        if (cameraInput != null) {
            cameraInput.l0().h0();
        }
    }

    /**
     * Does nothing when no recorder was built, that is, when audio was not requested before
     * openCamera.
     */
    public void stopVideoRecording() {
        if (videoRecorder != null) {
            videoRecorder.W();
        }
    }

    /**
     * Returns null when nothing was attempted, the new mode when the camera accepted it, or the
     * unchanged mode when it refused.
     */
    public String switchFlashMode() {
        if (isFrontFacing()) {
            switchPending = !switchPending;
            return null;
        }

        // Fewer than two supported modes leaves nothing to switch between.
        List<String> modes = getFlashModes();
        if (modes == null || modes.size() < 2) {
            return null;
        }

        // Stays off unless both torch and off are supported; for example a current mode of off
        // becomes torch, torch becomes off, and any other current mode becomes off.
        String newMode = "off";

        boolean supportTorch = modes.contains("torch");
        boolean supportOff = modes.contains("off");

        if (supportTorch && supportOff) {
            switch (flashMode) {
                case "off":
                    newMode = "torch";
                    break;
                case "torch":
                    newMode = "off";
                    break;
            }
        }

        if (applyFlashMode(newMode)) {
            flashMode = newMode;
            return newMode;
        } else {
            return flashMode;
        }
    }

    /**
     * Returns without change when there is no camera or N on the camera returns false.
     */
    public void switchCamera() {
        if (camera == null || !camera.N()) {
            return;
        }

        if (facing == "FRONT_FACING") {
            facing = "BACK_FACING";
        } else {
            facing = "FRONT_FACING";
        }

        // Flash starts off after every switch, since the new facing may not support the previous
        // mode.
        flashMode = "off";
    }

    public String getFlashMode() {
        return flashMode;
    }

    public int getPreviewHeight() {
        return cameraInfo != null ? cameraInfo.l() : 0;
    }

    /**
     * Walks the state down before calling F: from RESUMED it pauses and then stops, from PAUSED it
     * only stops, because onStop acts only from PAUSED.
     */
    public void onDestroy() {
        if (state == CameraState.STATE_RESUMED) {
            pauseCapture();
            onStop();
        }
        if (state == CameraState.STATE_PAUSED) {
            onStop();
        }
        if (camera != null) {
            camera.F();
        }
        state = CameraState.STATE_DESTROYED;
    }

    /**
     * From OPENED or PAUSED it calls H and becomes RESUMED; from RESUMED it does nothing; from
     * INIT, STOPPED or DESTROYED it first goes through closeCamera to reach OPENED and then calls
     * H.
     */
    public void onResume() {
        if (state == CameraState.STATE_OPENED || state == CameraState.STATE_PAUSED) {
            if (camera != null) {
                camera.H();
            }
            state = CameraState.STATE_RESUMED;
        } else if (state != CameraState.STATE_RESUMED) {
            closeCamera();
            if (camera != null) {
                camera.H();
            }
            state = CameraState.STATE_RESUMED;
        }
    }

    /**
     * Only a paused camera can be stopped, so a RESUMED camera has to go through pauseCapture
     * first, as onDestroy does.
     */
    public void onStop() {
        if (state == CameraState.STATE_PAUSED) {
            if (camera != null) {
                camera.J();
            }
            state = CameraState.STATE_STOPPED;
        }
    }

    public int getPreviewWidth() {
        return cameraInfo != null ? cameraInfo.k() : 0;
    }

    public MutableLiveData<Integer> getPermissionLiveData() {
        return permissionLiveData;
    }

    public MutableLiveData<Boolean> getCapturingLiveData() {
        return capturingLiveData;
    }

    public MutableLiveData<RecordEvent> getRecordEventLiveData() {
        return recordEventLiveData;
    }

    public MutableLiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    public boolean isSwitchPending() {
        return switchPending;
    }

    public boolean isCameraOpened() {
        return camera != null && !camera.z();
    }

    public boolean supportsZoom() {
        // False until CameraCallback has stored the camera info; after that it needs C to be true
        // and either f or b.
        return cameraInfo != null && cameraInfo.C() && (cameraInfo.f() || cameraInfo.b());
    }

    public boolean isFrontFacing() {
        // Compares against the same literal that switchCamera assigns.
        return facing == "FRONT_FACING";
    }

    /**
     * Only a RESUMED camera is paused, so repeated calls are harmless.
     */
    public void pauseCapture() {
        if (state == CameraState.STATE_RESUMED) {
            if (camera != null) {
                camera.G();
            }
            state = CameraState.STATE_PAUSED;
        }
    }

    /**
     * Level is a percentage. Key 4 enables the beauty controller at that level. Every other key
     * goes to the face feature of the pipeline, mapped to 0–1, for example 75 gives 0.75.
     */
    public void setBeautyLevel(int key, int level) {
        // Only key 4 switches the beauty controller on as a side effect; other keys leave it as it
        // is.
        if (key == 4) {
            if (beautyController != null) {
                beautyController.setEnable(true);
                beautyController.setBeautyLevel(level);
            }
        } else {
            if (pipeline != null) {
                pipeline.getFaceFeature().setFaceliftValue(key, level / 100F);
            }
        }
    }

    public void clearMakeup() {
        if (pipeline != null) {
            // An unload request is sent only when the pipeline exists, that is, after openCamera.
            pipeline.createLoadRequest().unloadParts();
        }
    }

    public MutableLiveData<Integer> getStateLiveData() {
        return stateLiveData;
    }

    public void setBeautyType(int type) {
        // Passes false as the enable flag, unlike setBeautyFeature, which lets the caller choose
        // it; beautyController must exist.
        beautyController.setRtEffectMode(type, false);
    }

    public int getSizeMode() {
        return sizeMode;
    }

    public void changeSize(int mode) {
        // Reads the current config, lets the provider update its preview parameters for the new
        // mode and applies it. The orientation is then read back from the camera and stored in the
        // provider, which writes it into later configs.
        MTCamera.q config = camera.v();
        paramProvider.updatePreviewParams(config, mode);
        camera.a(config);
        paramProvider.setOrientation(camera.v().d);
        sizeMode = mode;
        // Posted on the same LiveData that openCamera sets to 1, so observers receive both open
        // events and size modes.
        stateLiveData.postValue(mode);
    }

    public MutableLiveData<FrameData> getFrameLiveData() {
        return frameLiveData;
    }

    public int getZoomValue() {
        return zoomValue;
    }

    private class CameraCallback extends DefaultCameraCallback {
        @Override
        public void a(MTCamera camera, MTCamera.h_2 info) {
            super.a(camera, info);
            cameraInfo = info;
        }

        @Override
        public void b() {
            // Runs when the camera reports readiness: the stored flash mode is reapplied and the
            // gesture feature switched on before readiness is posted. It uses pipeline without a
            // null check, which holds because openCamera creates the pipeline before building the
            // camera.
            applyFlashMode(flashMode);
            if (pipeline.getGestureFeature() != null) {
                pipeline.getGestureFeature().setEnabled(true);
            }
            readyLiveData.postValue(true);
        }

        @Override
        public void a(MTCamera.h_2 info) {
            super.a(info);
            // Reapplies the accumulated zoom in a background task, but only when the new info says
            // zoom is supported.
            TaskExecutor.execute(new NamedTask("SetExportValueTask") {
                @Override
                public void execute() {
                    if (supportsZoom()) {
                        camera.b(zoomValue);
                    }
                }
            });
        }

        @Override
        public void b(int id) {
            // Posts the camera's error id unchanged for the screen to interpret.
            errorLiveData.postValue(id);
        }
    }

    public MutableLiveData<Integer> getErrorLiveData() {
        return errorLiveData;
    }

    public MutableLiveData<Boolean> getReadyLiveData() {
        return readyLiveData;
    }

    /**
     * Null when there is no camera or when u on the camera returns null.
     */
    public String getCameraId() {
        if (camera != null && camera.u() != null) {
            return camera.u().a();
        }

        return null;
    }

    /**
     * Adds the delta to the stored value, passes the result to the camera and then stores it; for
     * example a zoom of 3 with a delta of -1 sets and returns 2. The camera must already exist.
     */
    public int setZoom(int delta) {
        int newZoom = zoomValue + delta;
        camera.b(newZoom);
        zoomValue = newZoom;
        return newZoom;
    }

    /**
     * getCapturingLiveData returns whatever instance is set here, so observers attached to the
     * previous instance receive no further values.
     */
    public void setCapturingLiveData(MutableLiveData<Boolean> capturingLiveData) {
        this.capturingLiveData = capturingLiveData;
    }

    public void capture(boolean needCallback) {
        capturePhoto(needCallback, 0);
    }

    /**
     * Builds the camera in a fixed order. createPreview assigns cameraInput and previewCallback,
     * so the provider gets the input only after that call, and setupEffects needs the renderer
     * that setupPipeline creates.
     */
    public void openCamera(Activity activity, int cameraId, int max) {
        EglEngineManager engineManager = ArSdkHolder.getSdk();

        paramProvider = createParamProvider();
        MTCamera.e_2 builder = new MTCamera.e_2(activity);
        builder.a(paramProvider);
        builder.a(createPreview(activity, engineManager, max));
        paramProvider.setCameraInput(cameraInput);
        builder.a(cameraInput);
        builder.a(new CameraCallback());

        // The focus manager and the extra component are added only for a nonzero camera id.
        if (cameraId != 0) {
            int x = com.renvozo.library.k.f.g_2.b(45.0F);
            com.renvozo.library.camera.component.focusmanager.b_2 focusManagerComponent =
                    new com.renvozo.library.camera.component.focusmanager.b_2.i_2(x, x)
                            .a(cameraId)
                            .b("FOCUS_ONLY", false)
                            .c("FOCUS_AND_METERING", true)
                            .a();
            builder.a(focusManagerComponent);
            builder.a(new com.renvozo.library.camera.m.f_2(AppContextHolder.getContext()));
        }

        builder.a(createSegmentDetector());
        setupPipeline(builder, engineManager);
        setupEffects(activity);

        // The shared face detector is always attached; a subclass detector from createFaceDetector
        // is added next to it.
        com.renvozo.library.camera.component.fdmanager.b_2 faceDetectionManager =
                new com.renvozo.library.camera.component.fdmanager.b_2.a_2().a();
        faceDetectionManager.a(FaceDetectorHelper.getInstance().getFaceDetector());
        builder.a(faceDetectionManager);
        com.renvozo.library.camera.o.a_2 faceDetector = createFaceDetector();
        if (faceDetector != null) {
            faceDetectionManager.a(faceDetector);
            builder.a(faceDetector);
        }

        // The recorder and its config are built only when audio was requested in checkPermissions
        // and MtmvUtils reports availability; otherwise videoRecorder stays null.
        if (needAudio && MtmvUtils.isAvailable()) {
            com.renvozo.library.camera.component.videorecorder.RecordConfig recordConfig =
                    new com.renvozo.library.camera.component.videorecorder.RecordConfig();
            videoRecorder = createVideoRecorder();
            videoRecorder.a(recordConfig);
            builder.a(recordConfig);
            builder.a(videoRecorder);
        }

        // The subclass hook runs after every part is added and before the render configs are
        // applied and the camera is built.
        configureCamera(builder);
        applyRenderConfig();

        builder.f(CameraSettings.isCamera2Open());
        camera = builder.a();
        // setValue, so openCamera must be called on the main thread.
        stateLiveData.setValue(1);
    }

    protected void configureCamera(MTCamera.e_2 builder) {
    }

    private com.renvozo.library.camera.component.preview.b_2 createPreview(Activity activity,
            EglEngineManager engineManager, int max) {
        // Sets both cameraInput and previewCallback as side effects; openCamera relies on these
        // fields straight after this call.
        cameraInput = new com.renvozo.library.renderarch.arch.input.camerainput.CaptureCameraInput.d_2()
                .a(engineManager)
                .a(previewCallback = new PreviewCallback())
                .a(new com.renvozo.library.renderarch.arch.input.camerainput.CameraInputConfig.e_2().a(DeviceUtils.isDebug()).a())
                .a();
        com.renvozo.library.camera.component.preview.b_2.b_3 surfaceCreator =
                new com.renvozo.library.camera.component.preview.b_2.b_3(activity, max, cameraInput);
        return surfaceCreator.a();
    }

    /**
     * The pipeline gets all six features before its sticker feature goes to the builder, and the
     * subclass render hook runs before the pipeline joins the renderer. The renderer stored here
     * is the one that setupEffects adds its modules to.
     */
    private void setupPipeline(MTCamera.e_2 builder, EglEngineManager engineManager) {
        renderer = new CameraFeatureHub(engineManager);
        pipeline = new MakeupRenderer();
        pipeline.addFeature(new FaceFeature())
                .addFeature(new FilterFeature())
                .addFeature(new StickerFeature())
                .addFeature(new LightFeature())
                .addFeature(new ShadeFeature())
                .addFeature(new BlendFeature());
        builder.a(pipeline.getStickerFeature());
        configureRender();
        renderer.addModule(pipeline);
        builder.a(renderer);
    }

    protected void configureRender() {

    }

    private void setupEffects(Activity activity) {
        // The native effect layer is initialised before any of the three modules below is created.
        MTRtEffectConfigJNI.ndkInit(activity);
        if (DeviceUtils.isDebug()) {
            MTRtEffectConfigJNI.setLogLevel(MTRtEffectConfigJNI.MTRtEffectLogLevel.MTRTEFFECT_LOG_LEVEL_DEBUG);
        } else {
            MTRtEffectConfigJNI.setLogLevel(MTRtEffectConfigJNI.MTRtEffectLogLevel.MTRTEFFECT_LOG_LEVEL_INFO);
        }

        beautyController = new BeautyRenderProxy();
        renderer.addModule(beautyController);

        effectHandler = new BeautyRenderProxy2();
        renderer.addModule(effectHandler);

        // The filter module is built around the effect handler, so the handler must be created
        // first.
        filterController = new FilterRendererProxy(effectHandler);
        renderer.addModule(filterController);
    }

    /**
     * Does nothing without a recorder. The mirror flag is passed inverted, so a mirrored request
     * sends false.
     */
    public void startVideoRecording(String path, boolean mirror) {
        if (videoRecorder != null) {
            com.renvozo.library.camera.component.videorecorder.SimpleCameraVideoRecorder.g_2 params =
                    new com.renvozo.library.camera.component.videorecorder.SimpleCameraVideoRecorder.g_2(path);
            params.b(185000L);
            params.e(true);
            params.c(true);
            params.c(90);
            params.e(4000000);
            params.a(!mirror);
            params.d(-1);

            // Fixed recording size for the XT1053 at these preview sizes
            if (paramProvider.getPreviewSize() != null && "XT1053".equalsIgnoreCase(Build.MODEL)) {
                // Both checks read the provider's stored preview size, whose a and b fields are
                // compared as 640 by 480 or 1920 by 1080.
                if ((paramProvider.getPreviewSize().a == 640 && paramProvider.getPreviewSize().b == 480) ||
                        (paramProvider.getPreviewSize().a == 1920 && paramProvider.getPreviewSize().b == 1080)) {
                    params.b(720, 960);
                }
            }

            videoRecorder.c(params);
        }
    }

    /**
     * A null filter is sent as null with alpha 100, while a real filter uses its own default
     * alpha; nothing happens before openCamera has created the filter module.
     */
    public void applyFilter(Filter filter) {
        if (filterController == null) {
            return;
        }
        if (filter != null) {
            filterController.setFilter(filter, filter.getFilterDefaultAlpha());
        } else {
            filterController.setFilter(null, 100);
        }
    }

    public void setFilterWithAlpha(Filter filter, int alpha) {
        if (filterController == null) {
            return;
        }
        filterController.setFilter(filter, alpha);
    }

    /**
     * Sends a map with at most one entry, keyed 146 after the param's type is set to 146 as well,
     * and limits the request to 5 faces. A null param still sends an empty map.
     */
    public void applyMakeup(MakeupParam makeupParam) {
        HashMap<Integer, MakeupParam> makeupParamMap = new HashMap<>(8);
        if (makeupParam != null) {
            makeupParam.setMakeupType(146);
            makeupParamMap.put(146, makeupParam);
        }
        pipeline.createLoadRequest()
                .setMakeupParams(makeupParamMap)
                .setMaxFaceCount(5)
                .apply();
    }

    /**
     * Entries are written in a fixed order: multiMakeup is copied after the main makeup, so its
     * own entry at 146 replaces the main one, and fixedMakeup is written last at 149, replacing
     * any 149 from multiMakeup. The main and fixed params are changed in place by setMakeupType.
     */
    public void applyMakeup(MakeupParam makeup, HashMap<Integer, MakeupParam> multiMakeup, MakeupParam fixedMakeup,
            ArPresenter.ArPresenterView.ArPresenterListener listener) {
        HashMap<Integer, MakeupParam> makeupParamMap = new HashMap<>(8);
        if (makeup != null) {
            makeup.setMakeupType(146);
            makeupParamMap.put(146, makeup);
        }

        if (multiMakeup != null) {
            makeupParamMap.putAll(multiMakeup);
        }

        if (fixedMakeup != null) {
            fixedMakeup.setMakeupType(149);
            makeupParamMap.put(149, fixedMakeup);
        }

        pipeline.createLoadRequest()
                .setMakeupParams(makeupParamMap)
                .setListener(listener)
                .apply();
    }

    /**
     * Only toggles the gesture feature, which CameraCallback also switches on at readiness; the
     * pipeline must exist.
     */
    public void setMirror(boolean mirror) {
        pipeline.getGestureFeature().setEnabled(mirror);
    }

    public void setBeautyFeature(@RtEffectConfig.RtEffectMode int feature, boolean enable) {
        beautyController.setRtEffectMode(feature, enable);
    }

    /**
     * With a delay of 0 the capture starts at once; otherwise the loading flag is posted and the
     * countdown helper runs. Both paths arm the preview callback so the two frames of the capture
     * are paired, and wrap the input call in true then false on capturingLiveData.
     */
    public void capturePhoto(boolean withFilter, int delaySeconds) {
        if (delaySeconds == 0) {
            if (previewCallback != null) {
                previewCallback.setFlags(true, true);
            }
            if (cameraInput != null) {
                capturingLiveData.setValue(true);
                cameraInput.a(true, true, withFilter, true);
                capturingLiveData.setValue(false);
            }
        } else {
            loadingLiveData.postValue(true);
            timeLapseHelper.startCountDown(delaySeconds, new BCameraTimeLapseHelper.CountDownListener() {
                @Override
                public void onCountDownFinish() {
                    loadingLiveData.postValue(false);

                    // The CameraState values are ordered, so this skips the capture when the state
                    // is PAUSED, STOPPED or DESTROYED at the end of the countdown.
                    if (state >= CameraState.STATE_PAUSED) {
                        return;
                    }

                    if (previewCallback != null) {
                        previewCallback.setFlags(true, true);
                    }
                    if (cameraInput != null) {
                        capturingLiveData.setValue(true);
                        cameraInput.a(true, true, withFilter, true);
                        capturingLiveData.setValue(false);
                    }
                }
            });
        }
    }

    /**
     * False when there is no camera, otherwise whatever f on the camera returns for the mode.
     */
    private boolean applyFlashMode(String mode) {
        return camera != null && camera.f(mode);
    }

    /**
     * Records needAudio for the next openCamera, then requests only the permissions not yet
     * granted, with request code 1. When all are granted it posts null at once.
     */
    public void checkPermissions(Activity activity, boolean needAudio) {
        List<String> permissions = new ArrayList<>();
        this.needAudio = needAudio;
        if (needAudio) {
            permissions.add(Manifest.permission.RECORD_AUDIO);
        }
        permissions.add(Manifest.permission.CAMERA);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Walks backwards so removing an entry does not shift the ones still to be checked; for
        // example with audio requested and only the camera granted, [RECORD_AUDIO,
        // WRITE_EXTERNAL_STORAGE] remains.
        for (int i = permissions.size() - 1; i > -1; i--) {
            if (PermissionUtil.checkPermission(activity, permissions.get(i)) == PackageManager.PERMISSION_GRANTED) {
                permissions.remove(i);
            }
        }

        if (permissions.size() > 0) {
            ActivityCompat.requestPermissions(
                    activity,
                    permissions.toArray(new String[permissions.size()]),
                    1);
        } else {
            permissionLiveData.setValue(null);
        }
    }

    public void onPermissionResult(Activity activity, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // When Play Services are unavailable and the SDK is below M, every denial below is posted
        // as 8 instead of its own code.
        boolean isMash = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        boolean deniedCamera = false;
        boolean deniedStorage = false;

        for (int i = 0; i < permissions.length; i++) {
            // A denial whose rationale is not to be shown ends the method at once: 6 for the
            // camera, 7 for storage, or 8. The camera does not receive the result in this case.
            if (grantResults[i] == PackageManager.PERMISSION_DENIED && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                if (Manifest.permission.CAMERA.equals(permissions[i]) && grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    if (PlayServicesUtils.isPlayServicesAvailable(activity) || isMash) {
                        permissionLiveData.setValue(6);
                    } else {
                        permissionLiveData.setValue(8);
                    }
                    return;
                } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[i]) && grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    if (PlayServicesUtils.isPlayServicesAvailable(activity) || isMash) {
                        permissionLiveData.setValue(7);
                    } else {
                        permissionLiveData.setValue(8);
                    }
                    return;
                }
            } else if (Manifest.permission.CAMERA.equals(permissions[i]) && grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                deniedCamera = true;
            } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[i]) && grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                deniedStorage = true;
            }
        }

        // Other denials are gathered first: both give 5, the camera alone 3, storage alone 4. On
        // these paths the method goes on, forwards the result to the camera and then posts null,
        // so observers see for example 3 followed by null; only the 8 paths return early.
        if (deniedCamera && deniedStorage) {
            if (PlayServicesUtils.isPlayServicesAvailable(activity) || isMash) {
                permissionLiveData.setValue(5);
            } else {
                permissionLiveData.setValue(8);
                return;
            }
        } else if (deniedCamera) {
            if (PlayServicesUtils.isPlayServicesAvailable(activity) || isMash) {
                permissionLiveData.setValue(3);
            } else {
                permissionLiveData.setValue(8);
                return;
            }
        } else if (deniedStorage) {
            if (PlayServicesUtils.isPlayServicesAvailable(activity) || isMash) {
                permissionLiveData.setValue(4);
            } else {
                permissionLiveData.setValue(8);
                return;
            }
        }

        if (camera != null) {
            camera.a(requestCode, permissions, grantResults);
        }
        permissionLiveData.setValue(null);
    }

    /**
     * Does nothing before openCamera has built the camera.
     */
    public void restoreState(Bundle savedInstanceState) {
        if (camera != null) {
            camera.a(savedInstanceState);
        }
    }

    /**
     * The type is one of the RecordStatus values; info and params are filled only for
     * STATUS_FINISH events.
     */
    public static class RecordEvent {
        int type;
        long time;
        com.renvozo.library.camera.component.videorecorder.g_2 params;
        MTCamera.s info;

        RecordEvent(int type, long time, MTCamera.s info, com.renvozo.library.camera.component.videorecorder.g_2 params) {
            this.type = type;
            this.time = time;
            this.params = params;
            this.info = info;
        }

        public int getType() {
            return type;
        }

        public long getTime() {
            return time;
        }


        public com.renvozo.library.camera.component.videorecorder.g_2 getParams() {
            return params;
        }

        public MTCamera.s getInfo() {
            return info;
        }

        public @interface RecordStatus {
            int STATUS_START = 1;
            int STATUS_PROGRESS = 2;
            int STATUS_FINISH = 3;
            int STATUS_ERROR = 4;
        }
    }

    /**
     * time holds the last reported progress, reset to 0 on start, so finish and error events carry
     * the length reached by the last progress call.
     */
    private class RecordListener implements com.renvozo.library.camera.component.videorecorder.SimpleCameraVideoRecorder.f_2 {
        private long time;

        @Override
        public void a() {
            if (pipeline != null) {
                pipeline.getStickerFeature().onRecordStart();
            }
            time = 0;
            recordEventLiveData.postValue(new RecordEvent(RecordEvent.RecordStatus.STATUS_START, time, null, null));
        }

        @Override
        public void a(long recordTime) {
            time = recordTime;
            recordEventLiveData.postValue(new RecordEvent(RecordEvent.RecordStatus.STATUS_PROGRESS, time, null, null));
        }

        @Override
        public void a(com.renvozo.library.camera.component.videorecorder.g_2 params) {
            recordEventLiveData.postValue(new RecordEvent(RecordEvent.RecordStatus.STATUS_FINISH, time, videoRecorder.I(), params));
            if (pipeline != null) {
                pipeline.getStickerFeature().onRecordStop();
            }
        }

        @Override
        public void a(String error) {
            recordEventLiveData.postValue(new RecordEvent(RecordEvent.RecordStatus.STATUS_ERROR, time, null, null));
            if (pipeline != null) {
                pipeline.getStickerFeature().onRecordStop();
            }
        }
    }

    // When both flags are set, the two frames of one capture are paired before posting.
    private class PreviewCallback extends com.renvozo.library.j.a.p.b_2.e_2 {
        boolean enabled;
        boolean paired;
        Bitmap pendingPreview;
        Bitmap pendingBitmap;
        MTFaceData pendingFaceData;
        FaceData faceDataCache;

        /**
         * Every non-null result is the same cached FaceData object, so all posted frames share one
         * instance, written again on each conversion.
         */
        private FaceData convertFaceData(MTFaceData faceData) {
            if (faceData == null) {
                return null;
            } else {
                if (faceDataCache == null) {
                    faceDataCache = new FaceData();
                }
                FaceDataConverter.convert(faceData, faceDataCache);
                return faceDataCache;
            }
        }

        @Override
        public void a(@Nullable Bitmap bitmap, int orientation, com.renvozo.library.j.a.s.a_2.b_2 frameInfo) {
            super.a(bitmap, orientation, frameInfo);

            // When paired, whichever of the two frames arrives second posts the pair. Here this
            // frame becomes the processed bitmap and the other frame's face data is used; if the
            // other frame has not arrived yet, this bitmap waits in pendingPreview.
            if (enabled && paired) {
                if (pendingBitmap == null) {
                    pendingPreview = bitmap;
                } else {
                    frameLiveData.postValue(new FrameData(pendingBitmap, bitmap, convertFaceData(pendingFaceData), orientation));
                    pendingBitmap = null;
                }
            } else {
                // When not paired, the bitmap is posted as both source and processed image, with
                // the face data looked up in the frame info.
                MTFaceData faceData = null;
                if (frameInfo != null && frameInfo.a != null) {
                    faceData = (MTFaceData) frameInfo.a.get(com.renvozo.library.camera.component.fdmanager.b_2.A());
                }
                frameLiveData.postValue(new FrameData(bitmap, bitmap, convertFaceData(faceData), orientation));
            }
        }

        @Override
        public void b(@Nullable Bitmap bitmap, int orientation, com.renvozo.library.j.a.s.a_2.b_2 frameInfo) {
            super.b(bitmap, orientation, frameInfo);

            MTFaceData faceData = null;
            if (frameInfo != null && frameInfo.a != null) {
                faceData = (MTFaceData) frameInfo.a.get(com.renvozo.library.camera.component.fdmanager.b_2.A());
            }
            // This frame's rotation is shifted by a quarter turn; for example 270 becomes (270 +
            // 90) % 360 = 0.
            int targetRotation = (orientation + 90) % 360;

            // When paired, this frame supplies the source bitmap and the face data; it waits in
            // pendingBitmap until the other frame arrives, or completes the pair when that frame
            // is already pending.
            if (enabled && paired) {
                pendingFaceData = faceData;
                if (pendingPreview == null) {
                    pendingBitmap = bitmap;
                } else {
                    frameLiveData.postValue(new FrameData(bitmap, pendingPreview, convertFaceData(pendingFaceData), targetRotation));
                    pendingPreview = null;
                }
            } else {
                frameLiveData.postValue(new FrameData(bitmap, bitmap, convertFaceData(faceData), targetRotation));
            }
        }

        /**
         * Set to true for both by capturePhoto before each capture.
         */
        void setFlags(boolean enabled, boolean paired) {
            this.enabled = enabled;
            this.paired = paired;
        }
    }

    /**
     * Answers the camera's requests from the view model's current facing, flash mode and size
     * mode, so changes to those fields take effect the next time the camera asks.
     */
    public class CameraParamProvider extends BaseCameraParamProvider {
        private int orientation;

        @Override
        protected String a(boolean supportsRecord, boolean supportsPreviewCallback) {
            return facing;
        }

        @Override
        protected MTCamera.q a(@NonNull MTCamera.q config) {
            // Mode 2 selects g and every other mode selects e; the orientation is 0 until
            // changeSize stores one.
            config.i = (sizeMode == 2) ? MTCamera.d_2.g : MTCamera.d_2.e;
            config.d = orientation;
            config.h = 1;
            return config;
        }

        public void setOrientation(int orientation) {
            this.orientation = orientation;
        }

        @Override
        protected String a(@NonNull MTCamera.h_2 info) {
            return flashMode;
        }
    }

    /**
     * source and bitmap refer to the same image unless the preview callback paired two frames of
     * one capture.
     */
    public static class FrameData {
        Bitmap source, bitmap;
        FaceData faceData;
        int rotation;

        public FrameData(Bitmap source, Bitmap processed, FaceData faceData, int rotation) {
            this.source = source;
            this.bitmap = processed;
            this.faceData = faceData;
            this.rotation = rotation;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public FaceData getFaceData() {
            return faceData;
        }

        public Bitmap getSource() {
            return source;
        }

        public int getRotation() {
            return rotation;
        }
    }

    /**
     * The values rise in lifecycle order, which the countdown check relies on when it compares
     * with STATE_PAUSED.
     */
    public @interface CameraState {
        int STATE_INIT = 0;
        int STATE_OPENED = 1;
        int STATE_RESUMED = 2;
        int STATE_PAUSED = 3;
        int STATE_STOPPED = 4;
        int STATE_DESTROYED = 5;
    }

    /**
     * The screen's own camera settings: a subclass changes them in getCustomerCameraConfig, and the
     * camera screen applies them to its preview layout.
     */
    public static class CameraConfig extends com.elrovio.camera.CameraConfig {
        private int topPadding;

        /** Space in pixels between the top of the screen and the preview. */
        public void setTopPadding(int topPadding) {
            this.topPadding = topPadding;
        }

        public int getTopPadding() {
            return topPadding;
        }
    }

    /**
     * A fresh config on each call, so topPadding is 0 unless a subclass override sets it.
     */
    public CameraConfig getCustomerCameraConfig() {
        return new CameraConfig();
    }
}
