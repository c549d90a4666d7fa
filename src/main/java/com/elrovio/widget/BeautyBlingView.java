package com.elrovio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The AI beauty guide's sparkle animation.
 */
public class BeautyBlingView extends View {

    public BeautyBlingView(Context context) {
        this(context, null);
    }

    public BeautyBlingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
