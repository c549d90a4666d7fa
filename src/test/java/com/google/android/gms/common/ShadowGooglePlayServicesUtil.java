package com.google.android.gms.common;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test stand-in for the device state: the host has no Google-signed Play services, so the library always answers
 * "invalid". This shadow answers that the installed Play services need an update. Use with
 * {@code @Config(shadows = ShadowGooglePlayServicesUtil.class)}.
 */
@Implements(GooglePlayServicesUtil.class)
public class ShadowGooglePlayServicesUtil {

    @Implementation
    protected static int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED;
    }
}
