/*
 * Callback for a dialog's positive button, replacing the default dismiss.
 */
package com.elrovio.widget.dialog.common;

import app.dialog.BaseBindingDialog;

public interface PositiveClickListener {
    void onClick(BaseBindingDialog dialog);
}
