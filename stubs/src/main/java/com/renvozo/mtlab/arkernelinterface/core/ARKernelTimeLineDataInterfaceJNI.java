// Stand-in for the AR kernel's timeline data (AR rendering is not rebuilt here): the timeline type and interval
// a material's animation restarts with.
package com.renvozo.mtlab.arkernelinterface.core;

public class ARKernelTimeLineDataInterfaceJNI {
    private int timeLineType;
    private long interval;

    public void setTimeLineType(int type) {
        timeLineType = type;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public int getTimeLineType() {
        return timeLineType;
    }

    public long getInterval() {
        return interval;
    }
}
