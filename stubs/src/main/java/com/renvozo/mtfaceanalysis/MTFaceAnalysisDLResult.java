// Stand-in for one face-analysis result (detection kernels are not rebuilt): a box and its points, in pixels or
// as fractions of the image.
package com.renvozo.mtfaceanalysis;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

public class MTFaceAnalysisDLResult {

    private final RectF box = new RectF();
    private final ArrayList<PointF> points = new ArrayList<>();

    /** The box (renamed getter of the SDK). */
    public RectF a(boolean normalized) {
        return new RectF(box);
    }

    /** The points (renamed getter of the SDK). */
    public ArrayList<PointF> c(boolean normalized) {
        return new ArrayList<>(points);
    }

    private boolean released;

    public boolean isReleased() {
        return released;
    }

    /** Frees the result; the analysis kernel is not rebuilt, so there is no native memory behind it. */
    public void release() {
        released = true;
    }
}
