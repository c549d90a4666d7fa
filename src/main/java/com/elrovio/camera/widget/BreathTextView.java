/*
 * An AppCompatTextView built through the two standard view constructors; its code adds no
 * behaviour of its own.
 */
package com.elrovio.camera.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 带呼吸效果的文字。
 */
public class BreathTextView extends androidx.appcompat.widget.AppCompatTextView {

    public BreathTextView(Context context) {
        super(context);
    }

    public BreathTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
