package com.elrovio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A relative layout that dims while pressed.
 */
public class PressRelativeLayout extends RelativeLayout {
    private static final float PRESSED_ALPHA = 0.6f;

    /** 1: shrinks a little while pressed; 2: dims while pressed. */
    private int pressMode = 2;
    private boolean pressEnabled = true;
    private boolean hasFace = true;
    private boolean useStyle3;
    private boolean dimmed;

    public PressRelativeLayout(Context context) {
        this(context, null);
    }

    public PressRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPressEnabled(boolean pressEnabled) {
        this.pressEnabled = pressEnabled;
        refreshDrawableState();
    }

    public void setHasFace(boolean hasFace) {
        this.hasFace = hasFace;
        refreshDrawableState();
    }

    public void setPressMode(int pressMode) {
        this.pressMode = pressMode;
    }

    /** Which purchase-prompt style hosts this button; each style's layout draws the button itself. */
    public void setUseStyle3(boolean useStyle3) {
        this.useStyle3 = useStyle3;
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        boolean shown = isPressed() && isEnabled() && pressEnabled && hasFace;
        if (pressMode == 1) {
            setScaleX(shown ? 0.95f : 1f);
            setScaleY(shown ? 0.95f : 1f);
        } else if (shown != dimmed) {
            // Dims the alpha its owner set (a no-face button stays dimmed) and gives it back on release.
            dimmed = shown;
            setAlpha(shown ? getAlpha() * PRESSED_ALPHA : getAlpha() / PRESSED_ALPHA);
        }
    }
}
