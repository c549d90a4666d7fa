/*
 * Copies detected faces into the native face-data object that the GL filter reads. It sets the
 * face count first, then for each face a rect and a flat landmark array. All values are divided by
 * the detection width or height so they land in 0..1, and with mirror set the x values are flipped
 * about the centre.
 */
package com.elrovio.beautyplus.face;

import android.graphics.PointF;
import android.graphics.RectF;

import com.renvozo.core.filtergl.facedata.MTFilterFaceDataJNI;
import com.renvozo.face.bean.MTFaceFeature;

import java.util.List;

/**
 * Hands detected faces to the GL filter's face input: rects and landmarks as fractions of the
 * detection size (0..1), mirrored left to right when asked.
 */
public class FaceDataBinder {

    public static void bindFaceFeatures(List<MTFaceFeature> features, MTFilterFaceDataJNI faceDataJNI,
                                        int width, int height, boolean mirror) {
        if (faceDataJNI == null) {
            return;
        }
        // A null list or a non-positive size still sets a face count of zero. The loop then never
        // runs, so nothing is ever divided by a zero size.
        int count = features == null || width <= 0 || height <= 0 ? 0 : features.size();
        faceDataJNI.setFaceCount(count);
        for (int i = 0; i < count; i++) {
            MTFaceFeature feature = features.get(i);
            RectF bounds = feature.faceBounds;
            float left = bounds.left / width;
            float w = bounds.width() / width;
            // Mirroring flips the rect's left edge, not its centre. With left 0.2 and width 0.3,
            // the mirrored left is 1 - 0.2 - 0.3 = 0.5, so the rect covers 0.5..0.8.
            faceDataJNI.setFaceRect(i, mirror ? 1f - left - w : left, bounds.top / height, w, bounds.height() / height);
            PointF[] points = feature.facePoints;
            int pointCount = points == null ? 0 : points.length;
            faceDataJNI.setPointCount2D(i, pointCount);
            if (pointCount > 0) {
                // Landmarks go out interleaved, x then y for each point, so n points give an array
                // of 2n floats.
                float[] array = new float[pointCount * 2];
                for (int j = 0; j < pointCount; j++) {
                    float x = points[j].x / width;
                    array[j * 2] = mirror ? 1f - x : x;
                    array[j * 2 + 1] = points[j].y / height;
                }
                faceDataJNI.setFacialLandmark2D(i, array);
            }
        }
    }
}
