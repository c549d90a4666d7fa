// Stand-in for Glide 4 (com.github.bumptech.glide) with its WebP integration, whose WebpDrawable decoder is native
// code that can't load here. Only the used subset: it loads and decodes images with BitmapFactory into the targets.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide's ImageView target: placeholders and errors go into the view; setResource(resource) puts the loaded
 * resource there.
 */
public abstract class ImageViewTarget<Z> implements Target<Z> {
    protected final ImageView view;
    @Nullable
    private Request request;

    public ImageViewTarget(ImageView view) {
        this.view = view;
    }

    public ImageView getView() {
        return view;
    }

    protected abstract void setResource(@Nullable Z resource);

    @Override
    public void onResourceReady(Z resource, @Nullable Transition<? super Z> transition) {
        setResource(resource);
    }

    @Override
    public void getSize(SizeReadyCallback cb) {
        int w = view.getWidth() > 0 ? view.getWidth() : SIZE_ORIGINAL;
        int h = view.getHeight() > 0 ? view.getHeight() : SIZE_ORIGINAL;
        cb.onSizeReady(w, h);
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
    public void onLoadStarted(@Nullable Drawable placeholder) {
        view.setImageDrawable(placeholder);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        view.setImageDrawable(placeholder);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        view.setImageDrawable(errorDrawable);
    }
}
