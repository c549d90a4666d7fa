package com.elrovio.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view with a selected state.
 */
public class SelectImageView extends AppCompatImageView {

    public SelectImageView(Context context) {
        this(context, null);
    }

    public SelectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** State 0 shows the view selected, 1 unselected. */
    public void setSelectState(int state) {
        setSelected(state == 0);
    }
}
