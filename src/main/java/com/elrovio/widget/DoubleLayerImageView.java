/*
 * Adds nothing to the base image view; the one-argument constructor passes a null attribute set,
 * so code and XML creation share one path.
 */
package com.elrovio.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view drawn over a second layer.
 */
public class DoubleLayerImageView extends AppCompatImageView {

    public DoubleLayerImageView(Context context) {
        this(context, null);
    }

    public DoubleLayerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
