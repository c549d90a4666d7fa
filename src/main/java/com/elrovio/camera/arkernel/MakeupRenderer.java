/*
 * Runs an AR kernel engine inside the render pipeline and loads makeup materials into it, keyed by
 * makeup type. The renderer owns the engine, a set of native data objects that are filled on every
 * frame, and an ordered list of Feature2 components that it notifies at each lifecycle step. A
 * LoadRequest parses configurations on a background thread and then swaps parts on the GL thread
 * through queueEvent. Preview frames fill the preview, AR and image data; onRender adds face data,
 * pushes everything, draws and resets the data. A load requested before start is kept in
 * pendingLoad and applied by start. Configuration parsing and release share one lock.
 */
package com.elrovio.camera.arkernel;

import android.graphics.Rect;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.MotionEvent;

import androidx.annotation.WorkerThread;

import app.camera.settings.SettingPrefs;

import com.elrovio.beautyplus.util.ArJsonConfigUtil;
import com.elrovio.camera.DetectorListener;
import com.elrovio.camera.face.FaceDetectorHelper;
import com.elrovio.camera.mvp.helper.load.ArLoadHelper;
import com.elrovio.camera.mvp.view.ArPresenter;
import com.elrovio.camera.mvp.view.CameraPanelView;
import com.elrovio.camera.param.MakeupParam;
import com.elrovio.camera.render.arkernel.feature.BlendFeature;
import com.elrovio.camera.render.arkernel.feature.ExtraFeature;
import com.elrovio.camera.render.arkernel.feature.FaceFeature;
import com.elrovio.camera.render.arkernel.feature.FaceTrackingHandler;
import com.elrovio.camera.render.arkernel.feature.FaceliftController;
import com.elrovio.camera.render.arkernel.feature.Feature2;
import com.elrovio.camera.render.arkernel.feature.FilterFeature;
import com.elrovio.camera.render.arkernel.feature.LightFeature;
import com.elrovio.camera.render.arkernel.feature.ParamFeature;
import com.elrovio.camera.render.arkernel.feature.PoseFeature;
import com.elrovio.camera.render.arkernel.feature.PrimaryFeature;
import com.elrovio.camera.render.arkernel.feature.ShadeFeature;
import com.elrovio.camera.render.arkernel.feature.StickerFeature;
import com.elrovio.camera.detection.results.CameraFrameInfo;
import com.elrovio.camera.detection.results.FaceReconstructor;
import com.elrovio.camera.detection.results.FaceTrackResult;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.ArgbColor;
import com.elrovio.util.AppConfigUtil;
import com.elrovio.util.DeviceUtils;
import com.elrovio.util.TaskExecutor;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.arcore.camera.MTArCoreCamera;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.renderarch.arch.data.frame.PreviewFrameData;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelAugmentedRealityDataInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelFaceInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelGlobalInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelImageDataInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelPartControlInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelPlistDataInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelPreviewDataInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelTextureDataInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelTimeLineDataInterfaceJNI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * ArKernel 专用的渲染器，继承 {@link BaseRenderProxy}，
 * 提供各个功能组件的集中管理与注册，管理AR相关数据的传递。
 */
public class MakeupRenderer extends BaseRenderProxy {

    // ArKernel引擎实例，每个渲染器持有独立的引擎实例
    private ARKernelInterfaceJNI kernel;
    /**
     * Each typed feature field is set by addFeature when a feature of that type is registered, and
     * stays null otherwise. registerBaseFeatures, for example, leaves primaryFeature, poseFeature,
     * musicFeature, gestureFeature and textFeature null.
     */
    private PrimaryFeature primaryFeature;
    private FaceFeature faceFeature;
    private FilterFeature filterFeature;
    private StickerFeature stickerFeature;
    private PoseFeature poseFeature;
    private LightFeature lightFeature;
    private FaceliftController musicFeature;
    private FaceTrackingHandler gestureFeature;
    private BlendFeature blendFeature;
    private ParamFeature textFeature;
    private ShadeFeature segmentFeature;

    /**
     * 存储特定的着色（也就是颜料）效果
     */
    private SparseArray<ArgbColor> effects = new SparseArray<>();

    /**
     * 已注册的功能组件，跟随渲染器的生命周期
     */
    private List<Feature2> features = new LinkedList<>();

    /**
     * 当前参数是否包含类型 144 或 145
     */
    private boolean partsLoaded;
    /**
     * Set through setReloadPending. applyPendingLoad re-applies the last request only when this
     * flag and running are both true, and always clears the flag afterwards.
     */
    private boolean reloadPending = false;

    /**
     * Stored by setCameraConfig and returned by getCameraConfig; nothing else in this class reads
     * it.
     */
    private DetectorListener cameraConfig;

    /**
     * 是否运行
     */
    private volatile boolean running;

    /**
     * Set to true under the lock right after kernel.initialize, and to false in release. It is one
     * of the three conditions in isRunning, and it makes a second release call return immediately.
     */
    private volatile boolean engineReady;

    /**
     * 是否运行低延迟模式
     */
    private boolean lowLatency = false;

    /**
     * 全局的锁对象
     */
    private final Object lock = new Object();

    /**
     * Volatile because requestReset may be called from any thread. The next onRender consumes the
     * flag and clears it, so each request triggers one reset.
     */
    private volatile boolean resetPending = false;
    // 人脸数据
    private ARKernelFaceInterfaceJNI faceKernel;

    /**
     * Per-frame native data holders. pushPreviewFrame and onRender fill them, kernel.setNativeData
     * hands them to the engine, and resetKernelData clears them after every rendered frame.
     */
    private ARKernelPreviewDataInterfaceJNI previewData = new ARKernelPreviewDataInterfaceJNI();
    private ARKernelAugmentedRealityDataInterfaceJNI arData = new ARKernelAugmentedRealityDataInterfaceJNI();
    private ARKernelImageDataInterfaceJNI imageData = new ARKernelImageDataInterfaceJNI();
    private ARKernelTextureDataInterfaceJNI textureData = new ARKernelTextureDataInterfaceJNI();
    private ARKernelTimeLineDataInterfaceJNI timeLineData = new ARKernelTimeLineDataInterfaceJNI();
    /**
     * Created lazily in updateFaceData, only once the kernel asks for face reconstruction data.
     */
    private FaceReconstructor faceData;

    /** 是否以 part-control 方式重新加载组件 */
    private boolean controlEnabled = false;

    /**
     * Maps makeup type to its parameter for the loaded material. It is replaced on the GL thread
     * during a load and set to null on unload or release. Readers copy it to a local variable
     * before checking it for null.
     */
    private Map<Integer, MakeupParam> paramMap;
    /**
     * Maps makeup type to its parsed configuration. Key 0 holds the debug face-info configuration
     * when that is enabled. It has the same lifecycle as paramMap, and the old map's
     * configurations are deleted before a new map replaces it.
     */
    private Map<Integer, ARKernelPlistDataInterfaceJNI> plistMap;

    /** 最近一次应用的加载请求 */
    private LoadRequest pendingLoad;

    /**
     * Only stored by setPaused and read by isPaused.
     */
    private boolean paused;

    /**
     * Asks the base renderer for FaceTrackResult detection results, which updateFaceData later
     * reads with getDetectionResult.
     */
    public MakeupRenderer() {
        setDetectionRequired(true, FaceTrackResult.class);
        engineReady = false;
    }

    /**
     * The kernel object is created once and reused if start runs again after release.
     * Initialization and the ready flag are set together under the lock, so the configuration
     * builders, which take the same lock and check isRunning, never see a half-initialized engine.
     */
    @WorkerThread
    private void initEngine() {
        if (kernel == null) {
            kernel = new ARKernelInterfaceJNI();
        }
        synchronized (lock) {
            kernel.initialize();
            engineReady = true;
        }
        kernel.loadPublicParamConfiguration(AppConfigUtil.getPublicParamConfigPath());
        arData.setDataSourceType(0);
    }

    /**
     * Must run before initEngine; start calls the two in that order. It sets the application
     * context, log level 0 and the builtin directory.
     */
    private void initGlobalConfig() {
        ARKernelGlobalInterfaceJNI.setContext(BaseApplication.getApplication());
        ARKernelGlobalInterfaceJNI.setInternalLogLevel(0);
        ARKernelGlobalInterfaceJNI.setDirectory("ARKernelBuiltin", 0);
    }

    // ---------------------------------------------------------------------------
    // 提取 onRender 中的大块逻辑
    // ---------------------------------------------------------------------------

    /**
     * 帧信息存在且 isMirrored 为真
     */
    private boolean isFaceInputReady() {
        // When this returns true and a type-144 parameter is loaded, onRender hands back the
        // source texture without drawing.
        CameraFrameInfo info = getDetectionResult(CameraFrameInfo.class);
        return info != null && info.isMirrored();
    }

    /**
     * 是否已加载主化妆参数
     */
    private boolean hasPrimaryParam() {
        // The field is read once, so the null check and the lookup see the same map even if a load
        // swaps paramMap on another thread.
        Map<Integer, MakeupParam> params = paramMap;
        return params != null && params.get(144) != null;
    }

    /**
     * 处理 resetPending：复位需要同时从 param 独立读取三种标志
     */
    private void applyResetRequest() {
        // Both the type-144 parameter and its plist are required. Without either, the request is
        // dropped, because onRender has already cleared resetPending.
        MakeupParam param = getPrimaryParam();
        ARKernelPlistDataInterfaceJNI plist = getPrimaryPlist();
        if (param == null || plist == null) {
            return;
        }
        // 三个操作相互独立，每个条件单独判断
        if (param.isNeedResetState()) {
            // Timeline type 1 with interval 0 is pushed to the kernel before the plist's state is
            // reset.
            timeLineData.setTimeLineType(1);
            timeLineData.setInterval(0);
            kernel.setNativeData(timeLineData);
            plist.controlResetState();
        }
        if (param.isNeedResetBGM()) {
            plist.replayBGM();
        }
        // A message is posted only when messageType is non-empty; messageWhat is passed as it is.
        if (!TextUtils.isEmpty(param.messageType)) {
            kernel.postMessage(param.messageType, param.messageWhat);
        }
    }

    /**
     * 清空所有帧数据对象
     */
    private void resetKernelData() {
        // Runs after updateCacheData on every frame, so each frame starts with empty data objects.
        // faceKernel and faceData need null checks because they are created lazily; the other four
        // are created with the renderer.
        if (arData != null) {
            arData.reset();
        }
        if (previewData != null) {
            previewData.reset();
        }
        if (imageData != null) {
            imageData.reset();
        }
        if (textureData != null) {
            textureData.reset();
        }
        if (faceKernel != null) {
            faceKernel.reset();
        }
        // 处理face重建数据
        if (faceData != null) {
            if (faceData.getBackgroundReconstructor() != null) {
                faceData.getBackgroundReconstructor().reset();
            }
            if (faceData.getMainReconstructor() != null) {
                faceData.getMainReconstructor().reset();
            }
        }
    }


    /**
     * The value is computed when apply is called, not when the parts finish loading. It is true as
     * soon as a request containing type 144 or 145 is applied, even if the engine is not yet
     * running.
     */
    public boolean isPartsLoaded() {
        return partsLoaded;
    }

    /**
     * A builder for one material load. Setters return the request for chaining, apply loads it,
     * and unloadParts removes the current parts. As an inner class it reads and writes the
     * renderer's fields directly. maxFaceCount defaults to 5.
     */
    public class LoadRequest {
        private HashMap<Integer, MakeupParam> params;
        private int maxFaceCount = 5;
        private String tag;
        private boolean forced;
        private Runnable onReady;
        private ArPresenter.ArPresenterView.ArPresenterListener listener;
        private String plistPath = null;
        private String defaultText;
        private boolean enableText;
        private ArLoadHelper.Callback loadCallback;

        /**
         * pendingLoad and partsLoaded are cleared at once on the calling thread. The kernel unload
         * and configuration deletion run later on the GL thread, and are skipped if the engine has
         * stopped by then.
         */
        public void unloadParts() {
            // 卸载组件
            pendingLoad = null;
            partsLoaded = false;
            queueEvent(() -> {
                if (!isRunning()) {
                    return;
                }
                kernel.unloadPart();
                ArKernelHelper.deleteAllConfigurations(kernel, plistMap);
                paramMap = null;
                plistMap = null;
            });
        }

        /**
         * 加载指定的组件列表。
         */
        public void apply() {
            // Examples: params {144: p} gives true, {2: p} gives false, and null or empty params
            // give false.
            partsLoaded = false;
            if (params != null && !params.isEmpty()) {
                partsLoaded = params.containsKey(144)
                        || params.containsKey(145);
            }
            // When the engine is not running, the request is only stored as pendingLoad below, and
            // start applies it later. If this request has no completion runnable, it takes over
            // the one from the previous pending request, so that earlier caller is still notified.
            if (!isRunning()) {
                // 由于渲染器可能还没启动，需要等到启动之后再加载组件
                if (pendingLoad != null && onReady == null) {
                    onReady = pendingLoad.onReady;
                }
            } else {
                // 在工作线程构建组件映射
                queueOnWorkerThread(() -> {
                    if (!isRunning()) {
                        return;
                    }
                    // Features receive the raw parameters before any configuration is parsed.
                    for (Feature2 feature : features) {
                        feature.onLoadParams(params);
                    }
                    Map<Integer, ARKernelPlistDataInterfaceJNI> map;
                    // A plist path selects matching against a JSON configuration array; otherwise
                    // each parameter's own plist path is loaded.
                    if (plistPath != null) {
                        map = MakeupRenderer.this.buildPlistMapFromJson(plistPath, params);
                    } else {
                        map = MakeupRenderer.this.buildPlistMap(params);
                    }
                    // 提交到GL线程执行
                    queueEvent(() -> {
                        if (!isRunning()) {
                            return;
                        }
                        // paramMap is assigned first so that applyEffects and applyAlphaToPart
                        // read the new parameters. The old parts are unloaded and the old
                        // configurations deleted before the new map is enabled and stored.
                        paramMap = params;
                        FaceDetectorHelper.getInstance().setFaceLimit2(maxFaceCount);
                        kernel.unloadPart();
                        ArKernelHelper.deleteAllConfigurations(kernel, plistMap);
                        ArKernelHelper.enableAllPlists(map);
                        plistMap = map;

                        // 应用已注册的颜色效果
                        applyEffects();

                        // 更新所有功能项参数
                        controlEnabled = applyPlists(map);

                        // 按类型 2 的透明度设置其中各子部件的强度
                        float alpha = 1.0f;
                        // The base alpha comes from the type-2 parameter and defaults to 1.0. For
                        // example, a type-2 alpha of 0.5 and a suit-single-config type-4 alpha of
                        // 0.8 give type 4 an intensity of 0.4. If type 3 has no such parameter,
                        // its parts are switched off in the type-2 plist.
                        MakeupParam param = paramMap != null ? paramMap.get(2) : null;
                        ARKernelPlistDataInterfaceJNI mapResource = map.get(2);
                        if (param != null) {
                            alpha = param.getAlpha();
                        }
                        if (mapResource != null && param != null) {
                            applyAlphaToPart(alpha, mapResource, 4);
                            applyAlphaToPart(alpha, mapResource, 3);
                            applyAlphaToPart(alpha, mapResource, 10);
                            applyAlphaToPart(alpha, mapResource, 7);
                            applyAlphaToPart(alpha, mapResource, 11);
                        }
                        // Must come after controlEnabled is set, because that flag decides between
                        // control and default reloading.
                        reloadParts();

                        // The text feature gets its default text only after the parts have been
                        // reloaded.
                        if (textFeature != null) {
                            textFeature.setDefaultText(defaultText, enableText);
                        }
                        // Each feature sees the final map after the reload.
                        for (Feature2 feature : features) {
                            feature.onPartsLoaded(map, this);
                        }
                        // Reports 100 percent and then completion on the GL thread, after every
                        // feature has handled the loaded parts.
                        if (loadCallback != null) {
                            loadCallback.onProcess(100);
                            loadCallback.onModelLoadFinished();
                        }
                    });
                });
            }
            // Stored in both branches, so start and applyPendingLoad can apply this request again.
            pendingLoad = this;
        }

        /**
         * Updates the visibility of every plist, then asks every feature to apply parts. The
         * non-short-circuit |= ensures every feature runs, and the result is true if any feature
         * returns true, which selects control-mode reloading. The completion runnable runs here on
         * the GL thread, before reloadParts and before onPartsLoaded.
         */
        private boolean applyPlists(Map<Integer, ARKernelPlistDataInterfaceJNI> map) {
            if (map != null && !map.isEmpty()) {
                for (Map.Entry<Integer, ARKernelPlistDataInterfaceJNI> entry : map.entrySet()) {
                    ArKernelHelper.updatePartVisibility(entry.getValue());
                }
            }
            boolean applyResult = false;
            for (Feature2 feature : features) {
                applyResult |= feature.applyParts(map, this);
            }
            if (onReady != null) {
                onReady.run();
            }
            return applyResult;
        }

        /**
         * A non-null path makes apply build the map with buildPlistMapFromJson.
         */
        public LoadRequest setPlistPath(String path) {
            plistPath = path;
            return this;
        }

        /** The text a text material starts with (ParamFeature), applied once the parts are loaded. */
        public LoadRequest setDefaultText(String defaultText) {
            this.defaultText = defaultText;
            return this;
        }

        public LoadRequest setEnableText(boolean enableText) {
            this.enableText = enableText;
            return this;
        }

        /** Told when the material's parts (its models) are loaded. */
        public LoadRequest setLoadCallback(ArLoadHelper.Callback loadCallback) {
            this.loadCallback = loadCallback;
            return this;
        }

        /**
         * The map is kept by reference and later becomes the renderer's paramMap.
         */
        public LoadRequest setMakeupParams(HashMap<Integer, MakeupParam> params) {
            this.params = params;
            return this;
        }

        /**
         * Handed to FaceDetectorHelper.setFaceLimit2 only when the load reaches the GL thread.
         */
        public LoadRequest setMaxFaceCount(int maxFaceCount) {
            this.maxFaceCount = maxFaceCount;
            return this;
        }

        public String getTag() {
            return tag;
        }

        public HashMap<Integer, MakeupParam> getParams() {
            return params;
        }

        public int getMaxFaceCount() {
            return maxFaceCount;
        }

        public LoadRequest setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public ArPresenter.ArPresenterView.ArPresenterListener getListener() {
            return listener;
        }

        /**
         * Only stored and returned; nothing in this class reads it.
         */
        public boolean isForced() {
            return forced;
        }

        public LoadRequest setForced(boolean forced) {
            this.forced = forced;
            return this;
        }

        public LoadRequest setListener(ArPresenter.ArPresenterView.ArPresenterListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Runs on the GL thread inside applyPlists every time this request is applied while the
         * engine is running.
         */
        public LoadRequest setCompleteRunnable(Runnable onReady) {
            this.onReady = onReady;
            return this;
        }
    }

    /**
     * Looks up the parameter for type mapResource. If it exists and isSuitSingleConfig is true,
     * that parameter's makeup type gets intensity param alpha times alpha in the plist passed as
     * map. Otherwise parts of type mapResource are set not to apply. paramMap must be non-null;
     * apply assigns it just before calling this.
     */
    private void applyAlphaToPart(float alpha,
            ARKernelPlistDataInterfaceJNI map,
            int mapResource) {
        MakeupParam param = paramMap.get(mapResource);
        if (param != null && param.isSuitSingleConfig()) {
            ArKernelHelper.setPartIntensity(map, param.getMakeupType(), param.getAlpha() * alpha);
        } else {
            ArKernelHelper.setPartApplyByType(map, mapResource, false);
        }
    }

    public boolean isPaused() {
        return paused;
    }

    protected boolean isLowLatency() {
        return lowLatency;
    }

    /**
     * 应用挂起的组件，如果有
     */
    public void applyPendingLoad() {
        // Re-applies the last request only when a reload was asked for and the engine runs. With
        // no stored request, the call only clears the flag.
        if (reloadPending && running) {
            LoadRequest request = pendingLoad;
            if (request != null) {
                request.apply();
            }
        }
        // 不要重复应用
        reloadPending = false;
    }

    /**
     * Control mode is used when any feature's applyParts returned true during the last load;
     * setEffectEnabled always uses control mode.
     */
    public void reloadParts() {
        if (controlEnabled) {
            kernel.reloadPartControl();
        } else {
            kernel.reloadPartDefault();
        }
    }

    /** Work that must not hold up the GL thread (parsing the parts' configurations). */
    private void queueOnWorkerThread(Runnable task) {
        // The queued task checks isRunning itself, since the engine may stop before it runs.
        TaskExecutor.executeOnBackground(task);
    }

    /**
     * 新建一个请求
     */
    public LoadRequest createLoadRequest() {
        return new LoadRequest();
    }

    /**
     * Safe to call from any thread. The reset is handled during the next onRender, before engine
     * data is pushed.
     */
    public void requestReset() {
        resetPending = true;
    }

    /**
     * Holds the lock so it cannot overlap engine initialization or release. Returns an empty map
     * when configName is null or the engine is not running. For each parsed plist, every path
     * listed in its ArJsonConfigUtil is compared with each parameter's plist path, and each match
     * maps that makeup type to the plist. For example, plist A listing paths p1 and p2, with type
     * 5 on p1 and type 7 on p2, gives {5: A, 7: A}.
     */
    private Map<Integer, ARKernelPlistDataInterfaceJNI> buildPlistMapFromJson(
            String configName, HashMap<Integer, MakeupParam> params) {
        Map<Integer, ARKernelPlistDataInterfaceJNI> map = new HashMap<>(16);
        synchronized (lock) {
            if (configName != null && isRunning()) {
                ARKernelPlistDataInterfaceJNI[] plistArray = ArKernelHelper.parseConfigArray(kernel, configName);
                if (plistArray != null && plistArray.length > 0) {
                    for (int i = 0; i < plistArray.length; i++) {
                        ARKernelPlistDataInterfaceJNI plist = plistArray[i];
                        ArJsonConfigUtil util = com.renvozo.webview.utils.c_2
                                .a(plist.getPlistDataJSONBuffer(), ArJsonConfigUtil.class);
                        ArrayList<ArJsonConfigUtil.PlistItem> items = util.getPlistArray();
                        if (items != null) {
                            for (int j = 0; j < items.size(); j++) {
                                // 实际的路径
                                String plistPath = items.get(j).getPath();
                                if (params != null) {
                                    for (MakeupParam param : params.values()) {
                                        // Parameters without a plist path cannot match and are
                                        // skipped.
                                        if (TextUtils.isEmpty(param.getPlistPath())) {
                                            continue;
                                        }
                                        if (plistPath.equals(param.getPlistPath())) {
                                            map.put(param.getMakeupType(), plist);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return map;
        }
    }

    /**
     * 按参数构建 {@link ARKernelPlistDataInterfaceJNI} 映射，键为化妆类型。
     */
    private Map<Integer, ARKernelPlistDataInterfaceJNI> buildPlistMap(HashMap<Integer, MakeupParam> params) {
        // Holds the lock for the same reason as buildPlistMapFromJson. The debug face-info
        // configuration goes under key 0 only when debugging is enabled and the preference is on.
        // Each parameter with a plist path is then loaded with the current low-latency flag. If
        // two parameters share a makeup type, the one iterated last wins.
        Map<Integer, ARKernelPlistDataInterfaceJNI> map = new HashMap<>(16);
        synchronized (lock) {
            if (DeviceUtils.isDebugEnabled() && SettingPrefs.isPrintFaceInfos(BaseApplication.getApplication())) {
                // 调试开关打开时额外加载人脸信息配置
                MakeupParam allFaceParam = AppConfigUtil.getAllFaceInfoParam();
                ARKernelPlistDataInterfaceJNI debugPartDescription =
                        ArKernelHelper.loadConfiguration(kernel, allFaceParam.getPlistPath(), isLowLatency());
                map.put(0, debugPartDescription);
            }
            if (params == null) {
                return map;
            }
            for (MakeupParam param : params.values()) {
                // If the engine stops partway through, the map is cleared and returned empty.
                if (!isRunning()) {
                    map.clear();
                    return map;
                }
                if (TextUtils.isEmpty(param.getPlistPath())) {
                    continue;
                }
                ARKernelPlistDataInterfaceJNI partDescription =
                        ArKernelHelper.loadConfiguration(kernel, param.getPlistPath(), isLowLatency());
                map.put(param.getMakeupType(), partDescription);
            }
            return map;
        }
    }

    /**
     * Null until the first rendered frame that has a face-track result.
     */
    public ARKernelFaceInterfaceJNI getFaceKernel() {
        return faceKernel;
    }

    public ARKernelInterfaceJNI getKernel() {
        return kernel;
    }

    public PoseFeature getPoseFeature() {
        return poseFeature;
    }

    /**
     * The parameter for type 144; null before a load or after an unload.
     */
    public MakeupParam getPrimaryParam() {
        Map<Integer, MakeupParam> params = paramMap;
        if (params == null) {
            return null;
        }
        return params.get(144);
    }

    /**
     * The type-144 plist; applyResetRequest needs both it and the type-144 parameter.
     */
    public ARKernelPlistDataInterfaceJNI getPrimaryPlist() {
        Map<Integer, ARKernelPlistDataInterfaceJNI> plists = plistMap;
        if (plists == null) {
            return null;
        }
        return plists.get(144);
    }

    public BlendFeature getBlendFeature() {
        return blendFeature;
    }

    public ARKernelAugmentedRealityDataInterfaceJNI getArData() {
        return arData;
    }

    public FilterFeature getFilterFeature() {
        return filterFeature;
    }

    public StickerFeature getStickerFeature() {
        return stickerFeature;
    }

    public DetectorListener getCameraConfig() {
        return cameraConfig;
    }

    public FaceFeature getFaceFeature() {
        return faceFeature;
    }

    public FaceTrackingHandler getGestureFeature() {
        return gestureFeature;
    }

    public FaceliftController getMusicFeature() {
        return musicFeature;
    }

    public Map<Integer, MakeupParam> getParamMap() {
        return paramMap;
    }

    public Map<Integer, ARKernelPlistDataInterfaceJNI> getPlistMap() {
        return plistMap;
    }

    /**
     * Returns null both before a load and when the type is absent.
     */
    public ARKernelPlistDataInterfaceJNI getPlist(int type) {
        Map<Integer, ARKernelPlistDataInterfaceJNI> plists = plistMap;
        if (plists != null) {
            return plists.get(type);
        }
        return null;
    }

    public LightFeature getLightFeature() {
        return lightFeature;
    }

    public ARKernelTextureDataInterfaceJNI getTextureData() {
        return textureData;
    }

    /** The AR segment (body/hair mask) feature (ShadeFeature). */
    public ShadeFeature getSegmentFeature() {
        return segmentFeature;
    }

    /** The AR text/weather feature (ParamFeature). */
    public ParamFeature getTextFeature() {
        return textFeature;
    }

    public PrimaryFeature getPrimaryFeature() {
        return primaryFeature;
    }

    /**
     * All three conditions must hold; release clears running and engineReady, and start sets them
     * again.
     */
    public boolean isRunning() {
        return running && kernel != null && engineReady;
    }

    @Override
    public void start() {
        initGlobalConfig();
        initEngine();
        running = true;
        for (Feature2 feature : features) {
            feature.onStart();
        }
        LoadRequest request = pendingLoad;
        if (request != null) {
            request.apply();
        }
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
     * 是否启用低延迟模式
     */
    public void setLowLatency(boolean active) {
        lowLatency = active;
    }

    /**
     * 设置类型 146 组件中部件类型为 5 与 100 的部件是否应用
     */
    public void setEffectEnabled(boolean apply) {
        Map<Integer, ARKernelPlistDataInterfaceJNI> plists = plistMap;
        if (plists == null) {
            return;
        }
        ARKernelPlistDataInterfaceJNI part = plists.get(146);
        if (part == null) {
            return;
        }
        ARKernelPartControlInterfaceJNI[] controls = part.getPartControl();
        if (controls == null || controls.length == 0) {
            return;
        }
        for (ARKernelPartControlInterfaceJNI control : controls) {
            int partType = control.getPartType();
            if (partType == 5
                    || partType == 100) {
                control.setApply(apply);
            }
        }
        kernel.reloadPartControl();
    }

    /**
     * Returns early if the engine was never initialized or was already released. The flags are
     * cleared first so that queued load tasks and parsing exit. Features are released before the
     * kernel. Unloading, configuration deletion and kernel release happen under the lock, so
     * parsing cannot use the kernel while it is torn down. The kernel object itself is kept for
     * reuse.
     */
    @Override
    public void release() {
        if (!engineReady) {
            return;
        }
        running = false;
        engineReady = false;
        partsLoaded = false;
        for (Feature2 feature : features) {
            feature.onRelease();
        }
        synchronized (lock) {
            kernel.clearCallbackObject();
            kernel.unloadPart();
            ArKernelHelper.deleteAllConfigurations(kernel, plistMap);
            kernel.release();
        }
        plistMap = null;
        paramMap = null;
    }

    /**
     * 应用所有注册的效果项。此时组件应该已经可用
     */
    public void applyEffects() {
        // For each registered type that has both a loaded plist and a parameter, this sets the
        // normalized red, green and blue of the color with the parameter's alpha. Colors for types
        // that are not loaded stay registered for a later load. Both maps must be non-null; apply
        // sets them just before calling this.
        int size = effects.size();
        for (int i = 0; i < size; ++i) {
            int type = effects.keyAt(i);
            ARKernelPlistDataInterfaceJNI part = plistMap.get(type);
            ArgbColor color = effects.get(type);
            if (part != null && color != null) {
                MakeupParam param = paramMap.get(type);
                if (param != null) {
                    ArKernelHelper.setMakeupRgba(part,
                            type,
                            color.getNormalizedRed(),
                            color.getNormalizedGreen(),
                            color.getNormalizedBlue(),
                            param.getAlpha());
                }
            }
        }
    }

    /**
     * Fills the preview size, camera facing, orientation code and capture flag. If the frame info
     * is invalid, it returns before pushing the gray image, leaving the preview resolution
     * unchanged for this frame.
     */
    private void pushPreviewFrame(PreviewFrameData attr) {
        // 1. 设置预览参数数据-PreviewData
        previewData.setPreviewSize(attr.bytesFrame.width, attr.bytesFrame.height);

        // 2. 设置虚拟现实数据-AugmentedRealityData
        boolean isFront = !attr.isBackFacing;
        arData.setIsFrontCamera(isFront);
        int orientation = ArKernelHelper.getOrientationCode(isFront, attr.deviceOrientation);
        arData.setDeviceOrientationType(orientation);
        previewData.setIsCaptureFrame(attr.isCapture);

        // 3. 设置图片数据-ImageData
        CameraFrameInfo info = getDetectionResult(CameraFrameInfo.class);
        if (!CameraFrameInfo.isValid(info)) {
            return;
        }
        Rect rc = info.getCropRect();
        Rect faceRect = info.getDetectRect();

        // The frame width is passed as the row stride.
        int handle = imageData.pushSourceGrayImageData(
                attr.bytesFrame.data,
                attr.bytesFrame.width,
                attr.bytesFrame.height,
                attr.bytesFrame.width,
                attr.bytesFrame.orientation
        );
        // A handle of -1 means nothing was pushed, so no valid rectangle is set. The rectangle is
        // the crop rectangle relative to the detection rectangle. For example, crop left/top (100,
        // 50) and detect left/top (20, 10) give offset (80, 40), with the crop's width and height.
        if (handle != -1) {
            imageData.setImageValidRect(handle,
                    rc.left - faceRect.left,
                    rc.top - faceRect.top,
                    rc.width(),
                    rc.height()
            );
        }

        // The preview resolution comes from ArKernelHelper.createCameraSize, using the frame
        // orientation and the frame info's anchor.
        MTCamera.s size = ArKernelHelper.createCameraSize(attr.frameOrientation, info.getAnchor());

        previewData.setPreviewResolution(size.width, size.height);
    }

    /**
     * Registration order is also the order in which features are called on every frame, render and
     * touch event. ExtraFeature has no typed field and lives only in the list.
     */
    public void registerAllFeatures(MTCamera.e_2 camera,
                                    MTArCoreCamera.Builder adapter,
                                    CameraPanelView cameraPanelView) {
        addFeature(new PrimaryFeature())
                .addFeature(new FaceFeature())
                .addFeature(new FilterFeature())
                .addFeature(new StickerFeature())
                .addFeature(new PoseFeature(cameraPanelView))
                .addFeature(new LightFeature())
                .addFeature(new ShadeFeature())
                .addFeature(new ParamFeature())
                .addFeature(new FaceTrackingHandler())
                .addFeature(new BlendFeature())
                .addFeature(new ExtraFeature())
                .addFeature(new FaceliftController(0).setPreviewEnabled(true).setCaptureEnabled(true));
        // stickerFeature is set by the addFeature chain above, so it is non-null when passed on
        // here.
        camera.a(stickerFeature);
        adapter.a(stickerFeature);
    }

    @Override
    public void setReloadPending(boolean reloadPending) {
        this.reloadPending = reloadPending;
    }

    /**
     * Registers a subset without primary, pose, text, tracking, ExtraFeature or facelift features,
     * and takes no ARCore builder.
     */
    public void registerBaseFeatures(MTCamera.e_2 camera) {
        addFeature(new FaceFeature())
                .addFeature(new FilterFeature())
                .addFeature(new StickerFeature())
                .addFeature(new LightFeature())
                .addFeature(new ShadeFeature())
                .addFeature(new BlendFeature());
        camera.a(stickerFeature);
    }

    /**
     * Appends the feature, attaches it to this renderer, and caches it in every typed field whose
     * type it matches. A second feature of the same type replaces the field, but both stay in the
     * list and both receive callbacks. Returns this for chaining.
     */
    public MakeupRenderer addFeature(Feature2 feature) {
        features.add(feature);
        feature.attach(this);
        if (feature instanceof PrimaryFeature) {
            this.primaryFeature = (PrimaryFeature) feature;
        }
        if (feature instanceof FaceFeature) {
            this.faceFeature = (FaceFeature) feature;
        }
        if (feature instanceof FilterFeature) {
            this.filterFeature = (FilterFeature) feature;
        }
        if (feature instanceof StickerFeature) {
            this.stickerFeature = (StickerFeature) feature;
        }
        if (feature instanceof PoseFeature) {
            this.poseFeature = (PoseFeature) feature;
        }
        if (feature instanceof LightFeature) {
            this.lightFeature = (LightFeature) feature;
        }
        if (feature instanceof FaceliftController) {
            this.musicFeature = (FaceliftController) feature;
        }
        if (feature instanceof FaceTrackingHandler) {
            this.gestureFeature = (FaceTrackingHandler) feature;
        }
        if (feature instanceof BlendFeature) {
            this.blendFeature = (BlendFeature) feature;
        }
        if (feature instanceof ParamFeature) {
            this.textFeature = (ParamFeature) feature;
        }
        if (feature instanceof ShadeFeature) {
            this.segmentFeature = (ShadeFeature) feature;
        }
        return this;
    }

    public void setCameraConfig(DetectorListener config) {
        cameraConfig = config;
    }

    /**
     * The message is sent under the key "FACEQ", and dropped while the engine is not running.
     */
    public void postFaceMessage(String message) {
        if (!isRunning()) {
            return;
        }
        kernel.postMessage("FACEQ", message);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Every feature receives the event because |= does not short-circuit; the result is true
        // if any feature handled it.
        boolean result = false;
        for (Feature2 feature : features) {
            result |= feature.onTouchEvent(e);
        }
        return result;
    }

    @Override
    public void onPreviewFrame(PreviewFrameData attr) {
        // The base class sees every frame. Kernel data and features are skipped when the engine is
        // stopped or the frame has no byte data, and features run after the kernel data is filled.
        super.onPreviewFrame(attr);
        if (!isRunning()) {
            return;
        }
        if (attr.bytesFrame.data == null) {
            return;
        }
        pushPreviewFrame(attr);
        for (Feature2 feature : features) {
            feature.onPreviewFrame(attr);
        }
    }

    /**
     * 渲染过程，基于OpenGL
     */
    @Override
    public int onRender(int srcFramebuffer,
                        int dstFramebuffer,
                        int srcTexture,
                        int dstTexture,
                        int width,
                        int height,
                        boolean shouldOutputCrop) {

        // 引擎未运行时直接返回输入纹理
        if (!isRunning()) {
            // Until start finishes, or after release, rendering passes the input through.
            return srcTexture;
        }

        if (hasPrimaryParam()) {
            // 有类型 144 的参数且帧信息满足条件时跳过本帧渲染
            if (isFaceInputReady()) {
                return srcTexture;
            }
        }

        // 更新大小数据
        previewData.setPreviewSize(width, height);

        // Features run before face data is pushed, so they can adjust state for this frame.
        for (Feature2 feature : features) {
            feature.beforeRender(width, height, shouldOutputCrop);
        }

        // 数据下发
        updateFaceData(width, height, shouldOutputCrop);
        // When the kernel reports a ready face state, every loaded plist's state is reset.
        if (ArKernelHelper.isFaceStateReady(kernel)) {
            ArKernelHelper.resetStates(plistMap);
        }

        // 处理 requestReset 发起的复位请求
        if (resetPending) {
            // Cleared before the reset is applied, so a failed or skipped reset is not retried.
            resetPending = false;
            // 总是在引擎渲染之前调用重置功能
            applyResetRequest();
        }

        // All native data is pushed after the face data and the reset, and before updateCacheData.
        kernel.setNativeData(arData);
        kernel.setNativeData(previewData);
        kernel.setNativeData(imageData);
        kernel.setNativeData(textureData);

        // The data objects are reset after updateCacheData and before onDrawFrame, so each frame's
        // pushes start from empty objects.
        kernel.updateCacheData();

        // 清空本帧推送的数据
        resetKernelData();

        // 引擎绘制成功时输出目标纹理，否则退回输入纹理
        return kernel.onDrawFrame(srcTexture,
                dstTexture,
                width,
                height,
                srcFramebuffer,
                dstFramebuffer) ? dstTexture : srcTexture;
    }

    /**
     * 更新人脸数据到Interface
     */
    private void updateFaceData(int width, int height, boolean shouldOutputCrop) {
        // With no track result, no face data reaches the kernel for this frame. Reconstruction is
        // built when the kernel requests data type 14 or 36, or a type-122 parameter is loaded.
        // Its two parts are pushed only if reconstruction succeeded. When type 15 is requested,
        // the track result is also applied for beautification.
        FaceTrackResult result = getDetectionResult(FaceTrackResult.class);
        if (result == null) {
            return;
        }
        if (faceKernel == null) {
            faceKernel = new ARKernelFaceInterfaceJNI();
        }
        result.applyToInterface(faceKernel);
        kernel.setNativeData(faceKernel);

        boolean makeupNeedFaceKey = kernel.needDataRequireType(14);
        Map<Integer, MakeupParam> params = paramMap;
        boolean makeupNeedFaceType = false;
        // && binds tighter than ||, so a type-36 request alone is enough.
        if (params != null && params.get(122) != null || kernel.needDataRequireType(36)) {
            makeupNeedFaceType = true;
        }
        if (makeupNeedFaceKey || makeupNeedFaceType) {
            if (faceData == null) {
                faceData = new FaceReconstructor();
            }
            boolean makeupReconstructResult = faceData
                    .reconstructFromTrackResult(
                            result,
                            width,
                            height,
                            makeupNeedFaceKey,
                            makeupNeedFaceType);
            if (makeupReconstructResult) {
                kernel.setNativeData(faceData.getBackgroundReconstructor());
                kernel.setNativeData(faceData.getMainReconstructor());
            }
        }

        if (kernel.needDataRequireType(15)) {
            result.applyToBeautify(width, height, shouldOutputCrop);
        }
    }

    /**
     * 获取指定的效果。
     *
     * @param type 唯一的类型标识
     */
    public ArgbColor getEffect(int type) {
        // Returns null for a type that has no registered color.
        return effects.get(type);
    }

    /**
     * 注册一个颜色效果项，传入空值时移除该类型。
     */
    public void setEffect(int type, ArgbColor color) {
        // Within this class, registered colors reach the kernel only through applyEffects, which
        // runs during a load.
        if (color != null) {
            effects.put(type, color);
        } else {
            effects.remove(type);
        }
    }

    /** Components (face tracking, facelift) the kernel runs beside its features, in order. */
    private final List<Object> components = new ArrayList<>();
    /** Display callbacks of the camera screen. */
    private final List<com.elrovio.camera.CameraConfig> cameraConfigs = new ArrayList<>();

    /**
     * Null components and duplicates (by equals) are ignored, and insertion order is kept.
     */
    public MakeupRenderer addComponent(Object component) {
        if (component != null && !components.contains(component)) {
            components.add(component);
        }
        return this;
    }

    /** The facelift component added last, null when there is none. */
    public com.elrovio.camera.render.arkernel.component.FaceliftController getFaceliftController() {
        // Scanning from the end returns the most recently added match. This is the component
        // package's FaceliftController, a different class from the feature held in musicFeature.
        for (int i = components.size() - 1; i >= 0; i--) {
            if (components.get(i) instanceof com.elrovio.camera.render.arkernel.component.FaceliftController) {
                return (com.elrovio.camera.render.arkernel.component.FaceliftController) components.get(i);
            }
        }
        return null;
    }

    /**
     * Uses the same null and duplicate rule as addComponent; this class never reads the list.
     */
    public void addCameraConfig(com.elrovio.camera.CameraConfig config) {
        if (config != null && !cameraConfigs.contains(config)) {
            cameraConfigs.add(config);
        }
    }

    /** The loaded material plists in the order of their makeup types; empty before a load. */
    public List<ARKernelPlistDataInterfaceJNI> getPlistDataInterfaces() {
        // The TreeSet sorts the keys in ascending order. For example, keys {146, 2, 144} give the
        // plists for 2, 144 and 146, and a debug entry under key 0 comes first. A plist mapped to
        // several types appears once for each type.
        List<ARKernelPlistDataInterfaceJNI> result = new ArrayList<>();
        Map<Integer, ARKernelPlistDataInterfaceJNI> plists = plistMap;
        if (plists != null) {
            for (Integer type : new java.util.TreeSet<>(plists.keySet())) {
                result.add(plists.get(type));
            }
        }
        return result;
    }
}
