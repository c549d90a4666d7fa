/*
 * Connects a camera session to a three-stage render pipeline. Preview bytes or submitted frames
 * enter a camera input engine; its successful results go to a frame producer, and the producer's
 * successful results go to a render partner. Each finished or failed result is recycled back
 * through the producer and the engine. Camera, activity-lifecycle, orientation and node callbacks
 * are turned into actions on these stages. Readiness is tracked by four flags under prepareLock
 * (input engine, producer, render partner, EGL engine): onResume clears the prepared mark, and
 * onPause blocks until all four are set before pausing the producer and input and releasing the
 * EGL core. Subclasses supply the input module, log tag and session hooks, and are created through
 * a self-typed builder.
 */
package com.renvozo.library.renderarch.arch.input.camerainput;

import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.renvozo.library.camera.CameraContainer;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.nodes.NodesReceiver;
import com.renvozo.library.camera.nodes.NodesServer;
import com.renvozo.library.camera.nodes.observer.ActivityLifecycleObserver;
import com.renvozo.library.camera.nodes.observer.CameraConfigObserver;
import com.renvozo.library.camera.nodes.observer.CameraStateObserver;
import com.renvozo.library.camera.nodes.observer.DeviceOrientationObserver;
import com.renvozo.library.camera.nodes.observer.FacingChangeObserver;
import com.renvozo.library.camera.nodes.observer.FirstFrameObserver;
import com.renvozo.library.camera.nodes.observer.PreviewFrameObserver;
import com.renvozo.library.camera.nodes.observer.PreviewParamsObserver;
import com.renvozo.library.camera.nodes.observer.RenderInputObserver;
import com.renvozo.library.camera.nodes.observer.SessionObserver;
import com.renvozo.library.camera.nodes.observer.StatisticsObserver;
import com.renvozo.library.camera.nodes.observer.SurfaceTextureSizeObserver;
import com.renvozo.library.camera.nodes.NodesObserver;
import com.renvozo.library.camera.util.CameraLog;
import com.renvozo.library.camera.util.CameraLogSwitch;
import com.renvozo.library.renderarch.arch.data.frame.InputFrame;
import com.renvozo.library.renderarch.arch.data.frame.result.FrameResult;
import com.renvozo.library.renderkit.arch.DetectorConfig;
import com.renvozo.library.renderkit.arch.InputModule;
import com.renvozo.library.renderkit.arch.ProcessFrame;
import com.renvozo.library.renderkit.arch.adapter.EngineAdapter;
import com.renvozo.library.renderkit.arch.annotation.CameraThread;
import com.renvozo.library.renderkit.arch.annotation.EngineLifecycleListener;
import com.renvozo.library.render.core.annotation.RenderThread;
import com.renvozo.library.egl.engine.EglEngine;
import com.renvozo.library.egl.engine.EglEngineManager;
import com.renvozo.library.egl.engine.EngineProvider;
import com.renvozo.library.renderkit.arch.engine.EngineStateListener;
import com.renvozo.library.renderkit.arch.error.RenderErrorListener;
import com.renvozo.library.renderkit.arch.input.AbsRenderInput;
import com.renvozo.library.renderkit.arch.input.CameraInputEngine;
import com.renvozo.library.renderkit.arch.input.InputEngine;
import com.renvozo.library.renderkit.arch.listener.RenderEventListener;
import com.renvozo.library.renderkit.arch.partner.AbsRenderPartner;
import com.renvozo.library.renderkit.arch.partner.RenderModules;
import com.renvozo.library.renderkit.arch.partner.RenderPartner;
import com.renvozo.library.renderkit.arch.producer.FrameProducer;
import com.renvozo.library.egl.core.consumer.RenderConsumer;
import com.renvozo.library.egl.data.RenderFrame;
import com.renvozo.library.render.util.TimeUtil;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Acts as the observer for many node callback interfaces at once, so a single instance registered
 * with a node server receives camera state, lifecycle, preview-frame, orientation, first-frame and
 * statistics events. Many callbacks are empty and exist only to satisfy those interfaces.
 */
public abstract class BaseCameraInput extends AbsRenderInput implements CameraStateObserver,
        CameraConfigObserver, ActivityLifecycleObserver, PreviewFrameObserver, DeviceOrientationObserver,
        FirstFrameObserver, PreviewParamsObserver, RenderInputObserver, StatisticsObserver,
        FacingChangeObserver, SessionObserver {
    /**
     * Bound to the main looper; its only use is EngineControl.runOnMainThread.
     */
    @NonNull
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Built once by the subclass through createInputModule; the engine, producer and render
     * partner below are all taken from it.
     */
    private final InputModule cameraInput;
    /**
     * Cast from cameraInput.getInputEngine(), so the input module must return a CameraInputEngine
     * or construction fails with a ClassCastException.
     */
    private final CameraInputEngine frameProcessor;
    private final FrameProducer frameProducer;
    private final RenderPartner renderPartner;
    /**
     * Created lazily by getInputController from the three pipeline stages; setOrientation and
     * startInput reach the dispatcher through it.
     */
    private InputController inputController;
    private NodesServer nodesServer;
    /**
     * Set to null in onDestroy, which is why isNodesReady checks for null.
     */
    private CameraNodesManager nodesManager;

    /**
     * Chooses whether the primary or the secondary engine stage drives engineReady and the EGL
     * thread; when the builder supplies an engine, the engine's isPreviewEnabled value overrides
     * the builder flag.
     */
    private boolean primaryDisplay;
    private RenderErrorListener errorListener;
    private CameraStatistics statsListener;
    private RenderConsumer perfTracker;
    private EglEngineManager mtEngine;

    // 各渲染环节的准备状态，由prepareLock保护
    private boolean cameraInputReady;
    private boolean producerReady;
    private boolean renderPartnerReady;
    private boolean engineReady;
    /**
     * Set true in onResume and resetPrepared, false in onPause and pauseAfterPrepare; it is read
     * only by the diagnostic log in notifyPrepareIfReady.
     */
    private boolean resumed;
    /**
     * Acts as a latch: it is set true at most once per cycle in notifyPrepareIfReady and is
     * cleared only by onResume or resetPrepared.
     */
    private boolean prepared;
    private final Object prepareLock = new Object();
    /**
     * Chooses the full or the reduced branch of onPause and onResume; changing it takes effect at
     * the next lifecycle call.
     */
    private boolean renderEnabled = true;
    /**
     * Last degrees reported by onDeviceOrientationChanged; also returned to the nodes manager
     * through nodesCallback.getDeviceOrientation.
     */
    private int deviceOrientation;
    /**
     * -1 means no pending value, in which case updateProcessOrientation derives the orientation
     * from deviceOrientation instead.
     */
    private int pendingOrientation = -1;
    private int orientation;

    /**
     * Multiplies the camera preview size to get the surface texture size; for example, 0.5 turns a
     * 1920x1080 preview into 960x540.
     */
    private float previewSizeScale = 1.0f;
    private MTCamera.PreviewSize previewSize;
    /**
     * The size last pushed to the input engine; updatePreviewSize compares against it to skip
     * unchanged sizes, and clearSurfaceTextureSize nulls it so the next update is always pushed.
     */
    private MTCamera.PreviewSize surfaceTextureSize;

    private boolean autoRenderEnabled = true;
    private EngineControl engineControl = new EngineControl();
    /**
     * Volatile because it can be written through the public setter on one thread and read in
     * onResetFirstFrame on a callback thread.
     */
    private volatile boolean skipFirstFrameDetect;
    private ErrorNotifier errorNotifier = new ErrorNotifier();
    private boolean statsEnabled = false;
    /**
     * Gates statistics recording in the render partner's onFinish; it is set by
     * onFirstFrameAvailable and cleared when the preview surface is reset or the facing changes.
     */
    private AtomicBoolean firstFrameReady = new AtomicBoolean();

    /**
     * Registered on the engine's share stage; only its release callback matters, and it clears
     * engineReady so a later onPause waits for a fresh prepare.
     */
    private final EngineStateListener renderStateListener =
            new EngineStateListener() {
                @Override
                public void onPrepared(RenderFrame frame) {
                }

                @Override
                public void onReleased() {
                    setEngineReady(false);
                }

                @Override
                public void onQuit() {
                }
            };

    /**
     * Registered on the primary or the secondary stage, chosen by primaryDisplay; that stage's
     * prepare and release set and clear engineReady, the fourth readiness flag.
     */
    private final EngineStateListener displayStateListener =
            new EngineStateListener() {
                @Override
                public void onPrepared(RenderFrame frame) {
                    setEngineReady(true);
                }

                @Override
                public void onReleased() {
                    setEngineReady(false);
                }

                @Override
                public void onQuit() {
                }
            };

    @Override
    public void onCaptureEnd() {
    }

    @Override
    public void onCameraClosed() {
    }

    // 阻塞直到相机输入、producer、渲染和引擎都准备好
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    private void waitForPrepared() {
        if (CameraLog.isEnabled()) {
            CameraLog.d(getLogTag(), " [LifeCycle]waitPrepared " + prepared);
        }
        synchronized (prepareLock) {
            if (!prepared) {
                try {
                    prepareLock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        if (CameraLog.isEnabled()) {
            CameraLog.d(getLogTag(), " [LifeCycle]waitPrepared completed.");
        }
    }

    /**
     * A null argument leaves that stage's flag unchanged. For example, the producer's onPrepared
     * calls this with (null, true, null), which only sets producerReady and then re-checks whether
     * all four flags are now true.
     */
    private void onRenderStateChanged(Boolean cameraS, Boolean producerS, Boolean partnerS) {
        synchronized (prepareLock) {
            if (cameraS != null || producerS != null || partnerS != null) {
                if (cameraS != null) {
                    cameraInputReady = cameraS;
                }
                if (producerS != null) {
                    producerReady = producerS;
                }
                if (partnerS != null) {
                    renderPartnerReady = partnerS;
                }
                // Called while prepareLock is already held; Java monitors are reentrant, so the
                // nested synchronized block in notifyPrepareIfReady does not block.
                notifyPrepareIfReady();
                if (cameraInputReady && producerReady && renderPartnerReady) {
                    if (CameraLog.isEnabled()) {
                        CameraLog.e(getLogTag(),
                                "[LifeCycle]--------------RenderPartner prepare end, prepare preview step(2/4)--------------");
                    }
                }
                if (!cameraInputReady && !producerReady && !renderPartnerReady) {
                    CameraLog.e(getLogTag(),
                            "--------------[LifeCycle]RenderPartner stop end, stop preview step(2/4)--------------");
                }
            } else {
                if (CameraLog.isEnabled()) {
                    CameraLog.e(getLogTag(), "onOneRenderPartnerStateChange error,state all null!");
                }

            }
        }
    }

    private void setPreviewSize(MTCamera.PreviewSize size) {
        previewSize = size;
    }

    @CameraThread
    private void feedFrameData(byte[] data, int format, int skipFrame) {
        frameProducer.feedPreviewData(data, format, skipFrame);
    }

    private MTCamera.PreviewSize getPreviewSize() {
        return previewSize;
    }

    /**
     * Adds 90 degrees and wraps at 360. For example, device orientation 270 gives (270 + 90) % 360
     * = 0, and 90 gives 180. A pending orientation other than -1 takes precedence over the device
     * value.
     */
    private void updateProcessOrientation() {
        int orientation;
        if (pendingOrientation == -1) {
            orientation = (deviceOrientation + 90) % 360;
            if (CameraLog.isEnabled()) {
                CameraLog.d(getLogTag(), "Update process orientationA: " + orientation);
            }
        } else {
            orientation = (pendingOrientation + 90) % 360;
            if (CameraLog.isEnabled()) {
                CameraLog.d(getLogTag(), "Update process orientationB: " + orientation);
            }
        }
        setOrientation(orientation);
    }

    /**
     * Stores the value for getOrientation and forwards it to the dispatcher; the first call
     * creates the input controller as a side effect.
     */
    private void setOrientation(int orientation) {
        this.orientation = orientation;
        getInputController().getDispatcher().setOrientation(orientation);
    }

    /**
     * Updates the EGL engine flag under the same lock as the other three flags, so waitForPrepared
     * sees a consistent set.
     */
    private void setEngineReady(boolean isReady) {
        synchronized (prepareLock) {
            engineReady = isReady;
            notifyPrepareIfReady();
        }
    }

    /**
     * When the nodes report cameraDiscard as true, the input controller is disabled; when false,
     * it is enabled.
     */
    private void updateRenderPaused(boolean cameraDiscard) {
        getInputController().setEnabled(!cameraDiscard);
    }

    /**
     * Wires each stage's completion to the next: the engine's success goes to the producer, and
     * the producer's success goes to the render partner. Each stage's prepare, stop and resume
     * also update the readiness flags. It must run after the three stage fields are assigned,
     * which is why the constructor calls it last.
     */
    private void registerListeners() {
        // Gives the input engine a direct reference to the producer, alongside the listener-based
        // hand-off below.
        frameProcessor.setProducer(frameProducer);
        //注册camerainputengine结果的监听
        frameProcessor.setFlowListener(new CameraInputFlow.FlowListener() {
            @Override
            public void onPrepared() {
                onRenderStateChanged(true, null, null);
            }

            @Override
            public void onStopped() {
                onRenderStateChanged(false, null, null);
            }

            @RenderThread
            @Override
            public void onError(int resultCode, FrameResult output, String msg) {
                // Result code -2 is ignored here; any other code calls the subclass's
                // onInputError. In both cases the failed output is still recycled and the message
                // logged.
                switch (resultCode) {
                    case -2:
                        break;
                    default:
                        onInputError();
                }
                if (output != null) {
                    frameProcessor.recycle(output);
                }
                if (CameraLog.isEnabled() && !TextUtils.isEmpty(msg)) {
                    CameraLog.e(frameProcessor.getTag(), msg);
                }
            }

            @Override
            public void onResumed() {
                onRenderStateChanged(true, null, null);
            }

            @RenderThread
            @Override
            public void onFrameStart(FrameResult result) {
            }

            @RenderThread
            @Override
            public void onFinish(int resultCode, FrameResult output) {
                // On code 0 the result is handed to the producer, which then owns it until its own
                // listener recycles or forwards it. Any other code returns the result to the
                // engine immediately.
                if (resultCode == 0) {
                    frameProducer.produce(output);
                } else {
                    CameraLog.e(getLogTag(), "CameraInputEngine frameFlowListener onFinish resultCode:" + resultCode);
                    frameProcessor.recycle(output);
                }
            }
        });
        //注册producer结果的监听
        frameProducer.setFlowListener(new FrameProducer.FlowListener() {
            @Override
            public void onPrepared() {
                onRenderStateChanged(null, true, null);
            }

            @Override
            public void onStopped() {
                onRenderStateChanged(null, false, null);
            }

            @Override
            public void onResumed() {
                onRenderStateChanged(null, true, null);
            }

            @RenderThread
            @Override
            public void onError(int resultCode, FrameResult result, String msg) {
                // A failed producer result is returned to both the producer and the engine,
                // because both hold resources tied to the same FrameResult.
                if (result != null) {
                    frameProducer.recycle(resultCode, result);
                    frameProcessor.recycle(result);
                }
                if (CameraLog.isEnabled() && !TextUtils.isEmpty(msg)) {
                    CameraLog.e(frameProducer.getTag(), msg);
                }
            }

            @RenderThread
            @Override
            public void onRequestFrame() {
                // The producer pulls the next frame from the engine through this call, so frame
                // pacing is driven by the producer.
                frameProcessor.requestFrame();
            }

            @RenderThread
            @Override
            public void onFinish(int resultCode, FrameResult renderData) {
                if (resultCode == 0) {
                    // Closes the primary_total timer before rendering, so render time is not
                    // counted in it.
                    renderData.timeStats.end("primary_total");
                    renderPartner.render(renderData);
                } else {
                    CameraLog.e(getLogTag(), "Producer frameFlowListener onFinish resultCode:" + resultCode);
                    frameProducer.recycle(resultCode, renderData);
                    frameProcessor.recycle(renderData);
                }
            }
        });
        //注册render结果的监听
        renderPartner.setFlowListener(new AbsRenderPartner.FlowListener() {
            @Override
            public void onPrepared() {
                onRenderStateChanged(null, null, true);
            }

            @Override
            public void onStopped() {
                onRenderStateChanged(null, null, false);
            }

            @Override
            public void onResumed() {
                onRenderStateChanged(null, null, true);
            }

            @Override
            public void onFinish(int resultCode, FrameResult output) {
                // Recording needs a successful frame, a statistics object (null after onDestroy)
                // and a first frame already seen. The parameter is the texture size, for example
                // "1280x720".
                if (resultCode == 0) {
                    output.timeStats.end("render_total");
                    output.timeStats.end("one_frame_handle");
                    CameraStatistics statistics = statsListener;
                    if (statistics != null && firstFrameReady.get()) {
                        String param = output.frameData.texture.size.width + "x" + output.frameData.texture.size.height;
                        statistics.record(output.timeStats.getResults(), param);
                    }
                }
                // Recycling happens whatever the result code, so each rendered or failed frame
                // ends up back in both the producer and the engine.
                frameProducer.recycle(resultCode, output);
                frameProcessor.recycle(output);
            }

            @Override
            public void onRenderFrame(ProcessFrame frame, boolean shouldRender) {
                // A frame the partner decides not to draw is handed back to the producer at once,
                // instead of waiting for onFinish.
                if (!shouldRender) {
                    frameProducer.recycleFrame(frame);
                }
            }

            @Override
            public void onError(int resultCode, FrameResult output, String msg) {
                if (output != null) {
                    frameProducer.recycle(resultCode, output);
                    frameProcessor.recycle(output);
                }
                if (CameraLog.isEnabled() && !TextUtils.isEmpty(msg)) {
                    CameraLog.e(renderPartner.getTag(), msg);
                }
            }
        });
    }

    /**
     * Sets prepared and wakes all waiters only on the first moment all four flags are true; later
     * calls while prepared is still true do nothing but log, so a waiter is notified once per
     * prepare cycle.
     */
    private void notifyPrepareIfReady() {
        synchronized (prepareLock) {
            if (cameraInputReady && producerReady && renderPartnerReady && engineReady && !prepared) {
                prepared = true;
                prepareLock.notifyAll();
            } else {
                if (CameraLog.isEnabled()) {
                    CameraLog.d(getLogTag(),
                            "tryNotifyPrepareLock but " + cameraInputReady + " " + producerReady
                                    + " "
                                    + renderPartnerReady + " " + engineReady + " " + resumed + " " + prepared);
                }
            }
        }
    }

    /**
     * Runs only when the engine is an EngineAdapter; the adapter then receives the three stages
     * and the error listener.
     */
    private void bindEngineInfo() {
        if (mtEngine instanceof EngineAdapter) {
            EngineAdapter engine = (EngineAdapter) mtEngine;
            engine.bind(null, frameProcessor, frameProducer, renderPartner, errorListener);
        }
    }

    /**
     * Scales the preview size and pushes it only if it differs from the last pushed size. For
     * example, a 1920x1080 preview at scale 0.75 gives 1440x810; if the surface texture is already
     * 1440x810 the method returns false. Otherwise the engine, the field and every
     * SurfaceTextureSizeObserver node are updated, and it returns true. With no preview size yet
     * it returns false.
     */
    private boolean updatePreviewSize() {
        if (CameraLog.isEnabled()) {
            CameraLog.d(getLogTag(), "Set preview size scale to " + previewSizeScale);
        }
        if (previewSize != null) {
            // The cast truncates toward zero, so a fractional product such as 1001 * 0.5 = 500.5
            // becomes 500.
            int width = (int) (previewSize.width * previewSizeScale);
            int height = (int) (previewSize.height * previewSizeScale);
            if (surfaceTextureSize != null) {
                if (surfaceTextureSize.width == width && surfaceTextureSize.height == height) {
                    return false;
                }
            }
            CameraLog.d(getLogTag(), "Set surface texture size: " + width + "x" + height);
            frameProcessor.setSurfaceTextureSize(width, height);
            surfaceTextureSize = new MTCamera.PreviewSize(width, height);
            // Observers are notified only after bindServer has supplied a node server; before
            // that, the size is stored but nobody is told.
            if (getNodesServer() != null) {
                ArrayList<NodesObserver> nodeList = getNodesServer().getObservers();
                for (int i = 0; i < nodeList.size(); i++) {
                    if (nodeList.get(i) instanceof SurfaceTextureSizeObserver)
                        ((SurfaceTextureSizeObserver) nodeList.get(i)).onSurfaceTextureSizeChanged((MTCamera.Size) surfaceTextureSize);
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean isPreviewFrameRequired() {
        return true;
    }

    @Override
    public boolean isInputRunning() {
        return !cameraInput.isStopped();
    }

    /**
     * nodesCallback is a field initializer, and field initializers run before this body, so it is
     * already non-null when the nodes manager is created here.
     */
    protected BaseCameraInput(CameraInputBuilder builder) {
        nodesManager = new CameraNodesManager(nodesCallback, builder.renderConfig);
        errorListener = builder.errorListener;
        skipFirstFrameDetect = builder.skipFirstFrame;
        previewSizeScale = builder.previewScale;
        autoRenderEnabled = builder.autoRenderEnabled;
        statsEnabled = builder.statsEnabled;

        // perfTracker is otherwise set only by bindRenderConsumer, which applies statsEnabled
        // there as well.
        if (perfTracker != null) {
            perfTracker.setEnabled(statsEnabled);
        }

        // Uses a default statistics object when the builder has none, so statsListener is non-null
        // from here until onDestroy.
        statsListener = builder.statsListener == null ? new CameraStatistics.Builder().build() : builder.statsListener;
        primaryDisplay = builder.primaryDisplay;
        if (builder.mtEngine == null) {
            mtEngine = new EglEngineManager();
        } else {
            mtEngine = builder.mtEngine;
            primaryDisplay = mtEngine.isPreviewEnabled();
        }
        // The abstract factory is called from this constructor, before subclass field initializers
        // run, so implementations cannot rely on their own instance fields being set.
        cameraInput = createInputModule(mtEngine, builder.useInputModule);
        frameProcessor = (CameraInputEngine) cameraInput.getInputEngine();
        frameProducer = cameraInput.getProducer();
        renderPartner = cameraInput.getRenderPartner();
        setMirror(builder.mirror);
        frameProcessor.setStatisticsEnabled(statsListener.isEnabled());
        frameProcessor.setAutoRender(builder.autoRenderEnabled);
        //绑定mtEngine的配置信息
        bindEngineInfo();
        //注册engine回调
        mtEngine.setShareContextErrorListener(new EglEngine.ShareContextErrorListener() {
            @Override
            @EngineLifecycleListener
            public void onShareContextError() {
                frameProducer.onContextLost();
                errorNotifier.onError(18, "Share context error");
            }
        });
        frameProducer.setErrorListener(new RenderErrorListener() {
            @Override
            public void onError(int code, String message) {
                // Code 16 stops the input module here and again in ErrorNotifier, which is
                // harmless because both just set it not running.
                if (code == 16) {
                    cameraInput.setRunning(false);
                }
                errorNotifier.onError(code, message);
            }
        });
        // The same stage choice is repeated in onDestroy to remove these listeners, so
        // primaryDisplay must not change after construction.
        mtEngine.getShareStage().addStateListener(renderStateListener);
        (primaryDisplay ? mtEngine.getPrimaryStage() : mtEngine.getSecondaryStage()).addStateListener(displayStateListener);
        registerListeners();
    }

    /**
     * False before the manager reports ready and always false after onDestroy.
     */
    public boolean isNodesReady() {
        return nodesManager != null && nodesManager.isReady();
    }

    /**
     * Called from nodesCallback.onPrepared, just before the input controller is enabled or
     * disabled.
     */
    protected abstract void onSessionStart();

    protected abstract void onCameraRestart();

    protected abstract String getLogTag();

    /**
     * Queried by the nodes manager through nodesCallback.isInputReady.
     */
    protected abstract boolean isInputReady();

    /**
     * Called for every input engine error except result code -2.
     */
    protected abstract void onInputError();

    protected abstract InputModule createInputModule(EglEngineManager engineManager, boolean useInputModule);

    @Override
    public void onPreviewParamsChanged(RectF focusRectF, boolean cameraDiscard, Rect visibleRect, boolean rectTrans,
                                       Rect previewClipRect) {
    }

    /**
     * The stored degrees are also what the nodes manager reads through getDeviceOrientation.
     */
    @Override
    public void onDeviceOrientationChanged(int degrees) {
        deviceOrientation = degrees;
        updateProcessOrientation();
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void submitFrame(InputFrame frame) {
        frameProcessor.submitFrame(frame);
    }

    @Override
    public void onDisplayRotationChanged(int rotation) {
        frameProcessor.setDisplayRotation(rotation);
    }

    @Override
    public void onPreviewRestart() {
    }

    @Override
    public void onPreviewSurfaceReset() {
        firstFrameReady.set(false);
        CameraStatistics statistics = statsListener;
        if (statistics != null) {
            statistics.reset();
        }
    }

    @Override
    public void onFacingChangeStart(@NonNull MTCamera.Facing facing) {
    }

    @Override
    public void onFacingChanged(@NonNull MTCamera.Facing newFacing, @NonNull MTCamera.Facing currentFacing) {
        firstFrameReady.set(false);
        CameraStatistics statistics = statsListener;
        if (statistics != null) {
            statistics.reset();
        }
    }

    @Override
    public void onCameraReleased() {
    }

    @Override
    public void onCameraConnected() {
    }

    @Override
    public void onCaptureStart() {
    }

    @Override
    public void onCameraError(int errorCode) {
    }

    @Override
    public void onCameraOpenFailed(String sessionPresetEnum) {
    }

    @Override
    public void onCameraWarning(String sessionPresetEnum) {
    }

    public void setMirror(boolean mirror) {
        frameProcessor.setMirror(mirror);
    }

    /**
     * The only overload that passes a detect orientation; all the boolean overloads end in the
     * eight-argument version, which passes -1.
     */
    public void configureNodes(AbsRenderInput.NodesConfig config) {
        nodesManager.configure(config.isAutoRenderEnabled(),
                config.isBeautyManagerEnabled(),
                config.isFullScreen(),
                config.isFocusEnabled(),
                config.isSecondDetectorEnabled(),
                config.isOseeAdasEnabled(),
                config.getDetectWidth(),
                config.getDetectHeight(),
                config.getDetectOrientation());
    }

    /**
     * Defaults added along the chain: full screen false, focus true, second detector false, the
     * last boolean false, and a detect size of 0 x 0.
     */
    public void configureNodes(boolean isAutoRenderEnabled, boolean enableBeautyManager) {
        configureNodes(isAutoRenderEnabled, enableBeautyManager, false, true);
    }

    public void configureNodes(boolean isAutoRenderEnabled, boolean enableBeautyManager, boolean isFullScreen) {
        configureNodes(isAutoRenderEnabled, enableBeautyManager, isFullScreen, true);
    }

    public void configureNodes(boolean isAutoRenderEnabled, boolean enableBeautyManager, boolean isFullScreen,
                               boolean enableFocus) {
        configureNodes(isAutoRenderEnabled, enableBeautyManager, isFullScreen, enableFocus, false);
    }

    /**
     * Fills in false for the second-detector flag, then the next overload fills in false for the
     * last boolean.
     */
    public void configureNodes(boolean isAutoRenderEnabled, boolean enableBeautyManager, boolean isFullScreen,
                               boolean enableFocus, int detectWidth, int detectHeight) {
        configureNodes(isAutoRenderEnabled, enableBeautyManager, isFullScreen, enableFocus, false, detectWidth,
                detectHeight);
    }

    public void configureNodes(boolean isAutoRenderEnabled, boolean enableBeautyManager, boolean isFullScreen,
                               boolean enableFocus, boolean enableSecondDetector) {
        configureNodes(isAutoRenderEnabled, enableBeautyManager, isFullScreen, enableFocus, enableSecondDetector, 0, 0);
    }

    public void configureNodes(boolean isAutoRenderEnabled, boolean enableBeautyManager, boolean isFullScreen,
                               boolean enableFocus, boolean enableSecondDetector, int detectWidth, int detectHeight) {
        configureNodes(isAutoRenderEnabled, enableBeautyManager, isFullScreen, enableFocus, enableSecondDetector,
                false, detectWidth, detectHeight);
    }

    public void configureNodes(boolean isAutoRenderEnabled, boolean enableBeautyManager, boolean isFullScreen,
                               boolean enableFocus, boolean enableSecondDetector, boolean enableOseeADAS) {
        configureNodes(isAutoRenderEnabled, enableBeautyManager, isFullScreen, enableFocus, enableSecondDetector,
                enableOseeADAS, 0, 0);
    }

    /**
     * Final overload of the chain; it forwards everything to the nodes manager with detect
     * orientation -1.
     */
    public void configureNodes(boolean isAutoRenderEnabled, boolean enableBeautyManager, boolean isFullScreen,
                               boolean enableFocus, boolean enableSecondDetector, boolean enableOseeADAS,
                               int detectWidth, int detectHeight) {
        nodesManager.configure(isAutoRenderEnabled,
                enableBeautyManager,
                isFullScreen,
                enableFocus,
                enableSecondDetector,
                enableOseeADAS,
                detectWidth,
                detectHeight,
                -1);
    }

    public boolean isAutoRenderEnabled() {
        return autoRenderEnabled;
    }

    @Override
    public void onValidRectChanged(RectF rectF) {
        frameProcessor.setValidRect(rectF);
    }

    @Override
    public void bindRenderConsumer(RenderConsumer tracker) {
        if (tracker != null) {
            tracker.setEnabled(statsEnabled);
        }
        cameraInput.setRenderConsumer(tracker);
        mtEngine.setRenderConsumer(tracker);
        perfTracker = tracker;
    }

    /**
     * Non-null from construction until onDestroy sets it to null.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public CameraStatistics getStatsListener() {
        return statsListener;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void addStatisticsListener(CameraStatistics.Listener statsObserver) {
        CameraStatistics statistics = statsListener;
        if (statistics != null) {
            statistics.addListener(statsObserver);
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void removeStatisticsListener(CameraStatistics.Listener statsObserver) {
        CameraStatistics statistics = statsListener;
        if (statistics != null) {
            statistics.removeListener(statsObserver);
        }
    }

    @Override
    public void onPreviewStop() {
        CameraStatistics statistics = statsListener;
        if (statistics != null) {
            statistics.stop();
        }
    }

    @Override
    public void onPreviewStart() {
        CameraStatistics statistics = statsListener;
        if (statistics != null) {
            statistics.start();
        }
    }

    @Override
    public void bindServer(NodesServer nodesServer) {
        this.nodesServer = nodesServer;
        renderPartner.bindServer(nodesServer);
        frameProducer.bindServer(this.nodesServer);
        mtEngine.bindServer(this.nodesServer);
        cameraInput.bindServer(this.nodesServer);
        if (cameraInput instanceof NodesReceiver) {
            ((NodesReceiver) cameraInput).bindServer(this.nodesServer);
            this.nodesServer.register((NodesReceiver) cameraInput);
        }
    }

    @Override
    public NodesServer getNodesServer() {
        return nodesServer;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void setRenderEnabled(boolean enabled) {
        renderEnabled = enabled;
        if (enabled) {
            nodesManager.resetNodes();
        }
    }

    @Override
    public void onCameraInfoChanged(MTCamera.CameraInfo config) {
    }

    @Override
    public void onCameraOpened(MTCamera camera, MTCamera.CameraInfo effect) {

    }

    @Override
    public void onCreate(CameraContainer dispatcher, Bundle bundle) {

    }

    @Override
    public void onViewCreated(CameraContainer dispatcher, Bundle bundle) {
        renderPartner.initialize();
    }

    @Override
    public void onPostCreate(CameraContainer dispatcher, Bundle bundle) {
        mtEngine.prepareEglThread(primaryDisplay);
    }

    @Override
    public void onSaveInstanceState(CameraContainer dispatcher, Bundle bundle) {

    }

    @Override
    public void onRestoreInstanceState(CameraContainer dispatcher, Bundle bundle) {

    }

    @Override
    public void onConfigurationChanged(CameraContainer dispatcher, Bundle bundle) {

    }

    @Override
    public void onStart(CameraContainer dispatcher) {
    }

    @Override
    public void onStop(CameraContainer dispatcher) {
        mtEngine.stopEngines();
    }

    @Override
    public void onRestart(CameraContainer dispatcher) {
    }

    @Override
    public void onWindowFocusGained(CameraContainer dispatcher) {
    }

    @Override
    public void onDetachedFromWindow(CameraContainer dispatcher) {
    }

    @Override
    public void onAttachedToWindow(CameraContainer dispatcher) {
    }

    @Override
    public void onWindowFocusLost(CameraContainer dispatcher) {
    }

    @Override
    public void onPause(CameraContainer dispatcher) {
        CameraLog.d(getLogTag(), " [LifeCycle]onInternalPause");
        CameraLogSwitch.setEnabled(true);
        if (renderEnabled) {
            RenderConsumer tracker = perfTracker;
            // Non-zero only when a consumer is bound and enabled; it then measures wait_resume
            // (the wait for prepare) and all_pause (the whole pause), both in milliseconds.
            long waitStart = 0;
            if (tracker != null && tracker.isEnabled()) {
                waitStart = TimeUtil.now();
            }
            waitForPrepared();
            if (tracker != null && tracker.isEnabled() && waitStart > 0) {
                tracker.record("wait_resume", TimeUtil.toMillis((TimeUtil.now() - waitStart)));
            }
            frameProducer.pause();
            cameraInput.pause();
            mtEngine.releaseEglCore();
            if (tracker != null && tracker.isEnabled() && waitStart > 0) {
                tracker.record("all_pause", TimeUtil.toMillis((TimeUtil.now() - waitStart)));
            }
        } else {
            mtEngine.releaseEglCore();
        }
        resumed = false;
        CameraLogSwitch.setEnabled(false);
    }

    @Override
    public void onResume(CameraContainer dispatcher) {
        CameraLog.d(getLogTag(), " [LifeCycle]onInternalResume");
        resumed = true;
        prepared = false;
        if (renderEnabled) {
            mtEngine.startPrepare(new EglEngineManager.PrepareCallback() {
                @Override
                public void onPrepareFinished() {
                    if (CameraLog.isEnabled()) {
                        CameraLog.d(getLogTag(), "mMTEngine.prepareEglCore prepareRenderPartner");
                    }
                    getEngineControl().startInput();
                }
            });
        } else {
            mtEngine.startPrepare(null);
        }
    }

    @Override
    public void onFirstFrameAvailable() {
        if (CameraLog.isEnabled()) {
            CameraLog.d(getLogTag(), "onFirstFrameAvailable");
        }
        frameProducer.setSkipFirstFrame(false);
        firstFrameReady.set(true);
    }

    @Override
    public void onResetFirstFrame() {
        if (CameraLog.isEnabled()) {
            CameraLog.d(getLogTag(), "onResetFirstFrame, skip first frame detect: " + skipFirstFrameDetect);
        }
        frameProducer.setSkipFirstFrame(skipFirstFrameDetect);
    }

    @Override
    @CameraThread
    public void onPreviewFrame(byte[] data, int format, int skipFrame) {
        feedFrameData(data, format, skipFrame);
    }

    public boolean isRenderEnabled() {
        return renderEnabled;
    }

    public void setSkipFirstFrameDetect(boolean skipFirstFrameDetect) {
        this.skipFirstFrameDetect = skipFirstFrameDetect;
    }

    /**
     * Inner class holding the outer instance, so collaborators can reach the private pipeline
     * stages and sizes through a narrow set of calls.
     */
    public class EngineControl {

        /**
         * Sets the same interval on both the input engine (widened to long) and the render
         * partner, keeping their pacing aligned.
         */
        public void setFrameInterval(int frameTime) {
            frameProcessor.setFrameInterval((long) frameTime);
            renderPartner.setFrameInterval(frameTime);
        }

        public void setFrameSize(int width, int height) {
            frameProcessor.setFrameSize(width, height);
        }

        public void setPreviewSize(MTCamera.PreviewSize size) {
            BaseCameraInput.this.setPreviewSize(size);
        }

        public void runOnMainThread(Runnable runnable) {
            mainHandler.post(runnable);
        }

        public boolean isAutoRenderEnabled() {
            return autoRenderEnabled;
        }

        public InputEngine getFrameProcessor() {
            return frameProcessor;
        }

        public EglEngineManager getMtEngine() {
            return mtEngine;
        }

        public void pauseInput() {
            cameraInput.pause();
        }

        /**
         * After this, the next updatePreviewSize always pushes a size, even if it equals the old
         * one.
         */
        public void clearSurfaceTextureSize() {
            surfaceTextureSize = null;
        }

        /**
         * Resumes the input module and then starts the dispatcher; this is the step onResume runs
         * once the engine has prepared.
         */
        public void startInput() {
            cameraInput.resume();
            getInputController().getDispatcher().start();
        }

        public void updatePreviewSize() {
            BaseCameraInput.this.updatePreviewSize();
        }

        public void resetProducer() {
            frameProducer.reset();
        }

        public void updateOrientation() {
            BaseCameraInput.this.updateProcessOrientation();
        }
    }

    /**
     * Self-typed builder: each setter returns this cast to T, so a subclass must declare itself as
     * T for chained calls to keep its own type. Defaults: scale 1.0, auto render, input module,
     * primary display, mirror and first-frame skipping on; statistics off.
     */
    public abstract static class CameraInputBuilder<T extends CameraInputBuilder<T>> {
        private float previewScale = 1.0f;
        private AbsRenderInput.RenderConfig renderConfig;
        private CameraStatistics statsListener;
        private EglEngineManager mtEngine;
        private RenderErrorListener errorListener;
        private boolean autoRenderEnabled = true;
        private boolean useInputModule = true;
        private boolean primaryDisplay = true;
        private boolean statsEnabled = false;
        private boolean mirror = true;
        private boolean skipFirstFrame = true;

        public T setPreviewScale(float previewScale) {
            this.previewScale = previewScale;
            return (T) this;
        }

        public T setMtEngine(EglEngineManager mtEngine) {
            this.mtEngine = mtEngine;
            return (T) this;
        }

        public T setRenderConfig(AbsRenderInput.RenderConfig renderConfig) {
            this.renderConfig = renderConfig;
            return (T) this;
        }

        public T setErrorListener(RenderErrorListener errorListener) {
            this.errorListener = errorListener;
            return (T) this;
        }

        public T setStatsListener(CameraStatistics statsListener) {
            this.statsListener = statsListener;
            return (T) this;
        }

        public T setPrimaryDisplay(boolean primaryDisplay) {
            this.primaryDisplay = primaryDisplay;
            return (T) this;
        }

        public abstract BaseCameraInput build();

        public T setAutoRenderEnabled(boolean autoRenderEnabled) {
            this.autoRenderEnabled = autoRenderEnabled;
            return (T) this;
        }

        public T setUseInputModule(boolean useInputModule) {
            this.useInputModule = useInputModule;
            return (T) this;
        }

        public T setMirror(boolean mirror) {
            this.mirror = mirror;
            return (T) this;
        }

        public T setStatsEnabled(boolean statsEnabled) {
            this.statsEnabled = statsEnabled;
            return (T) this;
        }

        public T setSkipFirstFrame(boolean skipFirstFrame) {
            this.skipFirstFrame = skipFirstFrame;
            return (T) this;
        }
    }

    @MainThread
    public void setPreviewSizeScale(float scale) {
        if (CameraLog.isEnabled()) {
            CameraLog.d(getLogTag(), "setPreviewSizeScale scale: " + scale);
        }
        previewSizeScale = scale;
        updatePreviewSize();
    }

    public int getOrientation() {
        return orientation;
    }


    public InputModule getCameraInput() {
        return cameraInput;
    }

    public MTCamera.Size getSurfaceTextureSize() {
        return surfaceTextureSize;
    }

    public EngineControl getEngineControl() {
        return engineControl;
    }

    /**
     * Package-private; ErrorNotifier calls it for error codes 16 and 18.
     */
    void stopInput() {
        cameraInput.setRunning(false);
    }

    public void stopRender() {
        renderPartner.pauseRender();
    }

    public void startRender() {
        renderPartner.resumeRender();
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public InputController getInputController() {
        if (inputController == null) {
            inputController = new InputController(frameProcessor, frameProducer, renderPartner);
        }
        return inputController;
    }

    public void addRenderEventListener(RenderEventListener renderEventListener) {
        renderPartner.addRenderEventListener(renderEventListener);
    }

    public void removeRenderEventListener(RenderEventListener renderEventListener) {
        renderPartner.removeRenderEventListener(renderEventListener);
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void resetPrepared() {
        prepared = false;
        resumed = true;
    }

    public void addRenderModules(RenderModules.Module... renderModuleList) {
        renderPartner.addModules(renderModuleList);
    }


    @Override
    public void onDestroy(CameraContainer dispatcher) {
        nodesManager = null;
        errorListener = null;
        if (statsListener != null) {
            statsListener.release();
        }
        renderPartner.release();
        statsListener = null;
        frameProducer.release();
        mtEngine.bindServer((NodesServer) null);
        mtEngine.setShareContextErrorListener((EglEngine.ShareContextErrorListener) null);
        mtEngine.getShareStage().removeStateListener(renderStateListener);
        (primaryDisplay ? mtEngine.getPrimaryStage() : mtEngine.getSecondaryStage()).removeStateListener(displayStateListener);
    }

    @Override
    public void onCameraDisconnected() {

    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void pauseAfterPrepare() {
        waitForPrepared();
        resumed = false;
    }

    public EngineProvider getEngineProvider() {
        return mtEngine;
    }

    /**
     * Bridge the nodes manager uses to push processing config into the input engine and to read
     * readiness, orientation and capture size back.
     */
    private CameraNodesManager.Callback nodesCallback =
            new CameraNodesManager.Callback() {
                @Override
                public void onProcessConfigChanged(AbsRenderInput.Processor beautify,
                                                   AbsRenderInput.Processor processor,
                                                   int deviceOrientation,
                                                   DetectorConfig detectorConfig,
                                                   boolean isFullScreen) {
                    // Config goes to the engine first, and the render partner is marked node-ready
                    // only after that.
                    frameProcessor.setProcessConfig(beautify,
                            processor,
                            deviceOrientation,
                            detectorConfig,
                            isFullScreen);
                    renderPartner.setNodesReady(true);
                }

                @Override
                public boolean isInputReady() {
                    return BaseCameraInput.this.isInputReady();
                }

                @Override
                public int getDeviceOrientation() {
                    return deviceOrientation;
                }

                @Override
                public void onPrepared(boolean cameraDiscard) {
                    onSessionStart();
                    updateRenderPaused(cameraDiscard);
                }

                @Override
                public void onRestart() {
                    onCameraRestart();
                }

                @Override
                public MTCamera.PreviewSize getCaptureSurfaceSize() {
                    MTCamera.Size previewSize = getPreviewSize();
                    MTCamera.Size surfaceSize = getSurfaceTextureSize();
                    if (previewSize != null) {
                        int width = (int) (previewSize.width * 1.0f);
                        int height = (int) (previewSize.height * 1.0f);

                        if (surfaceSize == null || surfaceSize.width != width || surfaceSize.height != height) {
                            if (CameraLog.isEnabled()) {
                                CameraLog.d(getLogTag(), "getCapture surface texture size: " + width + "x" + height);
                            }
                            return new MTCamera.PreviewSize(width, height);
                        }
                    }
                    return null;
                }
            };

    /**
     * Central error path for engine and producer errors: codes 16 and 18 stop the input first,
     * then every code is passed to the builder's listener if one is still set.
     */
    private class ErrorNotifier implements RenderErrorListener {
        @Override
        public void onError(int code, String message) {
            if (CameraLog.isEnabled()) {
                CameraLog.e(getLogTag(), "MTErrorNotifierProxy notifyError code:" + code);
            }
            switch (code) {
                case 16:
                case 18:
                    stopInput();
                    break;
            }

            if (errorListener != null) {
                errorListener.onError(code, message);
            }

        }
    }

}
