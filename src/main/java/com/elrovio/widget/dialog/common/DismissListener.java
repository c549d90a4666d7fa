/*
 * Callback a dialog runs from onDismiss, receiving that dialog.
 */
package com.elrovio.widget.dialog.common;

import app.dialog.BaseBindingDialog;

public interface DismissListener {
    void onDismiss(BaseBindingDialog dialog);
}
