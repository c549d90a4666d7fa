/*
 * Draws a rule-of-thirds grid: two vertical and two horizontal lines, 1dp wide in translucent
 * white, across the view's full size.
 */
package com.elrovio.helpcapture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 取景框上的三分构图网格线。
 */
public class HelpSelfieGridView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HelpSelfieGridView(Context context) {
        this(context, null);
    }

    public HelpSelfieGridView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x99FFFFFF);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        for (int i = 1; i < 3; i++) {
            // Dividing by 3f keeps the fractions, so a width of 100 puts the lines at x 33.33 and
            // 66.67 rather than 33 and 66.
            canvas.drawLine(w * i / 3f, 0, w * i / 3f, h, paint);
            canvas.drawLine(0, h * i / 3f, w, h * i / 3f, paint);
        }
    }
}
