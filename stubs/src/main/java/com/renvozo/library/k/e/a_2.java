// Stand-in for the renamed (shrunk) bitmap helper of the renvozo base library, with the members the code calls.
package com.renvozo.library.k.e;

import android.graphics.Bitmap;

public class a_2 {

    /** A bitmap is usable when it exists, is not recycled and has a size. */
    public static boolean f(Bitmap bitmap) {
        return bitmap != null && !bitmap.isRecycled() && bitmap.getWidth() > 0 && bitmap.getHeight() > 0;
    }
}
