/*
 * Observer contract for ArCoreDetectProvider: hasDetection gates delivery, and onPoseDetected
 * receives the stored pose and intrinsics arrays.
 */
package com.renvozo.library.ar.provider;

import com.renvozo.library.camera.nodes.NodesObserver;

public interface ArCoreDetectListener extends NodesObserver {

    /**
     * 是否有监听
     *
     * @return true为有监听
     */
    boolean hasDetection();

    /**
     * 检测数据回调
     */
    void onPoseDetected(float[] pose, float[] intrinsics);
}
