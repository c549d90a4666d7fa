/*
 * Row of five dots of growing radius; a touch picks the dot under the finger by splitting the
 * width into equal cells and reports the choice as (index + 1) / 5. Both listener kinds can be
 * attached at once, and each receives start, value changes during the drag, the final value and
 * stop, in that order. The setSizeChooseListener overloads choose the field by argument type, and
 * setSizeChangeListener sets the same field as the OnSizeChooseListener overload.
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
 * 画笔大小选择：一排由小到大的圆点，点按或拖动选中其一，回调对应的大小（0-1）。
 */
public class SizeChooseView extends View {

    public interface OnSizeChooseListener {
        void onStart();

        void onSizeChanged(float value);

        void onSizeSelected(float value);

        /** 手指抬起，在 onSizeSelected 之后 */
        void onStop();
    }

    /** 拖动中回调 onSizeChanging，抬起时 onSizeChanged */
    public interface SizeChangeListener {
        void onStart();

        void onSizeChanging(float value);

        void onSizeChanged(float value);

        void onStop();
    }

    /**
     * Drives cell width, index clamping, the reported value and dot radii.
     */
    private static final int COUNT = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSizeChooseListener listener;
    private SizeChangeListener changeListener;
    /**
     * Starts on the middle dot, value 0.6.
     */
    private int selectedPosition = 2;
    /**
     * Independent of isEnabled: when false, touches are refused and the view is drawn at 40%
     * alpha.
     */
    private boolean viewEnable = true;

    public SizeChooseView(Context context) {
        this(context, null);
    }

    public SizeChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSizeChooseListener(OnSizeChooseListener listener) {
        this.listener = listener;
    }

    public void setSizeChangeListener(OnSizeChooseListener listener) {
        this.listener = listener;
    }

    public void setSizeChooseListener(SizeChangeListener listener) {
        this.changeListener = listener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        // Out-of-range positions are clamped to 0..4.
        this.selectedPosition = Math.max(0, Math.min(COUNT - 1, position));
        invalidate();
    }

    /** 当前选中的大小（0-1） */
    public float getSelectedValue() {
        // Index 0 gives 0.2 and index 4 gives 1.0, so the value is never 0.
        return (selectedPosition + 1) / (float) COUNT;
    }

    public void setViewEnable(boolean enable) {
        this.viewEnable = enable;
        setAlpha(enable ? 1f : 0.4f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The zero-width check also keeps the cell division below from dividing by zero.
        if (!viewEnable || getWidth() == 0) {
            return false;
        }
        // Example: width 500 makes cells 100 wide, so x 230 picks index 2; x below 0 or past the
        // end is clamped.
        int position = Math.max(0, Math.min(COUNT - 1, (int) (event.getX() / (getWidth() / (float) COUNT))));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onStart();
                }
                if (changeListener != null) {
                    changeListener.onStart();
                }
                // fall through
            case MotionEvent.ACTION_MOVE:
                // During a drag the callbacks fire only when the finger crosses into another cell.
                if (position != selectedPosition) {
                    setSelectedPosition(position);
                    if (listener != null) {
                        listener.onSizeChanged(getSelectedValue());
                    }
                    if (changeListener != null) {
                        changeListener.onSizeChanging(getSelectedValue());
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                // UP always fires the final-value and stop callbacks, even when the selection did
                // not change.
                setSelectedPosition(position);
                if (listener != null) {
                    listener.onSizeSelected(getSelectedValue());
                    listener.onStop();
                }
                if (changeListener != null) {
                    changeListener.onSizeChanged(getSelectedValue());
                    changeListener.onStop();
                }
                // Reports the tap as a click for accessibility services and click listeners.
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // CANCEL sends stop without a final value.
                if (listener != null) {
                    listener.onStop();
                }
                if (changeListener != null) {
                    changeListener.onStop();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) COUNT;
        // The largest dot's radius is 80% of half the smaller of cell width and view height.
        float maxRadius = Math.min(cell, getHeight()) / 2f * 0.8f;
        for (int i = 0; i < COUNT; i++) {
            paint.setColor(i == selectedPosition ? Color.rgb(251, 89, 134) : Color.GRAY);
            // Radii grow linearly: dot i gets (i + 1)/5 of the largest radius.
            canvas.drawCircle(cell * (i + 0.5f), getHeight() / 2f, maxRadius * (i + 1) / COUNT, paint);
        }
    }
}
