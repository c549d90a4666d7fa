/*
 * Finds the first readable source file for a photo, decodes it downsampled to a size limit, and
 * wraps it as a NativeBitmap. Face boxes stored as 0..1 fractions are converted to pixels of the
 * decoded image. detectFaceData then either builds FaceData from those boxes or falls back to the
 * shared FaceDetector.
 */
package com.elrovio.camera.beauty;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.elrovio.beautyplus.face.FaceDetector;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NativeBitmap;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 读入确认页要处理的原图（相册图或拍照备份），并把拍照时找到的人脸位置换到原图上（或在原图上检测人脸）。
 */
public class BeautyImageLoader {

    /**
     * 按长边不超过 maxSize 解码原图；没有可读的文件时为 null。
     * 相册图读相册路径，拍照读备份路径，再退到原图保存路径。
     */
    @Nullable
    public static NativeBitmap loadBitmap(SelfiePhotoData photoData, int maxSize) {
        // A null photo, no existing file, or a file whose bounds cannot be read all give null.
        if (photoData == null) {
            return null;
        }
        // The order decides the source: the album path, then the backup, then the original save
        // path. Empty paths and paths that are not regular files are skipped.
        String path = firstExisting(photoData.getmAlbumPhotoPath(), photoData.getBackUpPath(),
                photoData.getmSaveOriginalPath());
        if (path == null) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int longSide = Math.max(bounds.outWidth, bounds.outHeight);
        if (longSide <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Halves while the decoded long side would still reach maxSize. Example: long side 4000
        // with maxSize 1080 gives inSampleSize 2, because 4000/4 = 1000 falls below 1080. A
        // maxSize of 0 or below disables downsampling.
        while (maxSize > 0 && longSide / (options.inSampleSize * 2) >= maxSize) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int decodedLong = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // Finishes the exact fit: 2000 scaled by 1080/2000 = 0.54 gives a long side of 1080.
        if (maxSize > 0 && decodedLong > maxSize) {
            float scale = maxSize / (float) decodedLong;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            // createScaledBitmap can return the same object, and recycling that object would
            // destroy the result.
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        return NativeBitmap.createBitmap(bitmap);
    }

    @Nullable
    private static String firstExisting(String... paths) {
        for (String path : paths) {
            if (!TextUtils.isEmpty(path) && new File(path).isFile()) {
                return path;
            }
        }
        return null;
    }

    /**
     * 比例形式（0..1）的人脸框换成 width x height 图上的像素框；没有时为空列表。
     */
    public static List<Rect> scaleFaceRects(@Nullable List<RectF> faceRects, int width, int height) {
        List<Rect> result = new ArrayList<>();
        if (faceRects == null) {
            return result;
        }
        // Example: RectF(0.25, 0.1, 0.75, 0.6) on 800x1000 becomes Rect(200, 100, 600, 600).
        for (RectF r : faceRects) {
            result.add(new Rect(Math.round(r.left * width), Math.round(r.top * height),
                    Math.round(r.right * width), Math.round(r.bottom * height)));
        }
        return result;
    }

    /**
     * 以拍照时的人脸框作为 bitmap 上的人脸；没有拍照时的人脸框（如相册图）时，由人脸检测器在 bitmap 上检测。
     */
    public static FaceData detectFaceData(Bitmap bitmap, List<Rect> faceRects) {
        // faceRects must not be null; an empty list sends the bitmap to the detector.
        if (faceRects.isEmpty()) {
            return FaceDetector.getInstance().detectFace(bitmap);
        }
        FaceData faceData = new FaceData();
        // With boxes but no usable bitmap, the FaceData is empty and has no detect size.
        if (bitmap == null || bitmap.isRecycled()) {
            return faceData;
        }
        faceData.setDetectSize(bitmap.getWidth(), bitmap.getHeight());
        int id = 0;
        // Face ids run 0, 1, 2… in list order.
        for (Rect rect : faceRects) {
            FaceData.Face face = new FaceData.Face();
            face.id = id++;
            face.rect.set(rect);
            faceData.addFace(face);
        }
        return faceData;
    }
}
