/*
 * A plain view with the code and XML constructors; it adds no state or drawing of its own.
 */
package com.elrovio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A page indicator.
 */
public class IndicatorView extends View {

    public IndicatorView(Context context) {
        // Chains to the XML constructor with no attributes, so both paths share one setup.
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
