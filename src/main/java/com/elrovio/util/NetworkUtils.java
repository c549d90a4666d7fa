/*
 * Wraps a network check, keeps at most one progress dialog per activity, and builds two ad
 * dialogs. Progress dialogs live in a weak map keyed by activity: showProgress adds an entry, and
 * dismissProgress or onActivityDestroyed removes it, so each showProgress should be paired with
 * one of them. The two dialog builders only create their dialogs and never show them; the caller
 * shows them, and item or button taps report back through the callback or listener.
 */
package com.elrovio.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import android.content.Intent;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.ad.RemoveAdListener;
import com.elrovio.beautyplus.callback.AdSubscribeCallback;
import com.elrovio.widget.dialog.common.ProgressDialog;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 网络状态，以及网络请求期间的进度框。
 */
public final class NetworkUtils {

    /**
     * Weak keys let an activity be collected even if its dialog was never dismissed. The key check
     * in showProgress is what keeps it to one dialog per activity. The map has no synchronization
     * of its own.
     */
    private static final Map<Activity, Dialog> PROGRESS = new WeakHashMap<>();

    private NetworkUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        return DeviceUtils.isNetworkAvailable(context);
    }

    public static boolean isNetworkConnected(Context context) {
        // Same check as isNetworkAvailable.
        return DeviceUtils.isNetworkAvailable(context);
    }

    /** The no-network dialog is skipped when the page is going away or the network is back. */
    public static boolean shouldSkipDialog(Activity activity) {
        return DeviceUtils.isActivityFinished(activity) || isNetworkAvailable(activity);
    }

    public static void showProgress(Activity activity) {
        // Skips an activity that is finishing and one that already has an entry, so repeated calls
        // leave a single dialog.
        if (DeviceUtils.isActivityFinished(activity) || PROGRESS.containsKey(activity)) {
            return;
        }
        Dialog dialog = ProgressDialog.createDialog(activity, null, false, null, null);
        // The dialog is stored before show(), so a dismissProgress that runs at any point after
        // this finds it.
        PROGRESS.put(activity, dialog);
        dialog.show();
    }

    public static void dismissProgress(Activity activity) {
        // Removing first makes a second call a no-op. A dialog the user already closed is only
        // dropped from the map.
        Dialog dialog = PROGRESS.remove(activity);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void onActivityDestroyed(Activity activity) {
        // Dismisses this activity's dialog and drops its map entry when the activity is destroyed.
        dismissProgress(activity);
    }

    /**
     * The options of an ad on a save page: hide this ad, or remove all ads by subscribing.
     */
    public static Dialog createReportDialog(Activity activity, AdSubscribeCallback callback) {
        // A null activity gives null. The callback is not checked, so it must be non-null by the
        // time an item is tapped.
        if (activity == null) {
            return null;
        }
        String[] items = {activity.getString(R.string.ad_report_hide), activity.getString(R.string.ad_report_remove_ads)};
        return new android.app.AlertDialog.Builder(activity)
                .setTitle(R.string.ad_report_title)
                .setItems(items, (dialog, which) -> {
                    dialog.dismiss();
                    // Item 0 hides this ad. Any other index, here only 1, opens the subscription
                    // with the source ad_report.
                    if (which == 0) {
                        callback.onAdDismissed();
                    } else {
                        callback.openSubscribe("ad_report");
                    }
                })
                .create();
    }

    /**
     * 去广告弹窗：分享应用后本次隐藏广告（onAdRemoved），或去订阅（onSubscribe）。
     */
    public static Dialog createRemoveAdDialog(Activity activity, RemoveAdListener listener) {
        // The activity and listener are used without null checks, so both must be non-null.
        return new android.app.AlertDialog.Builder(activity)
                .setTitle(R.string.remove_ad_title)
                .setMessage(R.string.remove_ad_message)
                .setPositiveButton(R.string.remove_ad_subscribe, (dialog, which) -> {
                    dialog.dismiss();
                    listener.onSubscribe("album_remove_ad");
                })
                .setNegativeButton(R.string.remove_ad_share, (dialog, which) -> {
                    dialog.dismiss();
                    // The chooser shares the app name as plain text. onAdRemoved is called right
                    // after the chooser starts, without waiting to learn whether anything was
                    // shared.
                    Intent send = new Intent(Intent.ACTION_SEND);
                    send.setType("text/plain");
                    send.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name));
                    activity.startActivity(Intent.createChooser(send, activity.getString(R.string.remove_ad_share)));
                    listener.onAdRemoved();
                })
                .create();
    }
}
