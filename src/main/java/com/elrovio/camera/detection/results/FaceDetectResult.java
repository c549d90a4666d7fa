/*
 * Carries one frame's face detection output as separate fields: a face count, face rectangles,
 * contour points, confidences, face ids and landmarks. Nothing here ties faceCount to any array
 * length, so each array must be checked against it before indexing. Getters hand back the stored
 * arrays themselves, so edits through them change this object.
 */
package com.elrovio.camera.detection.results;

import android.graphics.PointF;
import android.graphics.RectF;

public class FaceDetectResult {
    private int faceCount;
    private RectF[] faceRects;
    private PointF[] contourPoints;

    private float[] confidences;
    private int[] faceIds;
    private PointF[] landmarks;

    public void setFaceCount(int faceCount) {
        this.faceCount = faceCount;
    }

    public float[] getConfidences() {
        return confidences;
    }

    public int getFaceCount() {
        return faceCount;
    }

    public PointF[] getLandmarks() {
        return landmarks;
    }

    public PointF[] getContourPoints() {
        return contourPoints;
    }

    public RectF[] getFaceRects() {
        return faceRects;
    }

    public void setFaceRects(RectF[] faceRects) {
        this.faceRects = faceRects;
    }

    public void setContourPoints(PointF[] contourPoints) {
        this.contourPoints = contourPoints;
    }

    public int[] getFaceIds() {
        return faceIds;
    }

    public void setFaceIds(int[] faceIds) {
        this.faceIds = faceIds;
    }

    public void setConfidences(float[] confidences) {
        this.confidences = confidences;
    }

    public void setLandmarks(PointF[] landmarks) {
        this.landmarks = landmarks;
    }
}
