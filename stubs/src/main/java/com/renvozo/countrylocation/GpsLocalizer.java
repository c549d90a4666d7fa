// Stand-in for the vendor country-location SDK (com.renvozo.countrylocation, not served): locates the device from the last known fix of the system location service.
package com.renvozo.countrylocation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class GpsLocalizer {
    private final Context context;
    private final LocalizerConfig config;
    private LocalizerListener listener;

    public GpsLocalizer(Context context, LocalizerConfig config) {
        this.context = context;
        this.config = config;
    }

    public void setListener(LocalizerListener listener) {
        this.listener = listener;
    }

    @SuppressLint("MissingPermission")
    public void start() {
        if (listener == null) {
            return;
        }
        Location location = null;
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (lm != null) {
                for (String provider : lm.getProviders(true)) {
                    Location last = lm.getLastKnownLocation(provider);
                    if (last != null && (location == null || last.getTime() > location.getTime())) {
                        location = last;
                    }
                }
            }
        } catch (SecurityException e) {
            location = null;
        }
        if (location == null) {
            listener.onFailed();
            return;
        }
        listener.onCoordinates(location.getLongitude(), location.getLatitude());
        LocationBean bean = new LocationBean();
        bean.setLatitude(location.getLatitude());
        bean.setLongitude(location.getLongitude());
        listener.onSuccess(Localizer.Type.GPS, null, bean);
    }
}
