// Stand-in for Glide 4 (com.github.bumptech.glide) with its WebP integration, whose WebpDrawable decoder is native
// code that can't load here. Only the used subset: it loads and decodes images with BitmapFactory into the targets.
package com.bumptech.glide.request;

/** One load that a target holds. */
public interface Request {
    void clear();

    boolean isRunning();

    boolean isComplete();

    boolean isCleared();
}
