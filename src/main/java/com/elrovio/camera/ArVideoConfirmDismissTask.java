/*
 * Paid-filter process for one material id that moves the event queue to its next event once the
 * subscription succeeds.
 */
package com.elrovio.camera;

import com.elrovio.util.delegate.process.PaidFilterProcess;
import com.elrovio.widget.EventQueue;

class ArVideoConfirmDismissTask extends PaidFilterProcess {

    final ArVideoConfirmActivity activity;
    final EventQueue dialog;

    ArVideoConfirmDismissTask(ArVideoConfirmActivity activity, int materialId, EventQueue dialog) {
        super(materialId);
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSubscribeSuccess() {
        dialog.dispatchNext();
    }
}
