// Stand-in for Glide 4 (com.github.bumptech.glide) with its WebP integration, whose WebpDrawable decoder is native
// code that can't load here. Only the used subset: it loads and decodes images with BitmapFactory into the targets.
package com.bumptech.glide.request;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.LinkedHashMap;
import java.util.Map;

/** Options shared by RequestOptions and RequestBuilder. */
@SuppressWarnings("unchecked")
public abstract class BaseRequestOptions<T extends BaseRequestOptions<T>> implements Cloneable {

    public boolean skipMemoryCache;
    public DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;
    public int placeholderId;
    public Drawable placeholderDrawable;
    public int errorId;
    public Drawable errorDrawable;
    public int fallbackId;
    public int overrideWidth = -1;
    public int overrideHeight = -1;
    public final Map<Class<?>, Transformation<?>> transformations = new LinkedHashMap<>();

    protected final T self() {
        return (T) this;
    }

    public T skipMemoryCache(boolean skip) { skipMemoryCache = skip; return self(); }

    public T diskCacheStrategy(DiskCacheStrategy strategy) { diskCacheStrategy = strategy; return self(); }

    public T placeholder(int resId) { placeholderId = resId; placeholderDrawable = null; return self(); }
    public T placeholder(Drawable drawable) { placeholderDrawable = drawable; placeholderId = 0; return self(); }

    public T error(int resId) { errorId = resId; errorDrawable = null; return self(); }
    public T error(Drawable drawable) { errorDrawable = drawable; errorId = 0; return self(); }

    public T fallback(int resId) { fallbackId = resId; return self(); }

    public T override(int width, int height) { overrideWidth = width; overrideHeight = height; return self(); }
    public T override(int size) { return override(size, size); }

    public T centerCrop() { return transform(new CenterCrop()); }

    /** fitCenter: the decoded image keeps its aspect ratio, so nothing is added. */
    public T fitCenter() { return self(); }
    /**
     * A no-op here; Glide sets an option that keeps animated resources from animating.
     */
    public T dontAnimate() { return self(); }
    public T dontTransform() { transformations.clear(); return self(); }

    public T transform(Transformation<Bitmap> transformation) {
        // Only the Bitmap entry is set; Glide also registers the transformation for Drawable,
        // BitmapDrawable and GifDrawable resources.
        transformations.put(Bitmap.class, transformation);
        return self();
    }

    @SafeVarargs
    public final T transform(Transformation<Bitmap>... list) {
        return transform(list.length == 1 ? list[0] : new MultiTransformation<>(list));
    }

    public <Y> T optionalTransform(Class<Y> resourceClass, Transformation<Y> transformation) {
        transformations.put(resourceClass, transformation);
        return self();
    }

    public T apply(BaseRequestOptions<?> o) {
        // Values in o that equal the defaults are never copied; Glide instead tracks which options
        // were set, so an explicit AUTOMATIC or skipMemoryCache(false) there does override.
        if (o.skipMemoryCache) skipMemoryCache = true;
        if (o.diskCacheStrategy != DiskCacheStrategy.AUTOMATIC) diskCacheStrategy = o.diskCacheStrategy;
        if (o.placeholderId != 0 || o.placeholderDrawable != null) {
            placeholderId = o.placeholderId;
            placeholderDrawable = o.placeholderDrawable;
        }
        if (o.errorId != 0 || o.errorDrawable != null) {
            errorId = o.errorId;
            errorDrawable = o.errorDrawable;
        }
        if (o.fallbackId != 0) fallbackId = o.fallbackId;
        if (o.overrideWidth > 0) {
            overrideWidth = o.overrideWidth;
            overrideHeight = o.overrideHeight;
        }
        transformations.putAll(o.transformations);
        return self();
    }

    /** A key of these options for the memory cache. */
    public String optionsKey() {
        return overrideWidth + "x" + overrideHeight + transformations;
    }
}
