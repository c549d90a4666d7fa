// Stand-in for the vendor video engine's renamed fragment lifecycle helper (com.renvozo.mtmvcore.backend.android,
// not served): binds a host (p) to its activity, makes the render view, and runs work on the offscreen thread.
package com.renvozo.mtmvcore.backend.android;

import android.app.Activity;
import android.view.View;

import com.renvozo.mtmvcore.application.MTMVCoreApplication;

public class j_2<T> {
    private T host;
    private Activity activity;
    private MTMVCoreApplication application;
    private boolean resumed;

    /** Attach: the host and its activity. */
    public void a(T host, Activity activity) {
        this.host = host;
        this.activity = activity;
    }

    /** Attach finished. */
    public void b_5(T host) {
        this.host = host;
    }

    /** Detach. */
    public void a(T host) {
        if (this.host == host) {
            this.host = null;
        }
    }

    /** Drops the activity. */
    public void k() {
        activity = null;
    }

    /** Makes the render view for the application and hands it to the host. */
    public View a(MTMVCoreApplication application, MTMVCoreApplication listener) {
        this.application = application;
        n view = new n(activity, application);
        if (host instanceof p) {
            ((p) host).a(view);
        }
        return view;
    }

    /** Runs the work on the application's offscreen thread. */
    public void b(Runnable runnable) {
        MTMVCoreApplication app = application != null ? application : MTMVCoreApplication.getInstance();
        app.runInOffscreenThread(runnable);
    }

    /** Pause. */
    public void c(T host) { resumed = false; }

    /** Resume. */
    public void b(T host) { resumed = true; }

    /** Destroy. */
    public void c_5(T host) {
        resumed = false;
        application = null;
    }

    public boolean isResumed() { return resumed; }
}
