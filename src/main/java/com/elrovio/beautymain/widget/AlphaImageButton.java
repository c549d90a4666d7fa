/*
 * An image button that fades itself from its own state: alpha is recomputed on every drawable
 * state change, so no selector resource is needed.
 */
package com.elrovio.beautymain.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * 按下或不可用时半透明的图片按钮
 */
public class AlphaImageButton extends AppCompatImageButton {

    public AlphaImageButton(Context context) {
        this(context, null);
    }

    public AlphaImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Disabled wins over pressed, so a disabled button stays at 0.3 even while pressed;
        // otherwise pressed gives 0.5 and idle 1.
        setAlpha(!isEnabled() ? 0.3f : isPressed() ? 0.5f : 1f);
    }
}
