// Stand-in for Glide 4 (com.github.bumptech.glide), which the code calls partly by R8-renamed names the served
// jar lacks. Only the used subset: it loads and decodes images with BitmapFactory into the targets.
package com.bumptech.glide.load.engine;

/** Renamed constants: a ALL, b NONE, c DATA, d RESOURCE, e AUTOMATIC. No disk cache is kept here. */
public class DiskCacheStrategy {
    public static final DiskCacheStrategy a = new DiskCacheStrategy("ALL");
    public static final DiskCacheStrategy b = new DiskCacheStrategy("NONE");
    public static final DiskCacheStrategy c = new DiskCacheStrategy("DATA");
    public static final DiskCacheStrategy d = new DiskCacheStrategy("RESOURCE");
    public static final DiskCacheStrategy e = new DiskCacheStrategy("AUTOMATIC");
    public static final DiskCacheStrategy ALL = a;
    public static final DiskCacheStrategy NONE = b;
    public static final DiskCacheStrategy DATA = c;
    public static final DiskCacheStrategy RESOURCE = d;
    public static final DiskCacheStrategy AUTOMATIC = e;

    private final String name;

    protected DiskCacheStrategy(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
