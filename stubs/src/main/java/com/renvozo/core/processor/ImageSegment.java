// Stand-in for the vendor segmentation helper (com.renvozo.core.processor.ImageSegment, not served): turns a
// grey mask into alpha (white opaque, black transparent) with android.graphics.
package com.renvozo.core.processor;

import android.graphics.Bitmap;
import android.graphics.Color;

public class ImageSegment {

    public static void processMaskToAlpha(Bitmap mask) {
        if (mask == null || mask.isRecycled() || !mask.isMutable()) {
            return;
        }
        int width = mask.getWidth();
        int height = mask.getHeight();
        int[] pixels = new int[width * height];
        mask.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int grey = Color.red(pixels[i]);
            pixels[i] = Color.argb(grey, 255, 255, 255);
        }
        mask.setPixels(pixels, 0, width, 0, 0, width, height);
    }
}
