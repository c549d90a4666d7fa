/*
 * Callback for a dialog's negative button, replacing the default dismiss.
 */
package com.elrovio.widget.dialog.common;

import app.dialog.BaseBindingDialog;

public interface NegativeClickListener {
    void onClick(BaseBindingDialog dialog);
}
