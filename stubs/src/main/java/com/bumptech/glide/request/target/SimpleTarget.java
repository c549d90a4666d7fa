// Stand-in for Glide 4 (com.github.bumptech.glide), which the code calls partly by R8-renamed names the served
// jar lacks. Only the used subset: it loads and decodes images with BitmapFactory into the targets.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.j.e_2;
import com.bumptech.glide.request.k.f_2;

public abstract class SimpleTarget<Z> extends e_2<Z> implements Target<Z> {

    public SimpleTarget() {
        this(SIZE_ORIGINAL, SIZE_ORIGINAL);
    }

    public SimpleTarget(int width, int height) {
        super(width, height);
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
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
