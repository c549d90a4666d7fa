// Stand-in for Glide 4 (com.github.bumptech.glide), which the code calls partly by R8-renamed names the served
// jar lacks. Only the used subset: it loads and decodes images with BitmapFactory into the targets.
package com.bumptech.glide.load.engine;

/** The R8-renamed DiskCacheStrategy holder: a ALL, b NONE, c DATA, d RESOURCE, e AUTOMATIC. */
public final class h_2 {
    public static final DiskCacheStrategy a = DiskCacheStrategy.a;
    public static final DiskCacheStrategy b = DiskCacheStrategy.b;
    public static final DiskCacheStrategy c = DiskCacheStrategy.c;
    public static final DiskCacheStrategy d = DiskCacheStrategy.d;
    public static final DiskCacheStrategy e = DiskCacheStrategy.e;

    private h_2() {
    }
}
