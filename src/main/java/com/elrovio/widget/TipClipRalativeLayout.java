/*
 * A plain RelativeLayout with no added behaviour. Both constructors pass straight to the
 * superclass, the one-argument constructor with null attributes.
 */
package com.elrovio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A relative layout that holds a tip.
 */
public class TipClipRalativeLayout extends RelativeLayout {

    public TipClipRalativeLayout(Context context) {
        this(context, null);
    }

    public TipClipRalativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
