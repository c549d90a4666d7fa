/*
 * Stores a progress clamped to 0..100 and draws it as an arc running clockwise from the top over a
 * faint full ring. Every setter goes through setProgress(int), which clamps and redraws.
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
 * A ring that fills clockwise with the download progress (0..100).
 */
public class CircleDownloadProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;

    public CircleDownloadProgressView(Context context) {
        this(context, null);
    }

    public CircleDownloadProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setProgress(int progress) {
        // Values outside 0..100 are clamped, so 150 shows a full ring and -5 shows none.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setProgress(Integer progress) {
        // A null Integer counts as 0.
        setProgress(progress == null ? 0 : progress.intValue());
    }

    public void updateProgress(int progress) {
        setProgress(progress);
    }

    public void reset() {
        setProgress(0);
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a tenth of the smaller side and never under 2px; a 60px view draws a 6px
        // ring.
        float stroke = Math.max(2f, Math.min(getWidth(), getHeight()) / 10f);
        paint.setStrokeWidth(stroke);
        // Insetting by the stroke keeps the ring inside the view, since a stroke is centred on its
        // arc.
        bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(Color.argb(0x66, 0xFF, 0xFF, 0xFF));
        canvas.drawArc(bounds, 0, 360, false, paint);
        paint.setColor(Color.rgb(0xFB, 0x59, 0x86));
        // Starts at -90 degrees, which is 12 o'clock; progress 25 sweeps 90 degrees.
        canvas.drawArc(bounds, -90, 360f * progress / 100f, false, paint);
    }
}
