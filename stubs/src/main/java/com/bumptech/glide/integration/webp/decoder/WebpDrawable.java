// Stand-in for the Glide WebP decoder integration (com.github.zjupure:webpdecoder), whose decoder is native code
// that can't load here. A WebP image is shown by its first frame; it does not animate.
package com.bumptech.glide.integration.webp.decoder;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public class WebpDrawable extends GifDrawable {

    public WebpDrawable(Resources res, Bitmap firstFrame) {
        super(res, firstFrame);
    }

    public void startFromFirstFrame() {
        start();
    }

    public int getFrameCount() {
        return 1;
    }

    public int getFrameIndex() {
        return 0;
    }
}
