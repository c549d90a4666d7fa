package com.elrovio.camera.ipstore;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;

import app.net.ApiClient;

import com.elrovio.util.DeviceUtils;
import com.renvozo.ipstore.IpStore;
import com.renvozo.ipstore.web.IPStoreInternalWebViewActivity;

/**
 * The app's entry to the IP (character) store: sets the store SDK up against the API host and
 * opens the store page.
 */
public class ArAdManager {

    public static final int REQUEST_CODE_IP_STORE = 1031;

    private static volatile ArAdManager instance;

    public static ArAdManager getInstance() {
        if (instance == null) {
            synchronized (ArAdManager.class) {
                if (instance == null) {
                    instance = new ArAdManager();
                }
            }
        }
        return instance;
    }

    public void init(Application application) {
        IpStore.builder(application)
                .setServerUrl(ApiClient.getHost())
                .setChannel(DeviceUtils.getChannel(application))
                .setTestMode(DeviceUtils.isTestApk())
                .setDebug(DeviceUtils.isTestApk())
                .build();
    }

    /** Opens the store on its beauty tab; {@code from} names the entry for the store's statistics. */
    public boolean openIpStoreBeauty(Activity activity, String from) {
        String url = Uri.parse(ApiClient.getHost()).buildUpon()
                .appendEncodedPath("ipstore/index.html")
                .appendQueryParameter("tab", "beauty")
                .appendQueryParameter("from", from)
                .build().toString();
        return IPStoreInternalWebViewActivity.start(activity, url, REQUEST_CODE_IP_STORE);
    }
}
