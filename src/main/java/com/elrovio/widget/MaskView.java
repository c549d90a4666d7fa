/*
 * A plain view with no behaviour beyond the base class; both constructors reach the two-argument
 * base constructor.
 */
package com.elrovio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A mask drawn over the puzzle.
 */
public class MaskView extends View {

    public MaskView(Context context) {
        this(context, null);
    }

    public MaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
