// Stand-in for the face detection SDK's result holder (com.renvozo.face.ext.MTFaceData): the faces found in one
// image, with the image size they were detected at. No detection kernel runs here; callers hand in the features,
// as the kernel reports them (fractions of the image); getFaceFeaturesOriginal gives them in the image's pixels.
package com.renvozo.face.ext;

import android.graphics.PointF;
import android.graphics.RectF;

import com.renvozo.face.bean.MTFaceFeature;
import com.renvozo.face.bean.MTImage;

import java.util.ArrayList;

public class MTFaceData {

    private int detectWidth;
    private int detectHeight;
    private final ArrayList<MTFaceFeature> features;

    public MTFaceData(MTImage image, ArrayList<MTFaceFeature> features) {
        this.detectWidth = image == null ? 0 : image.getWidth();
        this.detectHeight = image == null ? 0 : image.getHeight();
        this.features = features == null ? new ArrayList<>() : features;
    }

    public int getDetectWidth() {
        return detectWidth;
    }

    public int getDetectHeight() {
        return detectHeight;
    }

    public void setDetectWidth(int detectWidth) {
        this.detectWidth = detectWidth;
    }

    public void setDetectHeight(int detectHeight) {
        this.detectHeight = detectHeight;
    }

    public int getFaceCounts() {
        return features.size();
    }

    public ArrayList<MTFaceFeature> getFaceFeautures() {
        return features;
    }

    /** The faces in pixels of the detected image: copies, with bounds and points scaled by the detect size. */
    public ArrayList<MTFaceFeature> getFaceFeaturesOriginal() {
        ArrayList<MTFaceFeature> original = new ArrayList<>();
        for (MTFaceFeature f : features) {
            MTFaceFeature face = new MTFaceFeature();
            face.ID = f.ID;
            face.faceBounds = new RectF(f.faceBounds.left * detectWidth, f.faceBounds.top * detectHeight,
                    f.faceBounds.right * detectWidth, f.faceBounds.bottom * detectHeight);
            face.facePoints = inPixels(f.facePoints);
            face.leftEarPoints = inPixels(f.leftEarPoints);
            face.rightEarPoints = inPixels(f.rightEarPoints);
            face.visibility = f.visibility;
            face.pitchAngle = f.pitchAngle;
            face.rollAngle = f.rollAngle;
            face.yawAngle = f.yawAngle;
            face.gender = f.gender;
            face.age = f.age;
            face.race = f.race;
            original.add(face);
        }
        return original;
    }

    private PointF[] inPixels(PointF[] points) {
        if (points == null) {
            return null;
        }
        PointF[] scaled = new PointF[points.length];
        for (int i = 0; i < points.length; i++) {
            scaled[i] = new PointF(points[i].x * detectWidth, points[i].y * detectHeight);
        }
        return scaled;
    }

    public PointF[] getFacePointsFirst() {
        return features.isEmpty() ? null : features.get(0).facePoints;
    }

    public ArrayList<RectF> getFaceRects() {
        ArrayList<RectF> rects = new ArrayList<>();
        for (MTFaceFeature f : features) {
            rects.add(f.faceBounds);
        }
        return rects;
    }
}
