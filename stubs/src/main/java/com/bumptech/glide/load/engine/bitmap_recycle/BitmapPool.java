// Stand-in for Glide 4 (com.github.bumptech.glide), which the code calls partly by R8-renamed names the served
// jar lacks. Only the used subset: it loads and decodes images with BitmapFactory into the targets.
package com.bumptech.glide.load.engine.bitmap_recycle;

import android.graphics.Bitmap;

public interface BitmapPool {
    /** get: a bitmap of this size and config (cleared). */
    Bitmap a(int width, int height, Bitmap.Config config);

    void put(Bitmap bitmap);

    /** The pool that keeps nothing: every get makes a new bitmap. */
    BitmapPool NONE = new BitmapPool() {
        @Override
        public Bitmap a(int width, int height, Bitmap.Config config) {
            return Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), config == null ? Bitmap.Config.ARGB_8888 : config);
        }

        @Override
        public void put(Bitmap bitmap) {
        }
    };
}
