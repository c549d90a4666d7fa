/*
 * Wraps one EGL display and context behind version-neutral calls that take EglSurfaceWrapper
 * handles, so surface classes such as BaseEglSurface need not know which EGL binding is in use.
 * Builder.build chooses the implementation from the running API level and passes the optional
 * shared context and the GLES flags to its constructor.
 */
package com.renvozo.library.deviceinfo.gles;

import android.annotation.TargetApi;
import android.os.Build;

import com.renvozo.library.deviceinfo.gles.egl10.Egl10Core;
import com.renvozo.library.deviceinfo.gles.egl14.Egl14Core;

/**
 * 抹平不同 EGL version 间的差异
 *
 */

public abstract class EglCore {

    /**
     * Both fields have defaults when unset: a null context means no sharing, and flags of 0 make
     * Egl10Core request only GLES 2.
     */
    public static class Builder {
        private EglContextWrapper context;
        private int flags;

        public Builder setContext(EglContextWrapper context) {
            this.context = context;
            return this;
        }

        public Builder setFlags(int flags) {
            this.flags = flags;
            return this;
        }

        /**
         * API 17 and later gets Egl14Core, and older releases get Egl10Core. Egl10Core casts the
         * shared context to Egl10Context, so on those releases the context must come from an
         * Egl10Core.
         */
        public EglCore build() {
            if (Build.VERSION.SDK_INT >= 17) {
                return new Egl14Core(context, flags);
            } else {
                return new Egl10Core(context, flags);
            }
        }
    }

    /**
     * GLES 版本为 2.x
     */
    int flagGles2 = 1;
    /**
     * GLES 版本为 3.x
     */
    int flagGles3 = 1 << 1;


    /**
     * 获取 Egl 环境管理的 Context
     * @return 不会为 null
     */
    public abstract EglContextWrapper getContext();


    /**
     * Returns a new wrapper for a native window object; BaseEglSurface stores it and passes it
     * back to the other methods.
     */
    public abstract EglSurfaceWrapper createWindowSurface(Object surface);

    public abstract EglSurfaceWrapper createPbufferSurface(int width, int height);

    public abstract int querySurface(EglSurfaceWrapper surface, int what);

    public abstract String queryString(int what);

    public abstract int getGlVersion();

    public abstract void makeCurrent(EglSurfaceWrapper drawSurface, EglSurfaceWrapper readSurface);

    public abstract boolean makeCurrent(EglSurfaceWrapper surface);

    public abstract boolean isCurrent(EglSurfaceWrapper surface);

    public abstract boolean swapBuffers(EglSurfaceWrapper surface);

    public abstract boolean destroySurface(EglSurfaceWrapper surface);

    public abstract void release();

    public abstract boolean makeNothingCurrent();

    public abstract void logCurrent(String msg);

    @TargetApi(18)
    public abstract void setPresentationTime(EglSurfaceWrapper surface, long nsecs);
}
