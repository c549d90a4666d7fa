/*
 * Owns one set of performance events: cold and warm boot; opening, resuming, quitting and
 * switching the camera; ratio changes; capture-to-confirm; and the tp and cap events. All of them
 * record into one shared EventStatistics tracker. init or initWithTracker must run before the
 * first getInstance. They park the application, classifier and optional tracker in static fields,
 * which the constructor reads to pick the tracker, register an EventLifecycleCorrector for
 * activity callbacks and hand it the classifier. Each event gets this object as its callback, so a
 * finished event triggers onFinish. onFinish reports the tracker data with extraParams as
 * "camera_sdk_operate" and then tells any outside callback.
 */
package com.renvozo.library.camera.statistics.event;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.MainThread;
import androidx.annotation.RestrictTo;

import com.renvozo.library.camera.statistics.AbsBaseStatistics;
import com.renvozo.library.camera.statistics.apmlog.AppVersionRecord;
import com.renvozo.library.renderarch.arch.data.TimeConsumingCollector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>该类为遥测事件上报封装类</p>
 */
public class ApmEventReporter implements EventTracker.EventCallback {

    public interface ActivityClassifier {
        boolean isCameraActivity(Activity activity);

        boolean isAdActivity(Activity activity);

        boolean isLaunchActivity(Activity activity);

        boolean isMainActivity(Activity activity);
    }

    /**
     * 冷启动事件
     */
    public static final String COLD_BOOT = "cold_boot";
    /**
     * 热启动事件
     */
    public static final String WARM_BOOT = "warm_boot";
    /**
     * 开启相机事件
     */
    public static final String OPEN_CAMERA = "open_camera";
    /**
     * 恢复到相机事件
     */
    public static final String RESUME_TO_CAMERA = "resume_to_camera";
    /**
     * 退出相机事件
     */
    public static final String QUIT_CAMERA = "quit_camera";
    /**
     * 切换相机事件
     */
    public static final String SWITCH_CAMERA = "switch_camera";
    /**
     * 切换比例事件
     */
    public static final String SWITCH_RATIO = "switch_ratio";
    /**
     * 拍照到确认界面事件
     */
    public static final String CAPTURE_TO_CONFIRM = "capture_to_confirm";
    public static final String TP_EVENT = "tp";

    public static final String CAP_EVENT = "cap";
    /**
     * Names all ten events built here; the static block and setTimeConsumingEnabled use it to keep
     * these names in TimeConsumingCollector's excluded actions. It is built as an anonymous
     * ArrayList subclass with an initializer block, so the list stays mutable.
     */
    public static final List<String> ALL_EVENTS = new ArrayList<String>() {
        {
            add(ApmEventReporter.COLD_BOOT);
            add(ApmEventReporter.WARM_BOOT);
            add(ApmEventReporter.OPEN_CAMERA);
            add(ApmEventReporter.RESUME_TO_CAMERA);
            add(ApmEventReporter.QUIT_CAMERA);
            add(ApmEventReporter.SWITCH_CAMERA);
            add(ApmEventReporter.SWITCH_RATIO);
            add(ApmEventReporter.CAPTURE_TO_CONFIRM);
            add(ApmEventReporter.TP_EVENT);
            add(ApmEventReporter.CAP_EVENT);
        }
    };

    private AbsBaseStatistics statisticsReporter;
    private final EventStatistics tracker;
    private SpecialEvent coldBootEvent;
    private SpecialEvent warmBootEvent;
    private OpenCameraEvent openCameraEvent;
    private SpecialEvent resumeToCameraEvent;
    private QuitCameraEvent sessionEvent;
    private FlagEvent switchCameraEvent;
    private EventTracker captureToConfirmEvent;
    private OrFlagEvent switchRatioEvent;
    private EventTracker tpEvent;
    private EventTracker capEvent;
    private EventLifecycleCorrector lifecycleCorrector;
    /**
     * The same map object is returned by collectOperateInfo and getOperateInfo on every call.
     */
    private final Map<String, String> extraParams = new HashMap<>(8);
    /**
     * Static hand-off fields, written by initWithTracker and read when the singleton is
     * constructed; setting them after that has no effect on the existing instance.
     */
    private static Application pendingApplication;
    private static ActivityClassifier pendingClassifier;
    private static EventStatistics pendingTracker;

    static {
        // Runs at class load, so the event names stay excluded from time-consuming collection
        // until setTimeConsumingEnabled(true) removes them.
        TimeConsumingCollector.EXCLUDED_ACTIONS.addAll(ALL_EVENTS);
    }

    /**
     * init
     *
     * @param application context
     * @param classifier  ActivityClassifier
     */
    public static void init(Application application, ActivityClassifier classifier) {
        initWithTracker(application, null, classifier);
    }

    /**
     * The parked tracker is used once and then cleared; without one, an EventStatisticsDataImpl is
     * created. Lifecycle callbacks are registered only if init ran earlier. Otherwise the
     * corrector gets no activity callbacks and a null classifier, under which all its activity
     * checks are false.
     */
    public ApmEventReporter() {
        if (pendingTracker != null) {
            tracker = pendingTracker;
            pendingTracker = null;
        } else {
            tracker = new EventStatisticsDataImpl();
        }
        tracker.start();
        coldBootEvent = new SpecialEvent(COLD_BOOT, tracker, this);
        warmBootEvent = new SpecialEvent(WARM_BOOT, tracker, this);
        openCameraEvent = new OpenCameraEvent(tracker, this);
        resumeToCameraEvent = new SpecialEvent(RESUME_TO_CAMERA, tracker, this);
        sessionEvent = new QuitCameraEvent(tracker, this);
        switchCameraEvent = new FlagEvent(SWITCH_CAMERA, tracker, this);
        captureToConfirmEvent = new EventTracker(CAPTURE_TO_CONFIRM, tracker, this);
        switchRatioEvent = new OrFlagEvent(SWITCH_RATIO, tracker, this);
        tpEvent = new EventTracker(TP_EVENT, tracker, this);
        capEvent = new EventTracker(CAP_EVENT, tracker, this);
        // The corrector holds the same event objects the getters return, so lifecycle-driven
        // clears and closes act on exactly the events callers use.
        lifecycleCorrector = new EventLifecycleCorrector(coldBootEvent,
                warmBootEvent, openCameraEvent, resumeToCameraEvent, sessionEvent,
                switchCameraEvent, captureToConfirmEvent, switchRatioEvent, tpEvent, capEvent);
        if (pendingApplication != null) {
            pendingApplication.registerActivityLifecycleCallbacks(lifecycleCorrector);
        }
        lifecycleCorrector.setActivityClassifier(pendingClassifier);
    }

    /**
     * init
     *
     * @param application     context
     * @param customTracker   custom EventTracker
     * @param customClassifier custom ActivityClassifier
     */
    public static void initWithTracker(Application application, EventStatistics customTracker,
            ActivityClassifier customClassifier) {
        // Passing null as customTracker makes the constructor fall back to the default tracker.
        pendingTracker = customTracker;
        pendingClassifier = customClassifier;
        AppVersionRecord.init(application);
        pendingApplication = application;
    }

    /**
     * volatile for the double-checked creation in getInstance.
     */
    private static volatile ApmEventReporter instance;

    public static ApmEventReporter getInstance() {
        if (instance == null) {
            synchronized (ApmEventReporter.class) {
                if (instance == null) {
                    instance = new ApmEventReporter();
                }
            }
        }
        return instance;
    }

    /**
     * 收集上报信息
     */
    @MainThread
    public Map<String, String> collectOperateInfo(boolean force) {
        // force is false when a finishing event or pending data triggers the call, and true when
        // getOperateInfo does; the other arguments never change.
        AbsBaseStatistics.report(tracker, extraParams, "camera_sdk_operate",
                statisticsReporter, force, true, null);
        return extraParams;
    }

    private EventTracker.EventCallback callback;

    @Override
    public void onFinish() {
        // Collection runs first, so the outside callback is told only after collectOperateInfo has
        // returned.
        collectOperateInfo(false);
        if (callback != null) {
            callback.onFinish();
        }
    }

    /** Also told when an event finishes, after the operate info is collected. */
    public void setCallback(EventTracker.EventCallback callback) {
        this.callback = callback;
    }

    public void setStatisticsReporter(AbsBaseStatistics statisticsReporter) {
        this.statisticsReporter = statisticsReporter;
    }

    /**
     * 获取所有信息的收集器
     *
     * @return Map
     */
    @MainThread
    public Map<String, String> getOperateInfo() {
        return collectOperateInfo(true);
    }

    /**
     * 结束事件
     *
     * @param event 事件名称
     */
    public void startEvent(String event) {
        // Does nothing unless the tracker is both available and collecting; if data is pending
        // afterwards, it is reported without force.
        if (tracker.isAvailable() && tracker.canCollect()) {
            tracker.endEvent(event);
            if (tracker.hasPendingData()) {
                collectOperateInfo(false);
            }
        }
    }

    public EventTracker getCapEvent() {
        return capEvent;
    }

    /**
     * 开始事件
     *
     * @param event 事件名称
     */
    public void endEvent(String event) {
        if (tracker.isAvailable() && tracker.canCollect()) {
            tracker.startEvent(event);
        }
    }

    public void setTrackerEnabled(boolean enable) {
        tracker.setEnabled(enable);
    }

    public EventTracker getCaptureToConfirmEvent() {
        return captureToConfirmEvent;
    }

    public void setTimeConsumingEnabled(boolean enable) {
        tracker.setCollectEnabled(enable);
        // Enabling drops all event names from the exclusions. Disabling re-adds only the missing
        // ones, so repeated calls add no duplicates.
        if (enable) {
            TimeConsumingCollector.EXCLUDED_ACTIONS.removeAll(ALL_EVENTS);
        } else {
            for (String action : ALL_EVENTS) {
                if (!TimeConsumingCollector.EXCLUDED_ACTIONS.contains(action)) {
                    TimeConsumingCollector.EXCLUDED_ACTIONS.add(action);
                }
            }
        }
    }

    public SpecialEvent getColdBootEvent() {
        return coldBootEvent;
    }

    public SpecialEvent getWarmBootEvent() {
        return warmBootEvent;
    }

    public EventTracker getResumeToCameraEvent() {
        return resumeToCameraEvent;
    }

    public OpenCameraEvent getOpenCameraEvent() {
        return openCameraEvent;
    }

    public QuitCameraEvent getSessionEvent() {
        return sessionEvent;
    }

    public FlagEvent getSwitchCameraEvent() {
        return switchCameraEvent;
    }

    public OrFlagEvent getSwitchRatioEvent() {
        return switchRatioEvent;
    }

    public EventTracker getTpEvent() {
        return tpEvent;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public AbsBaseStatistics getStatisticsReporter() {
        return statisticsReporter;
    }

    /**
     * This and the next four hooks only forward render pipeline signals to the corrector, which
     * finishes or clears the camera events.
     */
    public void onCameraStopPreview() {
        lifecycleCorrector.onCameraStopPreview();
    }

    public void onDispatchFirstFrame() {
        lifecycleCorrector.onDispatchFirstFrame();
    }

    public void onScreenOutputReceiver() {
        lifecycleCorrector.onScreenOutputReceiver();
    }

    public void onStopEgl() {
        lifecycleCorrector.onStopEgl();
    }

    public void onStopRenderPartner() {
        lifecycleCorrector.onStopRenderPartner();
    }
}
