/*
 * Mutable holder for one soft-focus effect. Public fields hold the id, the intensity bounds (by
 * default from 0 up to mMaxIntensity of 100), the current intensity, a preview resource and a
 * gamma that starts at 1. The names and the kernel and LUT paths are set in the constructor and
 * have no setters. Callers must keep mEffectIntensity within the bounds, since the class does not
 * clamp it.
 */
package com.elrovio.beautymain.data;

/**
 * 虚化效果：编号、强度范围与当前强度、预览图，以及效果名、卷积核与查色表路径
 */
public class SoftFocusEntity {

    public int mEffectId;
    public int mEffectIntensity;
    public int mMinIntensity;
    public int mMaxIntensity = 100;
    public int mPreviewRes;
    public float gamma = 1f;

    private String effectName;
    private String statisticsEffectName;
    private String kernelPath;
    private String lutPath;

    public SoftFocusEntity(int effectId, String effectName, String statisticsEffectName, String kernelPath, String lutPath) {
        this.mEffectId = effectId;
        this.effectName = effectName;
        this.statisticsEffectName = statisticsEffectName;
        this.kernelPath = kernelPath;
        this.lutPath = lutPath;
    }

    public String getEffectName() {
        return effectName;
    }

    public String getStatisticsEffectName() {
        return statisticsEffectName;
    }

    public String getKernelPath() {
        return kernelPath;
    }

    public String getLutPath() {
        return lutPath;
    }
}
