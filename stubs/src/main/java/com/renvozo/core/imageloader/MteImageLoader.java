// Stand-in for the native SDK's image loader: decodes an image file with BitmapFactory, no larger than
// maxSize on its longer side, turned upright by its EXIF orientation when asked.
package com.renvozo.core.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.renvozo.core.types.NativeBitmap;

public class MteImageLoader {

    public static Bitmap loadImageFromFileToBitmap(String path, int maxSize, boolean autoRotate, boolean alpha) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inSampleSize = 1;
        while (maxSize > 0 && longer / (options.inSampleSize * 2) >= maxSize) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        int decodedLonger = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (maxSize > 0 && decodedLonger > maxSize) {
            float scale = maxSize / (float) decodedLonger;
            matrix.postScale(scale, scale);
        }
        if (autoRotate) {
            matrix.postRotate(degreesOf(path));
        }
        if (!matrix.isIdentity()) {
            Bitmap turned = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (turned != bitmap) {
                bitmap.recycle();
            }
            bitmap = turned;
        }
        return bitmap;
    }

    /** Loads the picture no larger than maxSize on its long side, turned upright, without alpha. */
    public static NativeBitmap loadImageFromFileToNativeBitmap(String path, int maxSize) {
        return loadImageFromFileToNativeBitmap(path, maxSize, true, false);
    }

    public static NativeBitmap loadImageFromFileToNativeBitmap(String path, int maxSize, boolean autoRotate, boolean alpha) {
        Bitmap bitmap = loadImageFromFileToBitmap(path, maxSize, autoRotate, alpha);
        if (bitmap == null) {
            return null;
        }
        NativeBitmap nativeBitmap = NativeBitmap.createBitmap(bitmap);
        bitmap.recycle();
        return nativeBitmap;
    }

    private static int degreesOf(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }
}
