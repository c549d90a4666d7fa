/*
 * Detects when the whole app moves between foreground and background and logs each change. Start
 * and stop callbacks keep a count of started activities, and a second counter absorbs stop/start
 * pairs from configuration changes. A start at a count of zero or less calls onAppForeground, and
 * a stop that brings the count to zero or below calls onAppBackground. Each change goes to
 * BannerStats, to MtAnalyticsAgent on a background task, and in test builds only to a broadcast.
 */
package com.elrovio.beautyplus;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.context.AppContextHolder;

import com.elrovio.statistics.BannerStats;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.DeviceUtils;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.task.NamedTask;
import com.renvozo.library.util.Debug.Debug;

import java.util.HashMap;

public class ProcessStatusTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Sent as the EXTRA_PROCESS_STATUS int in the status broadcast.
     */
    public static final int STATUS_FOREGROUND = 0;
    public static final int STATUS_BACKGROUND = 1;

    public static final String ACTION_PROCESS_STATUS_CHANGE = "com.elrovio.beautyplus.PROCESS_STATUS_CHANGE";

    public static final String EXTRA_PROCESS_STATUS = "processStatus";

    private int startedCount = 0;
    private int configChangingCount = 0;

    /**
     * Epoch milliseconds of the last foreground event that had a context. onAppBackground sends
     * now minus this, for example 5000 after five seconds in the foreground.
     */
    private long startTime = 0l;

    /**
     * Cleared by the first reportLaunchType call, so only that call reports a cold start for this
     * tracker instance.
     */
    private boolean firstLaunch = true;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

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

    private void reportLaunchType() {
        boolean coldBoot = false;
        if (firstLaunch) {
            firstLaunch = false;
            coldBoot = true;
        }
        MtAnalyticsAgent.trackEventKeyValue("bp_app_start", "启动方式", coldBoot ?
                "冷启动" : "热启动");
    }

    /**
     * With no context from AppContextHolder, the start event, startTime and the broadcast are
     * skipped. Launch type and Bluetooth state are still logged on a TaskExecutor task, where
     * Bluetooth errors are caught and logged.
     */
    public void onAppForeground() {
        Context context = AppContextHolder.getContext();
        if (context != null) {
            BannerStats.logEvent(context, "app_start_bd");
            startTime = System.currentTimeMillis();
            sendStatusBroadcast(context, STATUS_FOREGROUND);
        }
        TaskExecutor.execute(new NamedTask("logBluetoothTask") {
            @Override
            public void execute() {
                reportLaunchType();

                try {
                    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                    if (adapter != null) {
                        MtAnalyticsAgent.trackEventKeyValue("app_bluetooth_status", "进入app蓝牙状态",
                                adapter.isEnabled() ? "开" : "关");
                    }
                } catch (Throwable e) {
                    Debug.logException(e);
                }
            }
        });
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Checked before the counters change, so onAppForeground runs at the very first start and
        // again after every return from background.
        boolean fromBackground = (startedCount <= 0);
        if (fromBackground) {
            onAppForeground();
        }
        if (configChangingCount < 0) {
            ++configChangingCount;
        } else {
            ++startedCount;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // A stop during a configuration change lowers only configChangingCount, so the restart
        // that follows is not taken as a return from background.
        if (activity.isChangingConfigurations()) {
            --configChangingCount;
        } else {
            --startedCount;
            if (startedCount <= 0) {
                onAppBackground();
            }
        }
    }

    /**
     * The usage time is now minus startTime. If no foreground event has had a context yet,
     * startTime is still 0 and the value is the whole epoch time.
     */
    public void onAppBackground() {
        Context context = AppContextHolder.getContext();
        if (context != null) {
            HashMap<String, String> map = new HashMap<>(4);
            map.put("使用时长", String.valueOf(System.currentTimeMillis() - startTime));
            BannerStats.logEvent(context, "app_end_bd", map);
            sendStatusBroadcast(context, STATUS_BACKGROUND);
        }
        TaskExecutor.execute(new NamedTask("logBluetoothTask") {
            @Override
            public void execute() {
                try {
                    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                    if (adapter != null) {
                        MtAnalyticsAgent.trackEventKeyValue("app_bluetooth_status", "退出后台蓝牙状态",
                                adapter.isEnabled() ? "开" : "关");
                    }
                } catch (Throwable e) {
                    Debug.logException(e);
                }
            }
        });
    }

    /**
     * Only test builds send the broadcast, with ACTION_PROCESS_STATUS_CHANGE as the action and the
     * status as an int extra.
     */
    private void sendStatusBroadcast(Context context, int status) {
        if (DeviceUtils.isTestApk()) {
            Intent intent = new Intent();
            intent.setAction(ACTION_PROCESS_STATUS_CHANGE);
            intent.putExtra(EXTRA_PROCESS_STATUS, status);
            context.sendBroadcast(intent);
        }
    }
}
