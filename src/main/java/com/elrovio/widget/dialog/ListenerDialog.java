/*
 * Dialog that gives the framework wrapper objects instead of the cancel, dismiss and show
 * listeners it receives, and keeps the original listeners in its own fields. Each wrapper reaches
 * its listener only weakly, so these fields are what keep a listener reachable for as long as the
 * dialog itself is. The getters return those originals, never the wrappers.
 */
package com.elrovio.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListenerDialog extends Dialog {

    private DialogInterface.OnCancelListener cancelListener;
    private DialogInterface.OnDismissListener dismissListener;
    private DialogInterface.OnShowListener showListener;

    public DialogInterface.OnCancelListener getCancelListener() {
        return cancelListener;
    }

    public DialogInterface.OnDismissListener getDismissListener() {
        return dismissListener;
    }

    public DialogInterface.OnShowListener getShowListener() {
        return showListener;
    }

    @Override
    public void setOnCancelListener(@Nullable DialogInterface.OnCancelListener listener) {
        // The strong reference is stored before wrapping, so it exists as soon as the weak one
        // does. Passing null clears both this field and the framework's listener.
        cancelListener = listener;
        if (listener != null) {
            super.setOnCancelListener(new CancelListenerWrapper(listener));
        } else {
            super.setOnCancelListener(null);
        }
    }

    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
        if (listener != null) {
            super.setOnDismissListener(new DismissListenerWrapper(listener));
        } else {
            super.setOnDismissListener(null);
        }
    }

    @Override
    public void setOnShowListener(@Nullable DialogInterface.OnShowListener listener) {
        showListener = listener;
        if (listener != null) {
            super.setOnShowListener(new ShowListenerWrapper(listener));
        } else {
            super.setOnShowListener(null);
        }
    }

    public ListenerDialog(@NonNull Context context) {
        super(context);
    }

    public ListenerDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }
}
