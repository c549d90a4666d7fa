/*
 * Lets the user drag a stroke on the preview for a slimming edit. The major-finger down records
 * the start point in view coordinates. While the finger is down, onDrawOverlay draws the radius
 * circle at the start and a line to the finger. The major-finger up maps both points and the
 * radius through the inverse image matrix and reports them with onSlimConfirm. A start of (-1, -1)
 * means no stroke is in progress, and setSlimEnabled(false) keeps new strokes from starting.
 */
package com.elrovio.beautymain.widget.gesturewidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

/**
 * 手动瘦脸的预览：从按下处拖到抬起处，抬起时把起点、终点（图片坐标）与作用半径（图片像素）交给监听者。
 */
public class SlimImageView extends AbsWindowImageView {

    public interface OnSlimListener {
        void onSlimStart();

        void onSlimEnd();

        /**
         * @param radius 作用半径，图片像素
         */
        void onSlimConfirm(float radius, @NonNull PointF start, @NonNull PointF end);
    }

    /**
     * White outline, 2 dp wide, used for both the stroke circle and the line.
     */
    private final Paint areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSlimListener slimListener;
    private boolean slimEnabled = true;
    private boolean showSlimArea;
    private boolean showSlimAreaChangeAnim;
    /**
     * Start of the current stroke in view pixels; a negative x means no stroke is in progress.
     */
    private final PointF start = new PointF(-1, -1);
    /** 作用半径，视图像素 */
    private float slimRadius;

    public SlimImageView(Context context) {
        this(context, null);
    }

    public SlimImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default radius is 40 dp; on a screen with density 3 that is 120 view pixels.
        slimRadius = 40 * context.getResources().getDisplayMetrics().density;
        areaPaint.setStyle(Paint.Style.STROKE);
        areaPaint.setColor(Color.WHITE);
        areaPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnSlimListener(OnSlimListener listener) {
        this.slimListener = listener;
    }

    public void setSlimEnabled(boolean enabled) {
        this.slimEnabled = enabled;
    }

    /** 瘦脸区域半径；anim 为 true 时显示区域变化 */
    public void setSlimArea(float radius, boolean anim) {
        // radius is in view pixels, like the default.
        this.slimRadius = radius;
        showSlimAreaChangeAnim = anim;
        invalidate();
    }

    public void setShowSlimArea(boolean show) {
        this.showSlimArea = show;
        invalidate();
    }

    public void setShowSlimAareaChangeAnim(boolean anim) {
        this.showSlimAreaChangeAnim = anim;
    }

    public void resetView() {
        // Dropping the start point means a finger that is still down will not confirm anything on
        // its up.
        start.set(-1, -1);
        resetScale();
    }

    @Override
    public boolean onMajorFingerDown(MotionEvent event) {
        // The superclass runs first, so its touch state is already updated when the start point is
        // taken.
        boolean handled = super.onMajorFingerDown(event);
        if (slimEnabled) {
            start.set(event.getX(), event.getY());
            if (slimListener != null) {
                slimListener.onSlimStart();
            }
        }
        return handled;
    }

    @Override
    public boolean onMajorFingerUp(MotionEvent event) {
        // Read before super.onMajorFingerUp, so the value reflects the state during the stroke
        // rather than after the up is handled.
        boolean wasTouching = isTouching();
        boolean handled = super.onMajorFingerUp(event);
        if (slimEnabled && start.x >= 0) {
            if (slimListener != null) {
                slimListener.onSlimEnd();
                // Converts view pixels back to image pixels. Example: with the image shown at
                // twice its size, a 120 px radius maps to 60 image pixels.
                Matrix inverse = getImageInvertMatrix();
                float[] points = {start.x, start.y, event.getX(), event.getY()};
                inverse.mapPoints(points);
                // Only a stroke the finger still held is confirmed.
                if (wasTouching && (points[0] != points[2] || points[1] != points[3])) {
                    // A stroke whose mapped start and end are the same point is dropped, so a
                    // plain tap never confirms; onSlimEnd has still been called.
                    slimListener.onSlimConfirm(inverse.mapRadius(slimRadius),
                            new PointF(points[0], points[1]), new PointF(points[2], points[3]));
                }
            }
            // Reset even when no listener is set, so the next down starts clean.
            start.set(-1, -1);
        }
        return handled;
    }

    @Override
    protected void onDrawOverlay(Canvas canvas) {
        // While a stroke is running, the overlay follows the finger. Otherwise, with showSlimArea
        // on, a circle of the current radius is drawn in the middle of the view.
        if (isTouching() && start.x >= 0) {
            canvas.drawCircle(start.x, start.y, slimRadius, areaPaint);
            canvas.drawLine(start.x, start.y, getMajorPoint().x, getMajorPoint().y, areaPaint);
        } else if (showSlimArea) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, slimRadius, areaPaint);
        }
    }
}
