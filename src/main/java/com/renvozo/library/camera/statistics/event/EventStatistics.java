package com.renvozo.library.camera.statistics.event;

import com.renvozo.library.camera.statistics.StatisticsCollector;

import java.util.Map;

/**
 * 事件统计接口
 * 能够记录事件的开始和结束，根据这些事件进行自定义统计，如统计平均值等
 */
public interface EventStatistics extends StatisticsCollector {
    /**
     * 查询某个事件是否需要收集
     *
     * @return 是否允许收集
     */
    boolean canCollect();

    /**
     * 重置某个事件
     *
     * @param name 事件名
     */
    void stopEvent(String name);

    /**
     * 开启某个事件
     *
     * @param name 事件名
     */
    void startEvent(String name);

    /**
     * 记录错误的统计数据
     *
     * @param eventName   事件名
     * @param elapsedTime 耗时
     */
    void recordErrorValue(String eventName, long elapsedTime);

    /**
     * 开启某个事件
     *
     * @param name 事件名
     * @param time 开启时间
     */
    void startEventAt(String name, Long time);

    /**
     * 内部计算
     *
     * @param timeMap 来自事件的时间
     */
    void importTimes(Map<String, Long> timeMap);

    /**
     * 结束事件
     *
     * @param name 事件名
     * @param time 结束时间
     */
    void endEventAt(String name, Long time);

    /**
     * 获取事件开始时间
     *
     * @param name 事件名
     * @return 开始时间
     */
    Long getStartTime(String name);

    /**
     * 开启或关闭事件收集
     *
     * @param allow 是否允许开启
     */
    void setCollectEnabled(boolean allow);

    /**
     * 结束事件
     *
     * @param name 事件名
     */
    void endEvent(String name);
}
