package com.elrovio.camera.fastcapture;

/**
 * 一次拍照（或相册选图）的数据：从相机/相册传到确认页、保存与统计。
 */
public class SelfiePhotoData {

    private boolean mFromAlbum;

    public boolean ismFromAlbum() {
        return mFromAlbum;
    }

    public void setmFromAlbum(boolean fromAlbum) {
        mFromAlbum = fromAlbum;
    }
}
