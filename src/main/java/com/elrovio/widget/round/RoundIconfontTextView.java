/*
 * Only creates a RoundViewDelegate in its constructor. The delegate's radius starts at 0, so the
 * text view stays square-cornered until setCornerRadius is called through getDelegate().
 */
package com.elrovio.widget.round;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * An icon-font text view with rounded corners.
 */
public class RoundIconfontTextView extends AppCompatTextView {

    private final RoundViewDelegate delegate;

    public RoundIconfontTextView(Context context) {
        this(context, null);
    }

    public RoundIconfontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundViewDelegate(this);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }
}
