/*
 * Declares eleven callbacks that return nothing; only onHandlerCreated and onPrepared carry data,
 * a Handler and a RenderFrame, so the implementer must track every other step itself.
 */
package com.renvozo.library.egl.engine;

import android.os.Handler;

import com.renvozo.library.egl.data.RenderFrame;

/**
 * 引擎生命周期回调：线程建立、GL 准备、启动、暂停/恢复与停止，按发生顺序在引擎线程上回调。
 */
public interface EngineLifecycleListener {

    void onEngineCreated();

    void onHandlerCreated(Handler handler);

    void onPrepared(RenderFrame frame);

    void onAlreadyPrepared();

    void onEngineStarted();

    void onEngineResumed();

    void onEnginePaused();

    void onBeforeStop();

    void onStopped();

    void onAlreadyStopped();

    void onBeforeFinish();
}
