/*
 * Handles pinch and drag gestures for a GL view; its one addition, setRenderer, registers the
 * given listener for compare and gesture callbacks.
 */
package com.elrovio.beautymain.opengl;

import android.content.Context;

/**
 * GL 视图的缩放/拖动手势，手势过程通知给渲染控制器
 */
public class GLTouchHandler extends MTGLBaseListener {

    public GLTouchHandler(Context context, MTGLSurfaceView surfaceView) {
        super(context, surfaceView);
    }

    public void setRenderer(OnCompareListener renderer) {
        setCompareListener(renderer);
    }
}
