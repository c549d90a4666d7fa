/*
 * Holds a single Boolean LiveData; both sides observe or post through getReloadLiveData, which
 * returns the same instance on every call.
 */
package com.elrovio.camera.beauty;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * 相机界面（Activity 范围）与其中确认页共享的状态：true 表示要确认页重新载入照片。
 */
public class SharedViewModel extends ViewModel {

    private final MutableLiveData<Boolean> reloadLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> getReloadLiveData() {
        return reloadLiveData;
    }
}
