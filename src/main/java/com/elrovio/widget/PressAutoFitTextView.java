/*
 * An auto-fitting text view whose alpha follows the press state.
 */
package com.elrovio.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An auto-fitting text view that dims while pressed.
 */
public class PressAutoFitTextView extends AutoFitTextView {
    private static final float PRESSED_ALPHA = 0.6f;

    public PressAutoFitTextView(Context context) {
        this(context, null);
    }

    public PressAutoFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Dims to 0.6 only when pressed and enabled; every other state change sets alpha to 1,
        // replacing any alpha set elsewhere.
        setAlpha(isPressed() && isEnabled() ? PRESSED_ALPHA : 1f);
    }
}
