package com.elrovio.util.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.renvozo.library.util.bitmap.BitmapUtils;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap decoding and scaling helpers for the editors and the album.
 */
public final class BitmapCompressor {

    private BitmapCompressor() {
    }

    /** The bitmap as JPEG bytes (quality 90), null when it is unusable or can't be encoded. */
    public static byte[] compress(Bitmap bitmap) {
        if (!BitmapUtils.isAvailable(bitmap)) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out) ? out.toByteArray() : null;
    }

    /**
     * Fits the bitmap into a new bitmap of the given width/height ratio, centered, so a surface of
     * that ratio shows it undistorted. The source is recycled when asked and a new bitmap was made.
     */
    public static Bitmap scale(Bitmap bitmap, float ratio, boolean recycleSource) {
        if (!BitmapUtils.isAvailable(bitmap) || ratio <= 0) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (Math.abs((float) width / height - ratio) < 0.001f) {
            return bitmap;
        }
        int outWidth = width;
        int outHeight = height;
        if ((float) width / height > ratio) {
            outHeight = Math.max(1, Math.round(width / ratio));
        } else {
            outWidth = Math.max(1, Math.round(height * ratio));
        }
        Bitmap result = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(bitmap, (outWidth - width) / 2f, (outHeight - height) / 2f, null);
        if (recycleSource) {
            bitmap.recycle();
        }
        return result;
    }

    /**
     * Scales the bitmap, keeping its aspect, to fit within maxWidth x maxHeight; a smaller bitmap
     * is enlarged only when asked. The source is recycled when asked and a new bitmap was made.
     */
    public static Bitmap scale(Bitmap bitmap, float maxWidth, float maxHeight, boolean recycleSource, boolean enlarge) {
        if (!BitmapUtils.isAvailable(bitmap)) {
            return bitmap;
        }
        float factor = Math.min(maxWidth / bitmap.getWidth(), maxHeight / bitmap.getHeight());
        if (factor == 1f || (factor > 1f && !enlarge)) {
            return bitmap;
        }
        Bitmap result = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * factor)),
                Math.max(1, Math.round(bitmap.getHeight() * factor)), true);
        if (recycleSource && result != bitmap) {
            bitmap.recycle();
        }
        return result;
    }

    public static void recycle(Bitmap bitmap) {
        BitmapUtils.recycle(bitmap);
    }

    /**
     * Decodes the file sampled down to about maxWidth x maxHeight (by powers of two); null when it
     * can't be read. mutable asks for a bitmap that can be drawn on.
     */
    public static Bitmap decodeBitmap(Context context, String path, int maxWidth, int maxHeight, boolean mutable) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (options.outWidth / (sample * 2) >= maxWidth && options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        options.inMutable = mutable;
        return BitmapFactory.decodeFile(path, options);
    }

    /** Decodes the file, sampled down to about 2048 px on its shorter sides; null when it can't be read. */
    public static Bitmap loadBitmap(Context context, String path, boolean mutable) {
        return decodeBitmap(context, path, 2048, 2048, mutable);
    }
}
