/*
 * Turns activity lifecycle callbacks and render pipeline signals into finish, clear, reset, open
 * and close calls on the shared events. Every lifecycle callback except
 * onActivitySaveInstanceState increments lifecycleCounter. Pause handlers store the counter in a
 * marker, and a later callback whose counter is exactly one higher is known to have come straight
 * after that pause. When startedActivityCount falls to zero, in-progress events are cleared and
 * the warm boot and resume-to-camera events are reopened. Activity roles come only from the
 * classifier; with none set, every role check is false.
 */
package com.renvozo.library.camera.statistics.event;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.renvozo.library.camera.util.CameraLog;

/**
 * EventLifeCycleCorrector 确定唯一的归属
 */
public class EventLifecycleCorrector implements Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "EventLifecycleCorrector";

    /**
     * Incremented once per lifecycle callback so the markers can test whether two callbacks were
     * adjacent.
     */
    private int lifecycleCounter;
    private int startedActivityCount;
    /**
     * -1 means no camera pause is pending, 0 means the pause was already matched, and above zero
     * is the counter value at the camera activity's pause.
     */
    private int quitCameraMarker = -1;
    /**
     * Counter value at the launch activity's pause, set only in onActivityPaused; -1 or 0 means
     * none is pending.
     */
    private int mainActivityPausedAt = -1;
    /**
     * Ensures only the first creation of a launch activity restarts the counter.
     */
    private boolean coldBootHandled = false;

    private ApmEventReporter.ActivityClassifier activityClassifier;

    private SpecialEvent coldBootEvent;
    private SpecialEvent warmBootEvent;
    private EventTracker openCameraEvent;
    private SpecialEvent resumeToCameraEvent;
    private EventTracker sessionEvent;
    private EventTracker switchCameraEvent;
    private EventTracker captureToConfirmEvent;
    private EventTracker switchRatioEvent;
    private EventTracker tpEvent;
    private EventTracker capEvent;

    private boolean isLaunchActivity(Activity activity) {
        return activityClassifier != null && activityClassifier.isLaunchActivity(activity);
    }

    private boolean isMainActivity(Activity activity) {
        return activityClassifier != null && activityClassifier.isMainActivity(activity);
    }

    private boolean isCameraActivity(Activity activity) {
        return activityClassifier != null && activityClassifier.isCameraActivity(activity);
    }

    private boolean isAdActivity(Activity activity) {
        return activityClassifier != null && activityClassifier.isAdActivity(activity);
    }

    EventLifecycleCorrector(SpecialEvent coldBootEvent, SpecialEvent warmBootEvent,
            EventTracker openCameraEvent,
            SpecialEvent hotBootToCameraEvent, EventTracker quitCameraEvent,
            EventTracker switchCameraEvent,
            EventTracker captureToConfirmEvent, EventTracker switchRatioEvent, EventTracker tpEvent,
            EventTracker capEvent) {
        this.coldBootEvent = coldBootEvent;
        this.warmBootEvent = warmBootEvent;
        this.openCameraEvent = openCameraEvent;
        this.resumeToCameraEvent = hotBootToCameraEvent;
        this.sessionEvent = quitCameraEvent;
        this.switchCameraEvent = switchCameraEvent;
        this.captureToConfirmEvent = captureToConfirmEvent;
        this.switchRatioEvent = switchRatioEvent;
        this.tpEvent = tpEvent;
        this.capEvent = capEvent;
        // Both start closed, so nothing records them until onActivityStopped reopens them when the
        // app first goes to background.
        warmBootEvent.close();
        hotBootToCameraEvent.close();
    }

    public void onCameraStopPreview() {
        if (CameraLog.isEnabled()) {
            Log.d(LOG_TAG, "[StatisticsLog]onCameraStopPreviewInvoke");
        }
        openCameraEvent.clearEvent();
        resumeToCameraEvent.clearEvent();
    }

    public void setActivityClassifier(ApmEventReporter.ActivityClassifier activityClassifier) {
        this.activityClassifier = activityClassifier;
    }

    public void onDispatchFirstFrame() {
        if (CameraLog.isEnabled()) {
            Log.d(LOG_TAG, "[StatisticsLog]onDispatchFirstFrameAvailable");
        }
        // The first frame finishes the four events that wait for it; the stop and screen-output
        // signals below clear these same four instead.
        openCameraEvent.finishDefault();
        switchCameraEvent.finishDefault();
        switchRatioEvent.finishDefault();
        resumeToCameraEvent.finishDefault();
    }

    public void onScreenOutputReceiver() {
        if (CameraLog.isEnabled()) {
            Log.d(LOG_TAG, "[StatisticsLog]onScreenOutputReceiverInvoke");
        }
        openCameraEvent.clearEvent();
        switchCameraEvent.clearEvent();
        switchRatioEvent.clearEvent();
        resumeToCameraEvent.clearEvent();
    }

    public void onStopEgl() {
        if (CameraLog.isEnabled()) {
            Log.d(LOG_TAG, "[StatisticsLog]onStopEGLInvoke");
        }
        openCameraEvent.clearEvent();
        switchCameraEvent.clearEvent();
        switchRatioEvent.clearEvent();
        resumeToCameraEvent.clearEvent();
    }

    public void onStopRenderPartner() {
        if (CameraLog.isEnabled()) {
            Log.d(LOG_TAG, "[StatisticsLog]onStopRenderPartnerInvoke");
        }
        openCameraEvent.clearEvent();
        switchCameraEvent.clearEvent();
        switchRatioEvent.clearEvent();
        resumeToCameraEvent.clearEvent();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        lifecycleCounter++;
        // The first creation of a launch activity restarts the counter at 1 and skips every other
        // role check for that callback.
        if (!coldBootHandled && isLaunchActivity(activity)) {
            lifecycleCounter = 1;
            coldBootHandled = true;
        } else {
            if (isMainActivity(activity)) {
                // Parsed as (marker > 0 && directly after the pause) || launch activity. For
                // example, a launch activity paused at counter 5 and a main activity created at 6
                // gives 6 - 5 == 1, so the cold boot keeps its progress and the marker becomes 0.
                // Any other main creation resets the cold boot step.
                if (mainActivityPausedAt > 0 && (lifecycleCounter - mainActivityPausedAt == 1) || isLaunchActivity(activity)) {
                    mainActivityPausedAt = 0;
                } else {
                    if (CameraLog.isEnabled()) {
                        Log.d(LOG_TAG, "[StatisticsLog]a main activity created,but try clear clodBootEvent");
                    }
                    coldBootEvent.resetStep();
                }
                if (CameraLog.isEnabled()) {
                    Log.d(LOG_TAG, "[StatisticsLog]a main activity created,close hotBootEvent");
                }
                warmBootEvent.close();
            }
            if (isAdActivity(activity)) {
                if (CameraLog.isEnabled()) {
                    Log.d(LOG_TAG,
                            "[StatisticsLog]a ad activity created,keep coldBootEvent not to clear one time");
                }
                // An ad activity finishes the cold boot event at creation.
                coldBootEvent.finishEvent();
            }
            if (isCameraActivity(activity)) {
                if (CameraLog.isEnabled()) {
                    Log.d(LOG_TAG, "[StatisticsLog]a camera activity created,close hotBootToCameraEvent");
                }
                resumeToCameraEvent.close();
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        lifecycleCounter++;
        startedActivityCount++;
        // Any started activity that is not a camera activity closes resume-to-camera, and any that
        // is not a main activity closes warm boot.
        if (!isCameraActivity(activity)) {
            if (CameraLog.isEnabled()) {
                Log.d(LOG_TAG, "[StatisticsLog]a camera activity started,close hotBootToCameraEvent");
            }
            resumeToCameraEvent.close();
        }
        if (!isMainActivity(activity)) {
            if (CameraLog.isEnabled()) {
                Log.d(LOG_TAG, "[StatisticsLog]a main activity started,close hotBootEvent");
            }
            warmBootEvent.close();
        }
        // Example: a camera activity paused at counter 20, and the next callback is this start at
        // 21, so 21 - 20 == 1. If the started activity is not a main activity, the session event
        // is cleared. The marker then becomes 0, so later starts skip this check.
        if (quitCameraMarker > 0 && (lifecycleCounter - quitCameraMarker == 1)) {
            if (!isMainActivity(activity)) {
                if (CameraLog.isEnabled()) {
                    Log.d(LOG_TAG, "[StatisticsLog]camera activity back to other activity,clear quitCameraEvent");
                }
                sessionEvent.clearEvent();
            }
            quitCameraMarker = 0;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        lifecycleCounter++;
        if (isCameraActivity(activity)) {
            // Resuming a camera activity cancels any pending quit match.
            quitCameraMarker = -1;
        }
        if (isLaunchActivity(activity)) {
            // A launch activity resumed directly after its own pause (for example, paused at 8 and
            // resumed at 9) clears the cold boot event. The marker resets to -1 either way.
            if (mainActivityPausedAt > 0 && (lifecycleCounter - mainActivityPausedAt == 1)) {
                if (CameraLog.isEnabled()) {
                    Log.d(LOG_TAG,
                            "[StatisticsLog]startup activity resumed many times,is it a permission-dialog-popup situation?");
                }
                coldBootEvent.clearEvent();
            }
            mainActivityPausedAt = -1;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        lifecycleCounter++;
        if (isCameraActivity(activity)) {
            quitCameraMarker = lifecycleCounter;
            openCameraEvent.clearEvent();
        } else if (isLaunchActivity(activity)) {
            mainActivityPausedAt = lifecycleCounter;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        lifecycleCounter++;
        startedActivityCount--;
        // Zero started activities means the app has just gone to background, so the clears and
        // reopens run once per trip there.
        if (startedActivityCount == 0) {
            if (CameraLog.isEnabled()) {
                Log.d(LOG_TAG, "[StatisticsLog]application now is in background,last activity:" + activity);
            }
            coldBootEvent.clearEvent();
            sessionEvent.clearEvent();
            captureToConfirmEvent.clearEvent();
            tpEvent.clearEvent();
            capEvent.clearEvent();
            resumeToCameraEvent.open();
            warmBootEvent.open();
        }
    }

    /**
     * Leaves lifecycleCounter untouched, so a save-state callback between a pause and the next
     * callback does not break the one-step checks.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        lifecycleCounter++;
        // Destroying a camera activity clears only the capture-related events; the open-camera and
        // session events are left to other callbacks.
        if (isCameraActivity(activity)) {
            if (CameraLog.isEnabled()) {
                Log.d(LOG_TAG, "[StatisticsLog]a camera activity destroyed,clear capture event");
            }
            captureToConfirmEvent.clearEvent();
            tpEvent.clearEvent();
            capEvent.clearEvent();
        }
    }

}
