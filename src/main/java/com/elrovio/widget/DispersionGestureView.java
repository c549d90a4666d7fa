package com.elrovio.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The dispersion tool's image view that takes the brush gestures.
 */
public class DispersionGestureView extends AppCompatImageView {

    public DispersionGestureView(Context context) {
        this(context, null);
    }

    public DispersionGestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
