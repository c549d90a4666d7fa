/*
 * Forwards dialog cancel events to a listener held only through a weak reference, so the wrapper
 * never keeps that listener alive by itself; once the listener has been collected, each cancel is
 * silently dropped.
 */
package com.elrovio.widget.dialog;

import android.content.DialogInterface;

import java.lang.ref.WeakReference;

public class CancelListenerWrapper implements DialogInterface.OnCancelListener {

    private WeakReference<DialogInterface.OnCancelListener> listenerRef;

    public CancelListenerWrapper(DialogInterface.OnCancelListener listener) {
        listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        DialogInterface.OnCancelListener listener = listenerRef.get();
        if (listener != null) {
            listener.onCancel(dialog);
        }
    }
}
