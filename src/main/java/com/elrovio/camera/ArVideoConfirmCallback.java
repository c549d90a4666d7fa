/*
 * Tracks the rewarded-video ad started for a confirm step. It shows the activity's waiting dialog
 * while the ad loads, plays the ad once it is loaded, and hides the waiting dialog when the ad
 * fails, shows or closes. A toast is shown on failure. Only a close that grants the reward moves
 * the event queue on.
 */
package com.elrovio.camera;

import app.ui.widget.toast.ToastUtil;

import com.elrovio.beautyplus.R;
import com.elrovio.billing.BillingHelper;
import com.elrovio.widget.EventQueue;

class ArVideoConfirmCallback implements BillingHelper.BillingHelperListener {

    final ArVideoConfirmActivity activity;
    final EventQueue dialog;

    ArVideoConfirmCallback(ArVideoConfirmActivity activity, EventQueue dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onAdRequested() {
        activity.showWaitingDialog3();
    }

    @Override
    public void onAdLoaded() {
        BillingHelper.INSTANCE.showRewardedVideoAd(activity);
    }

    @Override
    public void onAdFailed() {
        activity.dismissWaitingDialog3();
        ToastUtil.show(activity.getString(R.string.failed_to_load));
    }

    @Override
    public void onAdShowed() {
        activity.dismissWaitingDialog3();
    }

    @Override
    public void onAdClosed(boolean rewarded) {
        activity.dismissWaitingDialog3();
        if (rewarded) {
            dialog.dispatchNext();
        }
    }
}
