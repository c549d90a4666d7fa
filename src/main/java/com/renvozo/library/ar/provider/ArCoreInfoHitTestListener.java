package com.renvozo.library.ar.provider;

import com.renvozo.library.camera.nodes.NodesObserver;

/**
 * 给@{@link ArCoreInfoHitTestProvider}使用的接口。
 */
public interface ArCoreInfoHitTestListener extends NodesObserver {

    /**
     * 点击检测结果回调。
     *
     * @param hitPoses 点击检测的数据对象，可能为空。
     */
    void onHitPoses(ArCoreInfoHitTestProvider.HitPoseData hitPoses);

    /**
     * 是否需要点击检测数据。
     *
     * @return true为需要点击检测数据。
     */
    boolean isHitTestEnabled();
}
