/*
 * Prompts the user to update Google Play services at most twice: once on the first check, and once
 * more when 7200 minutes have passed since that first prompt was dismissed. The state lives in
 * ConfigPreferences: the first check clears the first-time flag, dismissing the dialog records the
 * first cancel time, and the second showing clears the show-dialog flag so no later check prompts
 * again.
 */
package com.elrovio.beautyplus.playservices;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.renvozo.library.util.device.DeviceUtils;

public class PlayServicesChecker {

    /**
     * 7200 minutes is 120 hours, which is five days.
     */
    private static final int DIALOG_INTERVAL_MINUTES = 7200;

    private static void showPlayServicesDialog(final Activity activity) {
        int avResult = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);
        // Only an outdated Play services install gets a dialog; any other availability result
        // shows nothing.
        if (avResult == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
            try {
                Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(avResult, activity, 10);
                errorDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        long firstCancelTime = ConfigPreferences.getFirstCancelTime(activity);
                        // Only the first dismissal is stored, so later dismissals keep the
                        // original timestamp the interval is measured from.
                        if (firstCancelTime == 0) {
                            long cancelTime = System.currentTimeMillis();
                            ConfigPreferences.setFirstCancelTime(activity, cancelTime);
                        }
                    }
                });
                errorDialog.show();
            } catch (Exception e) {
            }
        }
    }

    public static void checkPlayServices(Activity activity) {
        if (activity == null) {
            return;
        }
        boolean canGetGooglePlayServer = DeviceUtils.getStatus(activity) == 1;
        if (canGetGooglePlayServer) {
            if (ConfigPreferences.shouldShowDialog(activity)) {
                if (ConfigPreferences.isFirstTime(activity)) {
                    showPlayServicesDialog(activity);
                    // The flag is cleared even when no dialog appeared because no update was
                    // required, so the first-time branch runs once.
                    ConfigPreferences.setFirstTime(activity, false);
                } else {
                    // Show once more after the interval since the first dismissal has passed.
                    long time = System.currentTimeMillis();
                    long firstCancelTime = ConfigPreferences.getFirstCancelTime(activity);
                    // With no dismissal recorded the interval cannot start, so the second prompt
                    // waits until a first dialog has been dismissed.
                    if (firstCancelTime != 0) {
                        // Elapsed milliseconds become whole minutes, e.g. 432,000,000 ms / 1000 /
                        // 60 = 7200, which meets the interval.
                        int temp = (int) ((time - firstCancelTime) / 1000 / 60);
                        if (temp >= DIALOG_INTERVAL_MINUTES) {
                            showPlayServicesDialog(activity);
                            // Clearing the show-dialog flag ends all further prompts, whatever the
                            // dialog's outcome.
                            ConfigPreferences.setShowDialog(activity, false);
                        }
                    }
                }
            }
        }
    }
}
