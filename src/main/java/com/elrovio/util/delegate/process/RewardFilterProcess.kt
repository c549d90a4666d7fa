/*
 * Runs a rewarded video ad through BillingHelper, driving a loading dialog from the ad callbacks
 * and calling onVideoRewarded only when the ad closes with a reward.
 */
package com.elrovio.util.delegate.process

import android.content.Intent
import app.ui.widget.toast.ToastUtil
import com.elrovio.beautyplus.R
import com.elrovio.billing.BillingHelper
import com.elrovio.billing.BillingHelper.BillingHelperListener
import com.elrovio.util.ResourceUtils
import com.elrovio.util.delegate.DelegateFragment
import com.elrovio.util.delegate.DelegateProcess

abstract class RewardFilterProcess(filterId: Int = 0) : DelegateProcess() {
    override fun onExecute(delegateFragment: DelegateFragment) {
        val listener = object : BillingHelperListener {
            // The dialog is shown here and hidden by the closed, failed and showed callbacks, so
            // it clears whether the ad shows, fails or closes.
            override fun onAdRequested() {
                showOrHideDialog(true)
            }

            override fun onAdClosed(rewarded: Boolean) {
                showOrHideDialog(false)
                if (rewarded) {
                    onVideoRewarded()
                }
            }

            override fun onAdLoaded() {
                // The activity is read again because the ad loads later; a detached or finishing
                // activity gets no ad.
                val activity = delegateFragment.activity
                if (activity != null && !activity.isFinishing) {
                    BillingHelper.showRewardedVideoAd(activity)
                }
            }

            override fun onAdFailed() {
                showOrHideDialog(false)
                ToastUtil.show(ResourceUtils.getString(R.string.failed_to_load))
            }

            override fun onAdShowed() {
                showOrHideDialog(false)
            }
        }
        val activity = delegateFragment.activity
        // Without a live activity nothing starts and the listener is never handed over.
        if (activity != null && !activity.isFinishing) {
            BillingHelper.startRewardedVideoAd(activity, listener)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // No activity result is used, as this flow runs on ad callbacks.
        return false
    }

    abstract fun showOrHideDialog(isShow: Boolean)

    abstract fun onVideoRewarded()
}
