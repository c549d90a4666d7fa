// Stand-in for Glide 4 (com.github.bumptech.glide), which the code calls partly by R8-renamed names the served
// jar lacks. Only the used subset: it loads and decodes images with BitmapFactory into the targets.
package com.bumptech.glide.request;

/** The R8-renamed Request. */
public interface d_2 {
    void clear();

    boolean isRunning();

    boolean isComplete();

    boolean isCleared();
}
