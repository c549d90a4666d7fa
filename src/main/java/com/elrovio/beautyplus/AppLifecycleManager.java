/*
 * Counts started activities to tell when the whole app goes to the background and when it comes
 * back. onActivityStopped marks the app as in the background once the count reaches zero, unless
 * the stop is part of a configuration change. The next onActivityStarted then flags that activity,
 * if it is a BaseActivity, as returning from the background. onActivityPaused clears the flag
 * again.
 */
package com.elrovio.beautyplus;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 前后台切换：所有页面都停止后进入后台；之后第一个启动的页面标记为从后台返回，
 * BaseActivity.onResume 据此决定是否展示回到前台的开屏广告。
 */
public class AppLifecycleManager implements Application.ActivityLifecycleCallbacks {

    private static final AppLifecycleManager INSTANCE = new AppLifecycleManager();

    /**
     * Number of activities between onStart and onStop; it never goes below zero.
     */
    private int startedCount = 0;
    private boolean inBackground = false;

    public static AppLifecycleManager getInstance() {
        return INSTANCE;
    }

    /**
     * The instance is a process-wide singleton, so this clears any state left from earlier
     * callbacks.
     */
    public void init() {
        startedCount = 0;
        inBackground = false;
    }

    public boolean isInBackground() {
        return inBackground;
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Checked before the increment, so only the first activity to start after a background
        // period is flagged. A configuration change leaves inBackground false, so a recreated
        // activity is not flagged.
        if (startedCount == 0 && inBackground && activity instanceof BaseActivity) {
            ((BaseActivity) activity).returnFromBack = true;
        }
        startedCount++;
        inBackground = false;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        if (startedCount > 0) {
            startedCount--;
        }
        // Example: when A opens B, B starts before A stops, so the count goes 1, 2, 1 and never
        // reaches zero. Only when the last visible activity stops does inBackground become true.
        if (startedCount == 0 && !activity.isChangingConfigurations()) {
            inBackground = true;
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        // 一次返回只处理一次
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).returnFromBack = false;
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
