// Stand-in for Glide 4 (com.github.bumptech.glide) with its WebP integration, whose WebpDrawable decoder is native
// code that can't load here. Only the used subset: it loads and decodes images with BitmapFactory into the targets.
package com.bumptech.glide.util;

public final class Util {
    private static final int HASH_MULTIPLIER = 31;
    private static final int HASH_ACCUMULATOR = 17;

    private Util() {
    }

    public static int hashCode(int value, int accumulator) {
        return accumulator * HASH_MULTIPLIER + value;
    }

    public static int hashCode(int value) {
        return hashCode(value, HASH_ACCUMULATOR);
    }

    public static int hashCode(Object object, int accumulator) {
        return hashCode(object == null ? 0 : object.hashCode(), accumulator);
    }

    public static int hashCode(Object object) {
        return hashCode(object, HASH_ACCUMULATOR);
    }
}
