package com.elrovio.beautyplus.util;

import android.graphics.Bitmap;

import com.elrovio.util.BitmapFileSaver;

/**
 * Writes a picture to a file (JPEG, or PNG for a .png path).
 */
public final class ImageSaver {

    private ImageSaver() {
    }

    /**
     * @param recycle whether the bitmap is recycled once written (false when it is still shown)
     */
    public static boolean save(Bitmap bitmap, String path, boolean recycle) {
        boolean saved = BitmapFileSaver.save(bitmap, 0, path);
        if (recycle && bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return saved;
    }
}
