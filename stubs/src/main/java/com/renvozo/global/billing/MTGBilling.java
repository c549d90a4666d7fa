// Stand-in for the maker's billing SDK (com.renvozo.global.billing, not served), which wraps Google Play Billing:
// set-up. init connects to Google Play (the billing 3 stand-in) and reads the owned orders once.
package com.renvozo.global.billing;

import android.content.Context;

import com.renvozo.global.billing.net.http.NetConfig;

public final class MTGBilling {
    private static Context context;
    private static NetConfig netConfig;

    private MTGBilling() {
    }

    public static void init(Context context, NetConfig config) {
        MTGBilling.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        MTGBilling.netConfig = config;
        BillingManager.getInstance().syncOrders();
    }

    public static Context getContext() {
        return context;
    }

    public static NetConfig getNetConfig() {
        return netConfig;
    }
}
