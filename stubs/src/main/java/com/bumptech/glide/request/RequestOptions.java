// Stand-in for Glide 4 (com.github.bumptech.glide) with its WebP integration, whose WebpDrawable decoder is native
// code that can't load here. Only the used subset: it loads and decodes images with BitmapFactory into the targets.
package com.bumptech.glide.request;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;

public class RequestOptions extends BaseRequestOptions<RequestOptions> {

    public static RequestOptions bitmapTransform(Transformation<Bitmap> transformation) {
        return new RequestOptions().transform(transformation);
    }

    public static RequestOptions placeholderOf(int resId) {
        return new RequestOptions().placeholder(resId);
    }
}
