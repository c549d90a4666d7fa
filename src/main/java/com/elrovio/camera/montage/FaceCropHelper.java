/*
 * Both public methods collect face bounds from the face data and hand them to crop. crop returns
 * the input bitmap itself when there are no usable bounds. Otherwise it returns a new NativeBitmap
 * cut from the image.
 */
package com.elrovio.camera.montage;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.renvozo.core.types.NativeBitmap;
import com.renvozo.face.bean.MTFaceFeature;
import com.renvozo.face.ext.MTFaceData;

import java.util.List;

/**
 * 关系迷上传前的人脸裁剪：取人脸框（多人时取所有人脸框的并集），向四周各扩出人脸框一半的边距，限制在图内；
 * 没有人脸框时用整张图。
 */
public final class FaceCropHelper {

    private FaceCropHelper() {
    }

    public static NativeBitmap cropSingleFace(NativeBitmap bitmap, MTFaceData faceData) {
        List<MTFaceFeature> faces = faceData == null ? null : faceData.getFaceFeaturesOriginal();
        // Only the first face is used; a null face data or empty face list leaves the bounds null.
        RectF bounds = faces == null || faces.isEmpty() ? null : new RectF(faces.get(0).faceBounds);
        return crop(bitmap, bounds);
    }

    public static NativeBitmap cropMultipleFaces(NativeBitmap bitmap, MTFaceData faceData) {
        RectF bounds = null;
        List<MTFaceFeature> faces = faceData == null ? null : faceData.getFaceFeaturesOriginal();
        if (faces != null) {
            for (MTFaceFeature face : faces) {
                if (bounds == null) {
                    // Copied so that union grows this copy and not the first face's own rectangle.
                    bounds = new RectF(face.faceBounds);
                } else {
                    bounds.union(face.faceBounds);
                }
            }
        }
        return crop(bitmap, bounds);
    }

    private static NativeBitmap crop(NativeBitmap bitmap, RectF faceBounds) {
        // Read before the empty check, so bitmap must not be null even when no face is found.
        Bitmap image = bitmap.getImage();
        if (faceBounds == null || faceBounds.isEmpty()) {
            return bitmap;
        }
        // Example: bounds 100..200 by 50..150 in a 240x240 image give margins of 50. That yields
        // left 50, top 0, right min(240, 250) = 240 and bottom 200, so the crop is 190x200.
        float dx = faceBounds.width() / 2f;
        float dy = faceBounds.height() / 2f;
        int left = Math.max(0, (int) (faceBounds.left - dx));
        int top = Math.max(0, (int) (faceBounds.top - dy));
        int right = Math.min(image.getWidth(), (int) (faceBounds.right + dx));
        int bottom = Math.min(image.getHeight(), (int) (faceBounds.bottom + dy));
        // Catches bounds lying wholly outside the image, where clamping leaves no width or height.
        if (right <= left || bottom <= top) {
            return bitmap;
        }
        return NativeBitmap.createBitmap(Bitmap.createBitmap(image, left, top, right - left, bottom - top));
    }
}
