// Stand-in for Glide 4 (com.github.bumptech.glide), which the code calls partly by R8-renamed names the served
// jar lacks. Only the used subset: it loads and decodes images with BitmapFactory into the targets.
package com.bumptech.glide.request.k;

/** The R8-renamed Transition; no transition is animated here, so targets get null. */
public interface f_2<R> {
}
