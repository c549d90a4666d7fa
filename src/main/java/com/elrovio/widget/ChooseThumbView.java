/*
 * Turns horizontal touches into a ratio of the padded width, clamped to 0..1. Down and move store
 * that ratio as the thumb's free spot and send it to six float callbacks. Up or cancel rounds it
 * to one of five positions, moves the thumb there, and sends the index to seven int callbacks and
 * then onStop. onDraw paints five growing circles with the current one highlighted, then the thumb
 * on top.
 */
package com.elrovio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Pen-size picker: a row of five circles of growing size with a thumb that the user drags. While the thumb
 * moves the listener hears the ratio 0..1; on release it snaps to the nearest circle and the listener hears
 * its index (0..4), then onStop.
 */
public class ChooseThumbView extends View {

    /** Number of snap positions. */
    private static final int POSITIONS = 5;

    /**
     * The screens name the same two events in several ways; each hears the name it implements.
     * A move reports the ratio 0..1, a snap the position 0..4.
     */
    public interface ChooseThumbListener {
        /**
         * These six receive the raw ratio. Each defaults to doing nothing, so an implementer
         * overrides only the ones it needs.
         */
        default void onThumbMoved(float progress) {}
        default void onPositionChanged(float progress) {}
        default void onSizeChanged(float sizeRatio) {}
        default void onValueChanged(float value) {}
        default void onThumbSizeChanged(float radius) {}
        default void onThumbChanged(float percent) {}

        /**
         * These seven receive the snapped index 0..4 after release.
         */
        default void onPositionChecked(int index) {}
        default void onPositionSelected(int position) {}
        /**
         * The onPositionChanged and onThumbChanged overloads differ only by a float versus an int
         * argument.
         */
        default void onPositionChanged(int position) {}
        default void onIndexChanged(int position) {}
        default void onThumbIndexChanged(int index) {}
        default void onThumbStep(int step) {}
        default void onThumbChanged(int position) {}

        /**
         * The only required method, called last on every release or cancel.
         */
        void onStop();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ChooseThumbListener listener;
    /**
     * Starts at position 1, which puts the thumb at ratio 0.25.
     */
    private int position = 1;
    private float thumbRatio = position / (float) (POSITIONS - 1);
    private boolean viewEnable = true;

    public ChooseThumbView(Context context) {
        this(context, null);
    }

    public ChooseThumbView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedPositionListener(ChooseThumbListener listener) {
        this.listener = listener;
    }

    /** Moves the thumb to a snap position without telling the listener. */
    public void setmPosition(int position) {
        // Out-of-range positions are clamped, so -1 becomes 0 and 7 becomes 4.
        this.position = Math.max(0, Math.min(POSITIONS - 1, position));
        thumbRatio = this.position / (float) (POSITIONS - 1);
        invalidate();
    }

    public void setViewEnable(boolean enable) {
        viewEnable = enable;
        setAlpha(enable ? 1f : 0.4f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view, or one with no width inside its padding, passes touches on; this also
        // avoids dividing by zero below.
        if (!viewEnable || getWidth() <= getPaddingLeft() + getPaddingRight()) {
            return false;
        }
        float usable = getWidth() - getPaddingLeft() - getPaddingRight();
        // Example: padding 10, width 210 and x 60 give (60-10)/200 = 0.25; touches outside the bar
        // clamp to 0 or 1.
        float ratio = Math.max(0f, Math.min(1f, (event.getX() - getPaddingLeft()) / usable));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                thumbRatio = ratio;
                if (listener != null) {
                    listener.onThumbMoved(ratio);
                    listener.onPositionChanged(ratio);
                    listener.onSizeChanged(ratio);
                    listener.onValueChanged(ratio);
                    listener.onThumbSizeChanged(ratio);
                    listener.onThumbChanged(ratio);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Rounds to the nearest of five evenly spaced steps: ratio 0.6 gives 2.4 and
                // position 2, while ratio 0.63 gives 2.52 and position 3.
                setmPosition(Math.round(ratio * (POSITIONS - 1)));
                if (listener != null) {
                    listener.onPositionChecked(position);
                    listener.onPositionSelected(position);
                    listener.onPositionChanged(position);
                    listener.onIndexChanged(position);
                    listener.onThumbIndexChanged(position);
                    listener.onThumbStep(position);
                    listener.onThumbChanged(position);
                    // The listener calls come after setmPosition, so position already holds the
                    // snapped value.
                    listener.onStop();
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float usable = getWidth() - getPaddingLeft() - getPaddingRight();
        float cy = getHeight() / 2f;
        // The largest radius fits within half the height and a tenth of the usable width, so
        // neighbouring circles do not overlap.
        float maxRadius = Math.min(cy, usable / (POSITIONS * 2f));
        for (int i = 0; i < POSITIONS; i++) {
            float cx = getPaddingLeft() + usable * i / (POSITIONS - 1);
            paint.setColor(i == position ? Color.rgb(0xFB, 0x59, 0x86) : Color.LTGRAY);
            // Radii run from 2/6 to 6/6 of maxRadius for positions 0 to 4.
            canvas.drawCircle(cx, cy, maxRadius * (i + 2) / (POSITIONS + 1), paint);
        }
        paint.setColor(Color.WHITE);
        // The thumb follows thumbRatio rather than position, so it tracks the finger during a
        // drag.
        canvas.drawCircle(getPaddingLeft() + usable * thumbRatio, cy, maxRadius / 2f, paint);
    }
}
