package com.renvozo.library.egl.engine;

import com.renvozo.library.egl.core.engine.handle.EngineHandle;

/**
 * 引擎链中的一个 GL 引擎：一条命名的 GL 线程（EglThread），由 getTag 标识。
 */
public abstract class EglEngine extends EglThread implements EngineHandle {

    public EglEngine(String name) {
        super(name);
    }

    public abstract String getTag();
}
