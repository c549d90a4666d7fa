package com.elrovio.camera.mvp;

import java.io.Serializable;

/**
 * 相机传给相册/确认页的拍摄参数（随 Intent 序列化传递）。
 */
public class CameraParamsModel implements Serializable {

    private int cameraMode;
    private int cameraId;
    private int faceCount;
    private int pictureRatio;
    private boolean capture;
    private String otherPageJump;
    private com.elrovio.beautyplus.web.WebEntity webEntity;
    private int gifNumberInCamera;
    private boolean hasArGiphyPicture;
    private boolean lastIsGiphy;
    private boolean pinchZoomEnabled;
    private transient android.graphics.Rect gifDeleteRect;

    public int getCameraMode() {
        return cameraMode;
    }

    public void setCameraMode(int cameraMode) {
        this.cameraMode = cameraMode;
    }

    public int getCameraId() {
        return cameraId;
    }

    public void setCameraId(int cameraId) {
        this.cameraId = cameraId;
    }

    public int getFaceCount() {
        return faceCount;
    }

    public void setFaceCount(int faceCount) {
        this.faceCount = faceCount;
    }

    public int getPictureRatio() {
        return pictureRatio;
    }

    public void setPictureRatio(int pictureRatio) {
        this.pictureRatio = pictureRatio;
    }

    public boolean isCapture() {
        return capture;
    }

    public void setCapture(boolean capture) {
        this.capture = capture;
    }

    public String getOtherPageJump() {
        return otherPageJump;
    }

    public void setOtherPageJump(String otherPageJump) {
        this.otherPageJump = otherPageJump;
    }

    public com.elrovio.beautyplus.web.WebEntity getWebEntity() {
        return webEntity;
    }

    public void setWebEntity(com.elrovio.beautyplus.web.WebEntity webEntity) {
        this.webEntity = webEntity;
    }

    public int getGifNumberInCamera() {
        return gifNumberInCamera;
    }

    public void setGifNumberInCamera(int gifNumberInCamera) {
        this.gifNumberInCamera = gifNumberInCamera;
    }

    public void setHasArGiphyPicture(boolean hasArGiphyPicture) {
        this.hasArGiphyPicture = hasArGiphyPicture;
    }

    public void setLastIsGiphy(boolean lastIsGiphy) {
        this.lastIsGiphy = lastIsGiphy;
    }

    public boolean isPinchZoomEnabled() {
        return pinchZoomEnabled;
    }

    public void setPinchZoomEnabled(boolean pinchZoomEnabled) {
        this.pinchZoomEnabled = pinchZoomEnabled;
    }

    public android.graphics.Rect getGifDeleteRect() {
        return gifDeleteRect;
    }

    public void setGifDeleteRect(android.graphics.Rect gifDeleteRect) {
        this.gifDeleteRect = gifDeleteRect;
    }
}
