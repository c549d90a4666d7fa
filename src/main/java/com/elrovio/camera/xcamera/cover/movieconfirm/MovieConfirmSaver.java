/*
 * Writes the confirmed photo and its source image to disk and remembers which flare effect was
 * last saved. The original file is written at most once per saver instance, and later calls write
 * the source image to a fresh backup path instead. Callers can use isSameRecord to check whether
 * an effect with the same mode and alpha was already saved.
 */
package com.elrovio.camera.xcamera.cover.movieconfirm;

import android.graphics.Bitmap;

import com.elrovio.beautyplus.util.ImageSaver;
import com.elrovio.beautyplus.util.PathUtil;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.statistics.ImageStatistics;
import com.elrovio.util.BitmapFileSaver;

public class MovieConfirmSaver {

    /**
     * Set only after a successful save, so a failed save keeps the previous record.
     */
    private MovieConfirmViewModel.FlareEffect lastRecord;

    /**
     * Becomes true only when the original write succeeds, so a failed write is retried through the
     * original branch on the next call.
     */
    private boolean originalSaved;


    public boolean isSameRecord(MovieConfirmViewModel.FlareEffect effect) {
        // When either effect is null the result is false, which includes every call before the
        // first successful save.
        if (lastRecord != null && effect != null) {
            return lastRecord.getFlareAlpha() == effect.getFlareAlpha() && lastRecord.getFlareMode() == effect.getFlareMode();
        }
        return false;
    }



    public boolean savePhoto(Bitmap originalBitmap, Bitmap currentBitmap, SelfiePhotoData photoData, MovieConfirmViewModel.FlareEffect flareEffect) {

        // originalBitmap is not checked here and is handed directly to the saver calls below.
        if (flareEffect == null || currentBitmap == null || currentBitmap.isRecycled() || photoData == null) {
            return false;
        }

        // 原图只保存一次，之后只写备份图
        if (photoData.ismNeedSaveOriginal() && !photoData.ismFromAlbum() && !originalSaved) {
            photoData.setmSaveOriginalPath(PathUtil.getOrgImagePath());
            originalSaved = BitmapFileSaver.save(originalBitmap, 0, photoData.getmSaveOriginalPath());
            // On this branch the backup path points at the original file instead of a separate
            // copy.
            photoData.setBackUpPath(photoData.getmSaveOriginalPath());
        } else {
            String backupPath = PathUtil.getBackupImagePath();
            ImageSaver.save(originalBitmap, backupPath, false);
            photoData.setBackUpPath(backupPath);
        }
        photoData.setmSavePath(PathUtil.getSaveImagePath());
        boolean success = BitmapFileSaver.save(currentBitmap, 0, photoData.getmSavePath());
        if (success) {
            // A copy built from the mode and alpha is stored, not the caller's object.
            lastRecord = flareEffect.copy(flareEffect.getFlareMode(),flareEffect.getFlareAlpha());
            ImageStatistics.record(currentBitmap);

        }

        return success;

    }




}
