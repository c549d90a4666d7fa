/*
 * warmUp sets a volatile flag and hands one NamedTask to TaskExecutor. The task resolves each
 * listed name through the context's class loader.
 */
package com.elrovio.beautyplus.util;

import android.content.Context;

import com.elrovio.util.TaskExecutor;
import com.elrovio.util.task.NamedTask;

/**
 * 启动时在后台预热：提前加载首页、相机会用到的类，缩短首次打开的时间。每个进程只做一次。
 */
public final class BackgroundWarmer {

    private static final String[] WARM_CLASSES = {
            "com.elrovio.home.NewHomeActivity",
            "com.elrovio.camera.xcamera.CameraNewActivity",
            "com.elrovio.beautyplus.web.WebActivity"
    };

    private static volatile boolean warmed;

    private BackgroundWarmer() {
    }

    public static void warmUp(Context context) {
        if (warmed || context == null) {
            return;
        }
        // The flag is set before the task runs, so later calls return at once even if loading
        // fails.
        warmed = true;
        final ClassLoader loader = context.getClassLoader();
        TaskExecutor.execute(new NamedTask("BackgroundWarmer") {
            @Override
            public void execute() {
                for (String name : WARM_CLASSES) {
                    try {
                        // initialize=false loads the class without running static initializers.
                        // Any failure, such as a missing class, is ignored so the remaining names
                        // still load.
                        Class.forName(name, false, loader);
                    } catch (Throwable ignored) {
                    }
                }
            }
        });
    }
}
