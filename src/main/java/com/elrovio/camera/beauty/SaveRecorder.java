package com.elrovio.camera.beauty;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.elrovio.beautyplus.util.PathUtil;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.util.BitmapFileSaver;

/**
 * 确认页的保存：把显示的效果图写到照片的保存路径（本页第一次保存时新建），需要时把原图写到原图路径，
 * 并记住保存时的效果参数，参数不变时不必重存。
 */
public class SaveRecorder {

    private SelfieEffectProcessor.EffectParams savedParams;
    private boolean saved;

    /** 已按这组参数保存过 */
    public synchronized boolean isSaved(SelfieEffectProcessor.EffectParams params) {
        if (!saved) {
            return false;
        }
        if (savedParams == null || params == null) {
            return savedParams == params;
        }
        return savedParams.equalsLook(params) && savedParams.sameEffect(params) && savedParams.sameFilter(params)
                && savedParams.getWaterEntity() == params.getWaterEntity();
    }

    public synchronized boolean save(Bitmap resultBitmap, Bitmap displayBitmap, SelfiePhotoData photoData,
                                     SelfieEffectProcessor.EffectParams params) {
        Bitmap target = displayBitmap != null ? displayBitmap : resultBitmap;
        if (photoData == null || target == null || target.isRecycled()) {
            return false;
        }
        // This page's first save makes a new file (the album's picks share one photo data); later saves replace it.
        if (!saved || TextUtils.isEmpty(photoData.getmSavePath())) {
            photoData.setmSavePath(PathUtil.getSaveImagePath());
        }
        if (!BitmapFileSaver.save(target, photoData.getmSavePath())) {
            return false;
        }
        if (photoData.ismNeedSaveOriginal() && resultBitmap != null && !resultBitmap.isRecycled()) {
            if (!saved || TextUtils.isEmpty(photoData.getmSaveOriginalPath())) {
                photoData.setmSaveOriginalPath(PathUtil.getOrgImagePath());
            }
            BitmapFileSaver.save(resultBitmap, photoData.getmSaveOriginalPath());
        }
        savedParams = params == null ? null : params.clone();
        saved = true;
        return true;
    }
}
