package app.analytics.module.firebase;

import android.content.Context;

import androidx.annotation.RestrictTo;

import app.analytics.module.Module;

import java.util.concurrent.ExecutorService;

/**
 * Module for Firebase Analytics; built by AnalyticsManager only when that library is present.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class FirebaseModule implements Module {

    private final Context context;
    private final ExecutorService executor;

    public FirebaseModule(Context context, ExecutorService executor) {
        this.context = context;
        this.executor = executor;
    }
}
