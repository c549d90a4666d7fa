package com.renvozo.library.camera.statistics.fps2;

import androidx.annotation.MainThread;

import com.renvozo.library.camera.statistics.StatisticsCollector;
import com.renvozo.library.renderarch.arch.input.camerainput.FpsSampler;

import java.util.Map;

/**
 * 帧率统计接口。
 *
 */
public interface FpsStatistics extends StatisticsCollector {

    /**
     * 输入帧率的逻辑处理
     *
     * @param frameInTime 记录的输入帧率时间
     */
    @MainThread
    void onInputFrame(long frameInTime);

    /**
     * 处理分析结果
     *
     * @param frameOutTime 输出帧时间
     * @param entities     分析结果列表
     */
    @MainThread
    void onAnalysisReceived(long frameOutTime, Map<String, FpsSampler.AnalysisEntity> entities);

    /**
     * 是否应该上报数据
     *
     * @return true 则上报
     */
    boolean shouldReport();

    /**
     * 是否处于无效状态。
     *
     * @return true 表示无效
     */
    boolean isInvalidState();
}
