// Stand-in for the native image SDK's application holder: keeps the Context the SDK was initialised with.
package com.renvozo.core;

import android.app.Application;
import android.content.Context;

import com.renvozo.library.application.BaseApplication;

public class MteApplication {

    private static final MteApplication INSTANCE = new MteApplication();

    private Context context;

    public static MteApplication getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.context = application.getApplicationContext();
    }

    /** The context given to init, or the running Application before init. */
    public Context getContext() {
        return context != null ? context : BaseApplication.getApplication();
    }
}
