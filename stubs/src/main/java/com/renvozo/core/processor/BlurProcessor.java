// Stand-in for the native blur processors of the image SDK (native processing is not rebuilt): the bitmap is
// left as it is.
package com.renvozo.core.processor;

import android.graphics.Bitmap;

public class BlurProcessor {

    /** Would blur the bitmap in place with the given radius; nothing is done here. */
    public static boolean stackBlur_bitmap(Bitmap bitmap, int radius, boolean keepAlpha) {
        return bitmap != null;
    }
}
