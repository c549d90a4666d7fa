package com.elrovio.camera.arkernel;

import android.view.MotionEvent;

import com.elrovio.camera.detection.GlEventQueue;
import com.renvozo.library.renderarch.arch.consumer.RendererManager;
import com.renvozo.library.renderarch.arch.data.frame.PreviewFrameData;

/**
 * 渲染代理基类：一个可开关的渲染环节。子类按各自的渲染入口（render / renderFrame / onRender）
 * 处理一帧；没有处理的入口原样返回输入纹理。GL 事件经 queueEvent 投递到所在管线给的事件队列
 * （相机的 CameraFeatureHub，或静态图片的 ImageProcessor）；还没有队列时在调用线程立即执行。
 */
public abstract class BaseRenderProxy {

    private volatile boolean enabled = true;
    /** 管线整体开关（CameraFeatureHub.setModulesActive）：关着时这个环节不处理帧。 */
    private volatile boolean active = true;
    private volatile GlEventQueue eventQueue;
    private volatile boolean mirror;
    private volatile boolean reloadPending;
    /** 检测结果：按结果类型存放最近一帧的数据。 */
    private final java.util.Map<Class<?>, Object> detectionData = new java.util.concurrent.ConcurrentHashMap<>();
    /** 这个环节需要的检测结果类型。 */
    private final java.util.Set<Class<?>> requiredData = java.util.concurrent.ConcurrentHashMap.newKeySet();

    public boolean isEnabled() {
        return enabled && active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setEventQueue(GlEventQueue eventQueue) {
        this.eventQueue = eventQueue;
    }

    public void runOnRenderThread(Runnable action) {
        GlEventQueue queue = eventQueue;
        if (queue != null) {
            queue.runOnRenderThread(action);
        } else if (action != null) {
            action.run();
        }
    }

    public void setEnable(boolean enable) {
        enabled = enable;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void setReloadPending(boolean reloadPending) {
        this.reloadPending = reloadPending;
    }

    /** The latest result of this type that the detection pipeline handed in, null when there is none. */
    public <T> T getDetectionResult(Class<T> type) {
        return type.cast(detectionData.get(type));
    }

    /** Hands in the latest result of a type; null drops the old one. */
    public void updateData(Object data, Class<?> type) {
        if (data == null) {
            detectionData.remove(type);
        } else {
            detectionData.put(type, data);
        }
    }

    /** Whether this stage asks the pipeline for results of this type. */
    public boolean needData(Class<?> type) {
        return requiredData.contains(type);
    }

    public void setDetectionRequired(boolean required, Class<?> type) {
        if (required) {
            requiredData.add(type);
        } else {
            requiredData.remove(type);
        }
    }

    protected void queueEvent(Runnable event) {
        GlEventQueue queue = eventQueue;
        if (queue != null) {
            queue.queueEvent(event);
        } else if (event != null) {
            event.run();
        }
    }

    public void onPause() {
    }

    public void onResume() {
    }

    /** Each preview frame (or the still picture's frame) as the pipeline hands it on. */
    public void onPreviewFrame(PreviewFrameData frameData) {
    }

    public void init() {
    }

    public void start() {
    }

    public void release() {
    }

    public void onGlInit() {
    }

    public void onGlRelease() {
    }

    public void onGlResourceInit() {
    }

    public void onGlResourceRelease() {
    }

    public boolean onTouchEvent(MotionEvent e) {
        return false;
    }

    public int render(int x, int y, int textureId, int programType, int keepAlpha, int width, boolean faceHttm) {
        return textureId;
    }

    public int renderFrame(int srcFrameBuffer, int dstFrameBuffer, int srcTexture, int dstTexture, int width, int height, boolean isMainProcess) {
        return srcTexture;
    }

    /** By default a frame goes through renderFrame (as the main process for preview frames). */
    public int onRender(int srcFrameBuffer, int dstFrameBuffer, int srcTexture, int dstTexture, int width, int height, boolean isCaptureFrame) {
        return renderFrame(srcFrameBuffer, dstFrameBuffer, srcTexture, dstTexture, width, height, !isCaptureFrame);
    }

    /** This stage as a step of the camera's renderer order (it draws through onRender). */
    public RendererManager.Renderer getRenderer() {
        return this::onRender;
    }

    /** This stage as an entry of a camera input's render chain. */
    public com.renvozo.library.j.a.m.b_2.b_3 getRenderConfig() {
        return new com.renvozo.library.j.a.m.b_2.b_3(getRenderer());
    }
}
