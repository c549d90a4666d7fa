// Stand-in for Glide 4 (com.github.bumptech.glide) with its WebP integration, whose WebpDrawable decoder is native
// code that can't load here. Only the used subset: it loads and decodes images with BitmapFactory into the targets.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.Request;

public abstract class CustomViewTarget<T extends View, Z> implements Target<Z> {
    protected final T view;
    private Request request;

    public CustomViewTarget(T view) {
        this.view = view;
    }

    public final T getView() {
        return view;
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
    public void setRequest(Request request) {
        this.request = request;
    }

    @Override
    public Request getRequest() {
        return request;
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        onResourceLoading(placeholder);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        onResourceCleared(placeholder);
    }

    protected void onResourceLoading(Drawable placeholder) {
    }

    protected abstract void onResourceCleared(Drawable placeholder);
}
