package c.e.a;

import android.content.Context;

/**
 * The application Context holder under its shrunk name: b gives the application Context
 * (the same holder as app.context.AppContextHolder).
 */
public final class a_2 {

    private a_2() {
    }

    public static Context b() {
        return app.context.AppContextHolder.getContext();
    }
}
