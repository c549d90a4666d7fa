package com.elrovio.util.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.context.AppContextHolder;

/**
 * 记录存活的 Activity（弱引用），用于取得当前最上层的页面。
 * Created on first use (the application creates it at start), it follows that application's activities from then on;
 * register() adds one that already exists.
 */
public final class ActivityRegistry implements Application.ActivityLifecycleCallbacks {

    private static volatile ActivityRegistry instance;

    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    /** The application whose activities this registry follows. */
    private Application application;

    public static ActivityRegistry getInstance() {
        Application current = AppContextHolder.getApplication();
        if (instance == null || instance.application != current) {
            synchronized (ActivityRegistry.class) {
                if (instance == null || instance.application != current) {
                    ActivityRegistry registry = new ActivityRegistry();
                    if (current != null) {
                        current.registerActivityLifecycleCallbacks(registry);
                    }
                    registry.application = current;
                    instance = registry;
                }
            }
        }
        return instance;
    }

    public synchronized void register(Activity activity) {
        if (indexOf(activity) < 0) {
            activities.add(new WeakReference<>(activity));
        }
    }

    public synchronized void unregister(Activity activity) {
        int i = indexOf(activity);
        if (i >= 0) {
            activities.remove(i);
        }
    }

    private int indexOf(Activity activity) {
        for (Iterator<WeakReference<Activity>> it = activities.iterator(); it.hasNext(); ) {
            if (it.next().get() == null) {
                it.remove();
            }
        }
        for (int i = 0; i < activities.size(); i++) {
            if (activities.get(i).get() == activity) {
                return i;
            }
        }
        return -1;
    }

    /** The most recently created or resumed activity that is not finishing, or null. */
    @Nullable
    public synchronized Activity getTopActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            if (a != null && !a.isFinishing() && !a.isDestroyed()) {
                return a;
            }
        }
        return null;
    }

    public synchronized int size() {
        indexOf(null);
        return activities.size();
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        register(activity);
    }

    @Override
    public synchronized void onActivityResumed(@NonNull Activity activity) {
        // The resumed activity moves to the top.
        unregister(activity);
        activities.add(new WeakReference<>(activity));
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        unregister(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }
}
