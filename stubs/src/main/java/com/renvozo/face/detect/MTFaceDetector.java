// Stand-in for the face detection kernel (face detection is not rebuilt): it keeps its settings and reports, in
// any image, the faces that a run supplies (supplyFaces: bounds and points as fractions of the image, as the
// kernel reports them), up to its face limit; with none supplied it finds no face.
package com.renvozo.face.detect;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;

import com.renvozo.face.bean.MTFaceFeature;
import com.renvozo.face.bean.MTImage;
import com.renvozo.face.bean.MTModels;
import com.renvozo.face.detect.feature.MTAttributeDetector;

import java.util.ArrayList;
import java.util.List;

public class MTFaceDetector {

    private static volatile List<MTFaceFeature> supplied = new ArrayList<>();

    /** The faces every detector finds from now on, in any image (null: none). */
    public static void supplyFaces(List<MTFaceFeature> faces) {
        supplied = faces == null ? new ArrayList<>() : new ArrayList<>(faces);
    }

    public enum MTFaceDetectMode {
        MTFACE_MODE_IMAGE_FD,
        MTFACE_MODE_VIDEO_FA_NORMAL,
        MTFACE_MODE_VIDEO_FD_FA_FAST,
        MTFACE_MODE_VIDEO_FD_FA_NORMAL_EARS
    }

    private MTModels models;
    private int faceLimit = 1;
    private MTFaceDetectMode detectMode = MTFaceDetectMode.MTFACE_MODE_IMAGE_FD;
    private float scoreThreshold;
    private boolean poseEstimation;
    private boolean visibility;
    private List<MTAttributeDetector> attributeDetectors = new ArrayList<>();

    public MTFaceDetector(Context context) {
    }

    public boolean loadModels(MTModels models) {
        this.models = models;
        return models != null;
    }

    public void setFaceLimit(int limit) {
        faceLimit = limit;
    }

    public int getFaceLimit() {
        return faceLimit;
    }

    public void setDetectMode(MTFaceDetectMode mode) {
        detectMode = mode;
    }

    public MTFaceDetectMode getDetectMode() {
        return detectMode;
    }

    public void setScoreThreshold(float threshold) {
        scoreThreshold = threshold;
    }

    public void setPoseEstimationEnable(boolean enable) {
        poseEstimation = enable;
    }

    public void setVisibilityEnable(boolean enable) {
        visibility = enable;
    }

    public void setAttrDetectorsWorkWhenFaceIdChanged(List<MTAttributeDetector> detectors) {
        attributeDetectors = detectors == null ? new ArrayList<>() : detectors;
    }

    /** The supplied faces, each a copy of its own (callers scale what they are handed in place). */
    public ArrayList<MTFaceFeature> detect(MTImage image, ArrayList<MTFaceFeature> previous) {
        ArrayList<MTFaceFeature> found = new ArrayList<>();
        for (MTFaceFeature face : supplied) {
            if (found.size() < faceLimit) {
                found.add(copy(face));
            }
        }
        return found;
    }

    public ArrayList<MTFaceFeature> detect(MTImage image, MTImage gray, ArrayList<MTFaceFeature> previous) {
        return detect(image, previous);
    }

    private static MTFaceFeature copy(MTFaceFeature face) {
        MTFaceFeature copy = new MTFaceFeature();
        copy.ID = face.ID;
        copy.faceBounds = new RectF(face.faceBounds);
        copy.facePoints = copy(face.facePoints);
        copy.leftEarPoints = copy(face.leftEarPoints);
        copy.rightEarPoints = copy(face.rightEarPoints);
        copy.visibility = face.visibility == null ? null : face.visibility.clone();
        copy.pitchAngle = face.pitchAngle;
        copy.rollAngle = face.rollAngle;
        copy.yawAngle = face.yawAngle;
        copy.gender = face.gender;
        copy.age = face.age;
        copy.race = face.race;
        return copy;
    }

    private static PointF[] copy(PointF[] points) {
        if (points == null) {
            return null;
        }
        PointF[] copy = new PointF[points.length];
        for (int i = 0; i < points.length; i++) {
            copy[i] = new PointF(points[i].x, points[i].y);
        }
        return copy;
    }

    public void reset() {
    }

    public void release() {
        models = null;
    }
}
