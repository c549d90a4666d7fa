/*
 * Dialog listener that leaves the page through exitPage(true) on a click with any dialog id and
 * again on dismiss. Cancel does nothing itself.
 */
package com.elrovio.camera.xcamera.cover.selfieConfirm;

import android.content.Context;

import com.elrovio.widget.dialog.CommonDialog;

class RetryDialogListener implements CommonDialog.CommonDialogListener {
    final SelfieConfirmFragment owner;

    RetryDialogListener(SelfieConfirmFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(Context context, int dialogId) {
        owner.exitPage(true);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onDismiss() {
        owner.exitPage(true);
    }
}
