/*
 * Keeps one timing entity per event name in a map and drives it through start, end, stop and error
 * recording for EventTracker, through the EventStatistics interface. Start and end calls find or
 * create the entity by name. Step durations arrive as a batch through importTimes, and over-long
 * durations go to a separate "_error_data" key. Two flags gate collection: setEnabled feeds
 * isAvailable, and setCollectEnabled feeds canCollect and hasPendingData. Every lookup casts
 * entries to FrameIntervalTracker, so the map must hold only that type, including entries added
 * through the map returned by getEventData or getAnalysisEntities.
 */
package com.renvozo.library.camera.statistics.event;

import com.renvozo.library.camera.statistics.fps.FrameIntervalTracker;
import com.renvozo.library.camera.util.CameraLog;
import com.renvozo.library.renderarch.arch.input.camerainput.FpsSampler;

import java.util.HashMap;
import java.util.Map;

/**
 * 函数事件数据计算器
 */
public class EventStatisticsDataImpl implements EventStatistics {
    /**
     * Set only by setCollectEnabled; when true, canCollect and hasPendingData both return true
     * whatever else holds.
     */
    private boolean mAllowEvent = false;

    private boolean mCollectOpened;

    /**
     * Keyed by event name, plus the "_error_data" keys from recordErrorValue; stopEvent keeps
     * entries, and only reset removes them.
     */
    private Map<String, FpsSampler.AnalysisEntity> mEventMap = new HashMap<>(8);

    /**
     * 是否有暂未输出的数据
     */
    private boolean mEventOpened;

    @Override
    public void start() {
    }


    @Override
    public void startEvent(String name) {
        startEventAt(name, null);
    }

    @Override
    public void recordErrorValue(String eventName, long elapsedTime) {
        // For "open_camera" the key is "open_camera_error_data", so error values never mix with
        // the normal entity of that event.
        String newKey = eventName + "_error_data";

        // Zero or negative durations are dropped before any entity is created.
        if (elapsedTime <= 0) {
            return;
        }

        FpsSampler.AnalysisEntity entity = mEventMap.get(newKey);
        if (entity == null) {
            entity = new FrameIntervalTracker();
            entity.generateReportKey(newKey);
            mEventMap.put(newKey, entity);
        }
        ((FrameIntervalTracker) entity).endFrame(elapsedTime);
    }

    @Override
    public void endEventAt(String name, Long time) {
        final FpsSampler.AnalysisEntity entity = mEventMap.get(name);
        // Ending a name that was never started only logs, and onEventEnded is not called for it.
        if (entity == null) {
            if (CameraLog.isEnabled()) {
                CameraLog.warn("EventStatisticsData", "want to log event:" + name + ",but do not has a start tag");
            }
            return;
        }
        FrameIntervalTracker frameIntervalTracker = (FrameIntervalTracker) entity;
        final long timeConsuming = frameIntervalTracker.elapsedSince(time);
        if (timeConsuming > 0) {
            if (CameraLog.isEnabled()) {
                CameraLog.debug("EventStatisticsData", "log a event:" + name + ",time consuming:" + timeConsuming);
            }
        } else {
            // 耗时无效时重置开始时间
            frameIntervalTracker.resetStart();
        }

        mEventMap.put(name, entity);
        onEventEnded(name);
    }

    @Override
    public void importTimes(Map<String, Long> timeMap) {
        for (Map.Entry<String, Long> entry : timeMap.entrySet()) {
            String key = entry.getKey();
            Long value = entry.getValue();
            // Null and non-positive values are skipped, so a step with elapsed value 0 adds
            // nothing; keys are used as given, without the error suffix.
            if (entry.getValue() != null && entry.getValue() > 0) {
                FpsSampler.AnalysisEntity entity = mEventMap.get(key);
                if (entity == null) {
                    entity = new FrameIntervalTracker();
                    entity.generateReportKey(key);
                }
                ((FrameIntervalTracker) entity).endFrame(value);
                mEventMap.put(key, entity);
            }
        }
    }

    @Override
    public void setCollectEnabled(boolean allow) {
        mAllowEvent = allow;
    }

    @Override
    public final boolean isAvailable() {
        return mCollectOpened;
    }

    @Override
    public void save() {
    }

    @Override
    public void endEvent(String name) {
        endEventAt(name, null);
    }

    @Override
    public void startEventAt(String name, Long time) {
        // Reuses an existing entity, so restarting a name sets a new start on the same object;
        // startEvent passes null as the time.
        FpsSampler.AnalysisEntity entity = mEventMap.get(name);
        if (entity == null) {
            entity = new FrameIntervalTracker();
            entity.generateReportKey(name);
        }
        ((FrameIntervalTracker) entity).markStart(time);
        mEventMap.put(name, entity);
        if (CameraLog.isEnabled()) {
            CameraLog.debug("EventStatisticsData", "log a event:" + name + " start");
        }
    }

    @Override
    public final void setEnabled(boolean collectOpened) {
        mCollectOpened = collectOpened;
    }

    @Override
    public final Long getStartTime(String eventName) {
        final FpsSampler.AnalysisEntity entity = mEventMap.get(eventName);
        // Null when the name has no entity; otherwise whatever start the entity holds, and
        // EventTracker treats null as not started.
        return entity != null ? ((FrameIntervalTracker) entity).getStartTime() : null;
    }

    protected void setEventOpened(boolean eventOpened) {
        mEventOpened = eventOpened;
    }

    @Override
    public final void stopEvent(String eventName) {
        final FpsSampler.AnalysisEntity entity = mEventMap.get(eventName);
        // Unknown names are ignored; a known entity stays in the map with its start reset.
        if (entity != null) {
            ((FrameIntervalTracker) entity).resetStart();
        }
    }

    @Override
    public boolean canCollect() {
        // Unless a subclass overrides isDefaultCollectable, this returns true and
        // setCollectEnabled has no effect here.
        return mAllowEvent || isDefaultCollectable();
    }

    @Override
    public void reset() {
        mEventOpened = false;
        // The flags set by setEnabled and setCollectEnabled survive a reset.
        mEventMap.clear();
    }

    protected void onEventEnded(String eventName) {
    }

    @Override
    public boolean hasPendingData() {
        return mAllowEvent || mEventOpened;
    }

    @Override
    public final Map<String, FpsSampler.AnalysisEntity> getAnalysisEntities() {
        return mEventMap;
    }

    protected boolean isDefaultCollectable() {
        return true;
    }

    /** The event entities collected so far; shared, not copied. */
    public Map<String, FpsSampler.AnalysisEntity> getEventData() {
        return mEventMap;
    }
}
