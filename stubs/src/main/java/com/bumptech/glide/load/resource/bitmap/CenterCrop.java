// Stand-in for Glide 4 (com.github.bumptech.glide) with its WebP integration, whose WebpDrawable decoder is native
// code that can't load here. Only the used subset: it loads and decodes images with BitmapFactory into the targets.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

public class CenterCrop extends BitmapTransformation {
    private static final byte[] ID = "com.bumptech.glide.load.resource.bitmap.CenterCrop".getBytes(CHARSET);

    /** Scales to cover outWidth x outHeight; ax, ay (0..1) pick which part stays (0.5 = centre). */
    static Bitmap crop(BitmapPool pool, Bitmap in, int outWidth, int outHeight, float ax, float ay) {
        if (in.getWidth() == outWidth && in.getHeight() == outHeight) {
            return in;
        }
        float scale = Math.max(outWidth / (float) in.getWidth(), outHeight / (float) in.getHeight());
        float dx = (outWidth - in.getWidth() * scale) * ax;
        float dy = (outHeight - in.getHeight() * scale) * ay;
        Matrix m = new Matrix();
        m.setScale(scale, scale);
        m.postTranslate(dx, dy);
        Bitmap out = pool.get(outWidth, outHeight, in.getConfig() != null ? in.getConfig() : Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(in, m, new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG));
        return out;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return crop(pool, toTransform, outWidth, outHeight, 0.5f, 0.5f);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID);
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass();
    }

    @Override
    public int hashCode() {
        return getClass().getName().hashCode();
    }
}
