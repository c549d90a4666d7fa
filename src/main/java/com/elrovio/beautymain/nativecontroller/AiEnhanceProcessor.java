/*
 * Holds a full-strength effect image made from realBitmap. The screen blends it with a fresh copy
 * of the base image according to the slider and hands the blended bitmap back as targetBitmap to
 * be committed. applyEffect must run before getEffectBitmap or canCompare report an image, and
 * clearCache recycles it.
 */
package com.elrovio.beautymain.nativecontroller;

import com.elrovio.mypage.record.StepRecord;
import com.renvozo.core.types.NativeBitmap;

import java.util.List;

/**
 * AI 增强：在原图上做出全强度的增强图（effectBitmap），界面按滑竿把它与基底图混合，确认时提交混合结果。
 * 增强本身属于原生算法，这里的替身把原图原样交出（不改变像素）。
 */
public class AiEnhanceProcessor extends BaseImageEffect<Float, Void> {

    private static final String DIR_NAME = ".AiEnhance";
    private static final int MAX_LEVEL = 5;

    private NativeBitmap effectBitmap;

    public AiEnhanceProcessor() {
        super(DIR_NAME, MAX_LEVEL);
    }

    /** 生成全强度增强图；params[0] 为当前强度（0-1） */
    public boolean applyEffect(Float... params) {
        if (realBitmap == null || realBitmap.isRecycled()) {
            return false;
        }
        // Only the first value is read, so at least one must be passed. The effect image is built
        // once and reused by later calls, which change only the stored intensity.
        intensity = params[0];
        if (effectBitmap == null || effectBitmap.isRecycled()) {
            effectBitmap = realBitmap.copy();
        }
        return true;
    }

    /** 基底图的副本（混合会改写它） */
    public NativeBitmap getBaseBitmap() {
        // Each call returns a new copy so blending can overwrite it without touching realBitmap,
        // and the caller owns and recycles it.
        return realBitmap != null ? realBitmap.copy() : null;
    }

    public NativeBitmap getEffectBitmap() {
        return effectBitmap;
    }

    /** 已有增强图时才能对比 */
    public boolean canCompare() {
        return effectBitmap != null && !effectBitmap.isRecycled();
    }

    /** 确认时提交的混合结果 */
    public void setResultBitmap(NativeBitmap result) {
        targetBitmap = result;
    }

    public void setEffectChanged(boolean changed) {
        applied = changed;
    }

    @Override
    protected void addStepRecords(List<StepRecord> records) {
        // The saved record carries the intensity last passed to applyEffect.
        records.add(new StepRecord("AI_ENHANCE", intensity));
    }

    @Override
    public void clearCache() {
        if (effectBitmap != null) {
            effectBitmap.recycle();
            effectBitmap = null;
        }
        super.clearCache();
    }
}
