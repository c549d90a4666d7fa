package com.elrovio.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A vertical seek bar (the camera zoom bar).
 */
public class BreathVerticalSeekBar extends VerticalSeekBar {

    public BreathVerticalSeekBar(Context context) {
        this(context, null);
    }

    public BreathVerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
