package com.elrovio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Holds a vertical seek bar and gives it the wrapper's height as its length.
 */
public class VerticalSeekBarWrapper extends FrameLayout {

    public VerticalSeekBarWrapper(Context context) {
        this(context, null);
    }

    public VerticalSeekBarWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Turns the child seek bar upright and gives it the wrapper's height as its length. */
    public void applyViewRotation() {
        if (getChildCount() == 0) {
            return;
        }
        View child = getChildAt(0);
        ViewGroup.LayoutParams params = child.getLayoutParams();
        params.width = getHeight();
        params.height = getWidth();
        child.setLayoutParams(params);
        child.setPivotX(0);
        child.setPivotY(0);
        child.setRotation(-90);
        child.setTranslationY(getHeight());
    }
}
