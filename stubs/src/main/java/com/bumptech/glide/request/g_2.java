// Stand-in for Glide 4 (com.github.bumptech.glide), which the code calls partly by R8-renamed names the served
// jar lacks. Only the used subset: it loads and decodes images with BitmapFactory into the targets.
package com.bumptech.glide.request;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;

/** The R8-renamed RequestOptions; c(t) is bitmapTransform. */
public class g_2 extends BaseRequestOptions<g_2> {

    public static g_2 c(Transformation<Bitmap> transformation) {
        return new g_2().transform(transformation);
    }
}
