/*
 * Runs real-time segmentation as a render-pipeline frame detector. Each frame it picks the body,
 * hair or sky type from the first consumer node that needs one, builds a CPU, GPU or legacy engine
 * for it on demand, renders the mask into a lazily created Fbo and hands that texture to every
 * consumer needing the active type. Setters and camera events only set flags (resetPending,
 * detectRequested, switchRequested) that the next processFrame call on the render thread acts on.
 * A reset releases the engine and Fbo and skips that frame, so the following frame rebuilds both.
 * GPU support is probed on the main thread when first needed and cached, while shader binaries are
 * written on a worker through TaskExecutor and marked complete by a .lock file, after which a
 * main-thread callback can reset to leave the CPU fallback.
 */
package com.renvozo.library.component.segmentdetector;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.renvozo.core.realtimesegment.MTRealtimeSegmentGPU;
import com.renvozo.library.camera.CameraContainer;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.nodes.FrameDetector;
import com.renvozo.library.camera.nodes.Node;
import com.renvozo.library.camera.nodes.NodesServer;
import com.renvozo.library.camera.nodes.observer.CameraLifecycleObserver;
import com.renvozo.library.camera.nodes.observer.CameraStateObserver;
import com.renvozo.library.camera.nodes.observer.PreviewObserver;
import com.renvozo.library.camera.util.CameraLog;
import com.renvozo.library.camera.util.task.CameraTask;
import com.renvozo.library.camera.util.task.TaskExecutor;
import com.renvozo.library.graphics.annotation.thread.RenderThread;
import com.renvozo.library.graphics.render.fbo.Fbo;
import com.renvozo.library.graphics.render.fbo.FboFactory;
import com.renvozo.library.graphics.util.GlUtils;
import com.renvozo.library.renderarch.arch.data.frame.PreviewFrameData;
import com.renvozo.library.renderarch.arch.data.frame.RenderFrameData;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

@TargetApi(18)
public final class SegmentDetector
        implements FrameDetector,
        CameraStateObserver,
        CameraLifecycleObserver,
        PreviewObserver {
    /**
     * MTSegmentDetector
     */
    private static final String TAG = "MTSegmentDetector";
    /**
     * 默认检测灵敏度 6f
     */
    private static final float DEFAULT_SCALE = 6f;
    /**
     * 默认分割强度
     */
    private static final float DEFAULT_STRENGTH = 0.95f;
    /**
     * 默认检测采样率
     */
    private static final int DEFAULT_WINDOW_SIZE = 20;

    /**
     * 经典分割着色器（body）
     */
    private static final String BODY_SHADER = "camera_segment_body_shader";
    /**
     * 发丝分割着色器
     */
    private static final String HAIR_SHADER = "camera_segment_hair_shader";
    /**
     * 天空分割着色器
     */
    private static final String AIR_SHADER = "camera_segment_air_shader";
    /**
     * gpu检测 结果 未知
     */
    private static final int GPU_UNKNOWN = -1;
    /**
     * gpu检测 检测中
     */
    private static final int GPU_CHECKING = -2;
    /**
     * gpu检测 结果 支持
     */
    private static final int PROCESS_ON = 1;
    /**
     * gpu检测 结果 不支持
     */
    private static final int PROCESS_OFF = 0;

    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceType {
    }

    /**
     * 经典分割着色器
     */
    public static final int TYPE_BODY = 0;
    /**
     * 发丝分割着色器
     */
    public static final int TYPE_HAIR = 1;
    /**
     * 天空分割着色器
     */
    public static final int TYPE_AIR = 2;

    /**
     * 旧版模型检测模式
     */
    @Deprecated
    public static final int TYPE_LEGACY = 3;

    /**
     * MODE_AUTO, MODE_CPU and MODE_GPU, plus the deprecated TYPE_LEGACY, are the values setMode
     * and resolveProcessMode act on; any other value resolves like MODE_AUTO.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DetectMode {
    }

    /**
     * 自动模式
     * 有GPU版本的时候自动用GPU运行，否则使用CPU版本
     */
    public static final int MODE_AUTO = 0;
    /**
     * 使用CPU版本模式
     */
    public static final int MODE_CPU = 1;
    /**
     * GPU版本模式
     */
    public static final int MODE_GPU = 2;


    @Retention(RetentionPolicy.SOURCE)
    public @interface ResultMode {

    }



    /**
     * 可设置的检测采样值，检测时使用固定值 DEFAULT_WINDOW_SIZE
     */
    private int windowSize = DEFAULT_WINDOW_SIZE;
    private final int fixedWindowSize = DEFAULT_WINDOW_SIZE;
    /**
     * Passed as sensitivity to the engine on every frame; setScale changes it with no range check.
     */
    private float scale = DEFAULT_SCALE;
    /**
     * Passed as strength to the engine on every frame; setStrength changes it with no range check.
     */
    private float strength = DEFAULT_STRENGTH;
    /**
     * Tri-state cache of the GPU probe: GPU_UNKNOWN until isGpuSupported first runs, GPU_CHECKING
     * while it runs, then PROCESS_ON or PROCESS_OFF for good; volatile because the render thread
     * reads it while the main thread writes it.
     */
    private volatile int gpuSupport = GPU_UNKNOWN;

    /**
     * 检测过程当前支持模式
     */
    int processMode = MODE_AUTO;
    /**
     * Last result of requiresTextureProcessing, kept to notice when the need drops from true to
     * false.
     */
    private boolean textureRequired;
    /**
     * 目标需要检测的模式
     */
    int requestedMode = MODE_AUTO;

    /**
     * Model path, shader file and lock file per type, keyed by TYPE_BODY, TYPE_HAIR and TYPE_AIR
     * and filled once in the constructor.
     */
    private final SparseArray<ShaderConfig> shaderConfigs = new SparseArray<>();

    /**
     * Engine for activeType and processMode; non-null only between a load method and
     * releaseDetector.
     */
    private DetectorEngine detector;

    /**
     * Segmentation type of the current engine, refreshed from the nodes at the start of every
     * processed frame.
     */
    int activeType = TYPE_BODY;

    /**
     * 上一帧的相机标识
     */
    private boolean lastCameraId;

    /**
     * Main-looper handler; the GPU probe, shader preloading and shader load callbacks are posted
     * here.
     */
    @NonNull
    final Handler mainHandler;
    /**
     * Set by afterSwitchCamera and cleared after the next segmented frame, which passes it to the
     * engine as processNow.
     */
    private boolean switchRequested;
    /**
     * Set by onDetectRequested and forwarded and cleared the same way as switchRequested.
     */
    private volatile boolean detectRequested;
    /**
     * 为 true 表示当前不是前置摄像头
     */
    private final AtomicBoolean frontFacing = new AtomicBoolean(false);
    /**
     * 标识检测器可用状态
     */
    volatile boolean detectorReady;
    /**
     * 标记检测结果纹理是否已清理
     */
    private boolean detectorIdle = true;
    /**
     * 标记检测器是否需要重新初始化
     * 1. 分割模式变化 2. 目标更新后
     */
    private volatile boolean resetPending = false;
    private NodesServer nodesServer;
    /**
     * Output Fbo the engine writes into and consumers read; created at the first frame's texture
     * size after each release and released together with the engine.
     */
    private Fbo frameResources;
    final Context appContext;

    /**
     * Keeps the application context rather than the one passed in, and registers the three shader
     * configs before any setter can look them up.
     */
    public SegmentDetector(Context context) {
        mainHandler = new Handler(Looper.getMainLooper());
        appContext = context.getApplicationContext();
        initShaderConfigs();
    }

    private void initShaderConfigs() {
        shaderConfigs.put(TYPE_BODY, new ShaderConfig(TYPE_BODY, BODY_SHADER));
        shaderConfigs.put(TYPE_HAIR, new ShaderConfig(TYPE_HAIR, HAIR_SHADER));
        shaderConfigs.put(TYPE_AIR, new ShaderConfig(TYPE_AIR, AIR_SHADER));
    }

    /**
     * Returns the cached result once known, so a caller arriving while a check runs gets false.
     * Otherwise it marks GPU_CHECKING, which makes processFrame skip frames meanwhile, then
     * probes: below Lollipop or without GL3 support the result is PROCESS_OFF, else PROCESS_ON.
     */
    final boolean isGpuSupported() {
        if (CameraLog.isEnabled()) {
            CameraLog.debug(TAG, "isGpuModesSupported:" + gpuSupport + " exec thread name:" + Thread.currentThread().getName());
        }
        int support = gpuSupport;
        if (support != GPU_UNKNOWN) {
            return support == PROCESS_ON;
        }
        gpuSupport = GPU_CHECKING;
        gpuSupport = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || !MTRealtimeSegmentGPU.checkGL3Support()
                ? PROCESS_OFF : PROCESS_ON;
        if (CameraLog.isEnabled()) {
            CameraLog.debug(TAG, "isGpuModesSupported check result:" + gpuSupport);
        }
        return gpuSupport == PROCESS_ON;
    }

    /**
     * True when no type has a model path; processFrame then does nothing, not even create the Fbo.
     */
    private boolean hasNoShaders() {
        for (int i = 0, count = shaderConfigs.size(); i < count; i++) {
            int key = shaderConfigs.keyAt(i);
            if (!TextUtils.isEmpty(shaderConfigs.get(key).getModelPath())) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when any SegmentConsumer node asks for at least one of sky, body or hair; nodes of
     * other kinds are ignored.
     */
    private boolean requiresTextureProcessing() {
        ArrayList<Node> nodes = getNodesServer().getNodes();
        for (int i = 0; i < nodes.size(); i++) {
            if (nodes.get(i) instanceof SegmentConsumer
                    && (((SegmentConsumer) nodes.get(i)).isAirRequired()
                    || ((SegmentConsumer) nodes.get(i)).isBodyRequired()
                    || ((SegmentConsumer) nodes.get(i)).isHairRequired())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Frees engine and Fbo and returns processMode to MODE_AUTO with detectorReady false, so the
     * next frame runs the full init path again; with nothing built it only resets those two
     * fields.
     */
    private void releaseDetector() {
        if (detector != null) {
            if (CameraLog.isEnabled()) {
                CameraLog.debug(TAG, "release detector");
            }
            detector.release();
            detector = null;
        }
        if (frameResources != null) {
            frameResources.release();
            frameResources = null;
        }
        processMode = MODE_AUTO;
        detectorReady = false;
    }

    private void clearPendingFlags() {
        detectRequested = false;
        switchRequested = false;
    }

    /**
     * True when a camera switch or a detect request arrived since the last segmented frame.
     */
    private boolean hasPendingChanges() {
        return detectRequested || switchRequested;
    }

    /**
     * 返回已记录的着色器文件；尚未记录时先生成路径，本次仍返回 null
     */
    final File getShaderFile(int sourceType) {
        ShaderConfig config = getShaderConfig(sourceType);
        File shaderPath = config.getShaderFile();
        // Only the paths are filled in here, so a caller that needs them in this same call must
        // read the config again, as areShaderFilesReady does.
        if (shaderPath == null) {
            prepareShaderFiles(sourceType);
        }
        return shaderPath;
    }

    /**
     * Explicit CPU, GPU and legacy requests pass through unchecked; MODE_AUTO and any unknown
     * value resolve from the GPU probe.
     */
    private int resolveProcessMode(int mode) {
        switch (mode) {
            case MODE_CPU:
                return MODE_CPU;
            case MODE_GPU:
                return MODE_GPU;
            case TYPE_LEGACY:
                return TYPE_LEGACY;
            default:
                return isGpuSupported() ? MODE_GPU : MODE_CPU;
        }
    }

    private ShaderConfig getShaderConfig(int sourceType) {
        return shaderConfigs.get(sourceType);
    }

    /**
     * Derives the binary path inside the config's directory under the app files dir, named from
     * the model path plus .bin or, when no name can be derived, the current time in milliseconds;
     * the lock sits beside it with .lock appended, e.g. a.bin and a.bin.lock. Only the paths are
     * recorded; neither file is created here.
     */
    private void prepareShaderFiles(int sourceType) {
        ShaderConfig config = getShaderConfig(sourceType);
        String fileName = config.getModelPath();
        File shaderDir = new File(appContext.getFilesDir(), config.getShaderDirName());
        if (shaderDir.exists() == false) {
            shaderDir.mkdir();
        }
        // 文件名由模型路径生成，失败时使用当前时间
        String from = ShaderFileNames.fromModelPath(fileName);
        if (from != null) {
            from = from + ".bin";
        } else {
            from = System.currentTimeMillis() + ".bin";
        }
        File dstPath = new File(shaderDir, from);
        File lockPath = getLockFile(dstPath);
        config.setShaderFile(dstPath);
        // 记录锁文件路径
        config.setLockFile(lockPath);
    }

    /**
     * Ready means both the binary and its lock exist; the lock is written only after PrepareShader
     * reports success, so a binary left by a failed or interrupted load does not count. A first
     * call also records the paths.
     */
    private boolean areShaderFilesReady(int sourceType) {
        getShaderFile(sourceType);
        ShaderConfig config = getShaderConfig(sourceType);
        File dstShader = config.getShaderFile();
        File encShaderLock = config.getLockFile();
        return dstShader != null && dstShader.exists()
                && encShaderLock != null && encShaderLock.exists();
    }

    /**
     * The label embeds the type, e.g. LoadShader_1_SD for hair.
     */
    private void submitShaderLoad(int sourceType) {
        TaskExecutor.submit(new ShaderLoadTask("LoadShader_" + sourceType + "_SD", sourceType));
    }

    /**
     * Worker task that writes one type's shader binary; preloadShader submits it only after
     * finding the files missing.
     */
    class ShaderLoadTask extends CameraTask {
        final int shaderType;

        ShaderLoadTask(String label, int shaderType) {
            super(label);
            this.shaderType = shaderType;
        }

        @Override
        public void execute() {
            ShaderConfig config = getShaderConfig(shaderType);
            String modelPath = config.getModelPath();
            // On any of these exits no lock is written, so the type stays not ready and a later
            // preload submits the task again.
            if (TextUtils.isEmpty(modelPath) || !isGpuSupported() || !ModelChecker.isValid(appContext, modelPath)) {
                return;
            }
            // The path is already recorded here, because preloadShader checked areShaderFilesReady
            // before submitting.
            File dstShader = getShaderFile(shaderType);
            boolean success = loadShader(appContext.getAssets(), modelPath, dstShader.getAbsolutePath(), appContext);
            if (success) {
                createLockFile(shaderType);
                // Posted only after loading succeeded. The callback reads render-thread state on
                // the main thread.
                mainHandler.post(new ShaderLoadCallback(this));
            }
        }

        class ShaderLoadCallback implements Runnable {

            final ShaderLoadTask task;

            ShaderLoadCallback(ShaderLoadTask task) {
                this.task = task;
            }

            @Override
            public void run() {
                // Acts only if the loaded type is still the active one and an engine exists; if
                // that engine is the CPU fallback while CPU was not requested, the reset makes the
                // next frames rebuild with the now-ready shader files.
                if (task.shaderType == activeType && detectorReady) {
                    if (processMode == MODE_CPU && requestedMode != MODE_CPU) {
                        reset();
                    }
                }
            }
        }
    }

    /**
     * Posted to the main thread by processFrame; submits a load only when a model path is set and
     * the binary or its lock is missing.
     */
    private void preloadShader(int sourceType) {
        ShaderConfig config = shaderConfigs.get(sourceType);
        String shaderPath = config.getModelPath();
        if (TextUtils.isEmpty(shaderPath)) {
            return;
        }
        int actualType = config.getType();
        if (areShaderFilesReady(actualType) == false) {
            submitShaderLoad(actualType);
        }
    }

    /**
     * Tells every consumer which backend is in use: the GPU and legacy loaders pass true, the CPU
     * loader false.
     */
    @RenderThread
    private void setNodesEnabled(boolean enabled) {
        ArrayList<Node> nodes = getNodesServer().getNodes();
        for (int i = 0; i < nodes.size(); i++) {
            if (nodes.get(i) instanceof SegmentConsumer) {
                ((SegmentConsumer) nodes.get(i)).setEnabled(enabled);
            }
        }
    }

    /**
     * The legacy engine needs both the model path and the prepared binary; processFrame calls this
     * only after areShaderFilesReady passed, so the shader path is recorded.
     */
    @RenderThread
    private void loadModelDetector() {
        setNodesEnabled(true);
        ShaderConfig config = getShaderConfig(activeType);
        String path = config.getModelPath();
        File dstPath = getShaderFile(activeType);
        detector = new LegacyDetector(appContext.getAssets(), path, dstPath.getAbsolutePath(), appContext);
        detectorReady = true;
    }

    /**
     * The CPU engine needs only the model path, which makes it the fallback whenever shader files
     * are not ready yet.
     */
    @RenderThread
    private void loadCpuDetector() {
        setNodesEnabled(false);
        ShaderConfig config = getShaderConfig(activeType);
        String path = config.getModelPath();
        detector = new CpuDetector(appContext.getAssets(), path, appContext);
        detectorReady = true;
    }

    /**
     * Reached only after areShaderFilesReady passed for activeType, so getShaderFile returns a
     * recorded path.
     */
    @RenderThread
    private void loadGpuDetector() {
        setNodesEnabled(true);
        ShaderConfig config = getShaderConfig(activeType);
        String shaderPath = config.getModelPath();
        File dstPath = getShaderFile(activeType);
        detector = new GpuDetector(appContext.getAssets(), shaderPath, dstPath.getAbsolutePath(), appContext);
        detectorReady = true;
    }

    @Override
    public boolean isRequiredProcessTexture() {
        // When the need drops from true to false the engine and Fbo are released at once; a rise
        // only records the new value, and init waits for the next processed frame.
        boolean textureNeeded = requiresTextureProcessing();
        if (textureNeeded != textureRequired) {
            if (this.textureRequired == true) {
                if (CameraLog.isEnabled()) {
                    CameraLog.debug(TAG, "isRequiredProcessTexture changed, exec release");
                }
                releaseDetector();
            }
            this.textureRequired = textureNeeded;
        }
        return textureNeeded;
    }

    @Override
    public void onCameraOpenSuccess(MTCamera camera, MTCamera.CameraInfo cameraInfo) {
        frontFacing.set(!"FRONT_FACING".equals(cameraInfo.getFacing()));
    }

    @Override
    public void bindServer(NodesServer nodesServer) {
        this.nodesServer = nodesServer;
    }

    @Override
    public NodesServer getNodesServer() {
        return this.nodesServer;
    }

    @Override
    public void afterSwitchCamera() {
        // Consumed by the next segmented frame through hasPendingChanges.
        switchRequested = true;
    }

    @RenderThread
    @Override
    public Object process(RenderFrameData pipelineTask) {
        // Results reach consumers through their apply calls, so nothing is returned.
        processFrame(pipelineTask);
        return null;
    }

    /**
     * Per-frame state machine: a pending reset releases everything and skips the frame, otherwise
     * an engine is built when none is ready, then the frame is segmented and dispatched. Example
     * with MODE_AUTO on a GL3 device: frame 1 posts the GPU probe and returns; frame 2 resolves
     * MODE_GPU, posts the preload and, finding no shader files, falls back to CPU; once the worker
     * writes the files its callback resets, the next frame releases, and the one after builds the
     * GpuDetector.
     */
    @RenderThread
    private void processFrame(RenderFrameData task) {
        if (hasNoShaders()) {
            return;
        }
        // Created on the first frame after each release, at that frame's texture size; a later
        // size change takes effect only after another release.
        if (frameResources == null) {
            if (frameResources != null) {
                frameResources.release();
            }
            frameResources = FboFactory.create(
                    task.texture.getWidth(),
                    task.texture.getHeight());
        }
        int nodeMode = resolveNodeMode();
        // A change in the type the consumers want takes the same path as reset().
        if (activeType != nodeMode) {
            resetPending = true;
        }
        activeType = nodeMode;
        if (resetPending) {
            // Clears the result texture only if a frame has written into it since the last clear.
            if (detectorIdle == false) {
                if (frameResources != null) {
                    GlUtils.clearTexture(frameResources.getTexture().getId());
                }
                detectorIdle = true;
            }
            releaseDetector();
            resetPending = false;
            // No segmentation this frame; the next call rebuilds Fbo and engine.
            return;
        }
        detectorIdle = false;
        if (detectorReady == false) {
            if (CameraLog.isEnabled()) {
                CameraLog.debug(TAG, "init Detector start.");
            }
            // Without a model for the active type nothing is built and detectorReady stays false,
            // so this check repeats every frame.
            if (TextUtils.isEmpty(getShaderConfig(activeType).getModelPath())) {
                return;
            }
            if (requestedMode == MODE_CPU) {
                processMode = MODE_CPU;
            } else if (gpuSupport == GPU_UNKNOWN) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        isGpuSupported();
                    }
                });
                return;
            } else if (gpuSupport == GPU_CHECKING) {
                return;
            } else {
                processMode = resolveProcessMode(requestedMode);
            }
            // The preload is posted even when the switch below falls back to CPU, so the shader
            // keeps being prepared and the load callback can switch up later.
            if (processMode != MODE_CPU) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        preloadShader(activeType);
                    }
                });
            }
            // Without ready shader files both GPU and legacy fall back to CPU and record MODE_CPU,
            // which the load callback later compares with requestedMode.
            switch (processMode) {
                case MODE_CPU:
                    loadCpuDetector();
                    break;
                case TYPE_LEGACY:
                    if (areShaderFilesReady(activeType)) {
                        loadModelDetector();
                    } else {
                        processMode = MODE_CPU;
                        loadCpuDetector();
                    }
                    break;
                case MODE_GPU:
                    if (areShaderFilesReady(activeType)) {
                        loadGpuDetector();
                    } else {
                        processMode = MODE_CPU;
                        loadCpuDetector();
                    }
                    break;
            }
            if (CameraLog.isEnabled()) {
                CameraLog.debug(TAG, "init Detector end.");
            }
        }
        if (detector == null) {
            return;
        }
        boolean cameraChanged;
        // lastCameraId starts false, so the first frame from a front camera also counts as a
        // change; a change is passed to the engine as its reset flag.
        if (task.cameraInfo.isFrontCamera == lastCameraId) {
            cameraChanged = false;
        } else {
            CameraLog.debug(TAG, "camera changed, clear optical flow pre frame data!");
            lastCameraId = task.cameraInfo.isFrontCamera;
            cameraChanged = true;
        }
        // Switch and detect requests are forwarded as processNow for exactly one segmented frame,
        // then cleared.
        boolean hasPending = hasPendingChanges();
        detector.runSegmentation(task, frameResources, hasPending, cameraChanged, DEFAULT_WINDOW_SIZE, scale, strength);
        if (hasPending) {
            clearPendingFlags();
        }
        ArrayList<Node> nodes = getNodesServer().getNodes();
        // Only consumers needing the active type receive the mask; a consumer wanting another type
        // gets nothing until that type becomes active.
        switch (activeType) {
            case TYPE_AIR:
                for (int i = 0; i < nodes.size(); i++) {
                    if (nodes.get(i) instanceof SegmentConsumer) {
                        SegmentConsumer consumer = (SegmentConsumer) nodes.get(i);
                        if (consumer.isAirRequired()) {
                            consumer.applyAirSegment(frameResources.getTexture().getId(), frameResources.getWidth(), frameResources.getHeight());
                        }
                    }
                }
                break;
            case TYPE_HAIR:
                for (int i = 0; i < nodes.size(); i++) {
                    if (nodes.get(i) instanceof SegmentConsumer) {
                        SegmentConsumer consumer = (SegmentConsumer) nodes.get(i);
                        if (consumer.isHairRequired()) {
                            consumer.applyHairSegment(frameResources.getTexture().getId(), frameResources.getWidth(), frameResources.getHeight());
                        }
                    }
                }
                break;
            case TYPE_BODY:
            default:
                for (int i = 0; i < nodes.size(); i++) {
                    if (nodes.get(i) instanceof SegmentConsumer) {
                        SegmentConsumer consumer = (SegmentConsumer) nodes.get(i);
                        if (consumer.isBodyRequired()) {
                            consumer.applyBodySegment(frameResources.getTexture().getId(), frameResources.getWidth(), frameResources.getHeight());
                        }
                    }
                }
                break;
        }
    }

    @Override
    public String getDetectorTag() {
        return getTag();
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Frees engine and Fbo; the next processed frame recreates both.
     */
    @Override
    public void onReleaseGLResource() {
        if (CameraLog.isEnabled()) {
            CameraLog.debug(TAG, "onReleaseGLResource");
        }
        releaseDetector();
    }

    @Override
    public void beforeSwitchCamera() {
    }

    @Override
    public void onFirstFrameAvailable() {
    }

    @Override
    public void onDetectRequested() {
        detectRequested = true;
    }

    @Override
    public void afterCameraStopPreview() {
    }

    /**
     * Closing the camera keeps the engine; only onReleaseGLResource, a reset or a drop in texture
     * need release it.
     */
    @Override
    public void onCameraClosed() {
    }

    @Override
    public void beforeCameraStartPreview() {
    }


    /**
     * The lock path is derived from the recorded shader file rather than the stored lock path, and
     * with no shader file nothing is created; an existing lock is left as is, and an IOException
     * is only logged, which leaves the type not ready.
     */
    final void createLockFile(int sourceType) {
        ShaderConfig config = getShaderConfig(sourceType);
        File shaderFile = config.getShaderFile();
        File lockFile = getLockFile(shaderFile);
        if (lockFile != null) {
            try {
                lockFile.createNewFile();
                if (CameraLog.isEnabled()) {
                    CameraLog.debug(TAG, "createShaderLockFile success");
                }
            } catch (IOException e) {
                if (CameraLog.isEnabled()) {
                    CameraLog.error(TAG, e);
                }
            }
        }
    }


    /**
     * 设置检测模式
     *
     * @param mode 检测模式
     */
    public void setMode(int mode) {
        // Takes effect on the next frame through reset() when an engine is ready. While ready,
        // processMode is never MODE_AUTO, so setMode(MODE_AUTO) always resets then, e.g. with
        // MODE_GPU running.
        requestedMode = mode;
        if (detectorReady && requestedMode != processMode) {
            reset();
        }
    }


    public void setWindowSize(int windowSize) {
        this.windowSize = windowSize;
    }

    public void setStrength(float strength) {
        this.strength = strength;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }


    /**
     * Throws for a model that ModelChecker rejects, so setShaderPath leaves the old config in
     * place.
     */
    private void checkModelFile(String modelPath) throws FileNotFoundException {
        if (!ModelChecker.isValid(appContext, modelPath)) {
            throw new FileNotFoundException("model文件不正确. " + modelPath);
        }

    }

    @Override
    public void onProtocolReceived(String protocol) {

    }

    /**
     * The first consumer with any need decides, checked as sky, then hair, then body; consumers
     * with no needs are skipped and TYPE_BODY is the default. E.g. nodes ordered hair-only then
     * sky give TYPE_HAIR.
     */
    private int resolveNodeMode() {
        ArrayList<Node> nodes = getNodesServer().getNodes();
        for (int i = 0; i < nodes.size(); i++) {
            if (nodes.get(i) instanceof SegmentConsumer) {
                SegmentConsumer consumer = (SegmentConsumer) nodes.get(i);
                if (consumer.isAirRequired()) {
                    return TYPE_AIR;
                } else if (consumer.isHairRequired()) {
                    return TYPE_HAIR;
                } else if (consumer.isBodyRequired()) {
                    return TYPE_BODY;
                }
            }
        }
        return TYPE_BODY;
    }

    public void setShaderPath(@NonNull String srcPath, @SourceType int sourceType) throws FileNotFoundException {
        // Validation runs before the config is touched. A new path clears the recorded shader and
        // lock files, so the next prepare derives names from it, and schedules a reset; setting
        // the same path again changes nothing else.
        checkModelFile(srcPath);
        ShaderConfig config = getShaderConfig(sourceType);
        String oldPath = config.getModelPath();
        config.setModelPath(srcPath);
        if (!TextUtils.equals(oldPath, srcPath)) {
            config.setShaderFile(null);
            config.setLockFile(null);
            reset();
        }
    }


    /**
     * 标记检测器需要重置
     */
    public void reset() {
        if (CameraLog.isEnabled()) {
            CameraLog.debug(TAG, "resetDetector");
        }
        // Only sets the volatile flag; the release itself happens in the next processFrame on the
        // render thread.
        if (resetPending == false) {
            resetPending = true;
        }
    }

    /**
     * Maps a file to a sibling with .lock appended to its name; null gives null.
     */
    private File getLockFile(File file) {
        if (file != null) {
            return new File(file.getParentFile(), file.getName() + ".lock");
        }
        return null;
    }

    @Override
    public void afterCameraStartPreview() {

    }

    @Override
    public void onCameraPermissionDenied() {

    }

    @Override
    public void beforeCameraStopPreview() {

    }

    @Override
    public String getName() {
        return "Segment_Detect";
    }

    @Override
    public void onCameraInfoUpdated(MTCamera.CameraInfo cameraInfo) {

    }

    /**
     * Blocking wrapper around PrepareShader that writes the binary to dstPath and reports success;
     * ShaderLoadTask calls it on a worker.
     */
    @WorkerThread
    static boolean loadShader(@NonNull AssetManager mgr, @NonNull String configFile, @NonNull String dstPath, @NonNull Context context) {
        boolean result = MTRealtimeSegmentGPU.PrepareShader(configFile, dstPath, mgr, context);
        if (CameraLog.isEnabled()) {
            CameraLog.debug(TAG, "loadShader result:" + result);
        }
        return result;
    }

    @Override
    public void onCameraConfigChanged(@NonNull MTCamera.CameraConfig oldConfig, @NonNull MTCamera.CameraConfig newConfig) {

    }

    @Override
    public void onDestroy(CameraContainer session) {

    }

    @Override
    public void onStart(CameraContainer session) {

    }

    @Override
    public void onViewCreated(@NonNull CameraContainer session, @Nullable Bundle bundle) {

    }

    @Override
    public void onSaveInstanceState(CameraContainer session, Bundle bundle) {

    }

    @Override
    public void onPause(CameraContainer session) {

    }

    @Override
    public void onCreate(CameraContainer session, Bundle bundle) {

    }

    @Override
    public void onCameraConfigured(@NonNull MTCamera.CameraConfig config) {

    }

    @Override
    public void onResume(CameraContainer session) {

    }

    /**
     * Frames are handled through process on the render thread, so the preview callback does
     * nothing.
     */
    @Override
    public void onPreviewFrame(PreviewFrameData data) {

    }

    @Override
    public void onStop(CameraContainer session) {

    }

    @Override
    public void onFpsUpdated(String fps) {

    }
}
