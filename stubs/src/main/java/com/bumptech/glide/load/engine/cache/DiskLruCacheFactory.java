// Stand-in for Glide 4 (com.github.bumptech.glide) with its WebP integration, whose WebpDrawable decoder is native
// code that can't load here. Only the used subset: it loads and decodes images with BitmapFactory into the targets.
package com.bumptech.glide.load.engine.cache;

import java.io.File;

public class DiskLruCacheFactory {

    public interface CacheDirectoryGetter {
        File getCacheDirectory();
    }

    private final CacheDirectoryGetter getter;
    private final long diskCacheSize;

    public DiskLruCacheFactory(CacheDirectoryGetter getter, long diskCacheSize) {
        this.getter = getter;
        this.diskCacheSize = diskCacheSize;
    }

    public File getCacheDirectory() {
        return getter.getCacheDirectory();
    }

    public long getDiskCacheSize() {
        return diskCacheSize;
    }
}
