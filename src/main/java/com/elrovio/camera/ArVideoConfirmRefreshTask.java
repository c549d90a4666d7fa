/*
 * Paid-filter process for one material id that tells the activity's view model when the
 * subscription succeeds.
 */
package com.elrovio.camera;

import com.elrovio.util.delegate.process.PaidFilterProcess;

class ArVideoConfirmRefreshTask extends PaidFilterProcess {

    final ArVideoConfirmActivity activity;

    ArVideoConfirmRefreshTask(ArVideoConfirmActivity activity, int materialId) {
        super(materialId);
        this.activity = activity;
    }

    @Override
    public void onSubscribeSuccess() {
        activity.viewModel.onSubscribed();
    }
}
