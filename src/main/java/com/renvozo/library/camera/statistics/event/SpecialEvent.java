/*
 * Reports an event either under its own name or under "special_" plus that name, using a
 * three-state flag set in two stages: markSpecial, then resolveSpecial. finishDefault picks the
 * name from the flag, and afterwards it closes the tracker for the two named events.
 */
package com.renvozo.library.camera.statistics.event;

/**
 * 特殊事件,特殊启动会覆盖普通事件
 */
public class SpecialEvent extends EventTracker {

    /**
     * 特殊埋点状态
     * true 普通结束,不会修改状态
     * false 使用特殊
     * null 未定
     */
    private Boolean mSpecialEnabled;
    private String mSpecialName;

    public SpecialEvent(String eventName, EventStatistics data, EventCallback listener) {
        super(eventName, data, listener);
        // For "warm_boot" this gives "special_warm_boot".
        mSpecialName = "special_" + eventName;
    }

    @Override
    public boolean finishDefault() {
        boolean re;
        if (mSpecialEnabled != null && !mSpecialEnabled) {
            re = super.finish(mSpecialName);
        } else {
            re = super.finishDefault();
        }
        // 这两类事件结束后关闭
        if ("warm_boot".equals(getEventName()) || "resume_to_camera".equals(getEventName())) {
            // The tracker is closed whether or not the finish succeeded, so later starts are
            // refused until open is called.
            close();
        }
        return re;
    }

    public void markSpecial() {
        mSpecialEnabled = true;
    }

    public void resolveSpecial() {
        if (mSpecialEnabled != null && mSpecialEnabled) {
            // 之后结束时使用特殊事件名
            mSpecialEnabled = false;
        } else {
            // Without an earlier markSpecial, when the flag is null or already false, the current
            // event is cleared instead.
            clearEvent();
        }

    }
}
