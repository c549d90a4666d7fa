package com.elrovio.camera.xcamera.cover.selfieConfirm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.elrovio.camera.fastcapture.SelfiePhotoData;

/**
 * Shared by the camera and its confirm pages (scoped to the camera activity): the camera hands the
 * shot over here. The photo data comes first, for the page's layout; the ready event follows when the
 * picture can be processed. A page posts null when it closes.
 */
public class ConfirmViewModel extends ViewModel {

    private final MutableLiveData<SelfiePhotoData> photoDataLiveData = new MutableLiveData<>();
    private final MutableLiveData<SelfiePhotoData> photoReadyLiveData = new MutableLiveData<>();

    public MutableLiveData<SelfiePhotoData> getPhotoDataLiveData() {
        return photoDataLiveData;
    }

    public MutableLiveData<SelfiePhotoData> getPhotoReadyLiveData() {
        return photoReadyLiveData;
    }

    /** 风格模式的照片不做 AI 美颜 */
    public boolean isGaldaRixEnabled(SelfiePhotoData data) {
        return data != null && !data.isStyleMode();
    }

    public boolean hasFace(SelfiePhotoData data) {
        return data != null && (data.getFaceCount() > 0
                || (data.getFaceData() != null && data.getFaceData().getFaceCount() > 0));
    }
}
