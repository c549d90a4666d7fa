// Stand-in for the render architecture's watermark (com.renvozo.library.renderarch.arch.data): the image drawn
// over recorded frames.
package com.renvozo.library.renderarch.arch.data;

import android.graphics.Bitmap;

public class Watermark {

    private final Bitmap bitmap;

    public Watermark(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
