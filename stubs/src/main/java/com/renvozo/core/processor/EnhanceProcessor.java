// Stand-in for the native image SDK's enhance helpers: the shadow/highlight mask is the image's luminance.
package com.renvozo.core.processor;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.renvozo.core.types.NativeBitmap;

public class EnhanceProcessor {
    public static NativeBitmap getShadowHighLightMask(NativeBitmap bitmap, int radius) {
        if (!ProcessorSupport.usable(bitmap)) {
            return NativeBitmap.createBitmap();
        }
        Bitmap image = bitmap.getImage();
        byte[] gray = ProcessorSupport.gray(image);
        int[] pixels = new int[gray.length];
        for (int i = 0; i < gray.length; i++) {
            int g = gray[i] & 0xff;
            pixels[i] = Color.argb(255, g, g, g);
        }
        image.setPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        NativeBitmap mask = NativeBitmap.createBitmap(image);
        image.recycle();
        return mask;
    }
}
