/*
 * Keeps its text to a single line and ends it with an ellipsis when it doesn't fit. Both
 * constructors apply this, because the one-argument constructor delegates to the two-argument one.
 */
package com.elrovio.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view kept to one line.
 */
public class SingleLineTextView extends AppCompatTextView {

    public SingleLineTextView(Context context) {
        this(context, null);
    }

    public SingleLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(android.text.TextUtils.TruncateAt.END);
    }
}
