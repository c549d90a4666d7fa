/*
 * Zoomable, pannable image view built on two matrices. baseMatrix fits the drawable centred inside
 * the padding and is recomputed on image or size changes. userMatrix holds the pinch and pan,
 * applied in view space on top of the fit. Their product is kept in displayMatrix, set as the
 * image matrix, and exposed with its inverse so subclasses can convert between view and bitmap
 * coordinates. Detector callbacks drive the pinch, which snapshots at start, rebuilds from the
 * snapshot on each event and resets on end if zoomed out, and they also track the main finger for
 * subclasses.
 */
package com.elrovio.beautymain.widget.gesturewidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可双指缩放、平移的图片预览。图片先等比居中（基础矩阵），手势变换叠加在其上（用户矩阵）。
 * 主手指的位置（视图坐标）随触摸更新，子类可通过 onMajorPointChanged 跟踪。
 */
public class GestureImageView extends AppCompatImageView implements MultiTouchGestureDetector.OnGestureListener {

    /**
     * Upper bound of the user zoom relative to the fitted image. The lower bound during a pinch is
     * 0.5, and anything under 1 is undone when the gesture ends.
     */
    public static final float MAX_SCALE = 8f;

    /** 双指缩放开始与结束 */
    public interface OnScaleListener {
        void onGestureScaleBegin(GestureImageView view);

        void onGestureScaleEnd(GestureImageView view);
    }

    /** 长按开始与结束（如按住看原图） */
    public interface OnGestureLongClickListener {
        void onLongPressStart(GestureImageView view);

        void onLongPressEnd(GestureImageView view);
    }

    private final MultiTouchGestureDetector gestureDetector;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix userMatrix = new Matrix();
    /**
     * userMatrix as it was when the current pinch began; each gesture event rebuilds from this
     * instead of accumulating.
     */
    private final Matrix gestureStartMatrix = new Matrix();
    /**
     * baseMatrix followed by userMatrix; it matches what setImageMatrix was last given.
     */
    private final Matrix displayMatrix = new Matrix();
    /**
     * Main finger position in view coordinates, updated on down, scroll and up.
     */
    private final PointF majorPoint = new PointF();
    private OnScaleListener onScaleListener;
    private OnGestureLongClickListener longClickListener;
    private boolean gestureEnabled = true;

    public GestureImageView(Context context) {
        this(context, null);
    }

    public GestureImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With the MATRIX scale type, ImageView draws with the matrix passed to setImageMatrix
        // instead of its own fitting.
        setScaleType(ScaleType.MATRIX);
        gestureDetector = new MultiTouchGestureDetector(context, this);
    }

    public GestureImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context, attrs, defStyleAttr);
    }

    public void setOnScaleListener(OnScaleListener listener) {
        this.onScaleListener = listener;
    }

    /**
     * Overloads View's method by parameter type; it only stores this listener and does not
     * register a View.OnLongClickListener.
     */
    public void setOnLongClickListener(OnGestureLongClickListener listener) {
        this.longClickListener = listener;
    }

    public void setGestureEnabled(boolean enabled) {
        // Blocks only pinch and pan updates; the gesture start and end callbacks still run.
        this.gestureEnabled = enabled;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        updateBaseMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateBaseMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBaseMatrix();
    }

    private void updateBaseMatrix() {
        if (baseMatrix == null) {
            // 父类构造期间字段尚未初始化，尺寸确定后会在 onSizeChanged 中再次计算
            return;
        }
        Drawable drawable = getDrawable();
        baseMatrix.reset();
        if (drawable != null && getWidth() > 0 && getHeight() > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF dst = new RectF(getPaddingLeft(), getPaddingTop(),
                    getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            // E.g. a 4000 x 3000 image in a 1080 x 1920 view without padding gets scale 0.27 and a
            // vertical offset of 555. Without a sized drawable and view the base stays identity,
            // so view and bitmap coordinates coincide.
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private void applyMatrix() {
        displayMatrix.set(baseMatrix);
        // postConcat applies the user transform after the fit, so user translations are in view
        // pixels.
        displayMatrix.postConcat(userMatrix);
        setImageMatrix(displayMatrix);
        invalidate();
    }

    /** 图片（bitmap 坐标）到视图的矩阵 */
    public Matrix getDisplayMatrix() {
        // Returns a copy, so callers may modify it without affecting the view.
        return new Matrix(displayMatrix);
    }

    /** 视图坐标到图片（bitmap）坐标的矩阵 */
    public Matrix getImageInvertMatrix() {
        Matrix inverse = new Matrix();
        // If the matrix can't be inverted, invert leaves inverse as the identity.
        displayMatrix.invert(inverse);
        return inverse;
    }

    /** 图片在视图中的显示区域 */
    public RectF getImageBounds() {
        Drawable drawable = getDrawable();
        RectF rect = new RectF();
        if (drawable != null) {
            rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            displayMatrix.mapRect(rect);
        }
        return rect;
    }

    public float getCurrentScale() {
        float[] values = new float[9];
        userMatrix.getValues(values);
        // Reads only userMatrix, so 1 means the fitted size whatever the base scale is.
        return values[Matrix.MSCALE_X];
    }

    protected PointF getMajorPoint() {
        // Returns the live field rather than a copy, so it changes as the finger moves.
        return majorPoint;
    }

    /** 主手指从 source 移到 target（视图坐标） */
    protected void onMajorPointChanged(float xSource, float ySource, float xTarget, float yTarget) {
    }

    private void moveMajorPoint(float x, float y) {
        float xs = majorPoint.x;
        float ys = majorPoint.y;
        majorPoint.set(x, y);
        // The old position is passed as source, so subclasses get the segment just travelled.
        onMajorPointChanged(xs, ys, x, y);
    }

    /** 复原缩放与平移 */
    public void resetScale() {
        userMatrix.reset();
        applyMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        gestureDetector.onTouchEvent(event);
        // Consumes every event while enabled, so the detector keeps receiving the whole gesture.
        return true;
    }

    @Override
    public boolean onMajorFingerDown(MotionEvent event) {
        majorPoint.set(event.getX(), event.getY());
        // Source equals target on down, marking the start of a new track.
        onMajorPointChanged(event.getX(), event.getY(), event.getX(), event.getY());
        return true;
    }

    @Override
    public boolean onMinorFingerDown(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onGestureStart(MultiTouchGestureDetector detector) {
        gestureStartMatrix.set(userMatrix);
        if (onScaleListener != null) {
            onScaleListener.onGestureScaleBegin(this);
        }
        return true;
    }

    @Override
    public boolean onGestureEvent(MultiTouchGestureDetector detector) {
        if (!gestureEnabled) {
            return false;
        }
        float[] values = new float[9];
        gestureStartMatrix.getValues(values);
        float startScale = values[Matrix.MSCALE_X];
        // Clamps the total scale (startScale times scale) to [0.5, MAX_SCALE]: starting at 2 with
        // detector scale 5 gives 4, for a total of 8.
        float scale = Math.max(0.5f / startScale, Math.min(MAX_SCALE / startScale, detector.getScale()));
        userMatrix.set(gestureStartMatrix);
        // Scaling about the focus minus the translation and then translating applies the pan after
        // the zoom, in view space.
        userMatrix.postScale(scale, scale, detector.getFocusX() - detector.getTranslationX(),
                detector.getFocusY() - detector.getTranslationY());
        userMatrix.postTranslate(detector.getTranslationX(), detector.getTranslationY());
        applyMatrix();
        return true;
    }

    @Override
    public void onGestureEnd(MultiTouchGestureDetector detector) {
        // Zooming out below the fitted size snaps back and drops any pan as well.
        if (getCurrentScale() < 1f) {
            resetScale();
        }
        if (onScaleListener != null) {
            onScaleListener.onGestureScaleEnd(this);
        }
    }

    @Override
    public void onLongPress(MotionEvent event) {
        if (longClickListener != null) {
            longClickListener.onLongPressStart(this);
        }
    }

    @Override
    public boolean onLongPressUp(MotionEvent event) {
        if (longClickListener != null) {
            longClickListener.onLongPressEnd(this);
            // Reports the up as handled only when a listener got the end callback.
            return true;
        }
        return false;
    }

    @Override
    public boolean onMajorScroll(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY) {
        moveMajorPoint(event2.getX(), event2.getY());
        return true;
    }

    @Override
    public boolean onMajorFingerUp(MotionEvent event) {
        moveMajorPoint(event.getX(), event.getY());
        return true;
    }

    @Override
    public boolean onMinorFingerUp(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onFlingFromLeftToRight(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onFlingFromTopToBottom(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onFlingFromRightToLeft(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onFlingFromBottomToTop(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onTap(MotionEvent event1, MotionEvent event2) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent event) {
    }

    @Override
    public void onSingleTap(MotionEvent event1, MotionEvent event2) {
        // Single taps go to the standard click listener through performClick.
        performClick();
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event, MotionEvent event2, MotionEvent event3) {
        // A double tap restores the fitted view.
        resetScale();
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY) {
        return false;
    }
}
