package com.renvozo.library.deviceinfo.gles;

/**
 * 对 EGLContext 的包装，抹平不同的 EGL version
 * Egl 环境的管理
 *
 */

public abstract class EglContextWrapper {
    /**
     * True when no context is held, for example before creation or after release().
     */
    public abstract boolean isEmpty();

    public abstract void release();
}
