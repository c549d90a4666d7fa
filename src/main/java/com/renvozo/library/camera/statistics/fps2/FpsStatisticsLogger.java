/*
 * Decides when frame-rate samples are merged into an FpsStatisticsData and when time-cost reports
 * go out. markFrameStart opens a window: samples are ignored before it and, after it, until 3000
 * ms (as the debug messages put it) have elapsed. resetFrameWindow closes the window again. logFps
 * passes each delivery through tryLogFps, which merges it through onAnalysisReceived and reports
 * it via AbsBaseStatistics.report under "camera_sdk_timecosuming". updateState flushes the
 * previous parameters and clears the data when the tracked state flips.
 */
package com.renvozo.library.camera.statistics.fps2;

import androidx.annotation.MainThread;
import androidx.annotation.RestrictTo;

import com.renvozo.library.camera.statistics.AbsBaseStatistics;
import com.renvozo.library.camera.util.CameraLog;
import com.renvozo.library.timing.util.TimeUtils;
import com.renvozo.library.renderarch.arch.input.camerainput.FpsSampler;

import java.util.HashMap;
import java.util.Map;

public class FpsStatisticsLogger {

    private static final String TAG = "FpsStatisticsLogger";
    private final FpsStatisticsData data;
    /**
     * 上次开始统计的时间值，用于判定是否需要统计
     */
    private Long startTime;
    /**
     * The previous value given to updateState; a change while reportable sets skipNextLog, so one
     * later delivery past the other gates is dropped.
     */
    private boolean lastState;
    private boolean skipNextLog;
    private final Map<String, String> timeConsumingTags = new HashMap<>(8);
    /**
     * Parameters of the run being timed; they are flushed with reset and without reporting when
     * replaced or when the state changes.
     */
    private final Map<String, String> lastParams = new HashMap<>(4);
    /**
     * False from markFrameStart until the first merge, which is the span when the warm-up check
     * applies.
     */
    private boolean logReady = true;

    private final AbsBaseStatistics reporter;
    private final AnalysisListener listener;

    public FpsStatisticsLogger(AnalysisListener analysisListener, AbsBaseStatistics reporter, FpsStatisticsData data) {
        this.reporter = reporter;
        this.listener = analysisListener;
        if (data == null) {
            this.data = new FpsStatisticsData();
        } else {
            this.data = data;
        }
        // start loads the version and counts, so availability and shouldReport are meaningful from
        // construction on.
        this.data.start();
    }

    private void logTimeConsuming(Map<String, String> params, boolean reset, boolean report) {
        //如果帧率统计参数列表中木有出图帧率的上报值则丢弃本次上报
        if (!data.getAnalysisEntities().containsKey("output_fps")) {
            return;
        }
        AbsBaseStatistics.report(data, timeConsumingTags, "camera_sdk_timecosuming", reporter, reset, report, params);
    }

    private boolean tryLogFps(long frameOutTime, Map<String, FpsSampler.AnalysisEntity> entitiesMap, Map<String, String> log, boolean isUpdateStartTime) {
        // Returns true when the delivery is simply not wanted (unavailable, not reportable or
        // empty) and false when timing holds it back: no window, warm-up, or the skip after a
        // state change.
        if (!data.isAvailable() || !data.shouldReport()) {
            return true;
        }

        if (entitiesMap.size() == 0) {
            return true;
        }

        if (startTime == null) {
            return false;
        }

        if (!logReady) {
            long startTimeToNow = TimeUtils.elapsed(TimeUtils.currentTime() - startTime);
            if (startTimeToNow < 3000) {
                if (CameraLog.isDebug()) {
                    CameraLog.d(TAG, "skip log fps,cuz must skip first 3000 ms after frame available");
                }
                return false;
            }
        }

        //如果需要跳过下一次生成报文
        if (skipNextLog) {
            skipNextLog = false;
            return false;
        }

        //清楚上次状态的参数并进行重新记录，如果需要进行耗时记录的话
        logReady = true;
        // The old parameters are flushed before lastParams is overwritten with a copy of log, so
        // the flush sees the previous run's parameters.
        if (isUpdateStartTime) {
            //如果有旧的统计数据参数的话，则进行该类参数的耗时上报
            logTimeConsuming(lastParams, true, false);
            lastParams.clear();
            for (Map.Entry<String, String> entry : log.entrySet()) {
                lastParams.put(entry.getKey(), entry.getValue());
            }
        }
        //UpLoad FPS, and do other analysis data work
        //提交并合并数据
        data.onAnalysisReceived(frameOutTime, entitiesMap);

        //记录本次参数的耗时
        logTimeConsuming(log, false, true);
        return true;
    }

    @MainThread
    public void logInputFps(long frameInTime) {
        // Same gates as tryLogFps except the state-change skip, and it never ends the warm-up
        // itself.
        if (!data.isAvailable() || !data.shouldReport()) {
            return;
        }

        if (startTime == null) {
            return;
        }
        if (!logReady) {
            long startTimeToNow = TimeUtils.elapsed(TimeUtils.currentTime() - startTime);
            if (startTimeToNow < 3000) {
                if (CameraLog.isDebug()) {
                    CameraLog.d(TAG, "skip log input fps,cuz must skip first 3000 ms after frame available");
                }
                return;
            }
        }
        data.onInputFrame(frameInTime);
    }

    public void setQuitCameraLimitEnabled(boolean isEnable) {
        data.setQuitCameraLimitEnabled(isEnable);
    }

    @MainThread
    public void updateState(boolean newState, String stateTag) {
        if (data.isAvailable() && data.shouldReport()) {
            // Only a change while reporting is allowed flushes and clears. lastState is updated
            // either way, so a flip while unavailable is never acted on later.
            if (lastState != newState) {
                skipNextLog = true;
                logTimeConsuming(lastParams, true, false);
                data.reset();
            }
        }
        lastState = newState;
    }

    public boolean shouldLog() {
        return data.shouldReport();
    }

    @MainThread
    public boolean logFps(long frameOutTime, Map<String, FpsSampler.AnalysisEntity> entitiesMap, Map<String, String> log, boolean isUpdateState) {
        if (entitiesMap == null) {
            return false;
        }
        // The listener is told even when tryLogFps merged nothing.
        final boolean result = tryLogFps(frameOutTime, entitiesMap, log, isUpdateState);
        if (listener != null) {
            listener.onAnalysis(entitiesMap);
        }
        return result;
    }

    /**
     * 标记帧率统计的开始
     */
    public void markFrameStart() {
        logReady = false;
        startTime = TimeUtils.currentTime();
    }

    public void setEnabled(boolean enable) {
        data.setEnabled(enable);
    }

    /**
     * With startTime null, both logging paths ignore input until markFrameStart is called again.
     */
    public void resetFrameWindow() {
        logReady = true;
        startTime = null;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void recordQuitReport() {
        data.recordQuitReport();
    }

    /**
     * 帧率统计数据更新监听器
     */
    public interface AnalysisListener {
        void onAnalysis(Map<String, FpsSampler.AnalysisEntity> entities);
    }
}
