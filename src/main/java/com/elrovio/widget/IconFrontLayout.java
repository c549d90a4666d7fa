package com.elrovio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * An icon above a label, laid out vertically.
 */
public class IconFrontLayout extends LinearLayout {

    public IconFrontLayout(Context context) {
        this(context, null);
    }

    public IconFrontLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Tints the icons of this layout. */
    public void setIconColor(int color) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof android.widget.ImageView) {
                ((android.widget.ImageView) getChildAt(i)).setColorFilter(color);
            }
        }
    }

    /** Colours the labels of this layout. */
    public void setTextColor(int color) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof android.widget.TextView) {
                ((android.widget.TextView) getChildAt(i)).setTextColor(color);
            }
        }
    }
}
