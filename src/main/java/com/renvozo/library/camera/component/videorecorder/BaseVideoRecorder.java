/*
 * Base class for video recorders that observes camera, layout, preview, lifecycle, orientation and
 * render events, caching the camera, its delegate, layout, preview size and rectangle and device
 * orientation for subclasses. A recording starts through RecordParams.start, which calls
 * startRecord: onFinish must approve the params; then a record scene wider or taller than the
 * preview is submitted to the camera input, and doStartRecord runs only once onSceneRendered sees
 * a frame matching it. Otherwise doStartRecord runs at once. The lock guards the pending flag and
 * params, which onPause and resetRecord clear. Builder chooses the software or hardware subclass.
 */
package com.renvozo.library.camera.component.videorecorder;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.renvozo.library.camera.CameraContainer;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.MTCameraLayout;
import com.renvozo.library.camera.nodes.NodesServer;
import com.renvozo.library.camera.nodes.observer.NodesActivityObserver;
import com.renvozo.library.camera.nodes.observer.NodesCameraObserver;
import com.renvozo.library.camera.nodes.observer.NodesCameraPreviewObserver;
import com.renvozo.library.camera.nodes.observer.NodesCameraStateObserver;
import com.renvozo.library.camera.nodes.observer.NodesDeviceOrientationObserver;
import com.renvozo.library.camera.nodes.observer.NodesRenderObserver;
import com.renvozo.library.camera.nodes.observer.NodesUiObserver;
import com.renvozo.library.camera.nodes.NodesObserver;
import com.renvozo.library.camera.util.CameraLog;
import com.renvozo.library.render.core.Size;
import com.renvozo.library.render.util.TimeUtil;
import com.renvozo.library.renderarch.arch.data.scene.RenderScene;
import com.renvozo.library.renderarch.arch.input.camerainput.CameraInput;

import java.io.File;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;

/**
 * 视频录制，具体实现需要 implement
 *
 */
public abstract class BaseVideoRecorder implements NodesCameraObserver, NodesUiObserver,
        NodesCameraStateObserver,
        NodesCameraPreviewObserver, NodesActivityObserver,
        NodesDeviceOrientationObserver, NodesRenderObserver {

    private static final String TAG = "MTVideoRecorder";

    /**
     * 录像类型
     */
    @Target({ElementType.PARAMETER, ElementType.FIELD})
    @Retention(RetentionPolicy.CLASS)
    public @interface RecorderType {
    }

    /**
     * Builder.build has no software branch for this value, so the default type yields the hardware
     * recorder.
     */
    public static final int TYPE_DEFAULT = 0;
    /**
     * 使用软编码的方式录制
     */
    public static final int TYPE_SOFTWARE = 1;
    /**
     * 使用硬编码的方式录制
     */
    public static final int TYPE_HARDWARE = 2;

    /**
     * 水印位置
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface WatermarkPosition {
    }

    /**
     * 录制不使用
     */
    public static final int ORIENTATION_UNSPECIFIED = -1;

    /**
     * 录制方向
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface Orientation {
    }

    /**
     * Orientation values are degrees; RecordParams starts at ORIENTATION_UNSPECIFIED until
     * setOrientation is called.
     */
    public static final int ORIENTATION_0 = 0;

    public static final int ORIENTATION_90 = 90;

    public static final int ORIENTATION_180 = 180;

    public static final int ORIENTATION_270 = 270;

    /**
     * 使用的监听器
     */
    private MTCamera.CameraEventListener cameraEventListener;
    /**
     * Most recently bound server, returned by getNodesServer; every bound server is also kept in
     * nodesServerList.
     */
    NodesServer nodesServer;
    MTCamera camera;
    MTCamera.CameraDelegate cameraDelegate;
    MTCameraLayout cameraLayout;
    private MTCamera.PreviewSize previewSize;
    /**
     * Preview rectangle in view coordinates, replaced on every onPreviewRectChanged; the other
     * rectangles and mirror flags passed there are not kept.
     */
    RectF previewRect;

    RecordConfig recordConfig;

    private CameraInput cameraInput;

    /**
     * Scene last submitted by startRecord. resetPending and onSceneRendered leave it in place, so
     * getRecordSize keeps using its size until the next submission replaces it.
     */
    private RenderScene pendingData;
    private RecordParams pendingParams;
    /**
     * Volatile so startRecord can test it without taking the lock; every write happens under the
     * lock together with pendingParams.
     */
    private volatile boolean pending;

    /**
     * Guards pending and pendingParams as a pair, so the render callback never sees one without
     * the other.
     */
    private final Object lock = new Object();
    /**
     * Set when a scene is submitted and read by onRecordStarted to log how long the frame took to
     * come back.
     */
    private long startTimeMillis;
    private boolean recordEnabled = true;

    /**
     * 设备方向
     */
    int orientation;

    /**
     * Incremented only when a start carries a record scene, giving ids "1", "2", … so each
     * submitted scene differs from the previous one.
     */
    private long recordCount;

    /**
     * bindServer appends without checking, so binding the same server twice makes getNodeInputs
     * list its observers twice.
     */
    private ArrayList<NodesServer> nodesServerList = new ArrayList<>();

    /**
     * Bound to the main looper, so post, postDelayed and removeCallbacks schedule work on the main
     * thread whatever thread calls them.
     */
    private Handler handler = new Handler(Looper.getMainLooper());


    /**
     * Drops a waiting start so no later frame can trigger doStartRecord; pendingData is left
     * untouched.
     */
    private void resetPending() {
        synchronized (lock) {
            if (pending) {
                pending = false;
                pendingParams = null;
            }
        }
    }

    /**
     * Called for each server the recorder joins; the latest becomes nodesServer while all of them
     * feed getNodeInputs.
     */
    @Override
    public void bindServer(NodesServer server) {
        nodesServer = server;
        nodesServerList.add(server);
    }

    @Override
    public void onCameraLayoutCreated(MTCameraLayout cameraLayout) {
        this.cameraLayout = cameraLayout;
    }

    @Override
    public void onCameraConfigChanged(@NonNull MTCamera.CameraConfig cameraConfig) {

    }

    @Override
    public void afterCameraOpen(MTCamera camera, MTCamera.CameraDelegate delegate) {
        this.camera = camera;
        this.cameraDelegate = delegate;
    }

    @Override
    public void onPreviewRectChanged(RectF previewRectInView, boolean isPreviewMirror,
                  Rect previewRect, boolean isVideoMirror, Rect aspectRatioRect) {
        this.previewRect = previewRectInView;
    }

    @Override
    public void onPreviewSizeChanged(MTCamera.PreviewSize previewSize) {
        this.previewSize = previewSize;
    }

    public abstract MTCamera.PreviewSize getPreviewSize();

    public abstract boolean isRecording();

    public abstract long getRecordingDuration();

    @Override
    public void onCameraStateChanged(@NonNull MTCamera.CameraState oldState, @NonNull MTCamera.CameraState newState) {
        //do nothing
    }

    @Override
    public void onCameraDelegateChanged(MTCamera.CameraDelegate delegate) {

    }

    @Override
    public void setCameraEventListener(@NonNull MTCamera.CameraEventListener listener) {
        this.cameraEventListener = listener;
    }

    @Override
    public void beforeCameraStartPreview() {

    }

    @Override
    public void afterCameraClose() {

    }

    /**
     * Searches once: after a CameraInput is cached it is never looked up again, even if servers
     * are bound later. Among all observers of all bound servers, the first CameraInput in list
     * order wins; if none exists the field stays null.
     */
    private void findCameraInput() {
        if (cameraInput == null) {
            ArrayList<NodesObserver> inputs = getNodeInputs();
            for (int i = 0, size = inputs.size(); i < size; i++) {
                if (inputs.get(i) instanceof CameraInput) {
                    cameraInput = (CameraInput) inputs.get(i);
                    return;
                }
            }
        }
    }


    @Override
    public void afterCameraStartPreview() {

    }

    @Override
    public void beforeSwitchCamera() {

    }

    @Override
    public void onCameraStateUpdated(@NonNull MTCamera.CameraState cameraState) {

    }

    /**
     * Completes a start deferred by startRecord. Any rendered scene that arrives while pending
     * clears the pending state, so a start fires only if that first frame matches the submitted
     * scene; a non-matching frame drops the start without calling doStartRecord.
     */
    @Override
    public void onSceneRendered(RenderScene frame) {
        synchronized (lock) {
            if (pending) {
                RenderScene data = pendingData;
                if (data != null && data.matches(frame)) {
                    onRecordStarted(pendingParams);
                }
                pending = false;
                pendingParams = null;
            }
        }
    }

    @Override
    public void onStop(CameraContainer session) {

    }

    @Override
    public void onCreate(CameraContainer session, Bundle savedState) {

    }

    @Override
    public void onSaveInstanceState(CameraContainer session, Bundle outState) {

    }

    @Override
    public void onRestoreInstanceState(CameraContainer session, Bundle lastSessionData) {

    }

    /**
     * Pausing discards a start still waiting for its frame, so it cannot fire after the activity
     * resumes.
     */
    @Override
    public void onPause(CameraContainer session) {
        resetPending();
    }

    @Override
    public void onStart(CameraContainer session) {

    }

    @Override
    public void onResume(CameraContainer session) {

    }

    @Override
    public void afterCameraStopPreview() {

    }

    @Override
    public void beforeCameraStopPreview() {

    }

    @Override
    public void afterSwitchCamera() {

    }

    @Override
    public void beforeCameraClose() {

    }

    @Override
    public void onDestroy(CameraContainer session) {

    }

    @Override
    public void onFirstFrameAvailable() {

    }

    /**
     * Stored for subclasses; nothing in this class reads it.
     */
    public void setRecordConfig(RecordConfig recordConfig) {
        this.recordConfig = recordConfig;
    }

    @Override
    public void onCameraLayoutRectChanged(MTCameraLayout cameraLayout, Rect screenRect, Rect previewRect) {

    }

    /**
     * Stores the degrees as received, with no rounding to the ORIENTATION constants.
     */
    @Override
    public void onDeviceOrientationChanged(int pDegree) {
        this.orientation = pDegree;
    }

    @Override
    public void onPictureSaved(String pPicturePath) {

    }

    @Override
    public void onSaveRotationChanged(int saveRotation) {

    }

    /**
     * Runs the runnable later on the main thread through the shared handler.
     */
    protected void post(Runnable runnable) {
        handler.post(runnable);
    }

    /**
     * The delay is in milliseconds, as Handler.postDelayed expects.
     */
    protected void postDelayed(Runnable runnable, int delay) {
        handler.postDelayed(runnable, delay);
    }

    /**
     * Removes every queued post of this same runnable instance that has not run yet.
     */
    protected void removeCallbacks(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }

    /**
     * Prefers the size of the last submitted scene when both sides are positive, and otherwise
     * falls back to the preview size. For example, a scene of 1920x1080 gives 1920x1080, while a
     * scene of 0x0 or no scene with a 1280x720 preview gives 1280x720.
     */
    protected Size getRecordSize() {
        int width;
        int height;
        RenderScene data = pendingData;
        // Both dimensions must be positive; one zero side falls back to the preview for both.
        if (data != null && data.getSize().width > 0 && data.getSize().height > 0) {
            width = data.getSize().width;
            height = data.getSize().height;
        } else {
            width = previewSize.width;
            height = previewSize.height;
        }
        return new Size(width, height);
    }

    /**
     * Same as the three-argument form with isCreate true, so the empty output file is created as
     * well.
     */
    protected String buildOutputPath(String videoDir, String outputName) {
        return buildOutputPath(videoDir, outputName, true);
    }

    /**
     * Joins directory and name with exactly one separator. For example, "out/" and "/clip.mp4"
     * become "out" and "clip.mp4", giving "out/clip.mp4"; an empty or null name gives
     * "out/<current millis>.mp4".
     */
    protected String buildOutputPath(String videoDir, String outputName, boolean isCreate) {
        // Only one trailing separator is stripped: lastIndexOf finds the final character here, so
        // "out//" becomes "out/".
        if (videoDir.endsWith(File.separator)) {
            videoDir = videoDir.substring(0, videoDir.lastIndexOf(File.separator));
        }
        // Likewise only a single leading separator is removed from the name.
        if (!TextUtils.isEmpty(outputName) && outputName.startsWith(File.separator)) {
            outputName = outputName.substring(1, outputName.length());
        }
        String filePath;
        if (TextUtils.isEmpty(outputName)) {
            filePath = videoDir + File.separator + System.currentTimeMillis() + ".mp4";
        } else {
            filePath = videoDir + File.separator + outputName;
        }
        // The directory is created even when isCreate is false; only the empty file depends on the
        // flag.
        try {
            File dirFile = new File(videoDir);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            if (isCreate) {
                File file = new File(filePath);
                if (!file.exists()) {
                    file.createNewFile();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filePath;
    }

    /**
     * 创建视频录制参数 {@link RecordParams}
     *
     * @param videoDir 视频保存路径
     * @return 指定是否执行录制的参数、录制时将要用到的所有参数。
     */
    public RecordParams newRecordParams(String videoDir) {
        // The only way to get params bound to this recorder; params made with the public
        // constructor have no recorder, and their start does nothing.
        return new RecordParams(videoDir, this);
    }

    /**
     * 由 {@link RecordParams#start()} 调用
     *
     * @param params 视频录制参数
     */
    public final void startRecord(RecordParams params) {
        // onFinish must approve the params, and no earlier start may still be waiting for its
        // frame; otherwise the request is dropped and only logged.
        if (onFinish(params) && !pending) {
            final RenderScene data;
            if (params.recordScene != null) {
                // The scene is wrapped under a fresh id each time so the frame check in
                // onSceneRendered matches only this start's submission.
                String id = String.valueOf(++recordCount);
                data = new RenderScene(id, params.recordScene);
            } else {
                data = null;
            }
            // Deferral happens only when the scene exceeds the preview in at least one dimension.
            // With a 1280x720 preview, a 1920x1080 scene takes the pending path, while a 1280x720
            // or smaller scene, or no scene at all, goes straight to doStartRecord.
            if (data != null && (data.getSize().width > previewSize.width || data.getSize().height > previewSize.height)) {
                startTimeMillis = TimeUtil.now();
                findCameraInput();
                // Stored before the frame is submitted so getRecordSize and onSceneRendered
                // already see the new scene.
                pendingData = data;
                // The flag and the params are published together under the lock, and before the
                // frame is submitted, so onSceneRendered never sees pending without its params
                // and a frame rendered at once still finds the start pending.
                synchronized (lock) {
                    pendingParams = params;
                    pending = true;
                }
                // After submission this method returns; the recording starts later from
                // onSceneRendered, or not at all if the first rendered frame does not match.
                cameraInput.submitFrame(data);
                return;
            }
            doStartRecord(params);
        } else if (CameraLog.isEnabled()) {
            CameraLog.d(TAG, "isEnableStartRecord false, cancel start, isPending:" + pending);
        }
    }

    /**
     * Package-private flag; this class only stores and returns it.
     */
    void setRecordEnabled(boolean recordEnabled) {
        this.recordEnabled = recordEnabled;
    }

    boolean isRecordEnabled() {
        return recordEnabled;
    }

    /**
     * Clears any waiting start before the subclass resets its own state, so a stale frame cannot
     * start a recording on the reset recorder.
     */
    public final void resetRecord() {
        resetPending();
        prepareRecord();
    }

    /**
     * 重置录像
     */
    protected abstract void prepareRecord();

    /**
     * 检查参数有效性
     */
    protected abstract boolean onFinish(RecordParams params);

    /**
     * 开始录制
     */
    protected abstract void doStartRecord(RecordParams params);

    @Override
    public NodesServer getNodesServer() {
        return nodesServer;
    }

    /**
     * Builds a new list on each call by concatenating the observers of every bound server in
     * binding order.
     */
    protected ArrayList<NodesObserver> getNodeInputs() {
        ArrayList<NodesObserver> inputs = new ArrayList<>();
        for (NodesServer nodeServer : nodesServerList) {
            inputs.addAll(nodeServer.getObservers());
        }
        return inputs;
    }

    /**
     * Called only from onSceneRendered while the lock is held, so doStartRecord runs inside that
     * lock on this path.
     */
    private void onRecordStarted(RecordParams params) {
        if (CameraLog.isEnabled()) {
            CameraLog.d(TAG, "on start record cost time:" + TimeUtil.format(TimeUtil.now() - startTimeMillis));
        }
        doStartRecord(params);
    }

    /**
     * Supplies an empty onProgress so listeners need implement only onStart, onFinish and onError.
     */
    public abstract static class RecordListenerAdapter implements RecordListener {
        @Override
        public void onProgress(long duration) {

        }

        /**
         * Optional hook outside the RecordListener interface; it does nothing unless a subclass
         * overrides it.
         */
        protected void onFrameTimestamp(long timestamp) {

        }
    }

    public interface RecordListener {

        void onStart();

        void onProgress(long duration);

        void onFinish(RecordResult result);

        void onError(String error);
    }

    /**
     * SOURCE retention, so the annotation is dropped at compile time; its members are ordinary
     * String constants usable as error values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RecordError {
        String ERROR_UNKNOWN = "UNKNOWN";
        String ERROR_AUDIO_PERMISSION_DENIED = "AUDIO_PERMISSION_DENIED";
        String ERROR_STOP_WHEN_FIRST_FRAME_NOT_READY = "STOP_RECORD_WHEN_FIRST_FRAME_NOT_YET_AVAILABLE";
        String ERROR_STORAGE_FULL = "STORAGE_FULL";
        String ERROR_STOP_RECORD_NOT_START = "STOP_ERROR_RECORD_NOT_START";
        String ERROR_HARDWARE_ENCODE_INIT_FAILED = "HARDWARE_ENCODE_INIT_FAILED";
    }

    /**
     * Settings are package-private fields that the chosen recorder reads through the builder
     * passed to its constructor.
     */
    public static final class Builder {
        @RecorderType
        int type = TYPE_DEFAULT;
        /**
         * Defaults to true; this class stores it and does not read it.
         */
        boolean enabled = true;
        BaseVideoRecorder.RecordListener listener;
        BaseVideoRecorder.RecordListenerAdapter listenerAdapter;

        /**
         * Only TYPE_SOFTWARE selects the software recorder; TYPE_DEFAULT, TYPE_HARDWARE and any
         * other number fall through the default label to the hardware recorder.
         */
        public BaseVideoRecorder build() {
            switch (type) {
                case TYPE_SOFTWARE:
                    return new SoftwareVideoRecorder(this);
                default:
                case TYPE_HARDWARE:
                    return new HardwareVideoRecorder(this);
            }
        }

        public Builder setListener(BaseVideoRecorder.RecordListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setListenerAdapter(RecordListenerAdapter listenerAdapter) {
            this.listenerAdapter = listenerAdapter;
            return this;
        }

        public Builder setType(@RecorderType int type) {
            this.type = type;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }
    }

    /**
     * 录制参数
     */
    public static class RecordParams {
        /**
         * Null when the params come from the public constructor, which turns start into a no-op.
         */
        private BaseVideoRecorder recorder;

        // 录制的视频保存的路径
        private String videoDir;

        // 是否将音频单独保存
        private boolean audioSeparateSave;

        // 录制的视频的名称(包含.xxx), 为空则自动以时间戳生成
        private String videoName;
        // 录制的音频的名称(包含.xxx)
        private String audioName;
        // 录制的视频的实际宽
        private int videoWidth;
        // 录制的视频的实际高
        private int videoHeight;

        // 需要录制的视频帧率
        private int frameRate = -1;
        // 视频码率
        private int videoBitrate;
        // 音频码率
        private int audioBitrate;
        //录制的渲染线程数量
        private int rendererCount;

        // 去除视频开头的时长
        private long discardDelta = 0;

        // 录制视频的方向
        @Orientation
        private int orientation = ORIENTATION_UNSPECIFIED;

        /**
         * 最大的输出时长，默认最长10分钟
         */
        private long maxOutputDuration = 600_000L;
        //水印尺寸
        private int watermarkWidth = 0;
        /**
         * Both watermark sizes stay 0 until setWatermark assigns them together with the bitmap and
         * position.
         */
        private int watermarkHeight = 0;
        //水印位置
        @WatermarkPosition
        private int watermarkPosition = 3;
        //水印图片
        private Bitmap watermark;

        /**
         * 用于录制视频加速的倍率
         * 0.5f-5f有效
         */
        private float recordSpeed = 1.0f;

        /**
         * 用于录制音频升降调的参数
         * 0.25f-2f有效
         */
        private float recordAudioPitch = 1.0f;
        /**
         * 是否需要录制音频
         */
        private boolean recordAudio = true;

        /**
         * 是否自动镜像，默认为 true
         */
        private boolean autoMirror = true;

        /**
         * 用于时间戳的计算的参数
         */
        private SpeedCurve speedCurve;

        /**
         * 去除录制视频中的某些时间段
         */
        private ArrayList<SkipTimeValue> skipTimeArray;

        /**
         * 音频权限被拒绝时是否静音录制，默认为false
         */
        private boolean mutelyWhenAudioPermissionDenied;
        /**
         * 是否只录制音频轨道，默认是 false
         */
        private boolean audioTrackOnly;
        /**
         * 录制使用的场景，由 {@link #createRecordScene(int, int)} 创建
         */
        private RenderScene recordScene;

        /**
         * 开始执行录制声明，执行录制
         */
        public void start() {
            // Delegates to the bound recorder, which may still drop the request if onFinish
            // rejects it or a start is already pending.
            if (recorder != null) {
                recorder.startRecord(this);
            }
        }

        /**
         * Leaves recorder null, so start on these params never records; use newRecordParams to get
         * bound params.
         */
        public RecordParams(String videoDir) {
            this.videoDir = videoDir;
        }

        /**
         * 内部使用的
         */
        private RecordParams(String videoDir, BaseVideoRecorder recorder) {
            this.videoDir = videoDir;
            this.recorder = recorder;
        }

        /**
         * 设置去除视频开头的时长
         *
         * @param discardDeltaMs 指定丢弃的时长
         * @return 录制参数
         */
        public RecordParams setDiscardDelta(long discardDeltaMs) {
            // Stored as given with no range check; 0 is the default.
            this.discardDelta = discardDeltaMs;
            return this;
        }

        /**
         * 设置录制视频的方向
         *
         * @param orientation 视频的方向
         * @return 录制参数
         */
        public RecordParams setOrientation(@Orientation int orientation) {
            this.orientation = orientation;
            return this;
        }

        /**
         * 设置录制视频的帧率
         *
         * @param fps 视频的帧率
         * @return 录制参数
         */
        public RecordParams setFrameRate(int fps) {
            // The default of -1 stays until this is called.
            this.frameRate = fps;
            return this;
        }

        /**
         * 设置录制视频的分辨率
         *
         * @param videoWidth  指定录制的视频的宽
         * @param videoHeight 指定录制的视频的高
         * @return 录制参数
         */
        public RecordParams setVideoSize(int videoWidth, int videoHeight) {
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;

            return this;
        }

        /**
         * 设置录制视频的实际码率
         *
         * @param videoBitrate 指定录制的视频码率
         * @return 录制参数
         */
        public RecordParams setVideoBitrate(int videoBitrate) {
            this.videoBitrate = videoBitrate;

            return this;
        }

        /**
         * 设置录制音频码率
         *
         * @param audioBitrate 指定录制的音频码率
         * @return 录制参数
         */
        public RecordParams setAudioBitrate(int audioBitrate) {
            this.audioBitrate = audioBitrate;

            return this;
        }

        /**
         * 设置录制的渲染线程数据
         *
         * @param rendererCount 录制渲染线程数量
         * @return 录制参数
         */
        public RecordParams setRendererCount(int rendererCount) {
            this.rendererCount = rendererCount;

            return this;
        }

        /**
         * 设置是否将音频单独保存成文件
         *
         * @param audioSeparateSave 音频单独保存
         * @return 录制参数
         */
        public RecordParams setAudioSeparateSave(boolean audioSeparateSave) {
            this.audioSeparateSave = audioSeparateSave;
            return this;
        }

        /**
         * 设置是否录制音频
         *
         * @param recordAudio 是否录制音频
         * @return 录制参数
         */
        public RecordParams setRecordAudio(boolean recordAudio) {
            this.recordAudio = recordAudio;
            return this;
        }

        /**
         * 设置是否只录制音频轨道，默认是 false
         *
         * @param audioTrackOnly true 为只录制音频
         */
        public RecordParams setAudioTrackOnly(boolean audioTrackOnly) {
            this.audioTrackOnly = audioTrackOnly;
            return this;
        }

        /**
         * 指定音频权限被拒绝时是否静音录制，默认为false
         */
        public RecordParams setMutelyWhenAudioPermissionDenied(boolean mutelyWhenAudioPermissionDenied) {
            this.mutelyWhenAudioPermissionDenied = mutelyWhenAudioPermissionDenied;
            return this;
        }

        /**
         * 设置时间戳计算参数
         *
         * @param speedCurve 速度曲线参数
         * @return 录制参数
         */
        public RecordParams setSpeedCurve(SpeedCurve speedCurve) {
            this.speedCurve = speedCurve;
            return this;
        }

        /**
         * 设置去除那些时间段
         *
         * @param skipTimeArray 去除的时间段
         * @return 录制参数
         */
        public RecordParams setSkipTimeArray(ArrayList<SkipTimeValue> skipTimeArray) {
            this.skipTimeArray = skipTimeArray;
            return this;
        }

        /**
         * 设置录制视频速率
         *
         * @param recordSpeed 速率，取值范围是 （0.5f - 5f）
         * @return 录制参数
         */
        public RecordParams setRecordSpeed(@FloatRange(from = 0.5f, to = 5.0f) float recordSpeed) {
            // @FloatRange is checked only by lint, so values outside 0.5 to 5 are stored
            // unchanged.
            this.recordSpeed = recordSpeed;
            return this;
        }

        /**
         * 设置录制音频升降调参数
         *
         * @param recordAudioPitch 升降调参数，0.25f-2f有效
         * @return 录制参数
         */
        public RecordParams setRecordAudioPitch(@FloatRange(from = 0.25f, to = 2.0f) float recordAudioPitch) {
            // Also stored unchanged; the 0.25 to 2 range is not enforced at run time.
            this.recordAudioPitch = recordAudioPitch;
            return this;
        }

        /**
         * 设置录制的视频名称
         *
         * @param name 视频名称，例如："abc.mp4"
         * @return 录制参数
         */
        public RecordParams setVideoName(String name) {
            this.videoName = name;
            return this;
        }

        /**
         * 设置录制的音频名称, 例如："abc.m4a"
         *
         * @param name 音频名称
         * @return 录制参数
         */
        public RecordParams setAudioName(String name) {
            this.audioName = name;
            return this;
        }

        /**
         * 设置录制的视频的最大时长，默认最长是10分钟
         *
         * @param maxVideoDuration 视频最大时长
         * @return 录制参数
         */
        public RecordParams setMaxOutputDuration(long maxVideoDuration) {

            // Uses the same unit as the default of 600_000, and the value is not checked.
            this.maxOutputDuration = maxVideoDuration;
            return this;
        }

        /**
         * 设置 Watermark属性
         *
         * @param watermark  水印
         * @param position   水印位置
         * @param outputW    水印宽度
         * @param outputH    水印高度
         * @return 录制参数
         */
        public RecordParams setWatermark(@NonNull Bitmap watermark, @WatermarkPosition int position, int outputW, int outputH) {
            // Sets all four watermark values at once, so a later call fully replaces an earlier
            // watermark.
            this.watermark = watermark;
            watermarkWidth = outputW;
            watermarkHeight = outputH;
            watermarkPosition = position;
            return this;
        }

        /**
         * 指定是否开启自动镜像
         *
         * @param autoMirror true 表示自动镜像
         */
        public RecordParams setAutoMirror(boolean autoMirror) {
            this.autoMirror = autoMirror;
            return this;
        }

        public long getDiscardDelta() {
            return discardDelta;
        }

        public boolean isAudioSeparateSave() {
            return audioSeparateSave;
        }

        public @Orientation
        int getOrientation() {
            return orientation;
        }

        public int getFrameRate() {
            return frameRate;
        }

        public int getVideoBitrate() {
            return videoBitrate;
        }

        public int getAudioBitrate() {
            return audioBitrate;
        }

        protected int getRendererCount() {
            return rendererCount;
        }

        public String getVideoDir() {
            return videoDir;
        }

        public int getVideoWidth() {
            return videoWidth;
        }

        public int getVideoHeight() {
            return videoHeight;
        }

        public SpeedCurve getSpeedCurve() {
            return speedCurve;
        }

        public ArrayList<SkipTimeValue> getSkipTimeArray() {
            return skipTimeArray;
        }

        public float getRecordSpeed() {
            return recordSpeed;
        }

        public float getRecordAudioPitch() {
            return recordAudioPitch;
        }

        public long getMaxOutputDuration() {
            return maxOutputDuration;
        }

        public boolean isRecordAudio() {
            return recordAudio;
        }

        public boolean isAudioTrackOnly() {
            return audioTrackOnly;
        }

        public boolean isMutelyWhenAudioPermissionDenied() {
            return mutelyWhenAudioPermissionDenied;
        }

        public boolean isAutoMirror() {
            return autoMirror;
        }

        public String getVideoName() {
            return videoName;
        }

        public String getAudioName() {
            return audioName;
        }

        public int getWatermarkWidth() {
            return watermarkWidth;
        }

        public int getWatermarkHeight() {
            return watermarkHeight;
        }

        public int getWatermarkPosition() {
            return watermarkPosition;
        }

        public Bitmap getWatermark() {
            return watermark;
        }

        public BaseVideoRecorder getRecorder() {
            return recorder;
        }

        /**
         * Replaces any previous scene with a new one named "record" at the given size. startRecord
         * defers the start only when this size exceeds the preview in width or height.
         */
        public void createRecordScene(int width, int height) {
            recordScene = new RenderScene("record");
            recordScene.setSize(width, height);
        }

        /**
         * Null speed curve, skip list or scene print as empty text rather than "null".
         */
        @Override
        public String toString() {
            return "RecordParams{" +
                    "mVideoDir='" + videoDir + '\'' +
                    ", mIsAudioSeparateSave=" + audioSeparateSave + '\'' +
                    ", mVideoName='" + videoName + '\'' +
                    ", mAudioName='" + audioName + '\'' +
                    ", mOrientation=" + orientation +
                    ", mMaxOutputVideoDuration=" + maxOutputDuration +
                    ", mWatermarkWidth=" + watermarkWidth +
                    ", mWatermarkHeight=" + watermarkHeight +
                    ", mWatermarkPosition=" + watermarkPosition +
                    ", mWatermark=" + watermark +
                    ", mRecordSpeed=" + recordSpeed +
                    ", mRecordAudioPitch=" + recordAudioPitch +
                    ", mRecordAudio=" + recordAudio +
                    ", mRecordMutelyWhenAudioPermissionDenied=" + mutelyWhenAudioPermissionDenied +
                    ", mRecordAudioTrackOnly=" + audioTrackOnly +
                    ", mAutoMirror=" + autoMirror +
                    ", mVideoWidth=" + videoWidth +
                    ", mVideoHeight=" + videoHeight +
                    ", mVideoBitrate=" + videoBitrate +
                    ", mAudioBitrate=" + audioBitrate +
                    ", mRecordRendererCount=" + rendererCount +
                    ", mDiscardDelta=" + discardDelta +
                    ", mTimeStamper=" + (speedCurve != null ? speedCurve.toString() : "") +
                    ", mSkipTimeArray=" + (skipTimeArray != null ? skipTimeArray.toString() : "") +
                    ", mRecordScene=" + (recordScene != null ? recordScene.toString() : "") +
                    '}';
        }
    }


    /**
     * 速度曲线的两个控制点 (controlX1, controlY1) 与 (controlX2, controlY2)
     */
    public static class SpeedCurve {
        /**
         * The four coordinates are stored exactly as passed, with no range or ordering checks.
         */
        private float controlX1;
        private float controlY1;
        private float controlX2;
        private float controlY2;

        public SpeedCurve(float controlX1, float controlY1, float controX2, float controlY2) {
            this.controlX1 = controlX1;
            this.controlY1 = controlY1;
            this.controlX2 = controX2;
            this.controlY2 = controlY2;
        }

        public float getControlX1() {
            return controlX1;
        }

        public float getControlX2() {
            return controlX2;
        }

        public float getControlY1() {
            return controlY1;
        }

        public float getControlY2() {
            return controlY2;
        }

        /**
         * Prints the two points compactly; for example, (0.25, 0.1) and (0.25, 1) give "{x1:0.25
         * y1:0.1 x2:0.25 y2:1.0}".
         */
        @Override
        public String toString() {
            return "{" +
                    "x1:" + controlX1 +
                    " y1:" + controlY1 +
                    " x2:" + controlX2 +
                    " y2:" + controlY2 +
                    '}';
        }
    }

    /**
     * One interval for RecordParams.setSkipTimeArray, holding a start and an end time.
     */
    public static class SkipTimeValue {
        private float startTime;
        private float endTime;

        /**
         * Nothing checks that startTime is not after endTime.
         */
        public SkipTimeValue(float startTime, float endTime) {
            this.startTime = startTime;
            this.endTime = endTime;
        }

        public float getEndTime() {
            return endTime;
        }

        public float getStartTime() {
            return startTime;
        }

        @Override
        public String toString() {
            return "SkipTimeValue{" +
                    "startTime=" + startTime +
                    ", endTime=" + endTime +
                    '}';
        }
    }
}
