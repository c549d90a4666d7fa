// Stand-in for Glide 4 (com.github.bumptech.glide) with its WebP integration, whose WebpDrawable decoder is native
// code that can't load here. Only the used subset: it loads and decodes images with BitmapFactory into the targets.
package com.bumptech.glide.load.resource.bitmap;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public abstract class BitmapTransformation implements Transformation<Bitmap> {

    @Override
    public final Bitmap transform(Context context, Bitmap resource, int outWidth, int outHeight) {
        int w = outWidth <= 0 ? resource.getWidth() : outWidth;
        int h = outHeight <= 0 ? resource.getHeight() : outHeight;
        return transform(BitmapPool.NONE, resource, w, h);
    }

    protected abstract Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);
}
