// Stand-in for Glide 4 (com.github.bumptech.glide) with its WebP integration, whose WebpDrawable decoder is native
// code that can't load here. Only the used subset: it loads and decodes images with BitmapFactory into the targets.
package com.bumptech.glide;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;

public final class GlideBuilder {
    MemorySizeCalculator.Builder memorySizeCalculator;
    DiskLruCacheFactory diskCacheFactory;
    int logLevel = android.util.Log.INFO;

    public GlideBuilder setMemorySizeCalculator(MemorySizeCalculator.Builder builder) {
        this.memorySizeCalculator = builder;
        return this;
    }

    public GlideBuilder setDiskCache(DiskLruCacheFactory factory) {
        this.diskCacheFactory = factory;
        return this;
    }

    public GlideBuilder setLogLevel(int logLevel) {
        this.logLevel = logLevel;
        return this;
    }
}
