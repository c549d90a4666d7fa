// Stand-in for Glide 4 (com.github.bumptech.glide), which the code calls partly by R8-renamed names the served
// jar lacks. Only the used subset: it loads and decodes images with BitmapFactory into the targets.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.j.p;
import com.bumptech.glide.request.transition.Transition;

/**
 * Target under its real name. The engine talks to the renamed interface p that it extends; the base
 * classes hand p's calls on to these methods.
 */
public interface Target<R> extends p<R> {
    int SIZE_ORIGINAL = Integer.MIN_VALUE;

    void onLoadStarted(Drawable placeholder);

    void onLoadFailed(Drawable errorDrawable);

    void onResourceReady(R resource, Transition<? super R> transition);

    void onLoadCleared(Drawable placeholder);
}
