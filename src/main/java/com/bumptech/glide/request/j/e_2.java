package com.bumptech.glide.request.j;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.d_2;

/**
 * Glide's target of a fixed size (R8-renamed CustomTarget): reports the size it was made with.
 */
public abstract class e_2<Z> implements p<Z> {
    private final int width;
    private final int height;
    @Nullable
    private d_2 request;

    public e_2() {
        this(e, e);
    }

    public e_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final void a(o cb) {
        cb.a(width, height);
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
    public void b(@Nullable android.graphics.drawable.Drawable placeholder) {
    }

    @Override
    public void d(@Nullable android.graphics.drawable.Drawable errorDrawable) {
    }
}
