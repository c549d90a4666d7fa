/*
 * Observer contract for face data: the provider checks isFaceTrackingEnabled before delivering,
 * then passes the current face list to onFacesUpdated.
 */
package com.renvozo.library.ar.provider;

import com.google.ar.core.AugmentedFace;
import com.renvozo.library.camera.nodes.NodesObserver;

import java.util.List;

public interface AugmentedFacesListener extends NodesObserver {

    /**
     * 是否有监听
     *
     * @return true为有监听
     */
    boolean isFaceTrackingEnabled();

    /**
     * 人脸数组信息回调
     *
     * @param faceList 人脸列表
     */
    void onFacesUpdated(List<AugmentedFace> faceList);
}
