// Stand-in for the Glide WebP decoder integration (com.github.zjupure:webpdecoder): applies a bitmap
// transformation to the frame of a WebpDrawable.
package com.bumptech.glide.integration.webp.decoder;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;

import java.security.MessageDigest;

/**
 * Builds a new drawable from the transformed frame; the library instead returns the same drawable,
 * set to transform its frames.
 */
public class WebpDrawableTransformation implements Transformation<WebpDrawable> {
    private final Transformation<Bitmap> wrapped;

    public WebpDrawableTransformation(Transformation<Bitmap> wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public WebpDrawable transform(Context context, WebpDrawable resource, int outWidth, int outHeight) {
        Bitmap frame = resource.getBitmap();
        Bitmap out = wrapped.transform(context, frame, outWidth, outHeight);
        if (out == frame) {
            return resource;
        }
        WebpDrawable d = new WebpDrawable(context.getResources(), out);
        d.setLoopCount(resource.getLoopCount());
        return d;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        wrapped.updateDiskCacheKey(messageDigest);
    }
}
