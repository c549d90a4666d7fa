/*
 * Sets state that every later draw on the current context inherits; GL_ONE as the source blend
 * factor expects colours already multiplied by alpha.
 */
package com.elrovio.easyeditor.engine;

import android.opengl.GLES20;

/**
 * 渲染线程的 GL 全局状态：关闭深度测试，开启预乘 alpha 混合。在渲染线程创建时调用一次。
 */
public final class GlEngine {

    private GlEngine() {
    }

    public static void init() {
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
    }
}
