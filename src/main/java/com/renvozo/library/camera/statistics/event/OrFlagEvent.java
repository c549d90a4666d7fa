/*
 * Stores the OR of two booleans next to an EventTracker, so getFlag is true when either input was
 * true; timing never reads it.
 */
package com.renvozo.library.camera.statistics.event;

/**
 * 只要有其中一个是确定ture，结果就是true
 *
 */
public class OrFlagEvent extends EventTracker {
    private boolean mFlag;

    public OrFlagEvent(String eventName, EventStatistics input, EventCallback listener) {
        super(eventName, input, listener);
    }

    public void updateFlag(boolean mJpeg, boolean mOpenGL) {
        mFlag = mJpeg || mOpenGL;
    }


    public boolean getFlag() {
        return mFlag;
    }
}
