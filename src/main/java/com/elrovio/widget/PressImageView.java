/*
 * An image view whose alpha follows its press and enabled state, unless the press effect is turned
 * off.
 */
package com.elrovio.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 按下时变暗的图片按钮。
 */
public class PressImageView extends AppCompatImageView {

    private boolean pressEffectEnabled = true;

    public PressImageView(Context context) {
        super(context);
    }

    public PressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PressImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPressEffectEnabled(boolean enabled) {
        pressEffectEnabled = enabled;
    }

    /**
     * Same as setPressEffectEnabled.
     */
    public void setPressEffectEnable(boolean enabled) {
        setPressEffectEnabled(enabled);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (pressEffectEnabled) {
            // Pressed wins over disabled: 0.5 while pressed, 0.4 when disabled, 1 otherwise.
            // Turning the effect off keeps the last alpha and takes effect at the next state
            // change.
            setAlpha(isPressed() ? 0.5f : (isEnabled() ? 1f : 0.4f));
        }
    }
}
