// Plain stand-in for the native anchor-point kernel of the help-selfie feature (com.renvozo.core.mtanchorgeneration,
// not served; detection kernels are not rebuilt): it takes its settings, finds in any picture the anchors that a run
// supplies (supplyAnchors: points as fractions of the picture; null: none) and no anchors otherwise, and no matches.
package com.renvozo.core.mtanchorgeneration;

import android.content.res.AssetManager;
import android.graphics.PointF;

import java.util.List;

public class MTAnchorGeneration {

    public enum Parameters {
        anchorMatchThreshold
    }

    public static class MTAnchorPoint {
        public float x;
        public float y;
        public float radius;
    }

    /** Anchors found in a picture; size is how many of anchor_point are set. */
    public static class MTAnchorArray {
        public int generateStatusCode;
        public int size;
        public MTAnchorPoint[] anchor_point = new MTAnchorPoint[0];
    }

    /** One flag per anchor: whether it was found again in the frame; null when nothing was matched. */
    public static class MTAnchorMatchingResult {
        public boolean[] match_array;
    }

    private static volatile List<PointF> supplied;

    /** The anchors every later detection reports, as fractions of its picture; null: none. */
    public static void supplyAnchors(List<PointF> anchors) {
        supplied = anchors;
    }

    public void SetParameters(Parameters parameter, float value) {
    }

    public void Init(String modelA, String modelB, int matchCount, float initThreshold, AssetManager assets) {
    }

    public MTAnchorArray DetectAnchor(byte[] rgba, int width, int height, int stride, int format) {
        MTAnchorArray array = new MTAnchorArray();
        List<PointF> anchors = supplied;
        if (anchors != null) {
            array.size = anchors.size();
            array.anchor_point = new MTAnchorPoint[array.size];
            for (int i = 0; i < array.size; i++) {
                array.anchor_point[i] = new MTAnchorPoint();
                array.anchor_point[i].x = anchors.get(i).x * width;
                array.anchor_point[i].y = anchors.get(i).y * height;
            }
        }
        return array;
    }

    public MTAnchorMatchingResult DetectMatch(byte[] rgba, int width, int height, int stride, int format) {
        return new MTAnchorMatchingResult();
    }
}
