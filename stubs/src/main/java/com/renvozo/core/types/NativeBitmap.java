// Stand-in for the native image SDK's NativeBitmap (a pixel buffer held in native memory).
// Here it holds an ARGB_8888 android.graphics.Bitmap; every call works on that bitmap.
package com.renvozo.core.types;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class NativeBitmap {

    private Bitmap image;

    private NativeBitmap(Bitmap image) {
        this.image = image;
    }

    public static NativeBitmap createBitmap() {
        return new NativeBitmap(null);
    }

    public static NativeBitmap createBitmap(int width, int height) {
        return new NativeBitmap(Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888));
    }

    public static NativeBitmap createBitmap(Bitmap bitmap) {
        NativeBitmap nativeBitmap = new NativeBitmap(null);
        nativeBitmap.setImage(bitmap);
        return nativeBitmap;
    }

    /** Draws src over the whole of dst, scaled to dst's size. */
    public static void drawBitmap(Bitmap src, NativeBitmap dst) {
        if (src == null || dst == null) {
            return;
        }
        if (dst.image == null) {
            dst.setImage(src);
            return;
        }
        Canvas canvas = new Canvas(dst.image);
        canvas.drawBitmap(Bitmap.createScaledBitmap(src, dst.getWidth(), dst.getHeight(), true), 0, 0, null);
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap == null || bitmap.isRecycled() ? null : bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    /**
     * Replaces the pixels with width x height pixels read from GL (RGBA bytes packed in native
     * order, so each int is 0xAABBGGRR on little-endian devices), starting at offset.
     */
    public void setPixels(int[] rgba, int width, int height, int offset) {
        if (rgba == null || width <= 0 || height <= 0 || rgba.length < offset + width * height) {
            return;
        }
        int[] argb = new int[width * height];
        for (int i = 0; i < argb.length; i++) {
            int p = rgba[offset + i];
            argb[i] = (p & 0xff00ff00) | ((p & 0x000000ff) << 16) | ((p & 0x00ff0000) >>> 16);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(argb, 0, width, 0, 0, width, height);
        image = bitmap;
    }

    /** A new Bitmap holding the pixels (the caller owns it). */
    public Bitmap getImage() {
        return image == null ? null : image.copy(Bitmap.Config.ARGB_8888, true);
    }

    public Bitmap getBitmapBGRX() {
        return getImage();
    }

    public long getPixelsPointer() {
        return image == null ? 0 : System.identityHashCode(image);
    }

    public int getWidth() {
        return image == null ? 0 : image.getWidth();
    }

    public int getHeight() {
        return image == null ? 0 : image.getHeight();
    }

    public NativeBitmap copy() {
        return createBitmap(image);
    }

    public NativeBitmap scale(int width, int height) {
        if (image == null) {
            return createBitmap();
        }
        return new NativeBitmap(Bitmap.createScaledBitmap(image, Math.max(1, width), Math.max(1, height), true)
                .copy(Bitmap.Config.ARGB_8888, true));
    }

    public boolean isRecycled() {
        return image == null;
    }

    public void recycle() {
        if (image != null) {
            image.recycle();
            image = null;
        }
    }
}
