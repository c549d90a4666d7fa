/*
 * Callback contract through which an effect engine follows the AR camera session. It covers
 * lifecycle calls (start, stop, resume, pause, destroy), the first frame, tracking-state changes
 * whose previous state may be null, and errors. It also covers attaching an ArEngine with its
 * ARCore Session and config, per-frame update and draw calls, and display change, reset, release,
 * finish and recycle notices. onPause and onUpdate carry EngineCallback; onTrackingStateChanged
 * carries TrackingCallback.
 */
package com.renvozo.library.ar.session;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.ar.core.Session;
import com.google.ar.core.TrackingState;
import com.renvozo.library.ar.engine.ArEngine;
import com.renvozo.library.graphics.core.annotation.EngineCallback;
import com.renvozo.library.graphics.core.annotation.TrackingCallback;

/**
 * 主要给效果使用的引擎监听相机生命周期的类。
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface ArSessionListener {

    /**
     * 相机onStart
     */
    void onStart();

    /**
     * 相机onStop
     */
    void onStop();

    /**
     * 相机onResume
     */
    void onResume();

    /**
     * 相机onDestroy
     */
    void onDestroy();

    void onFirstFrame();

    /**
     * 跟踪状态变化
     *
     * @param oldState 之前的跟踪状态，可能为空
     * @param newState 当前的跟踪状态
     */
    @TrackingCallback
    void onTrackingStateChanged(@Nullable TrackingState oldState, TrackingState newState);

    @EngineCallback
    void onPause();

    /**
     * 相机产生错误时回调
     *
     * @param msg 错误信息
     */
    void onError(String msg);

    /**
     * @param session    引擎对象
     * @param arSession  ARCore的Session
     * @param sessConfig ar配置项
     */
    void onSessionAttached(ArEngine session, Session arSession,
                           ArEngine.SessionConfig sessConfig);

    @EngineCallback
    void onUpdate();

    void onDrawFrame();

    void onDisplayChanged();

    void onReset();

    void onRelease();

    void onFinish();

    void onRecycle();
}
