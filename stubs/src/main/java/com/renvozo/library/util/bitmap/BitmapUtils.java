// Stand-in for the renvozo library's bitmap helper (com.renvozo.library.util.bitmap.BitmapUtils): the members
// the code calls, done with android.graphics.
package com.renvozo.library.util.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapUtils {

    public static boolean isAvailable(Bitmap bitmap) {
        return bitmap != null && !bitmap.isRecycled() && bitmap.getWidth() > 0 && bitmap.getHeight() > 0;
    }

    public static boolean isAvailable(com.renvozo.core.types.NativeBitmap bitmap) {
        return bitmap != null && !bitmap.isRecycled() && bitmap.getWidth() > 0 && bitmap.getHeight() > 0;
    }

    public static boolean isValid(Bitmap bitmap) {
        return isAvailable(bitmap);
    }

    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /** The bitmap stretched to width x height; null when it can't be. */
    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        if (!isAvailable(bitmap) || width <= 0 || height <= 0) {
            return null;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** The bitmap scaled by factor, recycling the source when asked and a new bitmap was made. */
    public static Bitmap scale(Bitmap bitmap, float factor, boolean recycleSource) {
        if (!isAvailable(bitmap) || factor <= 0) {
            return bitmap;
        }
        Bitmap result = Bitmap.createScaledBitmap(bitmap,
                Math.max(1, Math.round(bitmap.getWidth() * factor)), Math.max(1, Math.round(bitmap.getHeight() * factor)), true);
        if (recycleSource && result != bitmap) {
            bitmap.recycle();
        }
        return result;
    }

    /** The bitmap shrunk to fit maxWidth x maxHeight (aspect kept); never enlarged. */
    public static Bitmap resize(Bitmap bitmap, int maxWidth, int maxHeight) {
        if (!isAvailable(bitmap)) {
            return bitmap;
        }
        float factor = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
        return factor >= 1f ? bitmap : scale(bitmap, factor, false);
    }

    public static Bitmap crop(Bitmap bitmap, int x, int y, int width, int height) {
        if (!isAvailable(bitmap)) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, x, y, width, height);
    }

    /** Decodes the file, subsampled so that it fits about maxWidth x maxHeight. */
    public static Bitmap loadBitmap(String path, int maxWidth, int maxHeight) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= maxWidth && bounds.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap decodeBitmap(String path, int maxHeight, int maxWidth) {
        return loadBitmap(path, maxWidth, maxHeight);
    }

    public static boolean saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        if (!isAvailable(bitmap) || path == null) {
            return false;
        }
        File parent = new File(path).getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(format, 95, out);
        } catch (IOException e) {
            return false;
        }
    }
}
