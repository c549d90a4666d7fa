/*
 * Keeps text within the view's inner width by lowering the text size from maxTextSize one pixel at
 * a time until it fits or reaches minTextSize. A refit runs on each text change, on each width
 * change, and from either bound's setter. The public setTextSize resets the upper bound.
 */
package com.elrovio.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 单行自适应字号的 TextView：文字放不下时缩小字号，最小到 minTextSize。
 */
public class AutoFitTextView extends AppCompatTextView {

    /**
     * Upper bound in pixels, taken from the initial text size and from each setTextSize call.
     */
    private float maxTextSize;
    private float minTextSize;
    private final Paint measurePaint = new Paint();

    public AutoFitTextView(Context context) {
        this(context, null);
    }

    public AutoFitTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoFitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxTextSize = getTextSize();
        // The default floor is 8sp converted to pixels for this display.
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, getResources().getDisplayMetrics());
    }

    public void setMinTextSize(float px) {
        minTextSize = px;
        refit(getWidth());
    }

    public void setMaxTextSize(float px) {
        maxTextSize = px;
        refit(getWidth());
    }

    private void refit(int viewWidth) {
        // Before layout the width is 0, so the refit is skipped until onSizeChanged supplies a
        // real width.
        int available = viewWidth - getPaddingLeft() - getPaddingRight();
        if (available <= 0 || getText() == null) {
            return;
        }
        String text = getText().toString();
        float size = maxTextSize;
        // Copies the view's paint so measuring keeps typeface and style without changing the drawn
        // size.
        measurePaint.set(getPaint());
        measurePaint.setTextSize(size);
        // Example: max 40px, text 300px wide at 40px, room 240px; the size steps down one pixel at
        // a time until the measured width fits, near 32px. It never goes below min, so long text
        // can still be wider than the room.
        while (size > minTextSize && measurePaint.measureText(text) > available) {
            size -= 1f;
            measurePaint.setTextSize(size);
        }
        if (size != getTextSize()) {
            // Calls super directly so the overridden setTextSize does not reset maxTextSize to the
            // shrunk size.
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // getTextSize returns pixels, so maxTextSize is in pixels whatever unit the caller used.
        maxTextSize = getTextSize();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refit(getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            refit(w);
        }
    }
}
