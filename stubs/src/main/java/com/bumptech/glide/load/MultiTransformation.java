// Stand-in for Glide 4 (com.github.bumptech.glide) with its WebP integration, whose WebpDrawable decoder is native
// code that can't load here. Only the used subset: it loads and decodes images with BitmapFactory into the targets.
package com.bumptech.glide.load;

import android.content.Context;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

public class MultiTransformation<T> implements Transformation<T> {
    private final List<Transformation<T>> transformations;

    @SafeVarargs
    public MultiTransformation(Transformation<T>... transformations) {
        this.transformations = Arrays.asList(transformations);
    }

    @Override
    public T transform(Context context, T resource, int outWidth, int outHeight) {
        T current = resource;
        for (Transformation<T> t : transformations) {
            current = t.transform(context, current, outWidth, outHeight);
        }
        return current;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        for (Transformation<T> t : transformations) {
            t.updateDiskCacheKey(messageDigest);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MultiTransformation && transformations.equals(((MultiTransformation<?>) o).transformations);
    }

    @Override
    public int hashCode() {
        return transformations.hashCode();
    }
}
