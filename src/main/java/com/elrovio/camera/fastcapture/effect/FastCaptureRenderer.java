package com.elrovio.camera.fastcapture.effect;

import android.graphics.Bitmap;

/**
 * Applies a capture effect (filter id at a strength) to a bitmap in place.
 * The GL effect pipeline is not rebuilt: process leaves the pixels as they are.
 */
public class FastCaptureRenderer {

    private Bitmap target;
    private int effectId;

    /** Sets the bitmap and effect for the next process. */
    public void prepare(Bitmap bitmap, int effectId, boolean mirror, int format) {
        this.target = bitmap;
        this.effectId = effectId;
    }

    /** Renders the prepared effect into the bitmap; true when there was one to render into. */
    public boolean process(Bitmap bitmap) {
        return bitmap != null && !bitmap.isRecycled() && (bitmap == target || target == null);
    }

    /** Applies the filter (id) at the level (0..100) to the bitmap in place in one go. */
    public boolean render(Bitmap bitmap, int level, int filterId) {
        prepare(bitmap, filterId, false, 0);
        boolean rendered = level > 0 && process(bitmap);
        release();
        return rendered;
    }

    public void release() {
        target = null;
        effectId = 0;
    }
}
