/*
 * Carries text beside the inherited counters, which stay zero unless refreshTime is called;
 * CameraStatistics stores a new one on each frame.
 */
package com.renvozo.library.renderarch.arch.input.camerainput;

/**
 * 以字符串记录的统计项（例如纹理尺寸 "720x1280"）。
 */
public class StringAnalysisEntity extends FpsSampler.AnalysisEntity {

    private String strValue;

    public String getStrValue() {
        return strValue;
    }

    public void setStrValue(String strValue) {
        this.strValue = strValue;
    }
}
