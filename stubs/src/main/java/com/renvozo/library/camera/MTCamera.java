// Stand-in for the camera SDK's camera object (com.renvozo.library.camera.MTCamera): no camera device is
// opened here. It carries the value types that the project's camera code passes around (sizes, facing,
// aspect ratios, camera info, picture data). A built camera is a plain stand-in device: it keeps the nodes
// given to its Builder on its node server (the renamed nodes, o.f_2, too: the server is also an o.g_2), tells them
// of the screen's lifecycle steps (its renamed create, start, resume, pause, stop and destroy calls), of its
// building, opening and preview start (camera observers get the opened device, state observers hear it built,
// opening, opened successfully and starting its preview), gives its camera inputs one (empty) preview frame each
// time it resumes, and that frame (blank NV21 and RGBA buffers of the preview size) to its detection nodes that
// want frames (in order, each with the earlier nodes' results by tag, then each hears its own result), and tells
// its state callbacks and state observers once the preview component reports a frame on screen. For a camera that
// carries the SDK's statistics, leaving (a pause while its screen finishes) starts the quit-camera event, and the
// destroy, whose GL and EGL release steps its GL observers hear, ends it. A capture hands back the frame a run
// supplied (supplyFrame) or, without one, a plain grey JPEG of the picture size cut to the preview's aspect ratio. A recording (no encoder here)
// writes the bytes a run supplied (supplyVideo), or the frame, to the given path and reports its size and length.
package com.renvozo.library.camera;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;

import com.renvozo.library.camera.nodes.Node;
import com.renvozo.library.camera.nodes.NodesServer;
import com.renvozo.library.camera.nodes.observer.ActivityLifecycleObserver;
import com.renvozo.library.camera.nodes.observer.CameraLifecycleObserver;
import com.renvozo.library.camera.nodes.observer.CameraStateObserver;
import com.renvozo.library.camera.nodes.observer.FirstFrameObserver;
import com.renvozo.library.camera.nodes.observer.GlLifecycleObserver;
import com.renvozo.library.camera.nodes.observer.NodesCameraObserver;
import com.renvozo.library.camera.nodes.observer.StatisticsStateObserver;
import com.renvozo.library.camera.statistics.event.ApmEventReporter;
import com.renvozo.library.renderarch.arch.data.frame.InputFrame;
import com.renvozo.library.renderarch.arch.input.camerainput.BaseCameraInput;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class MTCamera {

    /** Receives a captured picture. */
    public interface PictureCallback {
        void onPictureTaken(PictureData data);
    }

    /**
     * Camera builder (renamed): collects the nodes (detectors, renderers, listeners, callbacks) that take
     * part in the camera, in order; a() builds the device.
     */
    public static class e_2 {
        private final List<Object> nodes = new ArrayList<>();
        private boolean optionEnabled;
        private Activity activity;

        public e_2() {
        }

        public e_2(Activity activity) {
            this.activity = activity;
        }

        public e_2 a(Object node) {
            if (node != null && !nodes.contains(node)) {
                nodes.add(node);
            }
            return this;
        }

        /** Camera options (extra device settings) on or off. */
        public e_2 f(boolean enabled) {
            optionEnabled = enabled;
            return this;
        }

        public List<Object> getNodes() {
            return Collections.unmodifiableList(nodes);
        }

        public MTCamera a() {
            return new MTCamera(nodes, activity);
        }
    }

    /** The builder under its plain name. */
    public static class Builder extends e_2 {
        public Builder() {
        }

        /** The camera lives in the given screen (its container). */
        public Builder(Activity activity) {
            super(activity);
        }

        public MTCamera build() {
            return a();
        }
    }

    /**
     * Camera state callback (renamed), told by the device: a(camera, info) once opened, a(info) when the
     * camera info is ready, b() once the preview's first frame is on screen, b(error) on a failure.
     */
    public abstract static class StateCallback {
        public void a(MTCamera camera, h_2 info) {
        }

        public void a(h_2 info) {
        }

        public void b() {
        }

        public void b(int error) {
        }
    }

    /** Preview configuration (renamed): aspect ratio (i), display orientation (d) and preview mode (h). */
    public static class q {
        public c_2 i = d_2.e;
        public int d;
        public int h;
    }

    /** A preview size (renamed): a is the width, b the height. */
    public static class r extends s {
        public r(int a, int b) {
            super(a, b);
        }
    }

    /** A picture size (renamed): a is the width, b the height. */
    public static class p extends s {
        public p(int a, int b) {
            super(a, b);
        }
    }

    /**
     * The camera's configuration (renamed): what a camera asks of its config on opening (facing, picture and
     * preview sizes, parameters, flash mode). The stand-in device asks nothing; these are the defaults.
     */
    public abstract static class f_2 {
        protected String a(boolean isFrontCamera, boolean hasTimeLine) {
            return isFrontCamera ? "FRONT_FACING" : "BACK_FACING";
        }

        public p c(h_2 info) {
            return null;
        }

        protected Boolean d() {
            return Boolean.FALSE;
        }

        protected r a(h_2 info, p pictureSize) {
            return null;
        }

        protected q a(q config) {
            return config;
        }

        public String a(h_2 info) {
            return "off";
        }
    }

    /** Preview aspect ratios (renamed). */
    public static class d_2 {
        public static final c_2 e = new c_2(4, 3);
        public static final c_2 g = new c_2(16, 9);
        /** The front facing, as camera info reports it (h_2.e()). */
        public static final String a = "FRONT_FACING";
    }

    private static volatile byte[] suppliedFrame;

    /** The encoded picture the next captures hand back (null: a plain grey picture). */
    public static void supplyFrame(byte[] jpeg) {
        suppliedFrame = jpeg;
    }

    private final List<Object> nodes;
    protected final NodesServer nodesServer = new NodesServer();
    private final CameraContainer container;
    private boolean opened;
    private boolean previewing;
    private String facing = "FRONT_FACING";
    private Size pictureSize = new Size(640, 480);

    public MTCamera() {
        this(new ArrayList<>());
    }

    protected MTCamera(List<Object> nodes) {
        this(nodes, null);
    }

    protected MTCamera(List<Object> nodes, Activity activity) {
        this.nodes = new ArrayList<>(nodes);
        container = new CameraContainer(activity);
        tell(Node.class, nodesServer::register);
        tell(com.renvozo.library.camera.o.f_2.class, nodesServer::register);
        // The device hears of the first frame on screen with its nodes, and tells its state callbacks.
        nodesServer.register(new FirstFrameObserver() {
            @Override
            public void onFirstFrameAvailable() {
                tell(StateCallback.class, StateCallback::b);
                tell(CameraStateObserver.class, node -> {
                    if (!(node instanceof FirstFrameObserver)) {
                        node.onFirstFrameAvailable();
                    }
                });
            }
        });
        tell(CameraStateObserver.class, node -> node.onCameraBuilt(this));
    }

    /** Tells each node of the given kind, in the builder's order (lifecycle steps, opening, frames). */
    protected <T> void tell(Class<T> kind, Consumer<T> step) {
        for (Object node : nodes) {
            if (kind.isInstance(node)) {
                step.accept(kind.cast(node));
            }
        }
    }

    public List<Object> getNodes() {
        return Collections.unmodifiableList(nodes);
    }

    /** The camera SDK's performance events are kept for a camera that carries its statistics. */
    private boolean hasStatistics() {
        return nodes.stream().anyMatch(StatisticsStateObserver.class::isInstance);
    }

    public void open(String facing) {
        tell(CameraStateObserver.class, CameraStateObserver::onCameraOpening);
        this.facing = facing;
        opened = true;
        tell(NodesCameraObserver.class, node -> node.afterCameraOpen(this, new CameraDelegate()));
        tell(CameraStateObserver.class, node -> node.onCameraOpenSuccess(this, info()));
    }

    public void startPreview() {
        if (opened) {
            tell(CameraStateObserver.class, node -> node.beforeStartPreview(info()));
            previewing = true;
        }
    }

    public void stopPreview() {
        previewing = false;
    }

    public void close() {
        previewing = false;
        opened = false;
    }

    public boolean isOpened() {
        return opened;
    }

    public boolean isPreviewing() {
        return previewing;
    }

    public String getFacing() {
        return facing;
    }

    public void setPictureSize(Size pictureSize) {
        if (pictureSize != null) {
            this.pictureSize = pictureSize;
        }
    }

    private q config = new q();
    private h_2 info;
    private String flashMode = "off";
    private int zoom;

    private h_2 info() {
        if (info == null || !info.getFacing().equals(facing)) {
            info = new h_2(facing, new Size(640, 480), pictureSize);
        }
        return info;
    }

    /** Start (renamed): opens the camera (unless it is open) and tells the nodes and callbacks. */
    public void I() {
        if (!opened) {
            open(facing);
        }
        tell(CameraLifecycleObserver.class, node -> node.onStart(container));
        for (Object node : nodes) {
            if (node instanceof StateCallback) {
                ((StateCallback) node).a(this, info());
                ((StateCallback) node).a(info());
            }
            if (node instanceof CameraStateObserver) {
                ((CameraStateObserver) node).onCameraOpened(this, info());
            }
        }
    }

    /** Resume (renamed): starts the preview; its frame goes to each camera input. */
    public void H() {
        if (!opened) {
            I();
        }
        tell(CameraLifecycleObserver.class, node -> node.onResume(container));
        startPreview();
        tell(BaseCameraInput.class, node -> node.submitFrame(new InputFrame()));
        detect();
    }

    /** The preview frame goes to the detection nodes that want one now. */
    private void detect() {
        Size size = info().getPreviewSize();
        com.renvozo.library.renderarch.arch.data.b.c_2 frame = new com.renvozo.library.renderarch.arch.data.b.c_2();
        frame.a = new com.renvozo.library.renderarch.arch.data.b.g_2();
        frame.a.a = new byte[size.width * size.height * 3 / 2];
        frame.a.b = size.width;
        frame.a.c = size.height;
        frame.a.d = size.width;
        frame.b = new com.renvozo.library.renderarch.arch.data.b.a_2();
        frame.b.a = java.nio.ByteBuffer.allocate(size.width * size.height * 4);
        frame.b.b = size.width;
        frame.b.c = size.height;
        frame.b.d = size.width * 4;
        Map<String, Object> results = new HashMap<>();
        List<com.renvozo.library.camera.o.a_2> detectors = new ArrayList<>();
        tell(com.renvozo.library.camera.o.a_2.class, node -> {
            if (node.v()) {
                results.put(node.r(), node.a(frame, results));
                detectors.add(node);
            }
        });
        com.renvozo.library.renderarch.arch.data.b.h_2 frameInfo = new com.renvozo.library.renderarch.arch.data.b.h_2();
        for (com.renvozo.library.camera.o.a_2 node : detectors) {
            node.a(results.get(node.r()), frameInfo);
        }
    }

    /** Pause (renamed): when the screen is finishing, the user is leaving the camera. */
    public void G() {
        stopPreview();
        tell(CameraLifecycleObserver.class, node -> node.onPause(container));
        if (hasStatistics() && container.getContext() instanceof Activity
                && ((Activity) container.getContext()).isFinishing()) {
            ApmEventReporter.getInstance().getSessionEvent().startDefault();
        }
    }

    /** Stop (renamed). */
    public void J() {
        close();
        tell(CameraLifecycleObserver.class, node -> node.onStop(container));
    }

    /** Destroy (renamed): the GL and EGL are released, which ends the quit-camera event. */
    public void F() {
        close();
        tell(GlLifecycleObserver.class, node -> {
            node.beforeGlRelease();
            node.afterGlRelease();
            node.beforeEglRelease();
            node.afterEglRelease();
        });
        if (hasStatistics()) {
            ApmEventReporter.getInstance().getSessionEvent().finishDefault();
        }
        tell(GlLifecycleObserver.class, GlLifecycleObserver::onEglStopped);
        tell(CameraLifecycleObserver.class, node -> node.onDestroy(container));
    }

    /** The camera is closed. */
    public boolean z() {
        return !opened;
    }

    /** The camera can be switched (it is open). */
    public boolean N() {
        return opened;
    }

    /** The current camera info, null while closed. */
    public h_2 u() {
        return opened ? info() : null;
    }

    /** The current preview configuration. */
    public q v() {
        return config;
    }

    public void a(q config) {
        if (config != null) {
            this.config = config;
        }
    }

    /** Flash mode supported: the stand-in device has only "off". */
    public boolean b(String flashMode) {
        return "off".equals(flashMode);
    }

    /** Sets the flash mode; false when the mode is not supported. */
    public boolean f(String flashMode) {
        if (!b(flashMode)) {
            return false;
        }
        this.flashMode = flashMode;
        return true;
    }

    /** Zoom value. */
    public void b(int zoom) {
        this.zoom = zoom;
    }

    /** Permission results reach the camera: nothing to do for the stand-in. */
    public void a(int requestCode, String[] permissions, int[] grantResults) {
    }

    /** Create (renamed), with the saved state: the nodes are told the screen and its view are created. */
    public void a(android.os.Bundle savedInstanceState) {
        tell(CameraLifecycleObserver.class, node -> {
            node.onCreate(container, savedInstanceState);
            node.onViewCreated(container, savedInstanceState);
            if (node instanceof ActivityLifecycleObserver) {
                ((ActivityLifecycleObserver) node).onPostCreate(container, savedInstanceState);
            }
        });
    }

    /** Hands back one picture at once, on the calling thread; nothing when the camera is not previewing. */
    public boolean takePicture(PictureCallback callback) {
        if (!previewing || callback == null) {
            return false;
        }
        PictureData data = new PictureData();
        byte[] frame = suppliedFrame;
        if (frame == null) {
            // The picture is cut to the preview's aspect ratio (long side over short side).
            int width = pictureSize.width;
            int height = pictureSize.height;
            float aspect = config.i == null ? 0f : config.i.a();
            if (aspect > 0f && width > height * aspect) {
                width = Math.round(height * aspect);
            } else if (aspect > 0f) {
                height = Math.round(width / aspect);
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.GRAY);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            bitmap.recycle();
            frame = out.toByteArray();
        }
        data.data = frame;
        data.needMirror = "FRONT_FACING".equals(facing);
        callback.onPictureTaken(data);
        return true;
    }

    /** What the recording stand-in reports. */
    public interface RecordCallback {
        void onRecordStart();

        void onRecordFinish(String path, int width, int height, long durationMs);

        void onRecordError();
    }

    private static volatile byte[] suppliedVideo;

    /** The encoded video the next recordings write (null: the frame of a capture). */
    public static void supplyVideo(byte[] video) {
        suppliedVideo = video;
    }

    private RecordCallback recordCallback;
    private String recordPath;
    private int recordWidth;
    private int recordHeight;
    private long recordStart;

    /** Starts a recording of the preview; a size of -1 takes the picture size. False when not previewing. */
    public boolean startRecord(String path, int width, int height, RecordCallback callback) {
        if (!previewing || recordPath != null || path == null) {
            return false;
        }
        recordPath = path;
        recordWidth = width > 0 ? width : pictureSize.width;
        recordHeight = height > 0 ? height : pictureSize.height;
        recordStart = android.os.SystemClock.uptimeMillis();
        recordCallback = callback;
        if (callback != null) {
            callback.onRecordStart();
        }
        return true;
    }

    public boolean isRecording() {
        return recordPath != null;
    }

    /** Ends the recording: the file is written and its length (ms since the start) reported. */
    public void stopRecord() {
        String path = recordPath;
        RecordCallback callback = recordCallback;
        recordPath = null;
        recordCallback = null;
        if (path == null) {
            return;
        }
        byte[] video = suppliedVideo;
        if (video == null) {
            video = suppliedFrame != null ? suppliedFrame : new byte[0];
        }
        java.io.File file = new java.io.File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            out.write(video);
        } catch (java.io.IOException e) {
            if (callback != null) {
                callback.onRecordError();
            }
            return;
        }
        if (callback != null) {
            callback.onRecordFinish(path, recordWidth, recordHeight,
                    android.os.SystemClock.uptimeMillis() - recordStart);
        }
    }

    /** The stand-in device runs no camera API: it is no Camera2 device and has no Camera.Parameters. */
    public boolean isUsingCamera2() {
        return false;
    }

    public android.hardware.Camera.Parameters getCameraParameters() {
        return null;
    }

    /** The stand-in device makes no engine reports. */
    public void setStatisticsCallback(com.renvozo.library.egl.engine.stats.StatisticsDispatcher.Callback callback) {
    }

    /** Told of the camera's events. */
    public interface CameraEventListener {
    }

    /** What drives the opened camera device. */
    public static class CameraDelegate {
    }

    public static class Size {
        public final int width;
        public final int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public String toString() {
            return width + "x" + height;
        }
    }

    public static class PreviewSize extends Size {
        public PreviewSize(int width, int height) {
            super(width, height);
        }
    }

    public static class PictureSize extends Size {
        public PictureSize(int width, int height) {
            super(width, height);
        }
    }

    /** Size of the camera output as seen by the AR nodes. */
    public static class CameraSize extends Size {
        public CameraSize(int width, int height) {
            super(width, height);
        }
    }

    /** A width and height pair under the SDK's renamed name (aspect ratios, camera sizes). */
    public static class s extends Size {
        /** Width and height under the SDK's renamed field names. */
        public final int a;
        public final int b;

        public s(int width, int height) {
            super(width, height);
            this.a = width;
            this.b = height;
        }
    }

    /** The camera's configuration as the segment detector is told of it (set up and changed). */
    public static class CameraConfig {
    }

    /** An aspect ratio (renamed name of the SDK). */
    public static class c_2 {
        public final int width;
        public final int height;

        public c_2(int width, int height) {
            this.width = width;
            this.height = height;
        }

        /** The ratio as width over height (4:3 gives 1.333). */
        public float a() {
            return height == 0 ? 0f : (float) width / height;
        }
    }

    /** The opened camera's information (renamed name of the SDK). */
    public static class h_2 extends CameraInfo {
        public h_2(String facing, Size previewSize, Size pictureSize) {
            super(facing, previewSize, pictureSize);
        }

        /** Facing: "FRONT_FACING" (d_2.a) or "BACK_FACING". */
        public String e() {
            return "FRONT_FACING".equals(getFacing()) ? d_2.a : getFacing();
        }

        /** Supported preview sizes. */
        public List<r> d() {
            List<r> sizes = new ArrayList<>();
            for (PreviewSize size : getSupportedPreviewSizes()) {
                sizes.add(new r(size.width, size.height));
            }
            return sizes;
        }

        /** Supported picture sizes. */
        public List<p> r() {
            List<p> sizes = new ArrayList<>();
            for (PictureSize size : getSupportedPictureSizes()) {
                sizes.add(new p(size.width, size.height));
            }
            return sizes;
        }

        /** Camera id: "1" front, "0" back. */
        public String a() {
            return "FRONT_FACING".equals(getFacing()) ? "1" : "0";
        }

        /** Preview width. */
        public int k() {
            return getPreviewSize() == null ? 0 : getPreviewSize().width;
        }

        /** Preview height. */
        public int l() {
            return getPreviewSize() == null ? 0 : getPreviewSize().height;
        }

        /** Zoom supported: the stand-in device has no zoom. */
        public boolean C() {
            return false;
        }

        /** Smooth zoom supported. */
        public boolean f() {
            return false;
        }

        /** Stepped zoom supported. */
        public boolean b() {
            return false;
        }
    }

    /** Output formats a sensor can give pictures in. */
    public enum ResultFormat {
        JPEG, YUV_420_888, RAW_SENSOR
    }

    public enum Facing {
        FRONT, BACK
    }

    public enum AspectRatio {
        FULL_SCREEN("[Full Screen]"), RATIO_16_9("[AspectRatio 16:9]"), RATIO_4_3("[AspectRatio 4:3]"),
        RATIO_1_1("[AspectRatio 1:1]");

        private final String description;

        AspectRatio(String description) {
            this.description = description;
        }

        /** The SDK's description of the ratio, e.g. "[AspectRatio 4:3]" (the feature hub switches on it). */
        @Override
        public String toString() {
            return description;
        }
    }

    public enum CameraState {
        IDLE, OPENING, OPENED, PREVIEWING, CAPTURING, CLOSING, CLOSED
    }

    /** What the opened camera reports: facing ("FRONT_FACING"/"BACK_FACING"), sizes and modes. */
    public static class CameraInfo {
        private final String facing;
        private final Size previewSize;
        private final Size pictureSize;

        public CameraInfo(String facing, Size previewSize, Size pictureSize) {
            this.facing = facing;
            this.previewSize = previewSize;
            this.pictureSize = pictureSize;
        }

        public String getFacing() {
            return facing;
        }

        public Size getPreviewSize() {
            return previewSize;
        }

        public Size getPictureSize() {
            return pictureSize;
        }

        public List<int[]> getSupportedFpsRanges() {
            return new ArrayList<>();
        }

        public List<PreviewSize> getSupportedPreviewSizes() {
            List<PreviewSize> sizes = new ArrayList<>();
            if (previewSize != null) {
                sizes.add(new PreviewSize(previewSize.width, previewSize.height));
            }
            return sizes;
        }

        public List<PictureSize> getSupportedPictureSizes() {
            List<PictureSize> sizes = new ArrayList<>();
            if (pictureSize != null) {
                sizes.add(new PictureSize(pictureSize.width, pictureSize.height));
            }
            return sizes;
        }

        public List<String> getSupportedFlashModes() {
            return new ArrayList<>();
        }
    }

    /** One captured picture: encoded bytes, rotation, mirroring and crop (fractions of the frame). */
    public static class PictureData {
        public byte[] data;
        public int orientation;
        public boolean needMirror;
        public RectF cropRect = new RectF(0f, 0f, 1f, 1f);
    }

    public static class PictureInfo {
    }

    public static class OpenInfo {
    }

    public static class CloseInfo {
    }
}
