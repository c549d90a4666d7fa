// Stand-in for the native image SDK's MixingUtil: blends of two images (optionally through a mask), in Java.
package com.renvozo.core.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.renvozo.core.types.NativeBitmap;

public class MixingUtil {

    /** base = base * alpha + top * (1 - alpha): alpha is the weight of base, as its callers pass it. */
    public static boolean alphaMix(NativeBitmap base, NativeBitmap top, float alpha) {
        return mix(base, top, null, 1 - alpha, false);
    }

    /** dst = dst where the mask is black, src where it is white, scaled by alpha. */
    public static boolean mixingWidthMask(NativeBitmap src, NativeBitmap dst, Bitmap mask, float alpha) {
        return mix(dst, src, mask, alpha, false);
    }

    public static boolean mixingWidthMask(NativeBitmap src, NativeBitmap dst, Bitmap mask, float alpha, int channel) {
        return mix(dst, src, mask, alpha, false);
    }

    public static boolean mixingWidthMaskNew(NativeBitmap src, NativeBitmap dst, Bitmap mask, float alpha, int channel, boolean invert) {
        return mix(dst, src, mask, alpha, invert);
    }

    /** Keeps src only where the mask is white: the rest becomes transparent. */
    public static boolean cutoutWithMask(NativeBitmap src, Bitmap mask) {
        if (src == null || src.isRecycled() || mask == null) {
            return false;
        }
        Bitmap image = src.getImage();
        int w = image.getWidth();
        int h = image.getHeight();
        int[] pixels = new int[w * h];
        image.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] m = pixelsOf(mask, w, h);
        for (int i = 0; i < pixels.length; i++) {
            int a = Color.alpha(pixels[i]) * Color.red(m[i]) / 255;
            pixels[i] = (pixels[i] & 0x00ffffff) | (a << 24);
        }
        image.setPixels(pixels, 0, w, 0, 0, w, h);
        src.setImage(image);
        image.recycle();
        return true;
    }

    /** Draws effect over base using the effect's own alpha. */
    public static boolean blendWithAlphaOfEffect(NativeBitmap base, NativeBitmap effect) {
        if (base == null || base.isRecycled() || effect == null || effect.isRecycled()) {
            return false;
        }
        Bitmap image = base.getImage();
        Bitmap top = effect.getImage();
        new android.graphics.Canvas(image).drawBitmap(
                Bitmap.createScaledBitmap(top, image.getWidth(), image.getHeight(), true), 0, 0, null);
        base.setImage(image);
        image.recycle();
        top.recycle();
        return true;
    }

    private static boolean mix(NativeBitmap base, NativeBitmap top, Bitmap mask, float alpha, boolean invert) {
        if (base == null || base.isRecycled() || top == null || top.isRecycled()) {
            return false;
        }
        Bitmap image = base.getImage();
        int w = image.getWidth();
        int h = image.getHeight();
        int[] b = new int[w * h];
        image.getPixels(b, 0, w, 0, 0, w, h);
        Bitmap topImage = top.getImage();
        int[] t = pixelsOf(topImage, w, h);
        topImage.recycle();
        int[] m = mask == null ? null : pixelsOf(mask, w, h);
        for (int i = 0; i < b.length; i++) {
            float k = alpha;
            if (m != null) {
                float v = Color.red(m[i]) / 255f;
                k *= invert ? 1 - v : v;
            }
            b[i] = Color.argb(Color.alpha(b[i]),
                    Math.round(Color.red(b[i]) * (1 - k) + Color.red(t[i]) * k),
                    Math.round(Color.green(b[i]) * (1 - k) + Color.green(t[i]) * k),
                    Math.round(Color.blue(b[i]) * (1 - k) + Color.blue(t[i]) * k));
        }
        image.setPixels(b, 0, w, 0, 0, w, h);
        base.setImage(image);
        image.recycle();
        return true;
    }

    private static int[] pixelsOf(Bitmap bitmap, int w, int h) {
        Bitmap scaled = bitmap.getWidth() == w && bitmap.getHeight() == h
                ? bitmap : Bitmap.createScaledBitmap(bitmap, w, h, true);
        int[] pixels = new int[w * h];
        scaled.getPixels(pixels, 0, w, 0, 0, w, h);
        return pixels;
    }
}
