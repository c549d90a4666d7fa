package com.elrovio.camera.ipstore;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;

import androidx.lifecycle.ViewModel;

import app.net.ApiClient;

import com.elrovio.camera.beauty.ArAnalyAgent;
import com.elrovio.util.DeviceUtils;
import com.renvozo.ipstore.IpStore;
import com.renvozo.ipstore.web.IPStoreInternalWebViewActivity;
import com.renvozo.template.bean.ArMaterial;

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

    /**
     * Opens the store on its AR tab from the AR panel; {@code host} is the panel's view model, which
     * gets the bought materials when the store returns.
     */
    public boolean openIpStore(Activity activity, String from, ViewModel host) {
        return IPStoreInternalWebViewActivity.start(activity, arTabUrl(from, 0), REQUEST_CODE_IP_STORE);
    }

    /** Opens the store on the AR tab at the material's IP. */
    public boolean openIpStoreForMaterial(Activity activity, String from, ArMaterial material, ViewModel host) {
        return IPStoreInternalWebViewActivity.start(activity, arTabUrl(from, material == null ? 0 : material.getIpStroeId()),
                REQUEST_CODE_IP_STORE);
    }

    private static String arTabUrl(String from, int ipId) {
        Uri.Builder builder = Uri.parse(ApiClient.getHost()).buildUpon()
                .appendEncodedPath("ipstore/index.html")
                .appendQueryParameter("tab", "ar")
                .appendQueryParameter("from", from);
        if (ipId > 0) {
            builder.appendQueryParameter("ip", String.valueOf(ipId));
        }
        return builder.build().toString();
    }

    /** An IP material used through its reward in a saved photo: reported as a rewarded, saved use. */
    public void recordUse(ArMaterial material) {
        if (material != null) {
            ArAnalyAgent.reportUsage(material.getNumber(), true, true);
        }
    }
}
