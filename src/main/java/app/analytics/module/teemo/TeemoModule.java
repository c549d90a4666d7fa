package app.analytics.module.teemo;

import android.content.Context;

import androidx.annotation.RestrictTo;

import app.analytics.module.Module;

import java.util.concurrent.ExecutorService;

/**
 * Module for Teemo; built by AnalyticsManager only when that library is present.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class TeemoModule implements Module {

    private final Context context;
    private final ExecutorService executor;

    public TeemoModule(Context context, ExecutorService executor) {
        this.context = context;
        this.executor = executor;
    }
}
