/*
 * Supplies the Application, preferring one passed to setApplication and otherwise falling back to
 * BaseApplication.getApplication().
 */
package app.context;

import android.app.Application;
import android.content.Context;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class AppContextHolder {

    /**
     * Volatile so that an application set on one thread is seen by getters on other threads.
     */
    private static volatile Application application;

    /**
     * Ignores its argument, since all state is static.
     */
    public AppContextHolder(Context appContext) {
    }

    public static void setApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        Application app = application;
        return app != null ? app : com.renvozo.library.application.BaseApplication.getApplication();
    }

    public static Context getContext() {
        return getApplication();
    }

    public static Context getAppContext() {
        return getApplication();
    }
}
