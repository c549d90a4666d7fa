// Stand-in for Glide 4 (com.github.bumptech.glide) with its WebP integration, whose WebpDrawable decoder is native
// code that can't load here. Only the used subset: it loads and decodes images with BitmapFactory into the targets.
package com.bumptech.glide.load;

import android.content.Context;

/** Transforms a decoded resource to the given output size. */
public interface Transformation<T> extends Key {
    T transform(Context context, T resource, int outWidth, int outHeight);
}
