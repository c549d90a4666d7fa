// Stand-in for Glide 4 (com.github.bumptech.glide) with its WebP integration, whose WebpDrawable decoder is native
// code that can't load here. Only the used subset: it loads and decodes images with BitmapFactory into the targets.
package com.bumptech.glide.request.target;

/**
 * Glide's size-ready callback: a target reports its size through onSizeReady(width, height).
 */
public interface SizeReadyCallback {
    void onSizeReady(int width, int height);
}
