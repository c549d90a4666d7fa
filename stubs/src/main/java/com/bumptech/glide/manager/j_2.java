// Stand-in for Glide 4 (com.github.bumptech.glide), which the code calls partly by R8-renamed names the served
// jar lacks. Only the used subset: it loads and decodes images with BitmapFactory into the targets.
package com.bumptech.glide.manager;

/** The R8-renamed LifecycleListener. */
public interface j_2 {
    default void onStart() {
    }

    default void onStop() {
    }

    default void onDestroy() {
    }
}
