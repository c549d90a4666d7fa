// Stand-in for Glide 4 (com.github.bumptech.glide), which the code calls partly by R8-renamed names the served
// jar lacks. Only the used subset: it loads and decodes images with BitmapFactory into the targets.
package com.bumptech.glide;

import android.content.Context;

/** The R8-renamed Glide entry: e(Context) is with(Context). */
public final class c_2 {
    private c_2() {
    }

    public static i_2 e(Context context) {
        return Glide.with(context);
    }
}
