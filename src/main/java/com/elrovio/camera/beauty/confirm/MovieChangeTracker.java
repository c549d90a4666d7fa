/*
 * Saves the original and processed photos and remembers the settings of the last successful save.
 * saveResult writes the original either to the original-image path (only while `saved` is false)
 * or to a backup path, then writes the processed bitmap. Only if that write succeeds does it
 * snapshot the bean, which isSameParams later compares field by field against the current
 * settings.
 */
package com.elrovio.camera.beauty.confirm;

import android.graphics.Bitmap;

import com.elrovio.beautyplus.util.ImageSaver;
import com.elrovio.beautyplus.util.PathUtil;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.statistics.ImageStatistics;
import com.elrovio.util.BitmapFileSaver;

public class MovieChangeTracker {
    /**
     * Clone taken after the last successful processed save; while null, isSameParams returns
     * false, so callers see settings as changed.
     */
    private MovieBean lastBean;
    /**
     * Holds the result of the last original-image save; a failed write leaves it false, so the
     * next save tries the original path again.
     */
    private boolean saved;

    public boolean isSameParams(MovieBean target) {
        if (lastBean == null || target == null) {
            return false;
        }
        return lastBean.getLevel() == target.getLevel() && lastBean.getMode() == target.getMode() && target.getFilterId() == lastBean.getFilterId()
                && target.getFilterAlpha() == lastBean.getFilterAlpha();
    }

    public boolean saveResult(Bitmap originalBitmap, Bitmap processedBitmap, SelfiePhotoData photoData, MovieBean bean) {
        if (bean == null || processedBitmap == null || processedBitmap.isRecycled() || photoData == null) {
            return false;
        }
        String savePath = null;
        // Once an original has been written, later saves from this tracker go to a fresh backup
        // path, even for photos that ask to keep the original.
        if (photoData.ismNeedSaveOriginal() && !photoData.ismFromAlbum() && !saved) {
            photoData.setmSaveOriginalPath(PathUtil.getOrgImagePath());
            saved = BitmapFileSaver.save(originalBitmap, 0, photoData.getmSaveOriginalPath());
            photoData.setBackUpPath(photoData.getmSaveOriginalPath());
        } else {
            savePath = PathUtil.getBackupImagePath();
            ImageSaver.save(originalBitmap, savePath, false);
            photoData.setBackUpPath(savePath);
        }
        photoData.setmSavePath(PathUtil.getSaveImagePath());
        if (BitmapFileSaver.save(processedBitmap, 0, photoData.getmSavePath())) {
            // Snapshot only on success, so a failed write keeps reporting the settings as unsaved.
            lastBean = bean.clone();
            ImageStatistics.record(processedBitmap);
            return true;
        }
        return false;
    }
}
