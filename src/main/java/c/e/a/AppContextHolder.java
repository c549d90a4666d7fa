package c.e.a;

import android.content.Context;

/**
 * The application Context holder under this package name: getContext gives the application Context
 * (the same holder as app.context.AppContextHolder).
 */
public final class AppContextHolder {

    private AppContextHolder() {
    }

    public static Context getContext() {
        return app.context.AppContextHolder.getContext();
    }
}
