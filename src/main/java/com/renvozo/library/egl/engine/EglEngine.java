package com.renvozo.library.egl.engine;

import android.opengl.EGLContext;
import android.os.Handler;

import com.renvozo.library.egl.core.consumer.RenderConsumer;
import com.renvozo.library.egl.core.engine.RenderEngineListener;
import com.renvozo.library.egl.core.engine.handle.EngineHandle;
import com.renvozo.library.egl.data.RenderFrame;
import com.renvozo.library.egl.data.RenderSurface;
import com.renvozo.library.egl.engine.listener.GlContextListener;
import com.renvozo.library.renderkit.arch.engine.EngineStateListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 引擎链中的一个 GL 引擎：一条命名的 GL 线程（EglThread），由 getTag 标识。准备、启动与停止都在
 * 引擎线程上进行，并按顺序告知各监听者。这里不建 EGL 上下文（GL 不在此重建），帧里的共享上下文为空。
 */
public abstract class EglEngine extends EglThread implements EngineHandle {

    /** Told when the engine chain has started. */
    public interface EngineCallback {
        void onStarted();
    }

    private final List<EngineLifecycleListener> listeners = new CopyOnWriteArrayList<>();
    /** The frame this engine offers the engines after it; null until prepared. */
    volatile RenderFrame currentFrame;
    private volatile boolean running;
    private Handler upstreamHandler;
    private RenderFrame upstreamFrame;
    private RenderConsumer renderConsumer;

    public EglEngine(String name) {
        super(name);
    }

    public abstract String getTag();

    public void addListener(EngineLifecycleListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /** Told when the GL context that the engines share is lost. */
    public interface ShareContextErrorListener {
        void onShareContextError();
    }

    /** A render listener starts with the prepared frame, releases before the GL state goes and is told of the stop. */
    @Override
    public void addListener(RenderEngineListener listener) {
        addListener(new ListenerAdapter(listener));
    }

    /** A stage listener is told of the prepared frame, the release (stop) and the quit of the thread. */
    public void addStateListener(EngineStateListener listener) {
        addListener(new ListenerAdapter(listener));
    }

    public void removeStateListener(EngineStateListener listener) {
        removeAdapter(listener);
    }

    /** A GL context listener is told of the context made (prepared frame), paused and released (stop). */
    public void register(GlContextListener listener) {
        addListener(new ListenerAdapter(listener));
    }

    public void unregister(GlContextListener listener) {
        removeAdapter(listener);
    }

    private void removeAdapter(Object listener) {
        for (EngineLifecycleListener l : listeners) {
            if (l instanceof ListenerAdapter && ((ListenerAdapter) l).listener == listener) {
                listeners.remove(l);
            }
        }
    }

    /** Starts the engine's thread once. */
    public void prepareThread() {
        if (getHandler() != null) {
            return;
        }
        createThread();
        start();
        for (EngineLifecycleListener l : listeners) {
            l.onEngineCreated();
            l.onHandlerCreated(getHandler());
        }
    }

    /** Prepares GL sharing the given context, on the engine thread; then the engine starts. */
    public void prepare(EGLContext sharedContext) {
        post(() -> {
            if (currentFrame != null) {
                for (EngineLifecycleListener l : listeners) {
                    l.onAlreadyPrepared();
                }
                return;
            }
            currentFrame = new RenderFrame(sharedContext);
            running = true;
            for (EngineLifecycleListener l : listeners) {
                l.onPrepared(currentFrame);
            }
            for (EngineLifecycleListener l : listeners) {
                l.onEngineStarted();
            }
        });
    }

    /** Prepares GL for drawing on a surface (none: an offscreen engine). */
    public void prepare(RenderSurface surface) {
        prepare((EGLContext) null);
    }

    public RenderFrame getCurrentFrame() {
        return currentFrame;
    }

    /** The engine before this one, whose frames this one takes. */
    public void bindUpstream(Handler handler, RenderFrame frame) {
        upstreamHandler = handler;
        upstreamFrame = frame;
    }

    public void setRenderConsumer(RenderConsumer consumer) {
        renderConsumer = consumer;
    }

    public RenderConsumer getRenderConsumer() {
        return renderConsumer;
    }

    /** Releases GL on the engine thread and tells the listeners it stopped. */
    public void releaseEgl() {
        post(() -> {
            if (currentFrame == null) {
                for (EngineLifecycleListener l : listeners) {
                    l.onAlreadyStopped();
                }
                return;
            }
            for (EngineLifecycleListener l : listeners) {
                l.onBeforeStop();
            }
            running = false;
            currentFrame = null;
            upstreamFrame = null;
            for (EngineLifecycleListener l : listeners) {
                l.onStopped();
            }
        });
    }

    /** Ends the engine thread. */
    public void quitThread() {
        for (EngineLifecycleListener l : listeners) {
            l.onBeforeFinish();
        }
        if (getHandler() != null) {
            quit();
        }
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    /** Tells a GL library listener (render, stage or GL context listener) of this engine's lifecycle steps. */
    private final class ListenerAdapter implements EngineLifecycleListener {
        final Object listener;

        ListenerAdapter(Object listener) {
            this.listener = listener;
        }

        @Override
        public void onPrepared(RenderFrame frame) {
            if (listener instanceof RenderEngineListener) {
                ((RenderEngineListener) listener).onEngineStart(frame);
            } else if (listener instanceof EngineStateListener) {
                ((EngineStateListener) listener).onPrepared(frame);
            } else if (listener instanceof GlContextListener) {
                ((GlContextListener) listener).onGlContextCreated(frame);
            }
        }

        @Override
        public void onBeforeStop() {
            if (listener instanceof RenderEngineListener) {
                ((RenderEngineListener) listener).onEngineRelease();
            }
        }

        @Override
        public void onStopped() {
            if (listener instanceof RenderEngineListener) {
                ((RenderEngineListener) listener).onEngineStop();
            } else if (listener instanceof EngineStateListener) {
                ((EngineStateListener) listener).onReleased();
            } else if (listener instanceof GlContextListener) {
                ((GlContextListener) listener).onGlContextReleased();
            }
        }

        @Override
        public void onEnginePaused() {
            if (listener instanceof GlContextListener) {
                ((GlContextListener) listener).onGlContextPaused();
            }
        }

        @Override
        public void onBeforeFinish() {
            if (listener instanceof EngineStateListener) {
                ((EngineStateListener) listener).onQuit();
            }
        }

        @Override
        public void onEngineCreated() {
        }

        @Override
        public void onHandlerCreated(Handler handler) {
        }

        /** A stage listener added after the engine was prepared is told of the frame it already holds. */
        @Override
        public void onAlreadyPrepared() {
            if (listener instanceof EngineStateListener) {
                ((EngineStateListener) listener).onPrepared(currentFrame);
            }
        }

        @Override
        public void onEngineStarted() {
        }

        @Override
        public void onEngineResumed() {
        }

        @Override
        public void onAlreadyStopped() {
        }
    }
}
