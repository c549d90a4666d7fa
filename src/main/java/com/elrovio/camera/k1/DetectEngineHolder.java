package com.elrovio.camera.k1;

import com.elrovio.util.DeviceUtils;
import com.renvozo.library.camera.strategy.d_2;
import com.renvozo.library.camera.strategy.j.k;
import com.renvozo.library.d.e.a_2;

/**
 * Lazily created singleton holder of the detection engine.
 */
public class DetectEngineHolder {
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a
     * half-built instance.
     */
    private volatile static DetectEngineHolder instance;

    private a_2 engine;

    public static DetectEngineHolder getInstance() {
        if (instance == null) {
            synchronized (DetectEngineHolder.class) {
                if (instance == null) {
                    instance = new DetectEngineHolder();
                }
            }
        }
        return instance;
    }

    public a_2 getEngine() {
        // Built once with the strategy for the current device strategy key, then reused by every
        // later call.
        if (engine == null) {
            k strategy = d_2.h().a(null, DeviceUtils.getStrategyKey());
            engine = new a_2.b_2()
                    .a(true)
                    .a(strategy)
                    .a();
        }
        return engine;
    }

    /**
     * Creates the engine on first use and returns true when both of its checks pass.
     */
    public boolean isAvailable() {
        a_2 engine = getEngine();
        return engine.c() && engine.e();
    }


}
