package com.elrovio.beautyplus.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.elrovio.beautyplus.web.WebActivity;
import com.elrovio.beautyplus.web.WebRouter;
import com.renvozo.hwbusinesskit.core.bean.AdData;
import com.renvozo.library.util.Debug.Debug;

/**
 * Opens what an ad leads to. Action 1 hands the link to the app's router (beautyplus://) or to
 * another app; any other action (2 by default) opens the link in the in-app web page, as the
 * launch ad does.
 */
public final class AdUtils {

    private AdUtils() {
    }

    public static void handleAdClick(Activity activity, AdData adData) {
        if (activity == null || adData == null || TextUtils.isEmpty(adData.getUrl())) {
            return;
        }
        String url = adData.getUrl();
        if ("1".equals(adData.getAction())) {
            if (WebRouter.isAppScheme(url)) {
                WebRouter.openUri(activity, Uri.parse(url));
            } else {
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    Debug.printException(e);
                }
            }
        } else {
            Intent intent = new Intent(activity, WebActivity.class);
            intent.putExtra("url", url);
            activity.startActivity(intent);
        }
    }

    public static void onAdClick(Activity activity, AdData adData) {
        handleAdClick(activity, adData);
    }
}
