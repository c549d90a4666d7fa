/*
 * Adapts ArVideoConfirmActivity to OptionDialog.OnOptionListener by holding the activity, but
 * every callback is empty, so clicks, show and dismiss do nothing.
 */
package com.elrovio.camera;

import android.content.Context;

import com.elrovio.widget.dialog.OptionDialog;

class ArVideoConfirmActivityCallback implements OptionDialog.OnOptionListener {
    final ArVideoConfirmActivity activity;

    ArVideoConfirmActivityCallback(ArVideoConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionClick(Context context, int which) {

    }

    @Override
    public void onShow() {

    }

    @Override
    public void onDismiss() {

    }
}
