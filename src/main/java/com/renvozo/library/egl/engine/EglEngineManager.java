/*
 * Runs three EGL engines as a chain in which the render and resource engines share the primary
 * engine's GL context. Preparing starts at the primary engine, whose prepared frame hands its
 * shared context to the render engine and, with preview, to the resource engine; the last engine
 * of the chain then fires the one-shot prepare callback. On start each engine binds to the handler
 * and frame of the engine before it: render to primary, resource to render. Release runs the other
 * way, each stopped engine releasing the one upstream, while the caller waits on a two-party
 * barrier that the primary engine's stop opens. Node servers are told of pause, stop and finish
 * along the way.
 */
package com.renvozo.library.egl.engine;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.renvozo.library.camera.nodes.Node;
import com.renvozo.library.camera.nodes.NodeServer;
import com.renvozo.library.camera.nodes.NodesServer;
import com.renvozo.library.camera.nodes.observer.FinishNode;
import com.renvozo.library.camera.nodes.observer.LifecycleNode;
import com.renvozo.library.camera.nodes.observer.base.NodeItem;
import com.renvozo.library.camera.util.CameraLog;
import com.renvozo.library.egl.core.annotation.EngineThread;
import com.renvozo.library.egl.core.consumer.RenderConsumer;
import com.renvozo.library.egl.core.engine.handle.EngineHandle;
import com.renvozo.library.egl.data.RenderFrame;
import com.renvozo.library.egl.data.RenderSurface;

import java.util.ArrayList;
import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CyclicBarrier;

public class EglEngineManager implements EngineProvider {

    /**
     * Two parties: the caller blocked in releaseEglCore and the primary listener's stop callback;
     * each pass opens only when both have arrived.
     */
    private final CyclicBarrier stepBarrier = new CyclicBarrier(2);
    /**
     * Decides whether the resource engine is part of the chain and so which engine is the tail;
     * true until prepareEglThread sets it.
     */
    private boolean previewEnabled = true;

    /**
     * Latest server passed to setNodeServer, possibly null; only finish notices read it.
     */
    private NodeServer currentNodeServer;
    /**
     * Last server whose isNormal() was true; a later server that is not normal leaves it
     * unchanged, and pause and stop notices read it.
     */
    private NodeServer lastNodeServer;
    private boolean primaryDone;
    private boolean renderDone;
    /**
     * One-shot: cleared right after the tail engine reports it is prepared, so a later prepared
     * event does not fire it again.
     */
    private PrepareCallback prepareCallback;

    private EglEngine.EngineCallback stateCallback;

    public interface PrepareCallback {
        void onPrepareFinished();
    }

    /**
     * Listener on the primary engine: it spreads its shared context to the downstream engines and
     * ends the release wait.
     */
    private EngineLifecycleListener primaryListener = new EngineLifecycleListener() {

        @Override
        public void onBeforeStop() {

        }

        @Override
        public void onEngineCreated() {

        }

        @Override
        public void onPrepared(RenderFrame frame) {
            // A null frame leaves the downstream engines unprepared and the prepare callback
            // unfired.
            if (frame != null) {
                renderEngine.prepare(frame.getSharedContext());
                if (previewEnabled) {
                    resourceEngine.prepare(frame.getSharedContext());
                }
            }
        }

        @Override
        public void onHandlerCreated(Handler handler) {

        }

        @Override
        public void onBeforeFinish() {

        }

        @Override
        public void onAlreadyPrepared() {
            // This event carries no frame, so the shared context is read from the primary engine's
            // current frame.
            renderEngine.prepare(primaryEngine.getCurrentFrame().getSharedContext());
            if (previewEnabled) {
                resourceEngine.prepare(primaryEngine.getCurrentFrame().getSharedContext());
            }
        }

        @Override
        public void onEngineResumed() {

        }

        @Override
        public void onEnginePaused() {

        }

        @Override
        public void onEngineStarted() {

        }

        @Override
        public void onStopped() {
            // Sets the render-side flag; together with the flag from setNodeServer(null),
            // onStepDone then clears the node servers.
            onStepDone(false, true);
            // 主引擎是停止链的最后一环，在此放行 releaseEglCore 的等待
            try {
                stepBarrier.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (BrokenBarrierException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAlreadyStopped() {
            // Even when already stopped the barrier must be reached, or the caller waiting in
            // releaseEglCore stays blocked.
            try {
                stepBarrier.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (BrokenBarrierException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Listener on the render engine: it notifies nodes around its stop, reports start and passes
     * the stop upstream.
     */
    private EngineLifecycleListener renderListener = new EngineLifecycleListener() {
        @Override
        public void onBeforeStop() {
            // Lets lifecycle nodes act before the render engine stops.
            notifyNodesPause();
        }

        @Override
        public void onEngineCreated() {

        }

        @Override
        public void onPrepared(RenderFrame frame) {
            // Without preview the render engine is the tail of the chain, so it fires the prepare
            // callback; with preview the resource listener does instead.
            if (!previewEnabled) {
                if (CameraLog.isEnabled()) {
                    CameraLog.debug("MTEngine", "[LifeCycle]prepareEglCore end prepare preview step(1/4)");
                }
                if (prepareCallback != null) {
                    prepareCallback.onPrepareFinished();
                }
                prepareCallback = null;
            }
        }

        @Override
        public void onHandlerCreated(Handler handler) {

        }

        @Override
        public void onBeforeFinish() {
            // Lifecycle nodes hear that all engines have stopped before the render engine
            // finishes.
            notifyNodesStop();
        }

        @Override
        public void onAlreadyPrepared() {
            if (!previewEnabled) {
                if (CameraLog.isEnabled()) {
                    CameraLog.debug("MTEngine", "[LifeCycle]prepareEglCore end prepare preview step(1/4)");
                }
                if (prepareCallback != null) {
                    prepareCallback.onPrepareFinished();
                }
                prepareCallback = null;
            }
        }

        @Override
        public void onEngineResumed() {

        }

        @Override
        public void onEnginePaused() {

        }

        @Override
        @EngineThread
        public void onEngineStarted() {
            // Links the render engine to the primary engine's handler and current frame before the
            // start is reported.
            renderEngine.bindUpstream(primaryEngine.getHandler(), primaryEngine.getCurrentFrame());
            // Start is reported only from the render engine's start, not from the primary or
            // resource engine.
            if (stateCallback != null) {
                stateCallback.onStarted();
            }
        }

        @Override
        @EngineThread
        public void onStopped() {
            // Stop travels upstream: once the render engine has stopped the primary is released,
            // which ends in primaryListener.onStopped opening the barrier.
            primaryEngine.releaseEgl();
        }

        @Override
        public void onAlreadyStopped() {
            primaryEngine.releaseEgl();
        }
    };

    /**
     * Listener on the resource engine, which is only prepared and threaded when preview is on.
     */
    private EngineLifecycleListener resourceListener = new EngineLifecycleListener() {
        @Override
        public void onBeforeStop() {

        }

        @Override
        public void onEngineCreated() {

        }

        // With preview the resource engine is the tail, so its prepared event fires the prepare
        // callback.
        @Override
        public void onPrepared(RenderFrame frame) {
            if (CameraLog.isEnabled()) {
                CameraLog.debug("MTEngine", "[LifeCycle]prepareEglCore end prepare preview step(1/4)");
            }
            if (prepareCallback != null) {
                prepareCallback.onPrepareFinished();
            }
            prepareCallback = null;
        }

        @Override
        public void onHandlerCreated(Handler handler) {

        }

        @Override
        public void onBeforeFinish() {

        }

        @Override
        public void onAlreadyPrepared() {
            if (CameraLog.isEnabled()) {
                CameraLog.debug("MTEngine", "[LifeCycle]prepareEglCore end prepare preview step(1/4)");
            }
            if (prepareCallback != null) {
                prepareCallback.onPrepareFinished();
            }
            prepareCallback = null;
        }

        @Override
        public void onEngineResumed() {

        }

        @Override
        public void onEnginePaused() {

        }

        @Override
        @EngineThread
        public void onEngineStarted() {
            // Links the resource engine to the render engine's handler and current frame,
            // continuing the chain one step downstream.
            resourceEngine.bindUpstream(renderEngine.getHandler(), renderEngine.currentFrame);
        }

        @Override
        @EngineThread
        public void onStopped() {
            // Resource engine has stopped, so the render engine is released next.
            renderEngine.releaseEgl();
        }

        @Override
        public void onAlreadyStopped() {
            renderEngine.releaseEgl();
        }
    };

    private final PrimaryEglEngine primaryEngine;
    private final RenderEglEngine renderEngine;
    private final ResourceEglEngine resourceEngine;

    /**
     * Listeners are attached here, before any prepare or release, so no engine event is missed.
     */
    public EglEngineManager() {
        primaryEngine = new PrimaryEglEngine();
        renderEngine = new RenderEglEngine();
        resourceEngine = new ResourceEglEngine();
        primaryEngine.addListener(primaryListener);
        renderEngine.addListener(renderListener);
        resourceEngine.addListener(resourceListener);
    }

    /**
     * 设置结点服务器
     *
     * @param server 结点服务器
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void setNodeServer(NodeServer server) {
        // Example: a normal server A then a non-normal server B leaves current as B and last as A.
        currentNodeServer = server;
        if (server != null && server.isNormal()) {
            lastNodeServer = server;
        }
        // Null sets the primary-side flag; once the primary engine has also stopped, onStepDone
        // clears both servers.
        if (server == null) {
            onStepDone(true, false);
        }
    }

    public void setStateCallback(EglEngine.EngineCallback stateCallback) {
        this.stateCallback = stateCallback;
    }

    /**
     * previewEnabled, set by prepareEglThread, decides whether the resource or the render engine
     * fires the callback.
     */
    public void startPrepare(PrepareCallback callback) {
        prepareCallback = callback;
        if (CameraLog.isEnabled()) {
            CameraLog.debug("MTEngine", "[LifeCycle]prepareEglCore start");
        }
        // The primary engine is prepared with no surface; its prepared event starts the downstream
        // prepares.
        primaryEngine.prepare((RenderSurface) null);
    }

    /**
     * 设置渲染消费
     *
     * @param consumer 渲染消费对象
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void setRenderConsumer(RenderConsumer consumer) {
        renderEngine.setRenderConsumer(consumer);
    }

    /**
     * Primary and render threads are always made and the resource thread only with preview; the
     * flag also steers later prepare, start, release and stopEngines.
     */
    public void prepareEglThread(boolean usePreview) {
        if (CameraLog.isEnabled()) {
            CameraLog.debug("MTEngine", "[LifeCycle]prepareEglThread start");
        }
        previewEnabled = usePreview;
        primaryEngine.prepareThread();
        renderEngine.prepareThread();
        if (usePreview) {
            resourceEngine.prepareThread();
        }
        if (CameraLog.isEnabled()) {
            CameraLog.debug("MTEngine", "[LifeCycle]prepareEglThread end");
        }
    }

    // 两个步骤都完成后才清理状态
    protected synchronized void onStepDone(boolean primary, boolean render) {
        if (primary) {
            primaryDone = true;
        }
        if (render) {
            renderDone = true;
        }
        if (primaryDone && renderDone) {
            resetState();
        }
    }

    @NonNull
    @Override
    public EngineHandle getPrimaryEngine() {
        return primaryEngine;
    }

    /**
     * Sets the flag directly, without the check that onStepDone makes.
     */
    protected void setPrimaryDone(boolean done) {
        primaryDone = done;
    }

    @NonNull
    @Override
    public EngineHandle getRenderEngine() {
        return renderEngine;
    }

    /**
     * Only FinishNode items of the current server hear onFinish; other items are skipped, and a
     * null server does nothing.
     */
    void notifyNodesFinish() {
        NodeServer server = currentNodeServer;
        if (server != null) {
            ArrayList<NodeItem> result = server.getNodes();
            for (int i = 0; i < result.size(); i++) {
                if (!(result.get(i) instanceof FinishNode)) {
                    continue;
                }
                ((FinishNode) result.get(i)).onFinish();
            }
        }
    }

    /**
     * Clears both servers, so later pause and stop notices find none and log a warning.
     */
    protected void resetState() {
        currentNodeServer = null;
        lastNodeServer = null;
        primaryDone = false;
        renderDone = false;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public EngineHandle getMainEngine() {
        return primaryEngine;
    }

    @NonNull
    @Override
    public EngineHandle getResourceEngine() {
        return resourceEngine;
    }

    public boolean isPreviewEnabled() {
        return previewEnabled;
    }

    protected boolean isPrimaryDone() {
        return primaryDone;
    }

    /**
     * Finish notices go out first, then the tail engine is released and the caller blocks until
     * the primary engine has stopped.
     */
    public void releaseEglCore() {
        notifyNodesFinish();
        if (CameraLog.isEnabled()) {
            CameraLog.debug("MTEngine", "[LifeCycle]releaseEglCore start");
        }

        // Reset so a broken or half-used barrier from an earlier pass does not affect this wait.
        stepBarrier.reset();
        // 从最末端的引擎开始释放，逐级停止到主引擎
        EglEngine handle = previewEnabled ? resourceEngine : renderEngine;
        handle.releaseEgl();
        try {
            // Returns once the primary listener reaches the barrier; interruption or a broken
            // barrier is only printed and the method returns anyway.
            stepBarrier.await();
            if (CameraLog.isEnabled()) {
                CameraLog.debug("MTEngine", "[LifeCycle]releaseEglCore end stop preview step(1/4)");
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (BrokenBarrierException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the last normal server; only LifecycleNode items are told, and a null server is logged
     * as a warning when logging is on.
     */
    private void notifyNodesStop() {
        NodeServer server = lastNodeServer;
        if (server != null) {
            ArrayList<NodeItem> result = server.getNodes();
            for (int i = 0; i < result.size(); i++) {
                if (!(result.get(i) instanceof LifecycleNode)) {
                    continue;
                }
                ((LifecycleNode) result.get(i)).onAllEngineStopBeforeFinish();
            }
        } else if (CameraLog.isEnabled()) {
            CameraLog.warn("MTEngine", "allEngineStopBeforeInvokeFinish normal nodes server is null");
        }
    }

    /**
     * Same walk as notifyNodesStop, but calls the hook for the moment before the render engine
     * stops.
     */
    private void notifyNodesPause() {
        NodeServer server = lastNodeServer;
        if (server != null) {
            ArrayList<NodeItem> result = server.getNodes();
            for (int i = 0; i < result.size(); i++) {
                if (!(result.get(i) instanceof LifecycleNode)) {
                    continue;
                }
                ((LifecycleNode) result.get(i)).onBeforeEngineStop();
            }
        } else if (CameraLog.isEnabled()) {
            CameraLog.warn("MTEngine", "beforeEngineStopAfter normal nodes server is null");
        }
    }

    /** The engine whose GL context the others share: the primary. */
    public EglEngine getShareStage() {
        return primaryEngine;
    }

    /** The last engine of the chain with preview: the resource engine. */
    public EglEngine getPrimaryStage() {
        return resourceEngine;
    }

    /** The last engine of the chain without preview: the render engine. */
    public EglEngine getSecondaryStage() {
        return renderEngine;
    }

    /** GL context listeners are told of the primary engine's context. */
    public EglEngine getGlListenerRegistry() {
        return primaryEngine;
    }

    /** The engines here make no EGL context (GL is not rebuilt), so a shared context is never lost. */
    public void setShareContextErrorListener(EglEngine.ShareContextErrorListener listener) {
    }

    /**
     * Binds the camera's node bus: its engine-chain nodes (stop and finish nodes) registered so far are told of the
     * engines' steps. Null unbinds, as setNodeServer(null) does.
     */
    public void bindServer(NodesServer server) {
        // Each non-null server yields a new NodeServer holding only those nodes that are also
        // NodeItem; other nodes are left out.
        NodeServer nodeServer = null;
        if (server != null) {
            nodeServer = new NodeServer(true);
            for (Node node : server.getNodes()) {
                if (node instanceof NodeItem) {
                    nodeServer.add((NodeItem) node);
                }
            }
        }
        setNodeServer(nodeServer);
    }

    /**
     * Quits threads from the tail to the primary; the resource thread only with preview, matching
     * prepareEglThread.
     */
    public void stopEngines() {
        if (previewEnabled) {
            resourceEngine.quitThread();
        }
        renderEngine.quitThread();
        primaryEngine.quitThread();
    }
}
