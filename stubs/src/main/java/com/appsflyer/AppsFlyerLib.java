// Stand-in for the AppsFlyer SDK 4.8 (com.appsflyer:af-android-sdk; the code calls renamed members, so the served
// jar cannot be used). No attribution server is reachable: events are written to the log (tag "AppsFlyer") and
// the device id is made once and kept in a private preferences file.
// Renamed members: f(String) ISO3 country, a(String) GCM sender id, b(boolean) IMEI collection.
package com.appsflyer;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.UUID;

public class AppsFlyerLib {
    private static final String TAG = "AppsFlyer";
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private String devKey;
    private String androidId;
    private String country;
    private String gcmSenderId;
    private boolean collectImei = true;
    private boolean tracking;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String key, AppsFlyerConversionListener listener, Context context) {
        this.devKey = key;
        return this;
    }

    public void setAndroidIdData(String androidId) {
        this.androidId = androidId;
    }

    public void f(String country) {
        this.country = country;
    }

    public void a(String gcmSenderId) {
        this.gcmSenderId = gcmSenderId;
    }

    public void b(boolean collectImei) {
        this.collectImei = collectImei;
    }

    public void startTracking(Application application) {
        tracking = devKey != null;
        Log.i(TAG, "startTracking " + tracking);
    }

    public String getAppsFlyerUID(Context context) {
        android.content.SharedPreferences prefs = context.getSharedPreferences("appsflyer_standin", Context.MODE_PRIVATE);
        String uid = prefs.getString("uid", null);
        if (uid == null) {
            uid = System.currentTimeMillis() + "-" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            prefs.edit().putString("uid", uid).apply();
        }
        return uid;
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Log.i(TAG, eventName + " " + eventValues);
    }
}
