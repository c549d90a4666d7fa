/*
 * onAnalysis takes a finished map. FpsCallback may get a null map, because CameraInput's
 * input-rate updates send only the interval.
 */
package com.renvozo.library.renderarch.arch.input.camerainput;

import androidx.annotation.Nullable;

import java.util.Map;

/**
 * 帧率分析结果的接收者；FpsCallback 收到一个统计窗口的时长（毫秒）和该窗口的各项耗时。
 */
public interface FpsAnalysisHandler {

    void onAnalysis(Map<String, FpsSampler.AnalysisEntity> analysisEntityMap);

    interface FpsCallback {
        void onFpsUpdate(long costTime, @Nullable Map<String, FpsSampler.AnalysisEntity> map);
    }
}
