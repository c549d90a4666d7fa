// Stand-in for Glide 4 (com.github.bumptech.glide), which the code calls partly by R8-renamed names the served
// jar lacks. Only the used subset: it loads and decodes images with BitmapFactory into the targets.
package com.bumptech.glide;

import android.content.Context;

/** The R8-renamed RequestManager. */
public class i_2 extends RequestManager {
    i_2(Context context) {
        super(context);
    }
}
