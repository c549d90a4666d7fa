// Stand-in for Glide 4 (com.github.bumptech.glide) with its WebP integration, whose WebpDrawable decoder is native
// code that can't load here. Only the used subset: it loads and decodes images with BitmapFactory into the targets.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.transition.Transition;

/** What a load is put into: it reports its size, holds its request and is told of each stage. */
public interface Target<R> extends LifecycleListener {
    int SIZE_ORIGINAL = Integer.MIN_VALUE;

    void onLoadStarted(Drawable placeholder);

    void onLoadFailed(Drawable errorDrawable);

    void onResourceReady(R resource, Transition<? super R> transition);

    void onLoadCleared(Drawable placeholder);

    void getSize(SizeReadyCallback cb);

    void removeCallback(SizeReadyCallback cb);

    void setRequest(Request request);

    Request getRequest();
}
