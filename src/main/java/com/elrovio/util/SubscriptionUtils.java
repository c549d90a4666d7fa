/*
 * Checks a subscription sale config and picks images by subscription state. isSubConfigValid
 * returns true when the config must not be used: it is missing, switched off, lacks its yearly or
 * monthly part, falls outside its start and end times, or has times that cannot be parsed. The
 * image helpers do nothing for a null context or view, show a fixed drawable for non-subscribers
 * and pass any URL to ImageLoader.
 */
package com.elrovio.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import app.camera.settings.SubscribeStore;

import com.elrovio.billing.bean.SubConfigInfo;
import com.renvozo.library.util.Debug.Debug;

public class SubscriptionUtils {
    public static String TAG = "Subscription";
    /**
     * Config times are in seconds; multiplying by this gives milliseconds to compare with
     * System.currentTimeMillis.
     */
    private static final long MILLIS_PER_SECOND = 1000;

    /**
     * 判断订阅配置数据是否无效：检查配置状态，并通过配置中开始与结束时间与当前用户时间进行比对实现：
     *
     * @param subConfigInfo 订阅配置
     * @return true表示配置为空、关闭、过期或未生效，否则false
     */
    public static boolean isSubConfigValid(SubConfigInfo subConfigInfo) {
        if (subConfigInfo == null || subConfigInfo.getConfigData() == null) {
            Debug.h(TAG, "判断配置数据有效性：配置数据为空，请检查后台配置是否正确");
            return true;
        }
        SubConfigInfo.ConfigData data = subConfigInfo.getConfigData();
        // A status of 0 means off, whether for the whole config or for the yearly or monthly part,
        // and both parts must exist.
        if (data.getStatus() == 0 || data.getAnnually() == null
                || data.getMonthly() == null
                || data.getAnnually().getStatus() == 0
                || data.getMonthly().getStatus() == 0) {
            Debug.h(TAG, "判断配置数据有效性：配置状态关闭，或者无年/月配置数据，或年/月配置状态关闭，请检查后台配置是否正确");
            return true;
        }
        try {
            long currentTimeMillis = System.currentTimeMillis();
            String startedAt = data.getStartedAt();
            // An empty start or end sets no bound. Example: a startedAt of "100" becomes 100000
            // ms, which is already past, so this check passes.
            if (!TextUtils.isEmpty(startedAt) && Long.parseLong(startedAt) * MILLIS_PER_SECOND > currentTimeMillis) {
                Debug.h(TAG, "判断配置数据有效性：配置未到生效时间");
                return true;
            }
            String endedAt = data.getEndedAt();
            if (!TextUtils.isEmpty(endedAt) && Long.parseLong(endedAt) * MILLIS_PER_SECOND < currentTimeMillis) {
                Debug.h(TAG, "判断配置数据有效性：配置已过有效时间");
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Debug.h(TAG, "判断配置数据有效性：转换配置时间出现异常，请检查后台配置是否正确。异常信息：" + e.getMessage());
            return true;
        }
        return false;
    }

    public static void loadImageWithNetworkCheck(Context context, ImageView imageView, String url, int placeHolderResId, int offlineDrawableId) {
        if (context == null || imageView == null) {
            return;
        }

        // Only the subscription state is checked: non-subscribers get offlineDrawableId, and the
        // URL is never loaded.
        if (!SubscribeStore.isSubscribed(context)) {
            imageView.setImageResource(offlineDrawableId);
            return;
        }

        loadImage(context, imageView, url, placeHolderResId);
    }

    /**
     * Subscribers get subscribedDrawableId, everyone else offlineDrawableId.
     */
    public static void loadImageWithNetworkCheck(Context context, ImageView imageView, boolean subscribed, int subscribedDrawableId, int offlineDrawableId) {
        if (context == null || imageView == null) {
            return;
        }
        imageView.setImageResource(subscribed ? subscribedDrawableId : offlineDrawableId);
    }

    public static void loadImage(Context context, ImageView imageView, String url, int placeHolderResId) {
        if (context == null || imageView == null) {
            return;
        }
        // An empty URL shows the placeholder directly, without calling ImageLoader.
        if(TextUtils.isEmpty(url)) {
            imageView.setImageResource(placeHolderResId);
        } else {
            ImageLoader.with(context)
                    .load(url)
                    .placeholder(placeHolderResId)
                    .into(imageView);
        }
    }
}
