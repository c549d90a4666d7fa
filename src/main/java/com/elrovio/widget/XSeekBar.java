/*
 * Draws and drives a horizontal value slider: a thin track, a filled segment from a zero point to
 * the thumb, an optional default-value dot and a round thumb, all placed between left() and
 * right(). Touch turns the finger's x into a value through valueAt, stores it in progress and fans
 * it out to many same-purpose listener callbacks. setProgress changes the value from code. Drawing
 * maps progress back to x through thumbX, so min, max and progress share one linear mapping, and
 * changing min or max re-clamps progress through setProgress.
 */
package com.elrovio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.renvozo.library.util.display.DensityUtils;

/**
 * 美颜参数滑杆：横向轨道、已选部分和圆形滑块，可从中点双向调节（min 为负）。
 * The listener reports the value and the thumb's x centre when the touch starts, while it moves and
 * when it ends.
 */
public class XSeekBar extends View {

    /** Offsets (px) callers use to place their value bubbles above the bar. */
    public static final int TIP_OFFSET = -DensityUtils.dpToPx(40);
    /**
     * Each tip, bubble, popup and label offset equals TIP_OFFSET, -40dp, so all of them move
     * together.
     */
    public static final int TIP_OFFSET_Y = TIP_OFFSET;
    public static final int BUBBLE_OFFSET = TIP_OFFSET;
    public static final int POPUP_OFFSET = TIP_OFFSET;
    public static final int POPUP_OFFSET_Y = TIP_OFFSET;
    public static final int LABEL_OFFSET = TIP_OFFSET;
    public static final int THUMB_TIP_OFFSET = TIP_OFFSET;
    /**
     * Negative, so it lifts by 8dp.
     */
    public static final int THUMB_OFFSET_Y = -DensityUtils.dpToPx(8);
    /**
     * 16dp; TRACK_TOP_OFFSET uses the same value.
     */
    public static final int TRACK_OFFSET = DensityUtils.dpToPx(16);
    public static final int TRACK_TOP_OFFSET = TRACK_OFFSET;

    /**
     * Progress callbacks. Implementations override the ones they need; the bar calls each group:
     * touch start, every move, touch end.
     */
    public interface OnProgressChangeListener {
        // touch start
        default void onStartTracking(int progress, float x) { }
        /**
         * All five start methods receive the same arguments and are called back to back on
         * ACTION_DOWN, so overriding more than one repeats the same work.
         */
        default void onStartTrackingTouch(int progress, float x) { }
        default void onProgressStart(int progress, float x) { }
        default void onTouchStart(int progress, float x) { }
        default void onTrackingStart(int progress, float x) { }

        // every change
        default void onProgressChanged(int progress, float x, boolean fromUser) { }
        /**
         * setProgress(value, true) calls only onProgressChanged and onProgressChange from this
         * group. The touch path calls all four, with fromUser true.
         */
        default void onProgressChange(int progress, float x, boolean fromUser) { }
        default void onProgressUpdated(int progress, float x, boolean fromUser) { }
        default void onProgressSet(int progress, float x, boolean fromUser) { }

        // thumb moves under the finger
        default void onPositionChanged(int progress, float x) { }
        default void onPositionChange(int progress, float x) { }
        /**
         * Overloads the three-argument onProgressChanged, and both are called on each touch
         * change.
         */
        default void onProgressChanged(int progress, float x) { }
        default void onProgressMove(int progress, float x) { }
        default void onProgressMoving(int progress, float x) { }
        default void onProgressShow(int progress, float x) { }
        default void onValueChanged(int progress, float x) { }
        default void onTracking(int progress, float x) { }
        default void onThumbMove(int progress, float x) { }

        // touch end
        default void onStopTracking(int progress, float x, boolean fromUser) { }
        /**
         * The touch-end methods run once on ACTION_UP or ACTION_CANCEL, and a cancel also reports
         * fromUser true.
         */
        default void onStopTracking(int progress, float x) { }
        default void onStopTrackingTouch(int progress, float x, boolean fromUser) { }
        default void onProgressEnd(int progress, float x, boolean fromUser) { }
        default void onProgressStop(int progress, float x, boolean fromUser) { }
        default void onProgressIdle(int progress, float x, boolean fromUser) { }
        default void onProgressCommit(int progress, float x, boolean fromUser) { }
        default void onTrackingStop(int progress, float x, boolean fromUser) { }
        default void onTouchStop(int progress, float x, boolean fromUser) { }
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A 2dp track and a 9dp thumb radius, converted to pixels once when the view is created.
     */
    private final float trackHeight = DensityUtils.dpToPxFloat(2);
    private final float thumbRadius = DensityUtils.dpToPxFloat(9);

    /**
     * Negative means unset. onDraw then derives the zero point from min and max.
     */
    private float centerPointPercent = -1f;
    /**
     * A negative value means no default dot is drawn.
     */
    private float defaultPosition = -1f;
    private boolean showStroke;
    /**
     * Default range is 0..100. setMin and setMax re-clamp progress to the new bounds.
     */
    private int min = 0;
    private int max = 100;
    /**
     * Code changes go through setProgress, which clamps. Touch changes come from valueAt, which
     * clamps the fraction to 0..1.
     */
    private int progress;
    private int defaultProgress;
    private boolean centerPoint;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL.
     */
    private boolean tracking;
    private OnProgressChangeListener listener;

    public XSeekBar(Context context) {
        this(context, null);
    }

    public XSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(0x66FFFFFF);
        progressPaint.setColor(0xFFFB5986);
        thumbPaint.setColor(Color.WHITE);
        // The minimum height fits the 18dp thumb diameter plus 8dp, 26dp in all.
        setMinimumHeight((int) (thumbRadius * 2 + DensityUtils.dpToPx(8)));
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
        // Re-clamps the current progress to the new range without notifying the listener.
        setProgress(progress);
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
        setProgress(progress);
    }

    /** With a negative min the bar fills from its middle: the zero point is the centre. */
    public void setCenterPoint(boolean centerPoint) {
        this.centerPoint = centerPoint;
        invalidate();
    }

    public void setDefaultProgress(int defaultProgress) {
        this.defaultProgress = defaultProgress;
        invalidate();
    }

    public int getDefaultProgress() {
        return defaultProgress;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int value) {
        setProgress(value, false);
    }

    public void setProgress(int value, boolean notify) {
        // Clamps the value. With min -50 and max 50, setProgress(80) stores 50.
        int p = Math.max(min, Math.min(max, value));
        // Computed before the assignment, so setting the same value again sends no callback.
        boolean changed = p != progress;
        progress = p;
        invalidate();
        if (notify && changed && listener != null) {
            // fromUser false marks a change made from code. Only these two change callbacks fire,
            // not the rest of the move group.
            listener.onProgressChanged(progress, thumbX(), false);
            listener.onProgressChange(progress, thumbX(), false);
        }
    }

    public void setMinProgress(int min) {
        setMin(min);
    }

    public void setMaxProgress(int max) {
        setMax(max);
    }

    public int getMinProgress() {
        return min;
    }

    public int getMaxProgress() {
        return max;
    }

    public void setEnableCenterPoint(boolean enable) {
        setCenterPoint(enable);
    }

    /** Where the zero point sits along the bar (0..1); the fill starts there. */
    public void setCenterPointPercent(float percent) {
        // Used only while center point is on. onDraw ignores a negative value.
        centerPointPercent = percent;
        invalidate();
    }

    /** A mark for the default value, as a fraction of the bar (0..1); negative hides it. */
    public void setDefaultPosition(float position) {
        defaultPosition = position;
        invalidate();
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setEnableStroke(boolean enable) {
        showStroke = enable;
        invalidate();
    }

    /** The thumb's drawn bounds. */
    public android.graphics.drawable.Drawable getSeekBarThumb() {
        // Builds a new drawable on each call, bounded by a square of side 2*thumbRadius around the
        // current thumb centre. onDraw doesn't use it; the thumb is drawn as a circle.
        android.graphics.drawable.ShapeDrawable thumb = new android.graphics.drawable.ShapeDrawable(new android.graphics.drawable.shapes.OvalShape());
        float cy = getHeight() / 2f;
        float x = thumbX();
        thumb.setBounds((int) (x - thumbRadius), (int) (cy - thumbRadius), (int) (x + thumbRadius), (int) (cy + thumbRadius));
        return thumb;
    }

    public boolean isTracking() {
        return tracking;
    }

    private float left() {
        // Inset by the thumb radius so the thumb circle stays inside the padding at either end.
        return getPaddingLeft() + thumbRadius;
    }

    private float right() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    /** The x of the thumb's centre. */
    public float thumbX() {
        // The range is floored at 1 so equal min and max don't divide by zero. Example: min -50,
        // max 50, progress 0 on a 200px span puts x at left()+100.
        float range = Math.max(1, max - min);
        return left() + (right() - left()) * (progress - min) / range;
    }

    public float getThumbCenterX() {
        return thumbX();
    }

    private int valueAt(float x) {
        // The width is floored at 1px, and the fraction is clamped so touches past either end give
        // min or max. Example: min 0, max 100, a touch a quarter of the way along gives
        // round(25.0) = 25.
        float width = Math.max(1f, right() - left());
        float f = Math.max(0f, Math.min(1f, (x - left()) / width));
        return Math.round(min + f * (max - min));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        canvas.drawRect(left(), cy - trackHeight / 2, right(), cy + trackHeight / 2, trackPaint);
        float zero;
        // The zero point is chosen in this order: the explicit percent when center point is on,
        // else the position of value 0 when center point is on or min is negative, else the left
        // end. Example: min -100, max 100 puts zero at the middle.
        if (centerPoint && centerPointPercent >= 0) {
            zero = left() + (right() - left()) * centerPointPercent;
        } else if (centerPoint || min < 0) {
            zero = left() + (right() - left()) * (0 - min) / (float) Math.max(1, max - min);
        } else {
            zero = left();
        }
        float x = thumbX();
        // Taking min and max of the two ends lets the fill grow leftward when the thumb is below
        // zero.
        canvas.drawRect(Math.min(zero, x), cy - trackHeight / 2, Math.max(zero, x), cy + trackHeight / 2, progressPaint);
        if (defaultPosition >= 0) {
            // The default dot's radius is 1.5 times the track height, 3dp.
            canvas.drawCircle(left() + (right() - left()) * defaultPosition, cy, trackHeight * 1.5f, progressPaint);
        }
        if (showStroke) {
            // A circle 1px larger than the thumb, in the track colour, drawn first so it rings the
            // thumb.
            canvas.drawCircle(x, cy, thumbRadius + 1, trackPaint);
        }
        canvas.drawCircle(x, cy, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar returns false, so the touch is not consumed.
        if (!isEnabled()) {
            return false;
        }
        // Computed for every action, before the switch.
        int value = valueAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                tracking = true;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the drag once it starts.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Jumps straight to the touched value instead of dragging from the old position.
                progress = value;
                invalidate();
                if (listener != null) {
                    float x = thumbX();
                    listener.onStartTracking(progress, x);
                    listener.onStartTrackingTouch(progress, x);
                    listener.onProgressStart(progress, x);
                    listener.onTouchStart(progress, x);
                    listener.onTrackingStart(progress, x);
                    // Runs after the start callbacks, so listeners see a start and then a change
                    // for the same value.
                    notifyMove(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // A move that rounds to the same value is ignored, so move callbacks fire only
                // when the value changes.
                if (value != progress) {
                    progress = value;
                    invalidate();
                    notifyMove(true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                // The final value comes from the up or cancel x. The move group is not called
                // here.
                progress = value;
                invalidate();
                if (listener != null) {
                    float x = thumbX();
                    listener.onStopTracking(progress, x, true);
                    listener.onStopTracking(progress, x);
                    listener.onStopTrackingTouch(progress, x, true);
                    listener.onProgressEnd(progress, x, true);
                    listener.onProgressStop(progress, x, true);
                    listener.onProgressIdle(progress, x, true);
                    listener.onProgressCommit(progress, x, true);
                    listener.onTrackingStop(progress, x, true);
                    listener.onTouchStop(progress, x, true);
                }
                // Also reached on ACTION_CANCEL, so click handling runs for cancelled gestures
                // too.
                performClick();
                return true;
            default:
                // Other actions, such as extra pointers, go to View's default handling.
                return super.onTouchEvent(event);
        }
    }

    private void notifyMove(boolean fromUser) {
        // Also covers ACTION_MOVE, which calls this without checking the listener itself.
        if (listener == null) {
            return;
        }
        float x = thumbX();
        listener.onProgressChanged(progress, x, fromUser);
        listener.onProgressChange(progress, x, fromUser);
        listener.onProgressUpdated(progress, x, fromUser);
        listener.onProgressSet(progress, x, fromUser);
        listener.onPositionChanged(progress, x);
        listener.onPositionChange(progress, x);
        listener.onProgressChanged(progress, x);
        listener.onProgressMove(progress, x);
        listener.onProgressMoving(progress, x);
        listener.onProgressShow(progress, x);
        listener.onValueChanged(progress, x);
        listener.onTracking(progress, x);
        listener.onThumbMove(progress, x);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
