// Stand-in for the renamed (shrunk) name of Play services' GoogleApiAvailability that the code calls:
// a() is the shared instance and d(Context) the availability check; both hand on to the served
// play-services-base class.
package com.google.android.gms.common;

import android.content.Context;

public class d_2 {

    private static final d_2 INSTANCE = new d_2();

    public static d_2 a() {
        return INSTANCE;
    }

    public int d(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
    }
}
