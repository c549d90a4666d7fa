/*
 * Callback CommonDialog calls on key events and from its close button.
 */
package com.elrovio.widget.dialog.common;

public interface KeyListener {
    void onKey(CommonDialog dialog);
}
