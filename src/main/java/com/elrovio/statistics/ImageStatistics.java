package com.elrovio.statistics;

import android.graphics.Bitmap;

import com.renvozo.library.util.Debug.Debug;

/**
 * Statistics of the pictures the app saves (the size is only logged).
 */
public final class ImageStatistics {

    private ImageStatistics() {
    }

    public static void record(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        Debug.logInfo("ImageStatistics", "saved " + bitmap.getWidth() + "x" + bitmap.getHeight());
    }
}
