// Plain stand-in for the native anchor-point kernel of the help-selfie feature (com.renvozo.core.mtanchorgeneration,
// not served; detection kernels are not rebuilt): it takes its settings and finds no anchors and no matches.
package com.renvozo.core.mtanchorgeneration;

import android.content.res.AssetManager;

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

    public void SetParameters(Parameters parameter, float value) {
    }

    public void Init(String modelA, String modelB, int matchCount, float initThreshold, AssetManager assets) {
    }

    public MTAnchorArray DetectAnchor(byte[] rgba, int width, int height, int stride, int format) {
        return new MTAnchorArray();
    }

    public MTAnchorMatchingResult DetectMatch(byte[] rgba, int width, int height, int stride, int format) {
        return new MTAnchorMatchingResult();
    }
}
