package app.analytics.module.advertising;

import android.content.Context;

import androidx.annotation.RestrictTo;

import app.analytics.module.Module;

import java.util.concurrent.ExecutorService;

/**
 * Module for the advertising id client; built by AnalyticsManager only when that library is present.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class AdvertisingIdModule implements Module {

    private final Context context;
    private final ExecutorService executor;

    public AdvertisingIdModule(Context context, ExecutorService executor) {
        this.context = context;
        this.executor = executor;
    }
}
