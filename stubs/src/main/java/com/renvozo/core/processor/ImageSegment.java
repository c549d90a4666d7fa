// Stand-in for the vendor segmentation helper (com.renvozo.core.processor.ImageSegment, not served): turns a
// grey mask into alpha (white opaque, black transparent) with android.graphics. The native person segmenter
// is not rebuilt: strokes are accepted and counted, other masks are left as they are.
package com.renvozo.core.processor;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;

import com.renvozo.core.face.InterPoint;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NativeBitmap;

import java.util.ArrayList;

public class ImageSegment {

    private int brushRadius;
    private int steps;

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

    public void setImage(NativeBitmap image, FaceData faceData, InterPoint points, int width, int height,
                         int iterations, int mode, int brushRadius, boolean refine, boolean fast) {
        this.brushRadius = brushRadius;
        steps = 0;
    }

    public void setBrushRadius(int brushRadius) {
        this.brushRadius = brushRadius;
    }

    /** Would add foreground (inclusive) or background strokes and refine the mask; accepted here. */
    public boolean addPoints(ArrayList<PointF> points, boolean inclusive, boolean fast, Bitmap source, Bitmap backup) {
        if (points == null || points.isEmpty()) {
            return false;
        }
        steps++;
        return true;
    }

    /** Would write the mask of count steps back into mask; the mask is left as it is. */
    public void undo(Bitmap mask, int count) {
        steps = Math.max(0, steps - count);
    }

    /** Would turn the colour distance to the focus colour into alpha. */
    public static void processMaskToAlphaByColor(Bitmap mask, int threshold) {
    }

    /** Would draw a focus mask around (x, y) (0-1 of the size). */
    public static void getMaskWithFocus(NativeBitmap mask, float x, float y) {
    }
}
