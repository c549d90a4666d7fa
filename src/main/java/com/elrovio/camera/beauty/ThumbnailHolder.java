/*
 * Builds small thumbnails of a photo and lazily derives a segmented bitmap, a hair bitmap and face
 * data from them, caching each result on first request. Both factories return an empty holder when
 * the source is null, recycled or has no size, and the lazy getters then have nothing to work
 * from.
 */
package com.elrovio.camera.beauty;

import android.graphics.Bitmap;

import com.elrovio.beautyplus.face.FaceDetector;
import com.elrovio.materialmanager.ImageSegmentUtil;
import com.renvozo.core.types.FaceData;
import com.renvozo.library.util.bitmap.BitmapUtils;
import com.renvozo.library.util.display.DensityUtils;

/**
 * 缓存外溢缩略图的持有类
 */

public class ThumbnailHolder {

    private Bitmap bitmap;
    private Bitmap roundBitmap;
    private Bitmap blurBitmap;
    private FaceData faceData;

    private static final float SMALL_SIZE = DensityUtils.dpToPxRounded(60);
    public static final float LARGE_SIZE = DensityUtils.dpToPx(103);

    public static ThumbnailHolder createScaled(Bitmap origin, float size) {
        ThumbnailHolder holder = new ThumbnailHolder();
        if (origin == null || origin.isRecycled() || origin.getWidth() <= 0 || origin.getHeight() <= 0) {
            return holder;
        }
        // The larger ratio makes the shorter side equal size: 400x800 with size 100 gives
        // max(0.25, 0.125) = 0.25, so 100x200.
        holder.bitmap = BitmapUtils.scale(origin, Math.max(size / origin.getHeight(), size / origin.getWidth()), false);
        return holder;
    }


    public static ThumbnailHolder createCenterCrop(Bitmap origin) {
        ThumbnailHolder holder = new ThumbnailHolder();
        if (origin == null || origin.isRecycled() || origin.getWidth() <= 0 || origin.getHeight() <= 0) {
            return holder;
        }
        // Crops a centered square of the shorter side, e.g. 300x500 keeps 300x300 from (0, 100),
        // then scales that square to SMALL_SIZE.
        int shorted = Math.min(origin.getHeight(), origin.getWidth());
        Bitmap center = BitmapUtils.crop(origin, (origin.getWidth() - shorted) / 2,
                (origin.getHeight() - shorted) / 2, shorted, shorted);
        if (center == null) {
            return holder;
        }
        holder.bitmap = BitmapUtils.scale(center, Math.min(SMALL_SIZE / center.getHeight(), SMALL_SIZE / center.getWidth()), false);
        return holder;
    }

    public Bitmap getBlurBitmap() {
        if (blurBitmap == null && BitmapUtils.isAvailable(bitmap)) {
            blurBitmap = ImageSegmentUtil.getHairBitmap(bitmap, false, 0);
        }
        return blurBitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setFaceData(FaceData faceData) {
        this.faceData = faceData;
    }

    public Bitmap getRoundBitmap() {
        if (roundBitmap == null && BitmapUtils.isAvailable(bitmap)) {
            roundBitmap = ImageSegmentUtil.segmentBitmap(bitmap);
        }
        return roundBitmap;
    }

    public FaceData getFaceData() {
        // Detection runs only when a bitmap is set and no face data was given through setFaceData.
        if (faceData == null && bitmap != null) {
            faceData = FaceDetector.getInstance().detectFace(bitmap);
        }
        return faceData;
    }

}
