/*
 * Tracks the album's storage permission and turns a permission request's result into LiveData
 * signals for the screen. checkPermission publishes whether WRITE_EXTERNAL_STORAGE is held.
 * handlePermissionResult publishes pending true when every requested permission was granted, and
 * otherwise a storage result telling whether asking again is no longer possible. Both use
 * setValue, so they must run on the main thread.
 */
package com.elrovio.album.viewmodel;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * 相册的存储权限：检查是否已授权，处理授权结果（通过后恢复缓存状态；拒绝时再次申请，或在“不再询问”后引导去设置）。
 */
public class PermissionViewModel extends AndroidViewModel {

    private final MutableLiveData<Boolean> grantedLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> storageResultLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> pendingLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> settingsLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> cameraErrorLiveData = new MutableLiveData<>();

    public PermissionViewModel(@NonNull Application application) {
        super(application);
    }

    public void checkPermission() {
        grantedLiveData.setValue(ContextCompat.checkSelfPermission(getApplication(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Granted: the pending state is restored. Denied: storageResult is true when the user chose
     * "don't ask again" (only the settings can grant it now), false when it may be asked again.
     */
    public void handlePermissionResult(Activity activity, String[] permissions, int[] grantResults) {
        // An empty result array counts as denied; otherwise every entry must be granted, e.g.
        // {GRANTED, DENIED} gives false.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            pendingLiveData.setValue(true);
            return;
        }
        boolean canAskAgain = false;
        // If the rationale may be shown for any permission, the user can be asked again; false for
        // all of them is taken as "don't ask again".
        for (String permission : permissions) {
            canAskAgain |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        }
        storageResultLiveData.setValue(!canAskAgain);
    }

    public MutableLiveData<Boolean> getGrantedLiveData() {
        return grantedLiveData;
    }

    public MutableLiveData<Boolean> getStorageResultLiveData() {
        return storageResultLiveData;
    }

    public MutableLiveData<Boolean> getPendingLiveData() {
        return pendingLiveData;
    }

    public MutableLiveData<Boolean> getSettingsLiveData() {
        return settingsLiveData;
    }

    public MutableLiveData<Boolean> getCameraErrorLiveData() {
        return cameraErrorLiveData;
    }
}
