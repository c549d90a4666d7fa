/*
 * Draws a light-source marker, an outer ring plus a ring a quarter its radius, at a centre that
 * follows the finger. Touches arrive through onTouchEvent or from another view via
 * handleTouchEvent; either way DOWN and MOVE move the centre and report it to the listener as
 * fractions of the view's width and height.
 */
package com.elrovio.beautymain.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 打光的光源指示：一个可拖动的光圈，移动时回调光源位置（相对视图宽高的比例 0-1）。
 */
public class LightSourceView extends View {

    public interface LightChangeListener {
        void onLightSourceChanged(float scaleX, float scaleY);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LightChangeListener listener;
    private float centerX;
    private float centerY;
    private float radius;
    /**
     * Kept in 0..1 by setPaintAlpha and turned into 0..255 in onDraw.
     */
    private float paintAlpha = 1f;

    public LightSourceView(Context context) {
        this(context, null);
    }

    public LightSourceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        // Default radius of 30dp; setRadius or the show animation change it later.
        radius = 30 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnLightSourceChangedListener(LightChangeListener listener) {
        this.listener = listener;
    }

    public void setCenter(float x, float y) {
        this.centerX = x;
        this.centerY = y;
        invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    public void setPaintAlpha(float alpha) {
        this.paintAlpha = Math.max(0f, Math.min(1f, alpha));
        invalidate();
    }

    /** 光圈由小到大出现 */
    public void playShowAnimation() {
        // The radius at call time becomes the end value; the animator grows radius from 0 to it
        // over 300 ms.
        final float target = radius;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(300);
        animator.addUpdateListener(animation -> {
            radius = target * (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /** 由外部传入的触摸移动光源 */
    public boolean handleTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // The centre is not clamped, so reported fractions fall outside 0..1 when the finger
            // moves past an edge.
            setCenter(event.getX(), event.getY());
            if (listener != null && getWidth() > 0 && getHeight() > 0) {
                // For example a centre at (150, 400) in a 300x800 view reports (0.5, 0.5).
                listener.onLightSourceChanged(centerX / getWidth(), centerY / getHeight());
            }
            return true;
        }
        // UP is claimed without moving the centre; any other action returns false, so onTouchEvent
        // passes it to super.
        return action == MotionEvent.ACTION_UP;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return handleTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Alpha is reapplied every frame; 0.5 becomes 128.
        paint.setAlpha(Math.round(paintAlpha * 255));
        canvas.drawCircle(centerX, centerY, radius, paint);
        canvas.drawCircle(centerX, centerY, radius / 4f, paint);
    }
}
