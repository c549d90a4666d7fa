/*
 * Dialog listener that calls exitPage(true) on its SelfieConfirmFragment for both confirm and
 * cancel, while dismissal leaves the page open.
 */
package com.elrovio.camera.confirm;

import android.content.Context;

import com.elrovio.widget.dialog.CommonDialog;

class ConfirmDialogCloseListener implements CommonDialog.CommonDialogListener {

    final SelfieConfirmFragment owner;

    ConfirmDialogCloseListener(SelfieConfirmFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onConfirm(Context context, int select) {
        owner.exitPage(true);
    }

    @Override
    public void onCancel() {
        owner.exitPage(true);
    }

    @Override
    public void onDismiss() {

    }

}
