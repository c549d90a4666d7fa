/*
 * Passes show events through to an OnShowListener reached only via a weak reference. If that
 * listener has been garbage collected, onShow returns without calling anything.
 */
package com.elrovio.widget.dialog;

import android.content.DialogInterface;

import java.lang.ref.WeakReference;

public class ShowListenerWrapper implements DialogInterface.OnShowListener {

    private WeakReference<DialogInterface.OnShowListener> listenerRef;

    public ShowListenerWrapper(DialogInterface.OnShowListener listener) {
        listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        DialogInterface.OnShowListener listener = listenerRef.get();
        if (listener != null) {
            listener.onShow(dialog);
        }
    }
}
