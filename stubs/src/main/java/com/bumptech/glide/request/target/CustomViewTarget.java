// Stand-in for Glide 4 (com.github.bumptech.glide), which the code calls partly by R8-renamed names the served
// jar lacks. Only the used subset: it loads and decodes images with BitmapFactory into the targets.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.d_2;
import com.bumptech.glide.request.j.o;
import com.bumptech.glide.request.k.f_2;

public abstract class CustomViewTarget<T extends View, Z> implements Target<Z> {
    protected final T view;
    private d_2 request;

    public CustomViewTarget(T view) {
        this.view = view;
    }

    public final T getView() {
        return view;
    }

    @Override
    public void a(o cb) {
        int w = view.getWidth() > 0 ? view.getWidth() : SIZE_ORIGINAL;
        int h = view.getHeight() > 0 ? view.getHeight() : SIZE_ORIGINAL;
        cb.a(w, h);
    }

    @Override
    public void b(o cb) {
    }

    @Override
    public void a(d_2 request) {
        this.request = request;
    }

    @Override
    public d_2 w0() {
        return request;
    }

    @Override
    public void a(Z resource, f_2<? super Z> transition) {
        onResourceReady(resource, null);
    }

    @Override
    public void b(Drawable placeholder) {
        onLoadStarted(placeholder);
    }

    @Override
    public void c(Drawable placeholder) {
        onLoadCleared(placeholder);
    }

    @Override
    public void d(Drawable errorDrawable) {
        onLoadFailed(errorDrawable);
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
