package com.elrovio.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.view.ViewCompat;
import android.widget.FrameLayout;

/**
 * A tool bar with a shadow below it.
 */
public class CompatShadowToolBar extends FrameLayout {

    public CompatShadowToolBar(Context context) {
        this(context, null);
    }

    public CompatShadowToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The shadow below the bar, in pixels. */
    public void setShadowHeight(float height) {
        ViewCompat.setElevation(this, height);
    }

    public void setShadowHeight(int height) {
        setShadowHeight((float) height);
    }
}
