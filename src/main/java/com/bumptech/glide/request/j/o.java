package com.bumptech.glide.request.j;

/**
 * Glide's size-ready callback (R8-renamed): a target reports its size through a(width, height).
 */
public interface o {
    void a(int width, int height);
}
