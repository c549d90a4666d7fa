package com.elrovio.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view showing a count down.
 */
public class CountDownView extends AppCompatTextView {

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the time left, in whole seconds rounded up (4,200 ms shows "5"). */
    public void setCurrentTime(int remainingMs) {
        setText(String.valueOf((Math.max(remainingMs, 0) + 999) / 1000));
    }
}
