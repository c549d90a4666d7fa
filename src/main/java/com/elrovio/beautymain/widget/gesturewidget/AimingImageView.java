/*
 * Tap-to-aim preview: a finger down places an aim circle at the touch point in view coordinates,
 * and the circle follows the finger while isTouching and isMoveSensitive both hold. On finger up
 * the point and radius are mapped through the inverse display matrix into bitmap coordinates and
 * passed to OnAimingListener. aimPoint is shared between the touch callbacks and onDrawOverlay,
 * and (-1, -1) means no aim is in progress. Listeners get onAimingStart on down, then on up
 * onAimingConfirm (only if a touch was active) followed by onAimingEnd.
 */
package com.elrovio.beautymain.widget.gesturewidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 点选工具的预览（祛痘、放大眼睛）：手指处显示瞄准圈，抬起时把圆心（图片坐标）与半径（图片像素）交给监听者。
 */
public class AimingImageView extends AbsWindowImageView {

    /** 自定义瞄准圈的外观；返回 true 表示已画好，不再画默认的圈 */
    public interface AimPointAppearanceDrawer {
        boolean drawAimPoint(@NonNull Canvas canvas, @NonNull Paint paint, int color, float radius, float strokeWidth, float centerX, float centerY);
    }

    /** 与 AimPointAppearanceDrawer 相同 */
    public interface CustomAimPointAppearanceDrawer extends AimPointAppearanceDrawer {
    }

    public interface OnAimingListener {
        void onAimingStart();

        void onAimingEnd();

        /**
         * @param preview 当前显示的图片
         * @param point   圆心，图片坐标
         * @param radius  半径，图片像素
         */
        void onAimingConfirm(@Nullable Bitmap preview, @NonNull PointF point, float radius);
    }

    private final Paint aimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AimPointAppearanceDrawer appearanceDrawer;
    private OnAimingListener aimingListener;
    private boolean aimingEnabled = true;
    private boolean showAimPoint;
    private boolean showAimPointChangeAnim;
    /** 视图像素 */
    private float aimRadius;
    /**
     * Circle radius in view pixels drawn while no finger is down; aimRadius is used during a touch
     * and for the confirmed radius.
     */
    private float aimPointRadius;
    private Bitmap bitmap;
    /**
     * Aim centre in view coordinates. A negative x marks no active aim, and both onMajorFingerUp
     * and onDrawOverlay test for it.
     */
    private final PointF aimPoint = new PointF(-1, -1);

    public AimingImageView(Context context) {
        this(context, null);
    }

    public AimingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Default 20dp, e.g. 60 view pixels at density 3.
        aimRadius = 20 * density;
        aimPointRadius = aimRadius;
    }

    public void setOnAimingListener(OnAimingListener listener) {
        this.aimingListener = listener;
    }

    public void setCustomAimPointAppearanceDrawer(AimPointAppearanceDrawer drawer) {
        this.appearanceDrawer = drawer;
    }

    public void setAimingEnabled(boolean enabled) {
        this.aimingEnabled = enabled;
    }

    public void setShowAimPoint(boolean show) {
        this.showAimPoint = show;
        invalidate();
    }

    public void setShowAimPointChangeAnim(boolean anim) {
        this.showAimPointChangeAnim = anim;
    }

    public void setAimRadius(float radius, boolean anim) {
        this.aimRadius = radius;
        invalidate();
    }

    public void setAimPointRadius(float radius, boolean anim) {
        this.aimPointRadius = radius;
        // Passing anim = true also switches the idle circle on. False keeps showAimPoint as it
        // was, so this call never hides it.
        showAimPoint = anim || showAimPoint;
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        this.bitmap = bm;
        super.setImageBitmap(bm);
    }

    public void resetAimPoint() {
        aimPoint.set(-1, -1);
        invalidate();
    }

    public void reset() {
        resetAimPoint();
        resetScale();
    }

    @Override
    public boolean onMajorFingerDown(MotionEvent event) {
        boolean handled = super.onMajorFingerDown(event);
        if (aimingEnabled) {
            // The point stays in view coordinates and is converted to bitmap coordinates only on
            // finger up.
            aimPoint.set(event.getX(), event.getY());
            if (aimingListener != null) {
                aimingListener.onAimingStart();
            }
            invalidate();
        }
        return handled;
    }

    @Override
    protected void onMajorPointChanged(float xSource, float ySource, float xTarget, float yTarget) {
        super.onMajorPointChanged(xSource, ySource, xTarget, yTarget);
        // Follows the finger only while touching and move-sensitive; otherwise the circle stays
        // where the finger went down.
        if (aimingEnabled && isTouching() && isMoveSensitive()) {
            aimPoint.set(xTarget, yTarget);
        }
    }

    @Override
    public boolean onMajorFingerUp(MotionEvent event) {
        // Sampled before the super call, and a confirm is sent only when it was true; onAimingEnd
        // and the reset run either way.
        boolean wasTouching = isTouching();
        boolean handled = super.onMajorFingerUp(event);
        if (aimingEnabled && aimPoint.x >= 0) {
            if (wasTouching) {
                float[] point = {aimPoint.x, aimPoint.y};
                Matrix inverse = getImageInvertMatrix();
                inverse.mapPoints(point);
                // mapRadius scales the view-pixel radius by the inverse zoom, e.g. 60 view px on
                // an image shown at scale 0.27 becomes about 222 bitmap px.
                float radius = inverse.mapRadius(aimRadius);
                if (aimingListener != null) {
                    aimingListener.onAimingConfirm(bitmap, new PointF(point[0], point[1]), radius);
                }
            }
            if (aimingListener != null) {
                aimingListener.onAimingEnd();
            }
            // Clears the aim so the idle branch of onDrawOverlay applies until the next down.
            resetAimPoint();
        }
        return handled;
    }

    @Override
    protected void onDrawOverlay(Canvas canvas) {
        // With no aim point the circle is drawn at the view centre, and only while showAimPoint is
        // set, e.g. to preview a size change.
        float radius = isTouching() ? aimRadius : aimPointRadius;
        float x = aimPoint.x >= 0 ? aimPoint.x : getWidth() / 2f;
        float y = aimPoint.y >= 0 ? aimPoint.y : getHeight() / 2f;
        if (aimPoint.x < 0 && !showAimPoint) {
            return;
        }
        float stroke = 2 * getResources().getDisplayMetrics().density;
        aimPaint.setStyle(Paint.Style.STROKE);
        aimPaint.setStrokeWidth(stroke);
        aimPaint.setColor(Color.WHITE);
        // A custom drawer gets the first chance; the default white circle is drawn only when none
        // is set or it returns false.
        if (appearanceDrawer == null || !appearanceDrawer.drawAimPoint(canvas, aimPaint, Color.WHITE, radius, stroke, x, y)) {
            canvas.drawCircle(x, y, radius, aimPaint);
        }
    }
}
