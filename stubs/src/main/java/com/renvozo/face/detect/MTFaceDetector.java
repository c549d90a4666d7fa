// Stand-in for the face detection kernel (face detection is not rebuilt): it keeps its settings and finds no
// face in any image.
package com.renvozo.face.detect;

import android.content.Context;

import com.renvozo.face.bean.MTFaceFeature;
import com.renvozo.face.bean.MTImage;
import com.renvozo.face.bean.MTModels;
import com.renvozo.face.detect.feature.MTAttributeDetector;

import java.util.ArrayList;
import java.util.List;

public class MTFaceDetector {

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

    /** No detection kernel: no face is found. */
    public ArrayList<MTFaceFeature> detect(MTImage image, ArrayList<MTFaceFeature> previous) {
        return new ArrayList<>();
    }

    public ArrayList<MTFaceFeature> detect(MTImage image, MTImage gray, ArrayList<MTFaceFeature> previous) {
        return new ArrayList<>();
    }

    public void reset() {
    }

    public void release() {
        models = null;
    }
}
