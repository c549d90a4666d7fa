/*
 * A plain view with no behaviour beyond the base class; both constructors end in the two-argument
 * base constructor.
 */
package com.elrovio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal scroll indicator under a list.
 */
public class HorizonScrollBar extends View {

    public HorizonScrollBar(Context context) {
        this(context, null);
    }

    public HorizonScrollBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
