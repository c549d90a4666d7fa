/*
 * Keeps per-slot makeup alphas in a SparseArray keyed by order, locked on the array itself, plus
 * two volatile whole-effect levels.
 */
package com.elrovio.camera.render.arkernel.feature;

import android.util.SparseArray;

/**
 * AR 内核的妆容/滤镜功能项：各妆容部位（槽位）的透明度、整体妆容强度和大头效果强度，均为 0~1。
 */
public class FilterFeature extends Feature2 {
    private final SparseArray<Float> makeupAlphas = new SparseArray<>();
    private volatile float makeupLevel = 1f;
    /**
     * Starts at 0, while makeupLevel and any unset slot alpha start at 1.
     */
    private volatile float headScaleAlpha;

    public void setMakeupAlpha(int order, float alpha) {
        synchronized (makeupAlphas) {
            makeupAlphas.put(order, alpha);
        }
    }

    /** A part's alpha, 1 (full) when it was never set. */
    public float getMakeupAlpha(int order) {
        synchronized (makeupAlphas) {
            return makeupAlphas.get(order, 1f);
        }
    }

    public void setMakeupLevel(float level) {
        makeupLevel = level;
    }

    public float getMakeupLevel() {
        return makeupLevel;
    }

    public void setHeadScaleAlpha(float alpha) {
        headScaleAlpha = alpha;
    }

    public float getHeadScaleAlpha() {
        return headScaleAlpha;
    }
}
