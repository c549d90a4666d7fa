package com.elrovio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A line under the selected tab.
 */
public class IndicatorLineView extends View {

    public IndicatorLineView(Context context) {
        this(context, null);
    }

    public IndicatorLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
