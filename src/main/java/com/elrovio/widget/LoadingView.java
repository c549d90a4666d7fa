/*
 * Draws a 270-degree arc whose start angle advances 12 degrees per drawn frame; while the view is
 * visible, each draw posts the next one.
 */
package com.elrovio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A turning arc shown while something loads.
 */
public class LoadingView extends View {

    private static final int ROTATION_STEP = 12;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int angle;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.rgb(0xFB, 0x59, 0x86));
    }

    public void setLoadingViewColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a tenth of the shorter side and at least 2 px, and the bounds are inset by
        // it so the arc stays inside the view; a 60 px view draws a 6 px stroke.
        float stroke = Math.max(2f, Math.min(getWidth(), getHeight()) / 10f);
        paint.setStrokeWidth(stroke);
        bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        canvas.drawArc(bounds, angle, 270, false, paint);
        // A non-visible view posts no further frame, which ends the loop; 12 degrees a frame makes
        // a full turn every 30 frames.
        if (getVisibility() == VISIBLE) {
            angle = (angle + ROTATION_STEP) % 360;
            postInvalidateOnAnimation();
        }
    }
}
