/*
 * An AppCompatImageView built through the two standard view constructors; its code adds no
 * behaviour of its own.
 */
package com.elrovio.camera.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 带呼吸效果的图标。
 */
public class BreathImageView extends androidx.appcompat.widget.AppCompatImageView {

    public BreathImageView(Context context) {
        super(context);
    }

    public BreathImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
