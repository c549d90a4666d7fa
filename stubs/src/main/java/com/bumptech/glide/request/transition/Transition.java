// Stand-in for Glide 4 (com.github.bumptech.glide), which the code calls partly by R8-renamed names the served
// jar lacks. Only the used subset: it loads and decodes images with BitmapFactory into the targets.
package com.bumptech.glide.request.transition;

import com.bumptech.glide.request.k.f_2;

public interface Transition<R> extends f_2<R> {
}
