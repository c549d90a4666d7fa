/*
 * Times one named event across a start, optional numbered intermediate steps and an end. The start
 * time is kept in a shared EventStatistics, and the step data is kept here. start marks the start,
 * and recordStep stores each step's duration since the step before. endEvent measures the whole
 * run, passes the end time and all step durations to the statistics object, resets the round and
 * may call the EventCallback. advanceStep enforces step order through mStepIndex, and a step out
 * of order discards the round.
 */
package com.renvozo.library.camera.statistics.event;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.renvozo.library.camera.statistics.AbsBaseStatistics;
import com.renvozo.library.camera.util.CameraLog;
import com.renvozo.library.common.util.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 事件统计
 */
public class EventTracker {
    protected static final String TAG = "StatisticsEvent";

    public static final String OC_TO_BUILD = "oc_to_build";
    public static final String BUILD_TO_OP = "build_to_op";
    public static final String OP_TO_SP = "op_to_sp";
    public static final String QT_TO_RL_GL = "qt_to_rl_gl";
    public static final String RL_GL_TO_OUT_GL = "rl_gl_to_out_gl";
    public static final String OUT_GL_TO_EGL = "out_gl_to_egl";
    public static final String RL_EGL = "rl_egl";
    public static final String SC_TO_STOP_P = "sc_to_stop_p";
    public static final String FONT_TO_BACK = "font_to_back";
    public static final String SR_TO_BF_SWITCH = "sr_to_bf_switch";

    public static final String CHANGE_SIZE = "change_size";

    public interface EventCallback {
        void onFinish();
    }

    /**
     * Maps each step name to its duration since the previous step; held until endEvent passes it
     * to importTimes in one batch.
     */
    private final Map<String, Long> mTimeMap = new HashMap<>(4);
    /**
     * Holds each recorded step's name and absolute time in recording order; recordStepTime reads
     * position step-2 as the time of the step before.
     */
    private final List<Pair<String, Long>> mPairs;
    private final EventStatistics mData;
    private EventCallback mListener;

    /**
     * 事件名称
     */
    private String mEventName;
    /**
     * The step endEvent checks when called with step 0; set by setStartIndex and put back to 0
     * when each round ends.
     */
    private int mStartIndex;
    /**
     * -1 means no step has been accepted since the last reset.
     */
    private int mStepIndex = -1;
    private boolean mEnabled = true;

    public EventTracker(String eventName, EventStatistics data, EventCallback listener) {
        mEventName = eventName;
        mListener = listener;
        mData = data;
        mPairs = new ArrayList<>();
    }

    /**
     * 结束
     */
    void finishEvent() {
        // Drops the start time held in the statistics object as well as the local step state, so
        // the next round has to start again.
        clearEvent();
        mStepIndex = -1;
        mStartIndex = 0;
    }

    void resetStep() {
        mStepIndex = -1;
        mStartIndex = 0;
    }

    private void clearRecords() {
        mPairs.clear();
        mTimeMap.clear();
    }

    /**
     * 清理当前事件，不做任何打点动作
     */
    public void clearEvent() {
        if (CameraLog.isEnabled()) {
            CameraLog.info(TAG, "[StatisticsLog]event:" + mEventName + " clear a start log");
        }
        mData.stopEvent(mEventName);
        resetStep();
        clearRecords();
    }

    /**
     * 修改事件名
     *
     * @param eventName 事件名
     */
    protected void setEventName(String eventName) {
        mEventName = eventName;
    }

    /**
     * 步骤是否正确
     *
     * @param targetIndex 目标步骤
     * @return 是否步骤端正确
     */
    public boolean advanceStep(int targetIndex) {


        // Example: after a reset mStepIndex is -1, so advanceStep(0) passes and leaves it at -1,
        // and so does a second advanceStep(0), while advanceStep(2) fails. After setStartIndex
        // mStepIndex is 0, so only target 1 passes, and it moves the index to 1.
        if (mStepIndex < 0 && targetIndex == 0) {
            // 确保从头开始
            return true;
        } else if ((mStepIndex + 1) == targetIndex) {
            // 步骤正确
            mStepIndex++;
            return true;
        }
        // Any other target ends the round, dropping the start time in the statistics object and
        // all step records.
        finishEvent();
        clearRecords();
        return false;
    }

    /**
     * Ends the event under its own name at the step set by setStartIndex.
     */
    public boolean end() {
        return endEvent(null, 0);
    }

    public boolean endEvent(String eventName, int step) {
        // Same gate as start; a closed tracker or disabled statistics object ends nothing and
        // keeps its state.
        if (!mEnabled || !mData.isAvailable() || !mData.canCollect()) {
            return false;
        }
        // Step 0 means mStartIndex is checked; a step out of order has already reset everything
        // inside advanceStep.
        if (!advanceStep(step == 0 ? mStartIndex : step)) {
            return false;
        }
        final Long startTime = mData.getStartTime(mEventName);
        // The step records are dropped, but the step index stays where advanceStep left it.
        if (startTime == null) {
            if (CameraLog.isEnabled()) {
                CameraLog.info(TAG, "[StatisticsLog]do not have a start time,event name:" + mEventName);
            }
            clearRecords();
            return false;
        }
        long now = TimeUtil.now();

        final long elapsedTime = TimeUtil.toMillis(now - startTime);

        // 使用自定义事件名时，将开始时间转移到新事件上
        if (!TextUtils.isEmpty(eventName) && !mEventName.equals(eventName)) {
            // The start time moves before the threshold check, and that check runs only without a
            // custom name, so a renamed event never reaches recordErrorValue.
            mData.stopEvent(mEventName);
            mData.startEventAt(eventName, startTime);
        }

        if (TextUtils.isEmpty(eventName)) {
            eventName = mEventName;
            // In the over-limit case the event is stopped, the duration is filed under the error
            // key and the round finishes, returning true without ending the event normally,
            // importing step times or calling the listener.
            if (elapsedTime >= 10000) {
                if (CameraLog.isEnabled()) {
                    CameraLog.info(TAG, "[StatisticsLog]eventStatistics,log a error time consuming:" + elapsedTime + ",event name:" + eventName);
                }
                if (CameraLog.isEnabled()) {
                    CameraLog.warn(TAG, "[StatisticTest]事件打点结束，超过最大时间:" + AbsBaseStatistics.getEventDisplayName(eventName) + ",耗时:" + elapsedTime);
                }
                //10s以上数据属于错误数据
                mData.stopEvent(eventName);
                mData.recordErrorValue(eventName, elapsedTime);
                finishEvent();
                return true;
            }
        }

        mData.endEventAt(eventName, now);
        // Adds a final step from the last recorded step to now; with two steps recorded,
        // recordStep(name + "_last", 3) reads mPairs position 1. The step is named after
        // mEventName even when a custom name was passed.
        if (mTimeMap.size() > 0) {
            recordStep(mEventName + "_last", mPairs.size() + 1);
        }
        mData.importTimes(mTimeMap);

        if (CameraLog.isEnabled()) {
            CameraLog.info(TAG, "[StatisticsLog]eventStatistics,event:" + eventName + " end time consuming:" + elapsedTime);
        }
        if (CameraLog.isEnabled()) {
            CameraLog.debug(TAG, "[StatisticTest]事件打点结束:" + AbsBaseStatistics.getEventDisplayName(eventName) + ",耗时:" + elapsedTime);
        }

        finishEvent();

        // 有待输出的数据时通知回调
        if (mData.hasPendingData() && mListener != null) {
            // Called only after the round has been reset, and only when hasPendingData is true.
            mListener.onFinish();
        }
        return true;

    }

    /**
     * 记录步骤时间
     *
     * @param key     步骤名字
     * @param step    步骤
     * @param forceEd 是否强制使用步骤
     * @return 是否成功
     */
    public boolean recordStepTime(@NonNull String key, int step, boolean forceEd) {
        // Step numbers begin at 1.
        if (step <= 0) {
            return false;
        }

        // Order is checked only when forceEd is true; recordStep passes false, so plain steps do
        // not move mStepIndex.
        if (forceEd && !advanceStep(step)) {
            return false;
        }

        final Long lastRecordTime;
        // Step 1 measures from the event start. Step n needs at least n-1 recorded steps and
        // measures from the (n-1)th; for step 3, mPairs must hold two entries, and position 1 is
        // used.
        if (step == 1) {
            // 若1则查看是否已经开始时间
            lastRecordTime = mData.getStartTime(mEventName);
        } else if (mPairs.size() > step - 2) {
            lastRecordTime = mPairs.get(step - 2).second;
        } else {// 说明没有找到匹配的步骤
            clearRecords();
            return false;
        }
        // An event that was never started gives null here; the records are kept in this case.
        if (lastRecordTime == null) {
            return false;
        }
        long time = TimeUtil.now();
        final long elapsedTime = TimeUtil.toMillis(time - lastRecordTime);

        //不直接回调出去，由后续结束逻辑统一传出
        mTimeMap.put(key, elapsedTime);

        // The pair is appended whatever its step number, so positions match step numbers only when
        // steps are recorded in order 1, 2, 3.
        mPairs.add(new Pair<>(key, time));
        return true;
    }

    /**
     * 关闭当前事件
     */
    public void close() {
        if (CameraLog.isEnabled()) {
            CameraLog.info(TAG, "[StatisticsLog]event:" + mEventName + " close!");
        }
        // start and endEvent refuse to run until open sets this back.
        mEnabled = false;
        clearEvent();
        clearRecords();
    }

    /**
     * 设置结束时使用的起始步骤
     *
     * @param step 步骤
     * @see #startDefault()
     */
    public void setStartIndex(int step) {
        mStartIndex = step;
        // Setting mStepIndex to 0 lets end() pass advanceStep when the start index is 1; any other
        // start index fails and resets the round.
        mStepIndex = 0;
    }

    /**
     * 结束当前事件
     *
     * @return 是否成功
     * @see #finishDefault()
     */
    public boolean finish(String eventName) {
        return endEvent(eventName, 0);
    }

    /**
     * 记录当前步骤时间
     *
     * @param name  步骤名 不为空
     * @param index 步骤索引 正整数 一定要大于上一个步骤
     * @return 是否成功
     */
    public boolean recordStep(@NonNull String name, int index) {
        return recordStepTime(name, index, false);
    }

    /**
     * 开始当前事件
     *
     * @param step 步骤 0代表新的一轮，从头开始
     */
    public void start(int step) {
        if (!mEnabled || !mData.isAvailable() || !mData.canCollect()) {
            if (CameraLog.isEnabled()) {
                CameraLog.info(TAG, "[StatisticsLog]event:" + mEventName + " start fail,mEnable:" + mEnabled + ",mEventStatisticsData.collectOpened():" + mData.isAvailable() + ",mEventStatisticsData.collectEventOpened():" + mData.canCollect());
            }
            return;
        }
        if (CameraLog.isEnabled()) {
            CameraLog.info(TAG, "[StatisticsLog]event:" + mEventName + " start");
        }
        // A failed step check has already reset the round, so no start is marked.
        if (!advanceStep(step)) {
            return;
        }
        mData.startEvent(mEventName);
    }

    /**
     * 结束当前事件，使用默认事件名
     *
     * @return 是否成功
     * @see #finish(String)
     */
    public boolean finishDefault() {
        return finish(null);
    }

    protected String getEventName() {
        return mEventName;
    }

    protected EventStatistics getData() {
        return mData;
    }

    /**
     * 是否已经开始
     *
     * @return 是否
     */
    public boolean isStarted() {
        return mData.getStartTime(mEventName) != null;
    }

    /**
     * 开启当前事件
     */
    public void open() {
        if (CameraLog.isEnabled()) {
            CameraLog.info(TAG, "[StatisticsLog]event:" + mEventName + " open!");
        }
        mEnabled = true;
    }

    /**
     * 从头开始当前事件
     *
     * @see #start(int)
     */
    public void startDefault() {
        start(0);
    }
}
