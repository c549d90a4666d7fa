package com.elrovio.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view in bold.
 */
public class BoldTextView extends AppCompatTextView {

    public BoldTextView(Context context) {
        this(context, null);
    }

    public BoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Draws the text with a fake-bold stroke of the given width (0: plain). */
    public void setStrokeWidth(int width) {
        getPaint().setStyle(width > 0 ? android.graphics.Paint.Style.FILL_AND_STROKE : android.graphics.Paint.Style.FILL);
        getPaint().setStrokeWidth(width);
        invalidate();
    }
}
