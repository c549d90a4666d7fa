/*
 * Adds no behaviour to the base seek bar; the code constructor passes a null attribute set, so
 * both constructors reach the same base constructor.
 */
package com.elrovio.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * The camera's exposure seek bar.
 */
public class ExposureSeekBar extends AppCompatSeekBar {

    public ExposureSeekBar(Context context) {
        this(context, null);
    }

    public ExposureSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
