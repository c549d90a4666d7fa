/*
 * Keeps the last posted face flag and compares each frame against it. postValue hands the value to
 * observers on the main thread, so method a can be called from any thread.
 */
package com.elrovio.autocamera;

import androidx.lifecycle.MutableLiveData;

import com.renvozo.face.ext.MTFaceData;
import com.renvozo.library.camera.component.fdmanager.d_2;

/**
 * 合照相机的人脸节点：每帧的人脸结果到来时，把“是否有人脸”发给界面（只在变化时发送）。
 */
public class FaceDetectedHandler implements d_2 {

    private final MutableLiveData<Boolean> faceDetectedLiveData;
    /**
     * Null until the first frame, so the first result is always posted, face or not.
     */
    private Boolean lastDetected;

    public FaceDetectedHandler(MutableLiveData<Boolean> faceDetectedLiveData) {
        this.faceDetectedLiveData = faceDetectedLiveData;
    }

    @Override
    public void a(MTFaceData faceData) {
        // A null face result counts as no face.
        boolean detected = faceData != null && faceData.getFaceCounts() > 0;
        if (lastDetected == null || lastDetected != detected) {
            lastDetected = detected;
            faceDetectedLiveData.postValue(detected);
        }
    }
}
