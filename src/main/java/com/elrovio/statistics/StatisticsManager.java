/*
 * Holds launch and session state in one eagerly created instance, with every accessor synchronized
 * on it so that callers on different threads see consistent values. init marks a cold start,
 * clears the started flag, the ad flag and the camera count, and stamps the session start.
 * resetSession only moves the session start and zeroes the camera count, and report clears the
 * pending save flag and its time.
 */
package com.elrovio.statistics;

/**
 * 启动与会话统计的状态：冷启动、启动时间、开屏广告是否展示、相机启动次数，以及自拍保存后待上报的标记。
 * The state is process-wide; init() starts a new session.
 */
public class StatisticsManager {

    private static final StatisticsManager INSTANCE = new StatisticsManager();

    /**
     * True from construction, so a launch counts as cold even before init or setColdStart runs.
     */
    private boolean coldStart = true;
    private boolean started;
    private boolean startAdShown;
    private long launchTime;
    private long startTime;
    /**
     * -1 until init or resetSession sets a start time.
     */
    private long sessionStart = -1L;
    private int cameraLaunchCount;
    private boolean pendingReport;
    private long pendingReportTime;

    public static StatisticsManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init() {
        coldStart = true;
        started = false;
        startAdShown = false;
        cameraLaunchCount = 0;
        sessionStart = System.currentTimeMillis();
    }

    /** A session restarts at the given time; -1 restarts it now (back from the background). */
    public synchronized void resetSession(long time) {
        // Any negative time, not just -1, means now, e.g. resetSession(-5) also uses the current
        // clock.
        sessionStart = time < 0 ? System.currentTimeMillis() : time;
        cameraLaunchCount = 0;
    }

    public synchronized void onCameraLaunch() {
        cameraLaunchCount++;
    }

    public synchronized int getCameraLaunchCount() {
        return cameraLaunchCount;
    }

    public synchronized void setColdStart(boolean coldStart) {
        this.coldStart = coldStart;
    }

    public synchronized boolean isColdStart() {
        return coldStart;
    }

    public synchronized void setLaunchTime(long launchTime) {
        this.launchTime = launchTime;
    }

    public synchronized void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public synchronized void setStarted(boolean started) {
        this.started = started;
    }

    public synchronized void setStartAdShown(boolean shown) {
        this.startAdShown = shown;
    }

    public synchronized void setPendingReport(boolean pending) {
        this.pendingReport = pending;
    }

    public synchronized long getPendingReportTime() {
        return pendingReportTime;
    }

    public synchronized void setPendingReportTime(long time) {
        this.pendingReportTime = time;
    }

    /**
     * The share page has shown the saved photo: the pending save report is done.
     */
    public synchronized void report() {
        pendingReport = false;
        // After a report, getPendingReportTime reads 0, the same as when nothing was ever pending.
        pendingReportTime = 0L;
    }
}
