// Stand-in for the native image SDK's crop and rotate editor, done here with android.graphics.
package com.renvozo.core.processor;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.renvozo.core.types.NativeBitmap;

public class ImageEditProcessor {

    /** Cuts the bitmap to the rect, given as fractions (0..1) of its width and height. */
    public static boolean cut(NativeBitmap bitmap, RectF ratio) {
        if (!ProcessorSupport.usable(bitmap) || ratio == null) {
            return false;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int left = Math.max(0, Math.round(ratio.left * w));
        int top = Math.max(0, Math.round(ratio.top * h));
        int right = Math.min(w, Math.round(ratio.right * w));
        int bottom = Math.min(h, Math.round(ratio.bottom * h));
        if (right <= left || bottom <= top) {
            return false;
        }
        Bitmap image = bitmap.getImage();
        Bitmap cropped = Bitmap.createBitmap(image, left, top, right - left, bottom - top);
        bitmap.setImage(cropped);
        if (cropped != image) {
            cropped.recycle();
        }
        image.recycle();
        return true;
    }

    /**
     * Rotates the bitmap by angle degrees about its centre. When coord holds the edit values
     * {rotation degrees, mirror left-right (0/1), mirror up-down (0/1)} those are applied first;
     * when it holds the four corners (x0,y0..x3,y3, as fractions of the rotated image) the result
     * is cut to their bounds; otherwise it keeps the whole rotated image.
     */
    public static boolean rotateCenterCut(NativeBitmap bitmap, float[] coord, float angle) {
        if (!ProcessorSupport.usable(bitmap)) {
            return false;
        }
        Bitmap image = bitmap.getImage();
        Matrix matrix = new Matrix();
        if (coord != null && coord.length == 3) {
            matrix.postScale(coord[1] != 0 ? -1 : 1, coord[2] != 0 ? -1 : 1);
            matrix.postRotate(coord[0]);
        }
        matrix.postRotate(angle);
        Bitmap rotated = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
        bitmap.setImage(rotated);
        if (rotated != image) {
            rotated.recycle();
        }
        image.recycle();
        if (coord != null && coord.length >= 8) {
            RectF bounds = new RectF(coord[0], coord[1], coord[0], coord[1]);
            for (int i = 2; i + 1 < coord.length; i += 2) {
                bounds.union(coord[i], coord[i + 1]);
            }
            if (bounds.right <= 1.01f && bounds.bottom <= 1.01f && bounds.width() > 0 && bounds.height() > 0) {
                return cut(bitmap, bounds);
            }
        }
        return true;
    }
}
