/*
 * Draws three copies of a head image at growing sizes around the rectangle given to setHeadRect,
 * rotated by the given angle, with their opacities showing whether the head scale last rose or
 * fell. setHeadScale stores the scale and direction, and setHeadRect swaps in a new rectangle
 * through ThreadUtil. Both request a redraw, and onDraw recomputes every rectangle from targetRect
 * on each pass.
 */
package com.elrovio.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;
import com.elrovio.util.ThreadUtil;

public class HeadScaleView extends View {

    private Bitmap headBitmap;
    private RectF sourceRect;
    private RectF targetRect;
    private Rect bitmapRect;
    private float headRotation;
    private float headAngle;
    private Matrix matrix = new Matrix();
    private RectF scaledRect = new RectF();
    private RectF widerRect = new RectF();
    private RectF wideRect = new RectF();
    private RectF widestRect = new RectF();
    private float scaleFactor = 1.0f;
    private float previousScale = 1.0f;

    private Paint paint;

    private boolean isShrinking;

    public HeadScaleView(Context context) {
        super(context);
        initPaint();
    }

    public HeadScaleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public HeadScaleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);
        paint.setDither(true);
    }

    private void loadBitmap() {
        headBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_head_scale_1);
        bitmapRect = new Rect(0, 0, headBitmap.getWidth(), headBitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn until a rectangle has been set, and nothing again after a null one
        // replaces it.
        if (targetRect == null) {
            return;
        }

        if (headBitmap == null) {
            loadBitmap();
        }

        // The vertical factor is headRotation + 0.9 about the bottom centre, so the bottom edge
        // stays fixed. For example, with headRotation 0 a 100 px tall rect becomes 90 px, then it
        // is widened by 1.1 about its centre.
        matrix.reset();
        // 上下缩放
        matrix.postScale(1f, headRotation + 1f - 0.1f,
                (targetRect.left + targetRect.right) / 2, targetRect.bottom);
        // 左右缩放
        matrix.postScale(1.1f, 1f,
                (targetRect.left + targetRect.right) / 2, (targetRect.top + targetRect.bottom) / 2);
        matrix.mapRect(scaledRect, targetRect);

        // widerRect is scaledRect grown by 1 + 0.1 × scaleFactor, which is ×1.1 at scaleFactor 1;
        // at scaleFactor 0 all three copies match scaledRect.
        matrix.reset();

        // 更宽的绘制对象
        matrix.postScale(1f + 0.1f * scaleFactor, 1f + 0.1f * scaleFactor,
                (scaledRect.left + scaledRect.right) / 2, (scaledRect.top + scaledRect.bottom) / 2);
        matrix.mapRect(widerRect, scaledRect);

        // wideRect and widestRect both grow from widerRect, by 1.15 and 1.3 at scaleFactor 1, so
        // widest is not built from wide.
        matrix.reset();

        // 更宽的绘制对象
        matrix.postScale(1f + 0.15f * scaleFactor, 1f + 0.15f * scaleFactor,
                (scaledRect.left + widerRect.right) / 2, (scaledRect.top + scaledRect.bottom) / 2);
        matrix.mapRect(wideRect, widerRect);

        matrix.reset();

        // 更宽的绘制对象
        matrix.postScale(1f + 0.3f * scaleFactor, 1f + 0.3f * scaleFactor,
                (scaledRect.left + widerRect.right) / 2, (scaledRect.top + scaledRect.bottom) / 2);
        matrix.mapRect(widestRect, widerRect);

        // Only the rotation about the target centre goes into the canvas matrix, because the
        // scales above are already applied to the three rectangles.
        matrix.reset();

        // 旋转
        matrix.postRotate(headAngle, (targetRect.left + targetRect.right) / 2,
                (targetRect.top + targetRect.bottom) / 2);

        canvas.save();
        canvas.concat(matrix);

        // While shrinking, alphas run 76, 153, 255 from the smallest copy to the largest;
        // otherwise they run 255, 153, 76.
        if (isShrinking) {
            paint.setAlpha(76);
        } else {
            paint.setAlpha(255);
        }

        // 绘制脸1
        canvas.drawBitmap(headBitmap, bitmapRect, widerRect, paint);


        paint.setAlpha(153);
        // 绘制脸2
        canvas.drawBitmap(headBitmap, bitmapRect, wideRect, paint);


        if (isShrinking) {
            paint.setAlpha(255);
        } else {
            paint.setAlpha(76);
        }
        // 绘制脸3
        canvas.drawBitmap(headBitmap, bitmapRect, widestRect, paint);

        canvas.restore();
    }

    /**
     * The direction changes only when the stored value moves. For example, 0.2 then 0.1 stores 0.8
     * then 0.9, so isShrinking becomes true; an equal value keeps the previous direction.
     */
    public void setHeadScale(float scaleFactor) {
        previousScale = this.scaleFactor;
        this.scaleFactor = 1.0f - scaleFactor;

        if (previousScale < this.scaleFactor) {
            isShrinking = true;
        }

        if (previousScale > this.scaleFactor) {
            isShrinking = false;
        }

        invalidate();
    }

    public void setHeadRect(RectF rect, float rotation, float angle) {
        // sourceRect takes the previous targetRect only inside the posted task, so it stays null
        // until a second rect has been applied, and a null rect sent before then is ignored.
        if (sourceRect == null && rect == null) {
            return;
        }

        // The fields change inside the ThreadUtil task, and postInvalidate lets the redraw request
        // come from a thread other than the UI thread.
        ThreadUtil.post(() -> {
            headRotation = rotation;
            headAngle = angle;
            sourceRect = targetRect;
            targetRect = rect;
            postInvalidate();
        });
    }
}
