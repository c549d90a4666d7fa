/*
 * Reports whether any app widget provider from this app's own package has at least one placed
 * instance, by scanning the installed providers.
 */
package com.elrovio.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;

/**
 * Whether one of the app's home-screen widgets is placed.
 */
public final class WidgetState {

    private WidgetState() {
    }

    public static boolean isActive(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        if (manager == null) {
            return false;
        }
        // Stops at the first match. Providers from other packages, and providers with zero widget
        // ids, are skipped.
        for (AppWidgetProviderInfo info : manager.getInstalledProviders()) {
            if (info.provider != null && context.getPackageName().equals(info.provider.getPackageName())
                    && manager.getAppWidgetIds(info.provider).length > 0) {
                return true;
            }
        }
        return false;
    }
}
