// Stand-in for Glide 4 (com.github.bumptech.glide) with its WebP integration, whose WebpDrawable decoder is native
// code that can't load here. Only the used subset: it loads and decodes images with BitmapFactory into the targets.
package com.bumptech.glide.request.target;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.Request;

/**
 * Glide's target of a fixed size: reports the size it was made with.
 */
public abstract class CustomTarget<Z> implements Target<Z> {
    private final int width;
    private final int height;
    @Nullable
    private Request request;

    public CustomTarget() {
        this(SIZE_ORIGINAL, SIZE_ORIGINAL);
    }

    public CustomTarget(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final void getSize(SizeReadyCallback cb) {
        cb.onSizeReady(width, height);
    }

    @Override
    public void removeCallback(SizeReadyCallback cb) {
    }

    @Override
    public void setRequest(@Nullable Request request) {
        this.request = request;
    }

    @Nullable
    @Override
    public Request getRequest() {
        return request;
    }

    @Override
    public void onLoadStarted(@Nullable android.graphics.drawable.Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(@Nullable android.graphics.drawable.Drawable errorDrawable) {
    }
}
