/*
 * Tracks the app's activities and times how long the beauty main screen is in use.
 * onActivityCreated and onActivityDestroyed keep a list of weak references in creation order, with
 * the last entry treated as the top, and a flag for whether a BeautyMainActivity exists. Start and
 * stop callbacks keep a started count that ignores configuration changes. They reset resumeTime
 * when that screen comes into use and send the elapsed milliseconds to MtAnalyticsAgent when it
 * leaves use.
 */
package com.elrovio.beautyplus;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.elrovio.beautymain.activity.BeautyMainActivity;
import com.elrovio.mypage.MyPageAlbumActivity;
import com.elrovio.statistics.MtAnalyticsAgent;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    
    private static ActivityTracker instance = null;

    private StringBuilder logBuffer = new StringBuilder();

    /**
     * Entries are appended on create, so index 0 is the oldest and the last index is the top; weak
     * references do not keep a destroyed activity alive.
     */
    private ArrayList<WeakReference<Activity>> activityStack = new ArrayList();

    /**
     * Counts activities started and not yet stopped; zero or less means the app is in the
     * background.
     */
    private int startedCount = 0;
    /**
     * A stop during a configuration change takes this to -1, and the restart that follows brings
     * it back to 0 instead of raising startedCount. Example: with startedCount 1, a rotation
     * leaves startedCount at 1, so no background trip is seen.
     */
    private int configChangingCount = 0;
    private long resumeTime = System.currentTimeMillis();
    /**
     * Set when a BeautyMainActivity is created and cleared when one is destroyed, whether or not
     * it is on screen.
     */
    private boolean beautyMainVisible = false;

    private ActivityTracker() {
    }

    public static ActivityTracker getInstance() {
        if (instance == null) {
            synchronized (ActivityTracker.class) {
                if (instance == null) {
                    instance = new ActivityTracker();
                }
            }
        }
        return instance;
    }

    private boolean isBeautyMainOnTop() {
        if (activityStack.isEmpty()) {
            return false;
        }
        WeakReference<Activity> item = activityStack.get(activityStack.size() - 1);
        return item.get() instanceof BeautyMainActivity;
    }

    private boolean isMyPageAlbumOnTop() {
        if (activityStack.isEmpty()) {
            return false;
        }
        WeakReference<Activity> item = activityStack.get(activityStack.size() - 1);
        return item.get() instanceof MyPageAlbumActivity;
    }

    private void reportUsageTime() {
        MtAnalyticsAgent.trackEventKeyValue("beauty_appr_time", "time", String.valueOf(System.currentTimeMillis() - resumeTime));
    }

    /**
     * index must lie in 0..getActivityCount()-1 or ArrayList throws; the result is null for an
     * empty list or a collected activity.
     */
    public Activity getActivityAt(int index) {
        if (activityStack.isEmpty()) {
            return null;
        }
        WeakReference<Activity> item = activityStack.get(index);
        return item.get();
    }

    /**
     * A new formatter is made on each call, so none is shared between threads; output looks like
     * "03-07 14:05:09" in the default time zone.
     */
    public String getCurrentTimeText() {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm:ss");
        return format.format(new Date());
    }

    public Activity getPreviousActivity() {
        if (activityStack.isEmpty() || getActivityCount() < 2) {
            return null;
        }
        WeakReference<Activity> item = activityStack.get(this.getActivityCount() - 2);
        return item.get();
    }

    public int getActivityCount() {
        return activityStack.size();
    }

    public Activity getTopActivity() {
        if (activityStack.isEmpty()) {
            return null;
        }
        WeakReference<Activity> item = activityStack.get(activityStack.size() - 1);
        return item.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityStack.add(new WeakReference<Activity>(activity));
        if (activity instanceof BeautyMainActivity) {
            beautyMainVisible = true;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        for (int i = 0; i < activityStack.size(); ++i) {
            Activity aActivity = activityStack.get(i).get();
            if (aActivity == activity) {
                activityStack.remove(i);
                break;
            }
        }
        if (activity instanceof BeautyMainActivity) {
            beautyMainVisible = false;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        boolean fromBackground = (startedCount <= 0);
        if (configChangingCount < 0) {
            ++configChangingCount;
        } else {
            ++startedCount;
        }
        // Timing restarts on a return from background while a BeautyMainActivity exists, or when a
        // BeautyMainActivity starts as the top entry.
        if ((fromBackground && beautyMainVisible)
                || (activity instanceof BeautyMainActivity && isBeautyMainOnTop())) {
            resumeTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Configuration-change stops only adjust configChangingCount, so a rotation reports no
        // usage time.
        if (activity.isChangingConfigurations()) {
            --configChangingCount;
        } else {
            --startedCount;
            // The last started activity has stopped. Time is reported if a BeautyMainActivity
            // exists, unless the stopping activity is MyPageAlbumActivity.
            if (startedCount <= 0) {
                if (beautyMainVisible && !(activity instanceof MyPageAlbumActivity)) {
                    reportUsageTime();
                }
            } else if (activity instanceof  BeautyMainActivity) {
                if (isBeautyMainOnTop() || (beautyMainVisible && isMyPageAlbumOnTop())) {
                    reportUsageTime();
                }
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    /**
     * The list is cleared after the loop, so the later onActivityDestroyed calls for these
     * activities find no entry to remove.
     */
    public void finishAll() {
        for (int i = 0; i < activityStack.size(); ++i) {
            Activity activity = activityStack.get(i).get();
            if (activity != null) {
                activity.finish();
            }
        }
        activityStack.clear();
    }
}
