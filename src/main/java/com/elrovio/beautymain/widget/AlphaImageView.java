/*
 * An image view that fades itself from its own state: alpha is recomputed on every drawable state
 * change, so no selector resource is needed.
 */
package com.elrovio.beautymain.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 按下或不可用时半透明的图片
 */
public class AlphaImageView extends AppCompatImageView {

    public AlphaImageView(Context context) {
        this(context, null);
    }

    public AlphaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Disabled wins over pressed, so a disabled view stays at 0.3 even while pressed;
        // otherwise pressed gives 0.5 and idle 1.
        setAlpha(!isEnabled() ? 0.3f : isPressed() ? 0.5f : 1f);
    }
}
