// Stand-in for the face detection SDK's result holder (com.renvozo.face.ext.MTFaceData): the faces found in one
// image, with the image size they were detected at. No detection kernel runs here; callers hand in the features.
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

    public ArrayList<MTFaceFeature> getFaceFeaturesOriginal() {
        return features;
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
