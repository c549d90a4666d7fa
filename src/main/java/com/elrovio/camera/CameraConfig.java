package com.elrovio.camera;

import android.graphics.RectF;
import android.view.MotionEvent;

/**
 * 相机画面配置的监听：渲染管线在显示区域、触摸和方向变化时通知。
 */
public interface CameraConfig {

    /** 预览在屏幕上的显示区域变化 */
    void onDisplayRectChanged(int orientation, RectF display);

    void onTouchEvent(MotionEvent event);

    void onOrientationChanged(int orientation);
}
