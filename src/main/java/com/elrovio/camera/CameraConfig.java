/*
 * Every hook here is empty, so a subclass that overrides nothing leaves display, touch and
 * orientation changes without effect.
 */
package com.elrovio.camera;

import android.graphics.RectF;
import android.view.MotionEvent;

/**
 * 相机画面配置：渲染管线在预览显示区域、触摸和方向变化时回调它（默认什么也不做），
 * 各相机界面按需覆盖。
 */
public class CameraConfig {

    /** 预览在屏幕上的显示区域变化 */
    public void onDisplayRectChanged(int orientation, RectF display) {
    }

    public void onTouchEvent(MotionEvent event) {
    }

    public void onOrientationChanged(int orientation) {
    }
}
