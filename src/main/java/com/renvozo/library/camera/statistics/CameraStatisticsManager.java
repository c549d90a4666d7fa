/*
 * Gathers camera performance statistics by observing camera, render, GL, capture, aspect-ratio and
 * activity callbacks, and routing each one to the FPS logger, to a step of a timed event on the
 * event reporter, to the device info collector, or straight to the reporter. The constructor picks
 * one reporter and shares it with the event reporter, the FPS logger and the device collector.
 * bindServer must run before onCameraBuilt, which looks for the CameraInput node, installs the FPS
 * callbacks and registers the GL listener; onDestroy undoes the listener and quit hooks.
 * cameraConfig is set on a successful open and cleared on failure or close, and is read by the
 * switch and result-frame handlers.
 */
package com.renvozo.library.camera.statistics;

import android.hardware.Camera;
import android.opengl.GLES20;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvozo.library.camera.CameraContainer;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.nodes.NodesObserver;
import com.renvozo.library.camera.nodes.NodesServer;
import com.renvozo.library.camera.nodes.observer.ActivityLifecycleObserver;
import com.renvozo.library.camera.nodes.observer.AspectRatioObserver;
import com.renvozo.library.camera.nodes.observer.CameraStateObserver;
import com.renvozo.library.camera.nodes.observer.CaptureObserver;
import com.renvozo.library.camera.nodes.observer.GlLifecycleObserver;
import com.renvozo.library.camera.nodes.observer.PreviewFrameObserver;
import com.renvozo.library.camera.nodes.observer.RenderLifecycleObserver;
import com.renvozo.library.camera.nodes.observer.StatisticsStateObserver;
import com.renvozo.library.camera.statistics.apmlog.AppVersionRecord;
import com.renvozo.library.camera.statistics.device.DeviceInfoManager;
import com.renvozo.library.camera.statistics.event.ApmEventReporter;
import com.renvozo.library.camera.statistics.event.QuitCameraEvent;
import com.renvozo.library.camera.statistics.fps2.FpsStatisticsData;
import com.renvozo.library.camera.statistics.fps2.FpsStatisticsLogger;
import com.renvozo.library.camera.strategy.config.StrategyConfig;
import com.renvozo.library.camera.util.CameraLog;
import com.renvozo.library.egl.data.RenderFrame;
import com.renvozo.library.egl.engine.listener.GlContextListener;
import com.renvozo.library.egl.engine.stats.StatisticsDispatcher;
import com.renvozo.library.renderarch.arch.data.frame.ResultDataFrame;
import com.renvozo.library.renderarch.arch.input.camerainput.BaseCameraInput;
import com.renvozo.library.renderarch.arch.input.camerainput.CameraInput;
import com.renvozo.library.renderarch.arch.input.camerainput.FpsAnalysisHandler;
import com.renvozo.library.renderarch.arch.input.camerainput.FpsSampler;
import com.renvozo.library.renderarch.arch.input.camerainput.StringAnalysisEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * 相机性能指标打点管理类（FPS打点、开启相机、切换Session、切换前后摄、切换画幅比例、拍照）
 */
public class CameraStatisticsManager implements NodesObserver, CameraStateObserver,
        ActivityLifecycleObserver, AspectRatioObserver, CaptureObserver,
        RenderLifecycleObserver, PreviewFrameObserver, StatisticsStateObserver, GlLifecycleObserver {

    /**
     * Built in the constructor with fpsListener and the shared reporter. It receives frame-start
     * marks, FPS samples and start/stop state, and is reset whenever the frame window must
     * restart.
     */
    private final FpsStatisticsLogger statisticsHelper;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the manager, so
     * onStatisticsStart and onStatisticsStop run updateState on that thread.
     */
    private final Handler mainHandler = new Handler();
    private final AbsBaseStatistics reporter;
    private final DeviceInfoManager deviceInfoCollector;

    /**
     * Kept in step with statisticsHelper by both the constructor and setEnabled.
     */
    private boolean enabled = true;
    /**
     * Last "txsz" value seen by the output FPS callback; an empty value is stored too, so the next
     * non-empty size counts as a change.
     */
    private String lastTextureSize;
    /**
     * Raised when the texture size or an extra changes, and cleared only when logFps reports true,
     * so a change stays flagged until a log actually carries it.
     */
    private boolean textureSizeChanged;

    /**
     * Extra parameters sent with every output FPS log: "txsz" is written by the output callback,
     * other keys by putExtra and updateExtra.
     */
    private final Map<String, String> extraParams = new HashMap<>(2);
    private MTCamera.CameraInfo cameraConfig;
    /**
     * Last texture dimensions reported by onResultFrame; they start at 0, so the first preview
     * texture always differs and is reported.
     */
    private int textureWidth;
    private int textureHeight;
    private NodesServer nodesServer;
    private CameraInput cameraInput;

    private ApmEventReporter eventReporter;

    /**
     * 用于获取GLContext信息，来获取GPU信息
     */
    private GlContextListener glInfoListener = new GlContextListener() {
        @Override
        public void onGlContextCreated(RenderFrame renderFrame) {
            // The GPU strings are queried only until both keys are recorded; doing it in the
            // context-created callback means a GL context exists for glGetString.
            if (!deviceInfoCollector.hasInfo("gpu_renderer")
                    || !deviceInfoCollector.hasInfo("gpu_vendor")) {
                deviceInfoCollector.setGpuInfo(GLES20.glGetString(7937),
                        GLES20.glGetString(7936));
            }
        }

        @Override
        public void onGlContextPaused() {
        }

        @Override
        public void onGlContextReleased() {
        }
    };

    /**
     * 用于接收打点统计信息
     */
    private FpsStatisticsLogger.AnalysisListener fpsListener = new FpsStatisticsLogger
            .AnalysisListener() {
        @Override
        public void onAnalysis(Map<String, FpsSampler.AnalysisEntity> analysisEntityMap) {
            // cameraInput stays null until onCameraBuilt finds it, so analyses that arrive earlier
            // are dropped.
            if (cameraInput != null) {
                FpsAnalysisHandler statsListener = cameraInput.getStatsListener();
                if (statsListener != null) {
                    statsListener.onAnalysis(analysisEntityMap);
                }
            }
        }
    };

    public CameraStatisticsManager(CameraStatisticsManager.Builder builder) {
        enabled = builder.enabled;
        // With no reporter on the event reporter, the singleton Teemo reporter is used and stored
        // back, so both sides report through the same object.
        if (builder.eventReporter.getStatisticsReporter() == null) {
            reporter = TeemoStatisticsReporter.getInstance();
            builder.eventReporter.setStatisticsReporter(
                    (TeemoStatisticsReporter) this.reporter);
        } else {
            reporter = builder.eventReporter.getStatisticsReporter();
        }

        this.eventReporter = builder.eventReporter;

        // fpsListener is a field initializer, and those run before the constructor body, so the
        // logger receives a non-null listener here.
        statisticsHelper = new FpsStatisticsLogger(fpsListener,
                reporter,
                builder.fpsStatisticsData);
        statisticsHelper.setEnabled(enabled);

        // The quit hook is cleared again in onDestroy.
        eventReporter.getSessionEvent().setListener(new QuitCameraEvent.QuitListener() {
            @Override
            public void onQuit() {
                statisticsHelper.recordQuitReport();
            }
        });

        // glInfoListener uses this collector, but the listener is only registered later in
        // onCameraBuilt, so it is assigned before any use.
        deviceInfoCollector = new DeviceInfoManager(reporter);
    }

    @Override
    public boolean isStatisticsEnabled() {
        // The same test decides in onCameraBuilt whether the FPS callbacks are installed.
        return enabled && statisticsHelper.shouldLog();
    }

    @Override
    public void onRenderPrepared() {

    }

    @Override
    public void onGlResourceRelease() {

    }

    @Override
    public void onFirstFrameAvailable() {
        eventReporter.onDispatchFirstFrame();
    }

    @Override
    public void onGlResourceInit() {

    }

    @Override
    public void onCameraError(String name) {

    }

    @Override
    public String getStatisticsKey() {
        return null;
    }

    @Override
    public NodesServer getNodesServer() {
        return nodesServer;
    }

    @Override
    public void onFrameStart() {
        statisticsHelper.markFrameStart();
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public void onAspectRatioSet(@NonNull MTCamera.AspectRatio fragment) {

    }

    @Override
    public void onCameraOpening() {
        // Open-camera timing steps arrive in this order: "oc_to_build" (1) from onCameraBuilt,
        // then "build_to_op" (2) here, then "op_to_sp" (3) from beforeStartPreview.
        eventReporter.getOpenCameraEvent().recordStep("build_to_op", 2);
    }

    @Override
    public void onCameraOpenSuccess(MTCamera camera, MTCamera.CameraInfo config) {
        // Supported ranges and sizes are keyed by facing, so front and back cameras are recorded
        // apart.
        if (camera != null && config != null) {
            cameraConfig = config;
            deviceInfoCollector.setFpsRange(config.getSupportedFpsRanges());
            deviceInfoCollector.setPreviewSize(config.getFacing(), config.getSupportedPreviewSizes());
            deviceInfoCollector.setPictureSize(config.getFacing(), config.getSupportedPictureSizes());
            deviceInfoCollector.setFlashMode(config.getFacing(), config.getSupportedFlashModes());
            deviceInfoCollector.setUseCamera2(camera.isUsingCamera2());
            // The camera parameters are read only while any of the six keys is still unrecorded;
            // the parameter names use hyphens and the collector keys use underscores.
            if (!deviceInfoCollector.hasInfo("zsl")
                    || !deviceInfoCollector.hasInfo("zsd")
                    || !deviceInfoCollector.hasInfo("zsl_values")
                    || !deviceInfoCollector.hasInfo("zsl_hdr_supported")
                    || !deviceInfoCollector.hasInfo("zsd_mode_values")
                    || !deviceInfoCollector.hasInfo("zsd_mode")) {
                Camera.Parameters parameters = camera.getCameraParameters();
                if (parameters != null) {
                    deviceInfoCollector.setZslAndZsd(parameters.get("zsl"),
                            parameters.get("zsd"),
                            parameters.get("zsl-values"), parameters.get("zsl-hdr-supported"),
                            parameters.get("zsd-mode-values"), parameters.get("zsd-mode"));
                }
            }
        }
        // The open event is recorded even when camera or config is null.
        reporter.recordEvent("open_camera");
    }

    @Override
    public void afterCameraStartPreview(@NonNull MTCamera camera) {

    }

    @Override
    public void beforeCameraStopPreview(@NonNull MTCamera camera) {

    }

    @Override
    public void onRenderReset() {
        // Restarts FPS sampling so frames from before a render reset are not measured together
        // with the frames after it.
        statisticsHelper.resetFrameWindow();
    }

    @Override
    public void onCaptureStart() {
        eventReporter.getCapEvent().startDefault();
    }

    @Override
    public void onCaptureFinish() {
        eventReporter.getCapEvent().finishDefault();
    }

    @Override
    public void beforeSwitchCamera() {
        // The flag is true for a front-facing open camera, false for other facings, and null when
        // no camera is open because cameraConfig was cleared.
        MTCamera.CameraInfo config = cameraConfig;
        if (null != config) {
            eventReporter.getSwitchCameraEvent()
                    .setFlag("FRONT_FACING".equals(config.getFacing()));
        } else {
            eventReporter.getSwitchCameraEvent().setFlag(null);
        }
        eventReporter.getSwitchCameraEvent().recordStep("sc_to_stop_p", 1);
    }

    @Override
    public void onCameraOpenFailed(String name) {
        // Clearing the config makes beforeSwitchCamera send a null flag and makes onResultFrame
        // skip frames until the next successful open.
        cameraConfig = null;
    }

    @Override
    public void onCameraClosed() {
        cameraConfig = null;
    }

    @Override
    public void beforeEglRelease() {
        // Quit-session steps arrive in this order: "qt_to_rl_gl" (1) before GL release,
        // "rl_gl_to_out_gl" (2) after it, "out_gl_to_egl" (3) before EGL release and "rl_egl" (4)
        // after it.
        eventReporter.getSessionEvent().recordStep("out_gl_to_egl", 3);
    }

    @Override
    public void beforeGlRelease() {
        eventReporter.getSessionEvent().recordStep("qt_to_rl_gl", 1);
    }

    @Override
    public void afterGlRelease() {
        eventReporter.getSessionEvent().recordStep("rl_gl_to_out_gl", 2);
    }

    @Override
    public void onEglStopped() {
        eventReporter.onStopEgl();
    }

    @Override
    public void afterEglRelease() {
        eventReporter.getSessionEvent().recordStep("rl_egl", 4);

    }

    @Override
    public void onCameraBuilt(@Nullable MTCamera mtCamera) {
        if (mtCamera != null) {
            // Camera-side statistics are forwarded unchanged to the shared reporter.
            mtCamera.setStatisticsCallback(new StatisticsDispatcher.Callback() {
                @Override
                public void onReportValue(String type, String key, String value) {
                    reporter.recordEventWithValues(type, key, value);
                }

                @Override
                public void onReportParams(String type, Map<String, String> extraParams) {
                    reporter.recordEventWithParams(type, extraParams);
                }
            });
        }

        // The loop does not break, so the last CameraInput wins: for nodes [A, input X, input Y],
        // Y is used. If nodesServer is null, the previous cameraInput is kept.
        if (nodesServer != null) {
            for (int i = 0, size = nodesServer.getNodes().size(); i < size; i++) {
                if (nodesServer.getNodes().get(i) instanceof CameraInput) {
                    cameraInput = (CameraInput) nodesServer
                            .getNodes()
                            .get(i);
                }
            }
        }
        if (cameraInput != null) {
            // The FPS callbacks are installed only if logging is on at build time; a later
            // setEnabled(true) does not install them.
            if (enabled && statisticsHelper.shouldLog()) {
                cameraInput.setOutputFpsCallback(new FpsAnalysisHandler.FpsCallback() {
                    @Override
                    public void onFpsUpdate(long costTime, @Nullable Map<String, FpsSampler
                            .AnalysisEntity> map) {
                        // The "txsz" entry is consumed here and not left for logFps to read as a
                        // sample.
                        StringAnalysisEntity analysisEntity = map == null ? null
                                : (StringAnalysisEntity) map.get("txsz");
                        if (analysisEntity != null) {
                            String textureSize = analysisEntity.getStrValue();
                            if (TextUtils.isEmpty(textureSize)) {
                                if (CameraLog.isEnabled()) {
                                    CameraLog.warn("MTCameraStatisticsManager",
                                            "textureSize is null");
                                }
                            } else if (!textureSize.equals(lastTextureSize)) {
                                textureSizeChanged = true;
                                extraParams.put("txsz", textureSize);
                            }
                            lastTextureSize = textureSize;
                            // Clearing the value keeps a stale size from being read again if the
                            // next sample carries no new one.
                            analysisEntity.setStrValue(null);
                        }
                        // Only a successful log clears the flag; otherwise the change is sent with
                        // a later log.
                        if (statisticsHelper.logFps(costTime, map, extraParams,
                                textureSizeChanged)) {
                            textureSizeChanged = false;
                        }
                    }
                });

                cameraInput.setInputFpsCallback(new FpsAnalysisHandler.FpsCallback() {
                    @Override
                    public void onFpsUpdate(long costTime, @Nullable Map<String, FpsSampler
                            .AnalysisEntity> map) {
                        // Only the elapsed time is used; the input sample map is ignored.
                        statisticsHelper.logInputFps(costTime);

                    }
                });
            }
            // The GPU-info listener is registered whether or not FPS logging is enabled; onDestroy
            // unregisters the same instance.
            cameraInput.getEngineControl().getMtEngine().getGlListenerRegistry().register(glInfoListener);
        }
        eventReporter.getOpenCameraEvent().recordStep("oc_to_build", 1);
    }

    @Override
    public void onStart(CameraContainer session) {

    }

    @Override
    public void onResume(CameraContainer session) {

    }

    @Override
    public void onStop(CameraContainer controller) {

    }

    @Override
    public void onCreate(CameraContainer controller, Bundle savedInstance) {
        //保存APP的版本号
        AppVersionRecord.recordAppVersion(controller.getContext().getApplicationContext());
        //加载设备信息
        deviceInfoCollector.setCollectionEnabled(StrategyConfig.getInstance().isDeviceInfoEnabled());
        deviceInfoCollector.collectDeviceInfo(controller.getContext());
    }

    @Override
    public void onPause(CameraContainer session) {

    }

    @Override
    public void onSaveInstanceState(CameraContainer session, Bundle outState) {

    }

    @Override
    public void onViewCreated(CameraContainer session, Bundle savedInstance) {

    }

    @Override
    public void onDestroy(CameraContainer controller) {
        // cameraInput is not cleared here, so the unregister below can still reach its engine.
        nodesServer = null;
        eventReporter.getSessionEvent().setListener(null);
        deviceInfoCollector.flushAndDisable();
        BaseCameraInput input = cameraInput;
        if (input != null) {
            input.getEngineControl().getMtEngine().getGlListenerRegistry().unregister(glInfoListener);
        }
    }

    @Override
    public void afterCameraStopPreview() {
        eventReporter.onCameraStopPreview();
    }

    @Override
    public void onRenderPartnerStopped() {
        eventReporter.onStopRenderPartner();
    }

    @Override
    public Object onResultFrame(ResultDataFrame resultDataFrame) {
        // cameraConfig is read once, so the null check and the size lookups below all use the same
        // value.
        MTCamera.CameraInfo config = cameraConfig;
        if (resultDataFrame == null) {
            return null;
        }
        // Only preview frames that have a texture while a camera is open are measured; capture
        // frames are skipped.
        if (resultDataFrame.texture == null || config == null || resultDataFrame.isCaptureFrame) {
            return null;
        }
        MTCamera.Size previewSize = config.getPreviewSize();
        MTCamera.Size pictureSize = config.getPictureSize();
        if (previewSize != null && pictureSize != null) {
            // One resolution event is sent per change of texture size. Example: repeated 720x1280
            // frames report once, and a switch to 1280x720 reports again with width first.
            if (textureHeight != resultDataFrame.texture.getHeight()
                    || textureWidth != resultDataFrame.texture.getWidth()) {
                textureHeight = resultDataFrame.texture.getHeight();
                textureWidth = resultDataFrame.texture.getWidth();

                Map<String, String> resolutionMap = new HashMap<>(3);
                resolutionMap.put("PreviewSize",
                        previewSize.width + "x" + previewSize.height);
                resolutionMap.put("PictureSize",
                        pictureSize.width + "x" + pictureSize.height);
                resolutionMap.put("TextureSize", textureWidth + "x"
                        + textureHeight);
                reporter.recordEventWithParams("event_name_resolution_info",
                        resolutionMap);
            }
        } else {
            return null;
        }
        // Every path returns null; the manager only reads result frames.
        return null;
    }

    @Override
    public boolean isFrameDataNeeded() {
        return true;
    }

    @Override
    public void onPreviewFrame(byte[] data, int width, int height) {

    }

    @Override
    public void onScreenOutputReady() {
        eventReporter.onScreenOutputReceiver();
    }

    @Override
    public void beforeStartPreview(MTCamera.CameraInfo config) {
        // Third and last step of the open-camera timing.
        eventReporter.getOpenCameraEvent().recordStep("op_to_sp", 3);
    }

    @Override
    public void beforeTakePicture(@NonNull MTCamera mtCamera) {
        // Starts the take-picture timing; onTakePicture finishes it.
        eventReporter.getTpEvent().startDefault();
    }

    @Override
    public void onTakePicture(@NonNull MTCamera mtCamera, MTCamera.PictureInfo state) {
        eventReporter.getTpEvent().finishDefault();
    }

    @Override
    public void afterAspectRatioChanged(
            @NonNull MTCamera.AspectRatio oldFragment,
            @NonNull MTCamera.AspectRatio newFragment,
            boolean afterKeepOld,
            boolean afterKeepNew) {
        // The keep flags are updated before the step is recorded.
        eventReporter.getSwitchRatioEvent().updateFlag(afterKeepOld, afterKeepNew);
        eventReporter.getSwitchRatioEvent().recordStep("sr_to_bf_switch", 1);
    }

    @Override
    public void beforeAspectRatioChanged(@NonNull MTCamera.AspectRatio oldFragment, @NonNull MTCamera.AspectRatio newFragment) {
        // The FPS window restarts before the ratio changes, so frames of the old ratio are not
        // mixed with frames of the new one.
        statisticsHelper.resetFrameWindow();
    }

    @Override
    public void bindServer(NodesServer ns) {
        nodesServer = ns;
    }

    @Override
    public void onStatisticsStart(final String id) {
        // Both start and stop are posted, so their updates run on the handler's thread in the
        // order they were posted.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                statisticsHelper.updateState(true, id);
            }
        });
    }

    @Override
    public void onStatisticsStop(final String id) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                statisticsHelper.updateState(false, id);
            }
        });

    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        statisticsHelper.setEnabled(enabled);
    }

    /**
     * Unlike updateExtra, this does not raise the change flag; the value just goes out with the
     * next FPS log.
     */
    public void putExtra(String key, @NonNull String value) {
        extraParams.put(key, value);
    }

    public void updateExtra(String key, @NonNull String value) {
        // Example: with "k"="a" stored, updateExtra("k","a") does nothing, while "b", or a key not
        // yet present, stores the value and raises the flag.
        if (!extraParams.containsKey(key) || !value.equals(extraParams.get(key))) {
            extraParams.put(key, value);
            textureSizeChanged = true;
        }
    }

    public void setRecording(boolean isRecording) {
        // While recording, the quit-camera limit is enabled on the FPS logger.
        statisticsHelper.setQuitCameraLimitEnabled(isRecording);
    }

    /**
     * eventReporter must be set before build, because the constructor calls it directly; enabled
     * defaults to true.
     */
    public static class Builder {
        boolean enabled = true;
        ApmEventReporter eventReporter;
        FpsStatisticsData fpsStatisticsData;

        public Builder setEventReporter(ApmEventReporter eventReporter) {
            this.eventReporter = eventReporter;
            return this;
        }

        public Builder setFpsStatisticsData(FpsStatisticsData data) {
            this.fpsStatisticsData = data;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public CameraStatisticsManager build() {
            return new CameraStatisticsManager(this);
        }
    }
}
