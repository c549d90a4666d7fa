// Stand-in for the renamed (shrunk) bitmap helper of the renvozo base library, with the members the code calls.
package com.renvozo.library.k.e;

import android.graphics.Bitmap;

import com.renvozo.library.util.bitmap.BitmapUtils;

public class a_2 {

    /** A bitmap is usable when it exists, is not recycled and has a size. */
    public static boolean f(Bitmap bitmap) {
        return bitmap != null && !bitmap.isRecycled() && bitmap.getWidth() > 0 && bitmap.getHeight() > 0;
    }

    /** The bitmap scaled by factor; the source is recycled when asked and a new one was made. */
    public static Bitmap c(Bitmap bitmap, float factor, boolean recycleSource) {
        return BitmapUtils.scale(bitmap, factor, recycleSource);
    }

    /** The bitmap turned by degrees (a new bitmap; the source stays). Zero degrees gives the source. */
    public static Bitmap a(Bitmap bitmap, int degrees) {
        if (degrees % 360 == 0 || !f(bitmap)) {
            return bitmap;
        }
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Recycles a usable bitmap. */
    public static void g(Bitmap bitmap) {
        if (f(bitmap)) {
            bitmap.recycle();
        }
    }

    /** A bitmap from the app's assets; null when it can't be read. */
    public static Bitmap a(android.content.Context context, String assetPath) {
        try (java.io.InputStream in = context.getAssets().open(assetPath)) {
            return android.graphics.BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    /** Writes the bitmap to path in the format; false when it is unusable or the write fails. */
    public static boolean a(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        return f(bitmap) && BitmapUtils.saveBitmap(bitmap, path, format);
    }

    /** Whether the native bitmap holds pixels. */
    public static boolean a(com.renvozo.core.types.NativeBitmap bitmap) {
        return bitmap != null && !bitmap.isRecycled() && bitmap.getImage() != null;
    }
}
