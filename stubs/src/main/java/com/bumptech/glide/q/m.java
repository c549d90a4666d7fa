// Stand-in for Glide 4 (com.github.bumptech.glide), which the code calls partly by R8-renamed names the served
// jar lacks. Only the used subset: it loads and decodes images with BitmapFactory into the targets.
package com.bumptech.glide.q;

import com.bumptech.glide.util.Util;

/** The R8-renamed Util: a hashCode(int, int), b hashCode(Object). */
public final class m {
    private m() {
    }

    public static int a(int value, int accumulator) {
        return Util.hashCode(value, accumulator);
    }

    public static int b(Object object) {
        return Util.hashCode(object);
    }

    public static int b(int value) {
        return Util.hashCode(value);
    }
}
