// Stand-in for a shared base-library holder of the application Context (package common.util.app, not served);
// the project's own holder is app.context.AppContextHolder, to which this hands on.
package common.util.app;

import android.app.Application;
import android.content.Context;

/**
 * The application Context holder under this package name: the same holder as app.context.AppContextHolder.
 */
public final class AppContext {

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
