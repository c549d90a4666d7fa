/*
 * Checks an album image picked for editing through a chain of handlers run on a TaskExecutor
 * thread. The URI is resolved to a path, and then the path, the header bounds, a small thumbnail
 * decode and, for camera mode 1, the aspect ratio are checked in that order. Each step either
 * posts one error LiveData and stops, or calls the next step; the last step posts the ImageInfo as
 * the result. The steps share data through the fields imagePath, boundsOptions and thumbnail, and
 * busy blocks a new selection until some step ends the chain. Loading is posted true before the
 * chain starts and false on every exit from it.
 */
package com.elrovio.album.viewmodel;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.chain.ChainHandler;

import com.elrovio.album.provider.AlbumProvider;
import com.elrovio.album.provider.ImageInfo;
import com.elrovio.beautyplus.TraceHelper;
import com.elrovio.util.PermissionUtil;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.common.BitmapCompressor;
import com.elrovio.util.task.NamedTask;
import com.renvozo.library.util.bitmap.BitmapUtils;

/**
 * 相册选择图片的处理
 */
public class ImageEditViewModel extends AndroidViewModel {


    private MutableLiveData<ImageInfo> resultLiveData;
    private MutableLiveData<Boolean> loadingLiveData;
    private MutableLiveData<Boolean> storageErrorLiveData;
    private MutableLiveData<Boolean> permissionErrorLiveData;
    private MutableLiveData<Boolean> decodeErrorLiveData;
    private MutableLiveData<ImageInfo> sizeErrorLiveData;
    /**
     * Written on the worker thread just before the chain starts, and read by every step.
     */
    private String imagePath;
    /**
     * Filled by BoundsDecodeTask and read by SizeCheckTask for the aspect ratio.
     */
    private BitmapFactory.Options boundsOptions;
    private Bitmap thumbnail;

    private MutableLiveData<Boolean> loadingStateLiveData;


    public ImageEditViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<ImageInfo> getSizeErrorLiveData() {
        if (sizeErrorLiveData == null) {
            sizeErrorLiveData = new MutableLiveData<>();
        }
        return sizeErrorLiveData;
    }

    public MutableLiveData<Boolean> getDecodeErrorLiveData() {
        if (decodeErrorLiveData == null) {
            decodeErrorLiveData = new MutableLiveData<>();
        }
        return decodeErrorLiveData;
    }

    public MutableLiveData<Boolean> getPermissionErrorLiveData() {
        if (permissionErrorLiveData == null) {
            permissionErrorLiveData = new MutableLiveData<>();
        }
        return permissionErrorLiveData;
    }

    public MutableLiveData<Boolean> getLoadingLiveData() {
        if (loadingLiveData == null) {
            loadingLiveData = new MutableLiveData<>();
        }
        return loadingLiveData;
    }


    /**
     * Backed by storageErrorLiveData, which PathCheckTask posts true to when the URI gives no
     * path.
     */
    public MutableLiveData<Boolean> getPathErrorLiveData() {
        if (storageErrorLiveData == null) {
            storageErrorLiveData = new MutableLiveData<>();
        }
        return storageErrorLiveData;
    }


    /**
     * Backed by loadingStateLiveData, which selectImage posts false to when read permission is
     * missing.
     */
    public MutableLiveData<Boolean> getStorageErrorLiveData() {
        if (loadingStateLiveData == null) {
            loadingStateLiveData = new MutableLiveData<>();
        }
        return loadingStateLiveData;
    }

    public MutableLiveData<ImageInfo> getResultLiveData() {
        if (resultLiveData == null) {
            resultLiveData = new MutableLiveData<>();
        }
        return resultLiveData;
    }

    /**
     * Set before the task is submitted and cleared by whichever step ends the chain, whether it
     * succeeds or fails.
     */
    private boolean busy = false;

    public void selectImage(  ImageInfo info, int cameraMode) {

        Application application = getApplication();
        // Permission is checked before busy, so a denied call posts its error even while another
        // check is running.
        if (PermissionUtil.checkPermission(application, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            getStorageErrorLiveData().postValue(false);
            return;
        }
        // A busy or null call returns without posting loading or any error.
        if(busy || info == null) {
            return;
        }
        TraceHelper.log("相册选择图片");
        busy = true;
        getLoadingLiveData().postValue(true);
        //1、检查路径是否存在
        PathCheckTask pathCheckTask = new PathCheckTask();
        ChainHandler decoderBoundsTask = new BoundsDecodeTask();
        ChainHandler thumbNailTask = new ThumbnailTask();
        ChainHandler sizeCheckTask = new SizeCheckTask(info, cameraMode);

        // Fixes the order path, bounds, thumbnail, size; each step assumes the fields filled by
        // the ones before it.
        pathCheckTask.setNext(decoderBoundsTask);
        decoderBoundsTask.setNext(thumbNailTask);
        thumbNailTask.setNext(sizeCheckTask);

        //检查是否有效
        TaskExecutor.submit(new NamedTask("AlbumEditImageTask") {
            @Override
            public void execute() {
                Uri imageUri = info.getImageUri();
                // A null path is left for PathCheckTask to report.
                imagePath = AlbumProvider.getPathFromUri(application, imageUri);
                pathCheckTask.handle();
            }
        });
    }

    /**
     * 判断图片路径是否存在
     */
    class PathCheckTask extends ChainHandler {

        @Override
        public void handle() {
            if (imagePath == null) {
                getLoadingLiveData().postValue(false);
                getPathErrorLiveData().postValue(true);
                busy = false;
                return;
            }
            if (next != null) {
                next.handle();
            }
        }
    }

    /**
     * 判断是否能解析
     */
    class BoundsDecodeTask extends ChainHandler {

        @Override
        public void handle() {
            boundsOptions = new BitmapFactory.Options();
            boundsOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, boundsOptions);
            // A failed header decode leaves the width and height at 0 or -1, or sets mCancel, and
            // any of these is posted as a decode error.
            if (boundsOptions.mCancel || boundsOptions.outWidth == 0
                    || boundsOptions.outHeight == 0
                    || boundsOptions.outWidth == -1
                    || boundsOptions.outHeight == -1) {
                getLoadingLiveData().postValue(false);
                getDecodeErrorLiveData().postValue(true);
                busy = false;
                return;
            }
            if (next != null) {
                next.handle();
            }
        }
    }

    /**
     * 解析缩略图
     */
    class ThumbnailTask extends ChainHandler {

        @Override
        public void handle() {
            // Decoding a 100x100 thumbnail proves the pixels are readable; the bitmap is recycled
            // on both exits and is only used as this check.
            thumbnail = BitmapCompressor.decodeBitmap(getApplication(), imagePath, 100, 100, false);

            if(!BitmapUtils.isAvailable(thumbnail)) {
                getLoadingLiveData().postValue(false);
                // A failed decode is reported through the permission error LiveData.
                getPermissionErrorLiveData().postValue(true);
                busy = false;
                BitmapUtils.recycle(thumbnail);
                return;
            }
            if (next != null) {
                next.handle();
            }
        }
    }

    /**
     * 判断图片比例是否非法
     */
    class SizeCheckTask extends ChainHandler {

        private ImageInfo info;
        private int cameraMode;

        public SizeCheckTask( ImageInfo info, int cameraMode) {
            this.info = info;
            this.cameraMode = cameraMode;
        }

        @Override
        public void handle() {

            // Loading ends and the thumbnail is freed before the ratio check, so both happen
            // whatever the outcome.
            getLoadingLiveData().postValue(false);
            BitmapUtils.recycle(thumbnail);

            if (cameraMode == 1) {
                // For example, 4000x1000 gives 4.0 > 3.5 and 1000x4000 gives 0.25 < 1/3.5 (about
                // 0.286), so both post the size error with the image info; 3000x1000 gives 3.0 and
                // passes. Other camera modes skip this check.
                double ratio = (double) boundsOptions.outWidth / boundsOptions.outHeight;
                if (ratio > 3.5 || ratio < 1 / 3.5) {
                    getSizeErrorLiveData().postValue(info);
                    busy = false;
                    return;
                }
            }
            getResultLiveData().postValue(info);
            busy = false;
        }
    }
}
