// Stand-in for Glide 4 (com.github.bumptech.glide) with its WebP integration, whose WebpDrawable decoder is native
// code that can't load here. Only the used subset: it loads and decodes images with BitmapFactory into the targets.
package com.bumptech.glide.manager;

/** Told of the lifecycle of the screen that a load belongs to. */
public interface LifecycleListener {
    default void onStart() {
    }

    default void onStop() {
    }

    default void onDestroy() {
    }
}
