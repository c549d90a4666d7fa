/*
 * Adds a nullable Boolean flag, which is true, false or unset, to an EventTracker; the timing
 * logic never reads it.
 */
package com.renvozo.library.camera.statistics.event;

/**
 * 延迟参数控制
 *
 */
public class FlagEvent extends EventTracker {
    private Boolean mFlag;

    public FlagEvent(String eventName, EventStatistics input, EventCallback listener) {
        super(eventName, input, listener);
    }

    public void setFlag(Boolean enable) {
        mFlag = enable;
    }

    public Boolean getFlag() {
        return mFlag;
    }
}
