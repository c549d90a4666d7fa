/*
 * Times one frame at a time. markStart stores a start timestamp; elapsedSince measures from it,
 * hands a positive millisecond duration through endFrame to the inherited refreshTime, and clears
 * the start. startTime is null whenever no frame is being timed.
 */
package com.renvozo.library.camera.statistics.fps;

import com.renvozo.library.util.time.TimeUtil;
import com.renvozo.library.renderarch.arch.input.camerainput.FpsSampler;

/**
 * FrameIntervalTracker 用于记录每一帧的时间
 */
public class FrameIntervalTracker extends FpsSampler.AnalysisEntity {

    private Long startTime;

    public void resetStart() {
        this.startTime = null;
    }

    public void endFrame(long endFrameTime) {
        refreshTime(endFrameTime);
        resetStart();
    }

    public void markStart(Long startFrameTime) {
        if (startFrameTime == null) {
            // A null argument means the frame starts now.
            startFrameTime = TimeUtil.now();
        }
        startTime = startFrameTime;
    }

    public long elapsedSince(Long time) {
        long costTime = 0;
        // With no start, or when the converted cost is zero or negative, nothing is recorded, the
        // start is cleared and 0 is returned. A cost of 16 ms, by contrast, is recorded and
        // returned as 16.
        if (startTime != null) {
            if (time == null) {
                time = TimeUtil.now();
            }
            costTime = TimeUtil.toMillis(time - startTime);
            if (costTime > 0) {
                endFrame(costTime);
                return costTime;
            }
        }
        resetStart();
        return 0;
    }

    public Long getStartTime() {
        return startTime;
    }
}
