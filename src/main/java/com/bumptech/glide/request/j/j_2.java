package com.bumptech.glide.request.j;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.d_2;

/**
 * Glide's ImageView target (R8-renamed ImageViewTarget): placeholders and errors go into the view;
 * a(resource) puts the loaded resource there.
 */
public abstract class j_2<Z> implements p<Z> {
    protected final ImageView view;
    @Nullable
    private d_2 request;

    public j_2(ImageView view) {
        this.view = view;
    }

    public ImageView getView() {
        return view;
    }

    /** setResource */
    protected abstract void a(@Nullable Z resource);

    @Override
    public void a(Z resource, @Nullable com.bumptech.glide.request.k.f_2<? super Z> transition) {
        a(resource);
    }

    @Override
    public void a(o cb) {
        int w = view.getWidth() > 0 ? view.getWidth() : e;
        int h = view.getHeight() > 0 ? view.getHeight() : e;
        cb.a(w, h);
    }

    @Override
    public void b(o cb) {
    }

    @Override
    public void a(@Nullable d_2 request) {
        this.request = request;
    }

    @Nullable
    @Override
    public d_2 w0() {
        return request;
    }

    @Override
    public void b(@Nullable Drawable placeholder) {
        view.setImageDrawable(placeholder);
    }

    @Override
    public void c(@Nullable Drawable placeholder) {
        view.setImageDrawable(placeholder);
    }

    @Override
    public void d(@Nullable Drawable errorDrawable) {
        view.setImageDrawable(errorDrawable);
    }
}
