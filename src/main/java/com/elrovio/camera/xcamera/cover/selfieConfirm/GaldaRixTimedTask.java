/*
 * Paid filter process keyed by a filter id. When the subscription succeeds, it calls the
 * fragment's filterViewModel.canShowFilter() and ignores the returned value.
 */
package com.elrovio.camera.xcamera.cover.selfieConfirm;

import com.elrovio.util.delegate.process.PaidFilterProcess;

class GaldaRixTimedTask extends PaidFilterProcess {
    final SelfieConfirmFragment owner;

    GaldaRixTimedTask(SelfieConfirmFragment owner, int filterId) {
        super(filterId);
        this.owner = owner;
    }

    @Override
    public void onSubscribeSuccess() {
        owner.filterViewModel.canShowFilter();
    }
}
