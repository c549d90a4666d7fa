/*
 * Keeps one process-wide EglEngineManager in a static field, created lazily by initSdk and read
 * through getSdk, which returns null until initSdk has run.
 */
package com.elrovio.camera;

import android.os.Handler;

import com.renvozo.library.egl.data.RenderFrame;
import com.renvozo.library.egl.engine.EglEngine;
import com.renvozo.library.egl.engine.EglEngineManager;
import com.renvozo.library.egl.engine.EngineLifecycleListener;

public class ArSdkHolder {

    private static final String TAG = "a1";

    private static EglEngineManager sdk;

    public static EglEngineManager getSdk() {
        return sdk;
    }

    public static void initSdk() {
        // Later calls return here, so the manager is built, prepared and given a listener only
        // once while the field stays set.
        if (sdk != null) {
            return;
        }
        sdk = new EglEngineManager();
        // The EGL thread is prepared before startPrepare, and the listener is attached to the
        // primary engine only after that; the engine is cast to EglEngine, so any other type would
        // throw ClassCastException.
        sdk.prepareEglThread(true);
        sdk.startPrepare(null);
        ((EglEngine) sdk.getPrimaryEngine()).addListener(new EngineLifecycleListener() {

            // Every callback is empty, so this listener does not change engine or holder state.
            @Override
            public void onPrepared(RenderFrame frame) {
            }

            @Override
            public void onEngineStarted() {
            }

            @Override
            public void onStopped() {
            }

            @Override
            public void onEngineCreated() {
            }

            @Override
            public void onHandlerCreated(Handler handler) {
            }

            @Override
            public void onAlreadyPrepared() {
            }

            @Override
            public void onEngineResumed() {
            }

            @Override
            public void onEnginePaused() {
            }

            @Override
            public void onBeforeStop() {
            }

            @Override
            public void onAlreadyStopped() {
            }

            @Override
            public void onBeforeFinish() {
            }

        });
    }

}
