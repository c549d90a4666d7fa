// Stand-in for Glide 4 (com.github.bumptech.glide) with its WebP integration, whose WebpDrawable decoder is native
// code that can't load here. Only the used subset: it loads and decodes images with BitmapFactory into the targets.
package com.bumptech.glide.request.transition;

/** How a target shows a new resource; no transition is animated here, so targets get null. */
public interface Transition<R> {
}
