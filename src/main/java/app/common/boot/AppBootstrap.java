/*
 * Stores the process's Application in AppContextHolder through init, so code that reads the holder
 * later gets that instance.
 */
package app.common.boot;

import android.app.Application;

import app.context.AppContextHolder;

/**
 * 每个进程启动时最先执行：登记 Application，供各处 AppContextHolder 取用。
 */
public final class AppBootstrap {

    private AppBootstrap() {
    }

    public static void init(Application application) {
        AppContextHolder.setApplication(application);
    }
}
