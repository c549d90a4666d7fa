/*
 * Fills a rounded rectangle with a mirrored pink-orange-pink gradient. While animating, each frame
 * shifts the gradient and posts another frame, so the colours slide until stopGradient clears the
 * flag.
 */
package com.elrovio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view filled with a linear gradient.
 */
public class LinearGradient extends View {
    private final android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
    private final android.graphics.RectF bounds = new android.graphics.RectF();
    private float corner;
    private float offset;
    private boolean animating;

    public LinearGradient(Context context) {
        this(context, null);
    }

    public LinearGradient(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCorner(float corner) {
        this.corner = corner;
        invalidate();
    }

    public void setCorner(int corner) {
        setCorner((float) corner);
    }

    public void startGradient() {
        animating = true;
        invalidate();
    }

    public void stopGradient() {
        animating = false;
    }

    public void startGradientAnimation() {
        startGradient();
    }

    public void stopGradientAnimation() {
        stopGradient();
    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        float w = getWidth();
        // One gradient span is one view width, ending at offset; MIRROR tiling repeats it
        // reflected across the rest of the view.
        paint.setShader(new android.graphics.LinearGradient(offset - w, 0, offset, 0,
                new int[]{0xFFFB5986, 0xFFFFB36B, 0xFFFB5986}, null, android.graphics.Shader.TileMode.MIRROR));
        bounds.set(0, 0, w, getHeight());
        canvas.drawRoundRect(bounds, corner, corner, paint);
        if (animating && w > 0) {
            // Moves one sixtieth of the width per frame and wraps at twice the width, one full
            // mirrored period, so the wrap shows no jump; at width 300 it moves 5 px a frame and
            // wraps at 600.
            offset = (offset + w / 60f) % (2 * w);
            postInvalidateOnAnimation();
        }
    }
}
