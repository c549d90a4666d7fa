/*
 * Static Java access to the Application stored in app.context.AppContextHolder: each method
 * forwards one call, so a value set through either class is seen through both.
 */
package app.base.util;

import android.app.Application;
import android.content.Context;

/**
 * The application Context holder under this package name: the same holder as app.context.AppContextHolder.
 */
public final class AppContext {

    /**
     * Private, so the class is used only through its static methods.
     */
    private AppContext() {
    }

    public static Context getContext() {
        return app.context.AppContextHolder.getContext();
    }

    public static Context getAppContext() {
        return app.context.AppContextHolder.getAppContext();
    }

    public static Application getApplication() {
        return app.context.AppContextHolder.getApplication();
    }

    public static void setApplication(Application application) {
        app.context.AppContextHolder.setApplication(application);
    }
}
