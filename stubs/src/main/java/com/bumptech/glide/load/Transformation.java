// Stand-in for Glide 4 (com.github.bumptech.glide), which the code calls partly by R8-renamed names the served
// jar lacks. Only the used subset: it loads and decodes images with BitmapFactory into the targets.
package com.bumptech.glide.load;

import android.content.Context;

/** Transforms a decoded resource to the given output size. */
public interface Transformation<T> extends Key {
    T transform(Context context, T resource, int outWidth, int outHeight);
}
