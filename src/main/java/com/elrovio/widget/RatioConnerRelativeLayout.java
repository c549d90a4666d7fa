/*
 * A plain relative layout with no behaviour beyond the base class; both constructors reach the
 * two-argument base constructor.
 */
package com.elrovio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A relative layout with rounded corners.
 */
public class RatioConnerRelativeLayout extends RelativeLayout {

    public RatioConnerRelativeLayout(Context context) {
        this(context, null);
    }

    public RatioConnerRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
