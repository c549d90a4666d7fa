/*
 * Keeps a centre point in view coordinates and draws a ring of 12dp radius around it over the
 * image. When dragging is on, touch down and move set the point to the finger and give the
 * listener a copy. Otherwise touches go to the image view as usual.
 */
package com.elrovio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The dispersion tool's image view that takes the brush gestures: it shows the effect's centre
 * point, which the user drags when dragging is on, and reports each move to its listener.
 */
public class DispersionGestureView extends AppCompatImageView {

    public interface CenterPointChangeListener {
        void onCenterPointChanged(PointF point);
    }

    /**
     * Stays at (0,0) until initCenterPoint or a drag sets it.
     */
    private final PointF centerPoint = new PointF();
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CenterPointChangeListener centerPointChangeListener;
    /**
     * Off by default, so drags are ignored until setCanDrag(true) is called.
     */
    private boolean canDrag;
    private boolean needPromptText = true;

    public DispersionGestureView(Context context) {
        this(context, null);
    }

    public DispersionGestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pointPaint.setColor(Color.WHITE);
        pointPaint.setStyle(Paint.Style.STROKE);
        // The ring's stroke is 3dp converted to pixels.
        pointPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    public void setCenterPointChangeListener(CenterPointChangeListener listener) {
        this.centerPointChangeListener = listener;
    }

    public void setCanDrag(boolean canDrag) {
        this.canDrag = canDrag;
    }

    /** 是否显示拖动提示 */
    public void setIsNeedPromptText(boolean needPromptText) {
        this.needPromptText = needPromptText;
        invalidate();
    }

    public void initCenterPoint(float x, float y) {
        centerPoint.set(x, y);
        invalidate();
    }

    public PointF getCenterPoint() {
        // Returns a copy, so callers cannot move the stored point.
        return new PointF(centerPoint.x, centerPoint.y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canDrag) {
            return super.onTouchEvent(event);
        }
        // Uses the masked action, so secondary-pointer events fall to the default branch.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The point follows the finger with x and y unclamped, so it can lie outside the
                // view's bounds.
                centerPoint.set(event.getX(), event.getY());
                invalidate();
                if (centerPointChangeListener != null) {
                    centerPointChangeListener.onCenterPointChanged(getCenterPoint());
                }
                return true;
            default:
                // Every other action is also consumed while dragging is on, so the image view does
                // not receive up or cancel.
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 12dp in pixels; at density 3 the ring's radius is 36px.
        float radius = 12 * getResources().getDisplayMetrics().density;
        canvas.drawCircle(centerPoint.x, centerPoint.y, radius, pointPaint);
    }
}
