package com.elrovio.widget.dialog;

/**
 * The score dialog's listener under its own name: the same callbacks as CommonDialog.CommonDialogListener.
 */
public interface CommonDialogListener extends CommonDialog.CommonDialogListener {
}
