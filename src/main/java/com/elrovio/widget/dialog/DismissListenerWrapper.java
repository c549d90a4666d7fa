/*
 * Relays dismiss events to a weakly held listener: the wrapper does not keep the listener
 * reachable on its own, and after garbage collection clears the reference, onDismiss does nothing.
 */
package com.elrovio.widget.dialog;

import android.content.DialogInterface;

import java.lang.ref.WeakReference;

public class DismissListenerWrapper implements DialogInterface.OnDismissListener {

    private WeakReference<DialogInterface.OnDismissListener> listenerRef;

    public DismissListenerWrapper(DialogInterface.OnDismissListener listener) {
        listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        DialogInterface.OnDismissListener listener = listenerRef.get();
        if (listener != null) {
            listener.onDismiss(dialog);
        }
    }
}
