/*
 * Logs two camera state callbacks through Debug.b under one tag and changes nothing else.
 */
package com.elrovio.camera;

import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.util.Debug.Debug;

/**
 * 相机状态回调的默认实现：只记录日志，子类按需覆盖。
 */
public class DefaultCameraCallback extends MTCamera.StateCallback {

    private static final String TAG = "DefaultCameraCallback";

    @Override
    public void a(MTCamera camera, MTCamera.h_2 info) {
        // A null info is logged as "null" rather than dereferenced.
        Debug.b(TAG, "camera opened: " + (info == null ? null : info.getFacing()));
    }

    @Override
    public void b(int error) {
        Debug.b(TAG, "camera error: " + error);
    }
}
