// Stand-in for Glide 4 (com.github.bumptech.glide) with its WebP integration, whose WebpDrawable decoder is native
// code that can't load here. Only the used subset: it loads and decodes images with BitmapFactory into the targets.
package com.bumptech.glide.load.engine.bitmap_recycle;

import android.graphics.Bitmap;

public interface BitmapPool {
    /** A bitmap of this size and config (cleared). */
    Bitmap get(int width, int height, Bitmap.Config config);

    void put(Bitmap bitmap);

    /** The pool that keeps nothing: every get makes a new bitmap. */
    BitmapPool NONE = new BitmapPool() {
        @Override
        public Bitmap get(int width, int height, Bitmap.Config config) {
            return Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), config == null ? Bitmap.Config.ARGB_8888 : config);
        }

        @Override
        public void put(Bitmap bitmap) {
        }
    };
}
