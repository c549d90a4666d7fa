/*
 * Horizontal slider drawing a grey track and a coloured bar ending at a knob; progress is an int
 * kept in [min, max] and mapped linearly across the padded width. With mirror on, the bar starts
 * at the track's midpoint and extends left or right to the knob. Touches map x to a progress
 * value, notify the listener only when the value changes, and bracket each gesture with start and
 * stop callbacks.
 */
package com.elrovio.beautymain.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 可从中点双向调节的进度条（如亮度 -100..100）：configure 设范围、初值与是否以中点为起点。
 */
public class MirrorSeekBar extends View {

    public interface OnMirrorSeekBarTouchListener {
        void onStartTouch(MirrorSeekBar seekBar);

        void onProgressChanged(MirrorSeekBar seekBar, int progress);

        void onStopTouch(MirrorSeekBar seekBar, int progress);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnMirrorSeekBarTouchListener listener;
    private int min = 0;
    private int max = 100;
    private int progress;
    private boolean mirror;

    public MirrorSeekBar(Context context) {
        this(context, null);
    }

    public MirrorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(2 * density);
        progressPaint.setColor(Color.rgb(251, 89, 134));
        progressPaint.setStrokeWidth(2 * density);
    }

    public void setOnMirrorSeekBarTouchListener(OnMirrorSeekBarTouchListener listener) {
        this.listener = listener;
    }

    /**
     * @param mirror 进度从中点向两侧显示
     */
    public void configure(int min, int max, int progress, boolean mirror) {
        this.min = min;
        // max is forced above min so the range never drops to zero, e.g. configure(5, 5, ...)
        // makes max 6.
        this.max = Math.max(max, min + 1);
        this.mirror = mirror;
        // The initial progress is clamped into the new range.
        setProgress(progress);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = Math.max(min, Math.min(max, progress));
        invalidate();
    }

    private int progressAt(float x) {
        // Example: no padding, width 200, range -100..100, x 150 gives ratio 0.75 and progress 50;
        // Math.max(1, ...) keeps the divisor positive when padding fills the width.
        float ratio = Math.max(0f, Math.min(1f, (x - getPaddingLeft()) / Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight())));
        return Math.round(min + ratio * (max - min));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar refuses the whole gesture, so no callbacks fire.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onStartTouch(this);
                }
                // fall through
            case MotionEvent.ACTION_MOVE:
                // DOWN arrives here too, so a tap jumps the knob to the finger; an unchanged value
                // fires no callback.
                int value = progressAt(event.getX());
                if (value != progress) {
                    setProgress(value);
                    if (listener != null) {
                        listener.onProgressChanged(this, progress);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            // CANCEL also reports stop, with the last progress.
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTouch(this, progress);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float y = getHeight() / 2f;
        canvas.drawLine(left, y, right, y, trackPaint);
        // Example: left 0, right 200, range -100..100, progress 50 puts the knob at 150.
        float x = left + (progress - min) / (float) (max - min) * (right - left);
        // With mirror, progress 0 in -100..100 sits at the midpoint, so the bar has zero length.
        float start = mirror ? (left + right) / 2f : left;
        canvas.drawLine(start, y, x, y, progressPaint);
        canvas.drawCircle(x, y, getHeight() / 4f, progressPaint);
    }
}
