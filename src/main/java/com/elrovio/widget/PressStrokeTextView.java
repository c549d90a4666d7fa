/*
 * A stroked text view whose alpha follows the press state.
 */
package com.elrovio.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A stroked text view that dims while pressed.
 */
public class PressStrokeTextView extends StrokeTextView {
    private static final float PRESSED_ALPHA = 0.6f;

    public PressStrokeTextView(Context context) {
        this(context, null);
    }

    public PressStrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Dims to 0.6 only when pressed and enabled; any other state change resets the alpha to 1.
        setAlpha(isPressed() && isEnabled() ? PRESSED_ALPHA : 1f);
    }
}
