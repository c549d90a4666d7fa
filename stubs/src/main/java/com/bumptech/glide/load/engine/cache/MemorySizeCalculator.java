// Stand-in for Glide 4 (com.github.bumptech.glide) with its WebP integration, whose WebpDrawable decoder is native
// code that can't load here. Only the used subset: it loads and decodes images with BitmapFactory into the targets.
package com.bumptech.glide.load.engine.cache;

import android.app.ActivityManager;
import android.content.Context;

public final class MemorySizeCalculator {

    private final int memoryCacheSize;

    MemorySizeCalculator(int memoryCacheSize) {
        this.memoryCacheSize = memoryCacheSize;
    }

    public int getMemoryCacheSize() {
        return memoryCacheSize;
    }

    public static final class Builder {
        private final Context context;
        private float maxSizeMultiplier = 0.4f;
        private float lowMemoryMaxSizeMultiplier = 0.33f;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMaxSizeMultiplier(float multiplier) {
            maxSizeMultiplier = multiplier;
            return this;
        }

        public Builder setLowMemoryMaxSizeMultiplier(float multiplier) {
            lowMemoryMaxSizeMultiplier = multiplier;
            return this;
        }

        public MemorySizeCalculator build() {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            int classBytes = (am == null ? 64 : am.getMemoryClass()) * 1024 * 1024;
            float m = am != null && am.isLowRamDevice() ? lowMemoryMaxSizeMultiplier : maxSizeMultiplier;
            return new MemorySizeCalculator(Math.round(classBytes * m / 2));
        }
    }
}
