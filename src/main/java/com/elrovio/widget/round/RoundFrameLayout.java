/*
 * Creates a RoundViewDelegate for itself in the constructor, which sets the view's outline and
 * turns on outline clipping. The radius, the round flag, the background and the stroke are changed
 * through getDelegate().
 */
package com.elrovio.widget.round;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame layout with rounded corners.
 */
public class RoundFrameLayout extends FrameLayout {

    private final RoundViewDelegate delegate;

    public RoundFrameLayout(Context context) {
        this(context, null);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundViewDelegate(this);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }
}
