/*
 * Keeps the selfie album screen's state in LiveData and builds the photo data for a picked image.
 * onAlbumSelected sends a one-shot readiness signal when read storage is granted, choosing the
 * permission or ready LiveData by camera mode, and always posts a page title chosen from the last
 * camera mode and the params. resetPermissionFlag re-arms that one-shot signal. submitPhoto reuses
 * one SelfiePhotoData across picks and runs the effect or movie processor, chosen by the params'
 * camera mode, on the caller's thread before posting.
 */
package com.elrovio.album.viewmodel;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.elrovio.album.provider.AlbumProvider;
import com.elrovio.album.provider.ImageInfo;
import com.elrovio.camera.beauty.SelfieEffectProcessor;
import com.elrovio.camera.beauty.confirm.MovieProcessor;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.camera.mvp.CameraParamsModel;
import com.elrovio.camera.mvp.FilterParamsModel;
import com.elrovio.statistics.SelfieStatisticBean;
import com.elrovio.util.PermissionUtil;

public class SelfieAlbumViewModel extends AndroidViewModel {


    private MutableLiveData<SelfiePhotoData> selfieDataLiveData;
    private MutableLiveData<CameraParamsModel> cameraParamsLiveData;
    private MutableLiveData<Boolean> albumLoadingLiveData;
    private MutableLiveData<String> titleLiveData;
    private MutableLiveData<Boolean> permissionGranted;
    private MutableLiveData<Boolean> loadFinished;
    private MutableLiveData<Boolean> permissionLiveData;
    /**
     * Starts true and is cleared after the first granted signal, so later calls only update the
     * title until resetPermissionFlag sets it again.
     */
    private boolean permissionChecked = true;

    /**
     * Created on the first submitPhoto call. Later calls only replace its path, so the params and
     * filter given then are not written into it.
     */
    private SelfiePhotoData selfieData;

    public SelfieAlbumViewModel(@NonNull Application application) {
        super(application);
    }

    public void onAlbumSelected(int cameraMode, int lastCameraMode, CameraParamsModel params) {
        // Posts permission state for mode 0 and ready state for any other mode, then load-finished
        // in both cases.
        if (permissionChecked && PermissionUtil.checkPermission(getApplication(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            this.permissionChecked = false;
            if(cameraMode == 0){
                getPermissionState().postValue(true);
            }else {
                getReadyState().postValue(true);
            }
            getLoadFinished().postValue(true);
        }
        updateTitle(lastCameraMode,params);
    }

    public MutableLiveData<CameraParamsModel> getCameraParams() {
        if (cameraParamsLiveData == null) {
            cameraParamsLiveData = new MutableLiveData<>();
        }
        return cameraParamsLiveData;
    }


    public MutableLiveData<Boolean> getLoadingState() {
        if (albumLoadingLiveData == null) {
            albumLoadingLiveData = new MutableLiveData<>();
        }
        return albumLoadingLiveData;
    }

    public MutableLiveData<SelfiePhotoData> getSelfieData() {
        if (selfieDataLiveData == null) {
            selfieDataLiveData = new MutableLiveData<>();
        }
        return selfieDataLiveData;
    }

    /**
     * Re-arms the one-shot readiness signal in onAlbumSelected; the mode argument is not read.
     */
    public void resetPermissionFlag(int cameraMode) {
        this.permissionChecked = true;
    }

    private MutableLiveData<Boolean> loadingLiveData;

    public MutableLiveData<Boolean> getAlbumLoading() {
        if (loadingLiveData == null) {
            loadingLiveData = new MutableLiveData<>();
        }
        return loadingLiveData;
    }

    public MutableLiveData<Boolean> getPermissionState() {
        if (permissionGranted == null) {
            permissionGranted = new MutableLiveData<>();
        }
        return permissionGranted;
    }

    public MutableLiveData<String> getTitle() {
        if (titleLiveData == null) {
            titleLiveData = new MutableLiveData<>();
        }
        return titleLiveData;
    }


    public MutableLiveData<Boolean> getLoadFinished() {
        if (loadFinished == null) {
            loadFinished = new MutableLiveData<>();
        }
        return loadFinished;
    }

    public MutableLiveData<Boolean> getReadyState() {
        if (permissionLiveData == null) {
            permissionLiveData = new MutableLiveData<>();
        }
        return permissionLiveData;
    }

    /**
     * Mode 2 posts one title when params is null or its camera mode is 0 and another when it is
     * anything else; every other mode posts a third title.
     */
    private void updateTitle(int cameraMode,CameraParamsModel params) {
        clearMode(cameraMode);
        String title = "";

        if(cameraMode == 2){
            if(params == null){
                title = "Android_自拍相册页";
            }else if(params.getCameraMode() != 0){
                title = "Android_二次元相册页";
            }else{
                title = "Android_自拍相册页";
            }
        }else{
            title = "Android_人像美颜相册页";
        }
        getTitle().postValue(title);
    }



    /**
     * Does nothing unless both models are non-null. Mode 0 runs SelfieEffectProcessor and posts
     * paramsModel. Mode 3 runs MovieProcessor and posts the selfie data. Any other mode builds the
     * data but posts nothing. The statistic bean is rebuilt from the current data on each call.
     */
    public void submitPhoto(ImageInfo imageInfo, CameraParamsModel paramsModel, FilterParamsModel filterModel) {

        if (paramsModel != null && filterModel != null) {
            String path = AlbumProvider.getPathFromUri(getApplication(), imageInfo.getImageUri());
            //数据为空的时候创建新对象，不为空则替换路径
            if(selfieData == null){
                selfieData = SelfiePhotoData.createSelfieData(path,paramsModel,filterModel,true);
            }else {
                selfieData.setmAlbumPhotoPath(path);
            }
            selfieData.setStatisticBean(new SelfieStatisticBean(selfieData));
            if (paramsModel.getCameraMode() == 0) {
                SelfieEffectProcessor.create(true)
                        .process(selfieData, null);
                getCameraParams().postValue(paramsModel);
            } else if (paramsModel.getCameraMode() == 3) {
                selfieData.setmAlbumPhotoPath(path);
                MovieProcessor.createInstance()
                        .process(selfieData);
                getSelfieData().postValue(selfieData);
            }
        }
    }


    private void clearMode(int cameraMode) {
    }
}
