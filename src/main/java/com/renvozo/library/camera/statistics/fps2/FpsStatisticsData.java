/*
 * Accumulates frame-rate analysis results per key in one map and decides whether reporting is
 * allowed at all. onInputFrame and onAnalysisReceived merge samples into entityMap, with special
 * rules for the per-second maximum and for render intervals. The render intervals also feed a
 * running list from which refreshFrameIntervalDeviation adds a standard deviation entry. Each
 * delivery counts toward a limit after which hasPendingData turns true. start must run first: it
 * loads the app version and the per-version report and quit counts from AppVersionRecord, and
 * until then isAvailable is false.
 */
package com.renvozo.library.camera.statistics.fps2;

import androidx.annotation.MainThread;

import com.renvozo.library.camera.component.preview.ScreenTextureOutputReceiver;
import com.renvozo.library.camera.statistics.apmlog.AppVersionRecord;
import com.renvozo.library.camera.util.CameraLog;
import com.renvozo.library.renderarch.arch.input.camerainput.FpsSampler;
import com.renvozo.library.renderarch.arch.input.camerainput.SecondAnalysisEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 帧率统计数据的基础类，负责统计帧率相关的基础数据
 *
 */
public class FpsStatisticsData implements FpsStatistics {
    private static final String TAG = "FpsStatisticsData";
    private boolean enabled;
    /**
     * Set once more than 10 deliveries arrive, or through setReportBlocked; cleared by reset and
     * returned by hasPendingData.
     */
    private boolean reportBlocked;
    /**
     * 接收分析结果的次数，超过阈值后标记为reportBlocked
     */
    private int reportCounter;
    /**
     * 保存值的Map
     * 存入的值：
     * 1. 业务统计的保存值
     */
    private Map<String, FpsSampler.AnalysisEntity> entityMap = new HashMap<>(8);
    /**
     * Every render interval since the last deviation refresh, with renderIntervalSum as their
     * running total; only refreshFrameIntervalDeviation empties them, not reset.
     */
    private List<Long> renderIntervals = new ArrayList<>();
    private long renderIntervalSum;
    /**
     * Within one app version reporting stays open while either count is below this. So 15 saves,
     * plus 15 quit records when the quit limit is on, close it.
     */
    private final static long COUNT_OF_TIMES_THRESHOLD = 15;

    /**
     * 上次上报的版本号，用于判断是否需要上报
     */
    private int reportedVersion;
    private int appVersion;//当前app版本号
    /**
     * When false, the quit count no longer keeps reporting open; it starts true.
     */
    private boolean quitCameraLimitEnabled;
    /**
     * Persisted number of save calls in the current app version; quitVersionCount counts
     * recordQuitReport calls the same way.
     */
    private int reportVersionCount;
    private int quitVersionCount;

    public FpsStatisticsData() {
        quitCameraLimitEnabled = true;
    }

    @Override
    @MainThread
    public void onInputFrame(long frameInTime) {
        // The input entity is created with its report key on first use and stored back after each
        // refresh, so later frames update the same object.
        FpsSampler.AnalysisEntity entity = entityMap.get("input_fps");
        if (entity == null) {
            entity = new FpsSampler.AnalysisEntity();
            entity.generateReportKey("input_fps");
        }
        entity.refreshTime(frameInTime);
        entityMap.put("input_fps", entity);
    }

    @Override
    @MainThread
    public void onAnalysisReceived(final long frameOutTime, Map<String, FpsSampler.AnalysisEntity> entities) {
        Iterator<Map.Entry<String, FpsSampler.AnalysisEntity>> iterator = entities.entrySet().iterator();
        while (iterator.hasNext()) {
            final Map.Entry<String, FpsSampler.AnalysisEntity> entry = iterator.next();
            String key = entry.getKey();
            FpsSampler.AnalysisEntity entity = entry.getValue();
            // Entries without data are skipped entirely, so they neither create nor overwrite a
            // stored entity.
            if (!entity.hasData()) {
                continue;
            }
            FpsSampler.AnalysisEntity lastEntity = entityMap.get(key);
            // Render intervals merge into the entity stored as the stuck frame, since that is
            // where this branch keeps its result.
            if (lastEntity == null && "frame_render_interval".equals(key)) {
                lastEntity = entityMap.get("stuck_frame");
            }
            if (lastEntity == null) {
                lastEntity = new FpsSampler.AnalysisEntity();
                lastEntity.generateReportKey(key);
            }

            // Keeps the largest value seen: stored 40 with incoming 30 stays 40, while incoming 55
            // replaces it.
            if ("max_second_time".equals(key)) {
                long lastTimeConsuming = lastEntity.getSumTimeConsuming();
                long nowTimeConsumingMax = entity.getSumTimeConsuming();//该统计值不需要叠加，取最大值即可
                if (nowTimeConsumingMax > lastTimeConsuming) {
                    lastEntity.setSumTimeConsuming(nowTimeConsumingMax);
                }
            } else if ("frame_render_interval".equals(key)) {
                // All intervals go to the deviation list and running sum; only those
                // ScreenTextureOutputReceiver.isSlowFrame accepts count as stuck. Example:
                // intervals 16, 50, 17 with only 50 slow give count 1 and sum 50, so
                // refreshTime(50, 1). The entity is cast to SecondAnalysisEntity, so this key must
                // carry that type.
                int renderIntervalCount = 0;
                final List<Long> intervals = ((SecondAnalysisEntity) entity).getRenderIntervalList();
                renderIntervals.addAll(intervals);
                long stuckIntervalSum = 0;
                for (Long interval : intervals) {
                    renderIntervalSum += interval;
                    if (ScreenTextureOutputReceiver.isSlowFrame(interval)) {
                        renderIntervalCount++;
                        stuckIntervalSum += interval;
                    }
                }
                // Without a slow frame nothing is refreshed. The entity is still stored under this
                // key below, so both keys can refer to the same object.
                if (stuckIntervalSum > 0 && renderIntervalCount > 0) {
                    lastEntity.refreshTime(stuckIntervalSum, renderIntervalCount);
                    //构建卡顿帧的key
                    lastEntity.generateReportKey("stuck_frame");
                    entityMap.put("stuck_frame", lastEntity);
                }
            } else {
                lastEntity.plus(entity);
            }

            //更新/复制采样对象至保存值Map中
            entityMap.put(key, lastEntity);

        }

        // The output entity is refreshed once per delivery after the loop; the logger checks for
        // its presence before reporting time costs.
        FpsSampler.AnalysisEntity entity = entityMap.get("output_fps");
        if (entity == null) {
            entity = new FpsSampler.AnalysisEntity();
            entity.generateReportKey("output_fps");
        }
        entity.refreshTime(frameOutTime);
        entityMap.put("output_fps", entity);
        incrementReportCounter();
    }

    @Override
    public final boolean isAvailable() {
        // A version of zero or less, as left before start or after a failed lookup, makes
        // collection unavailable regardless of enabled.
        if (appVersion <= 0) {
            return false;
        }
        return enabled;
    }

    @Override
    public void start() {
        appVersion = AppVersionRecord.getAppVersion();
        reportedVersion = AppVersionRecord.getReportedVersion();
        reportVersionCount = AppVersionRecord.getReportVersionCount();
        quitVersionCount = AppVersionRecord.getQuitVersionCount();
        if (appVersion == 0 && CameraLog.isDebug()) {
            CameraLog.w(TAG, "get app version failed,application instance may be null");
        }
    }

    protected void setReportBlocked(boolean blocked) {
        reportBlocked = blocked;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void save() {
        // The version check runs first, so a new app version restarts the count at 0 before it is
        // incremented and persisted as 1. reportCounter restarts too, but reportBlocked itself is
        // cleared only by reset or setReportBlocked.
        checkVersionChange();
        AppVersionRecord.setReportVersionCount(++reportVersionCount);
        reportCounter = 0;
        if (CameraLog.isDebug()) {
            boolean isFpsReportTimesLeadToCollect = reportVersionCount < COUNT_OF_TIMES_THRESHOLD;
            boolean isQuitCameraTimesLeadToCollect = quitCameraLimitEnabled && (quitVersionCount < COUNT_OF_TIMES_THRESHOLD);
            CameraLog.d(TAG, "[StatisticsLog]report one time,isFpsReportTimesLeadToCollect:" + isFpsReportTimesLeadToCollect
                    + ",mLastReportVersionCount:" + reportVersionCount + ".isQuitCameraTimesLeadToCollect:" + isQuitCameraTimesLeadToCollect
                    + ",mQuitCameraInVersionLimitEnable:" + quitCameraLimitEnabled
                    + ",mLastVersionQuitCount:" + quitVersionCount);
        }

    }

    private void checkVersionChange() {
        // Only a strictly newer version resets anything: both persisted counts go to 0 and the
        // version is stored as reported, so shouldReport then compares equal versions against the
        // limit.
        if (appVersion > reportedVersion) {
            AppVersionRecord.setAppVersion(appVersion);
            AppVersionRecord.setQuitVersionCount(0);
            AppVersionRecord.setReportVersionCount(0);
            reportedVersion = appVersion;
            reportVersionCount = 0;
            quitVersionCount = 0;
        }
    }

    public void setQuitCameraLimitEnabled(boolean enabled) {
        this.quitCameraLimitEnabled = enabled;
    }

    @Override
    @MainThread
    public void reset() {
        // Clears the pending flag and all entities but not reportCounter, the render interval list
        // or its sum.
        reportBlocked = false;
        entityMap.clear();
    }

    @Override
    public boolean hasPendingData() {
        return reportBlocked;
    }

    @Override
    @MainThread
    public final Map<String, FpsSampler.AnalysisEntity> getAnalysisEntities() {
        // Returns the stored map itself, so callers see and change the held entities directly.
        return entityMap;
    }

    @Override
    public boolean isInvalidState() {
        return false;
    }

    protected void incrementReportCounter() {
        // The 11th call since the counter was last cleared is the first to set reportBlocked.
        reportCounter++;
        if (reportCounter > 10) {
            reportBlocked = true;
        }
    }

    @MainThread
    public void refreshFrameIntervalDeviation() {
        // Population standard deviation of the collected intervals, truncated to a long. Example:
        // 10, 20, 30 have mean 20 and squared deviations 100, 0, 100. The variance is 200 / 3 ≈
        // 66.7, giving a deviation of ≈ 8.16, stored as 8.
        if (renderIntervalSum <= 0) {
            return;
        }
        if (renderIntervals != null && renderIntervals.size() > 0) {
            double average = (double) renderIntervalSum / renderIntervals.size();//帧间隔平均数
            double variance = 0.000d;//方差
            for (int i = 0; i < renderIntervals.size(); i++) {
                Long val = renderIntervals.get(i);
                double deviation = ((double) val - average);
                variance += deviation * deviation;
            }
            double studv = Math.sqrt(variance / renderIntervals.size());//帧间隔的标准差
            FpsSampler.AnalysisEntity entity = entityMap.get("frame_interval_studv");
            if (entity == null) {
                entity = new FpsSampler.AnalysisEntity();
                entity.generateReportKey("frame_interval_studv");
            }
            entity.refreshTime((long) studv);
            entityMap.put("frame_interval_studv", entity);
            // Once folded into the deviation, the render interval entry is dropped and collection
            // starts over; the stuck frame entry stays.
            entityMap.remove("frame_render_interval");
            renderIntervals.clear();
            renderIntervalSum = 0;
        }
    }

    protected boolean isUnderReportLimit() {
        // Example: with the quit limit on, 15 reports and 3 quits still give true. 15 and 15 give
        // false, as do 15 reports with the limit off.
        boolean isFpsReportTimesLeadToCollect = reportVersionCount < COUNT_OF_TIMES_THRESHOLD;
        boolean isQuitCameraTimesLeadToCollect = quitCameraLimitEnabled && (quitVersionCount < COUNT_OF_TIMES_THRESHOLD);
        return isFpsReportTimesLeadToCollect || isQuitCameraTimesLeadToCollect;
    }

    public void recordQuitReport() {
        // Same steps as save, but counting quit records; reportCounter is left alone.
        checkVersionChange();
        AppVersionRecord.setQuitVersionCount(++quitVersionCount);
        if (CameraLog.isDebug()) {
            boolean isFpsReportTimesLeadToCollect = reportVersionCount < COUNT_OF_TIMES_THRESHOLD;
            boolean isQuitCameraTimesLeadToCollect = quitCameraLimitEnabled && (quitVersionCount < COUNT_OF_TIMES_THRESHOLD);
            CameraLog.d(TAG, "[StatisticsLog]report one time,isFpsReportTimesLeadToCollect:" + isFpsReportTimesLeadToCollect
                    + ",mLastReportVersionCount:" + reportVersionCount + ".isQuitCameraTimesLeadToCollect:" + isQuitCameraTimesLeadToCollect
                    + ",mQuitCameraInVersionLimitEnable:" + quitCameraLimitEnabled
                    + ",mLastVersionQuitCount:" + quitVersionCount);
        }

    }

    @Override
    public boolean shouldReport() {
        // An app newer than the last reported one always reports, and the same version reports
        // while under the limit. A stored version above the current one never reports.
        return (reportedVersion < appVersion) || (reportedVersion == appVersion && isUnderReportLimit());
    }
}
