// Stand-in for the base Application class of the vendor's shared library (com.renvozo.library.application):
// it keeps the running Application so code without a Context can reach it.
package com.renvozo.library.application;

import android.app.Application;
import android.content.Context;

public class BaseApplication extends Application {

    private static Application sApplication;

    public static Application getApplication() {
        return sApplication;
    }

    public static void setApplication(Application application) {
        sApplication = application;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        sApplication = this;
    }
}
