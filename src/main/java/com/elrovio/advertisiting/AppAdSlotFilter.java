/*
 * The ad SDK asks per slot id, but the answer depends only on the stored subscription, so all
 * slots close or open together; only the application context is kept.
 */
package com.elrovio.advertisiting;

import android.content.Context;

import app.camera.settings.SubscribeStore;

import com.renvozo.hwbusinesskit.core.listener.AdSlotFilter;

/**
 * Closes every ad slot for a subscribed user.
 */
public class AppAdSlotFilter implements AdSlotFilter {

    private final Context context;

    public AppAdSlotFilter(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean isAdSlotFiltered(String adSlotId) {
        return SubscribeStore.isSubscribed(context);
    }
}
