/*
 * Detects the soft keyboard by comparing the root view's height with the window's visible frame on
 * every global layout of a view's tree. The constructor registers the observer at once. detach
 * unregisters it and drops both the view and the listener. The listener hears only changes between
 * shown and hidden, not every layout. Static helpers show or hide the keyboard through the input
 * method service of the application context.
 */
package com.elrovio.camera.face;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.context.AppContextHolder;

public class SoftKeyboardObserver implements ViewTreeObserver.OnGlobalLayoutListener {

    private Rect visibleFrame = new Rect();

    private int keyboardHeight;

    private View view;

    private boolean keyboardVisible;

    private SoftKeyboardListener listener;

    public SoftKeyboardObserver(View view, SoftKeyboardListener listener) {
        this.view = view;
        this.listener = listener;
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public boolean isKeyboardVisible() {
        return keyboardVisible;
    }

    public void detach() {
        if (view != null) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        listener = null;
        view = null;
    }

    @Override
    public void onGlobalLayout() {
        view.getWindowVisibleDisplayFrame(visibleFrame);
        // The height missing from the visible frame is taken as the keyboard height: a 2000 px
        // root with a 1200 px visible frame gives 800.
        int diffHeight = view.getRootView().getHeight() - visibleFrame.height();

        // Anything 500 px or less counts as hidden. Each branch calls back only when the state
        // flips, so repeated layouts with the keyboard open are reported once.
        if (diffHeight > 500) {
            if (!keyboardVisible) {
                keyboardHeight = diffHeight;
                keyboardVisible = true;

                if (listener != null) {
                    listener.onKeyboardShown(diffHeight);
                }
            }
        } else {
            if (keyboardVisible) {
                keyboardVisible = false;
                if (listener != null) {
                    listener.onKeyboardHidden();
                }
            }
        }
    }

    public static void showKeyboardDelayed(final EditText text, long delayMillis) {
        if (text == null) {
            return;
        }
        // The show request is posted to the EditText's message queue after delayMillis, so even a
        // delay of 0 runs it later rather than inline.
        text.postDelayed(() -> ((InputMethodManager) AppContextHolder.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE))
                .showSoftInput(text, 0), delayMillis);
    }

    public static void hideKeyboard(View v) {
        if (v == null) {
            return;
        }
        ((InputMethodManager) AppContextHolder.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public static void showKeyboard(final EditText text) {
        showKeyboardDelayed(text, 0L);
    }

    /**
     * A callback interface
     */
    public interface SoftKeyboardListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden();
    }
}
