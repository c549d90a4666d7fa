/*
 * Draws a translucent white brush circle that follows the finger during a stroke, clipped to the
 * on-screen area of the fitted image, or a centred preview circle after a pen-size change.
 * startStroke and moveStroke also map each touch through imageInvertMatrix into coordinates
 * relative to the fitted image's top-left corner and build a smoothed touchPath from them. The
 * image ratio, scale and offset setters, together with size changes, recompute fitWidth, fitHeight
 * and clipRect, which onDraw uses as its clip. fadeOut fades both paints to transparent over 500
 * ms, then hides the circle and restores the paints' alpha.
 */
package com.elrovio.beautymain.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.renvozo.library.util.display.DensityUtils;

/**
 * 显示放大效果的视图
 */
public class UpShowView extends View {

    /**
     * True while a stroke circle is drawn at the touch point; it is mutually exclusive with
     * centerCircleVisible in every setter here.
     */
    private boolean strokeActive = false;
    private boolean centerCircleVisible = false;


    /**
     * Circle radius in pixels, converted from dp; onDraw uses it directly, while penPaint's width
     * divides it by imageScale.
     */
    protected float penRadius;

    //圆点的描边画笔。
    private Paint strokePaint;

    //填充的画笔。
    private Paint fillPaint;

    //当前触摸点的坐标值。
    private float touchX, touchY;

    protected Path touchPath;
    protected Paint penPaint;


    protected Matrix displayMatrix = new Matrix();

    protected Matrix imageInvertMatrix = new Matrix();
    protected Path outlinePath;


    /**
     * Previous and current touch points after inverse mapping and offsetting, so both are relative
     * to the fitted image rather than to the view.
     */
    float[] lastPoint = new float[2];
    float[] currentPoint = new float[2];

    private Rect magnifierRect = new Rect();
    private float magnifierOffsetX = 0;
    private float magnifierOffsetY = 0;
    private boolean showMagnifierPath = true;
    protected float offsetRatioX = 0f;
    protected float offsetRatioY = 0f;

    private float imageRatio = 0.0f;

    protected float imageScale = 1.0f;
    protected Rect clipRect = new Rect();//显示的Bitmap

    protected float fitHeight = 0.0f;
    protected float fitWidth = 0.0f;

    private ValueAnimator fadeAnimator;

    public UpShowView(Context context) {
        super(context);
        initPaints();
    }

    public UpShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public UpShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * 重新计算原点动画显示区域
     */
    private void updateClipRect() {
        // Centres a fitWidth by fitHeight box scaled by imageScale and shifts it by half the
        // offset ratio times the view size. For a 1000x800 view with a 1000x500 fit, scale 1 and
        // offset 0, this gives (0,150)-(1000,650); an offsetRatioX of 0.2 moves it 100 px right.
        float left = getCenterX() - (fitWidth * imageScale / 2) + (offsetRatioX / 2) * getWidth();
        float top = getCenterY() - (fitHeight * imageScale / 2) + (offsetRatioY / 2) * getHeight();
        float right = getCenterX() + (fitWidth * imageScale / 2) + (offsetRatioX / 2) * getWidth();
        float bottom = getCenterY() + (fitHeight * imageScale / 2) + (offsetRatioY / 2) * getHeight();
        clipRect.set((int) left, (int) top, (int) right, (int) bottom);
    }

    private float getCenterX() {
        // Integer division happens before widening to float, so an odd width such as 1001 gives
        // 500.
        return getWidth()/2;
    }

    private float getCenterY() {
        return getHeight()/2;

    }

    protected void initPaints() {

        // In the layout editor no paths or paints are created and both flags stay false, so onDraw
        // draws nothing.
        if (isInEditMode()) return;

        penRadius = DensityUtils.dpToPx(10);

        outlinePath = new Path();
        touchPath = new Path();

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(0xffffffff);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(2 * DensityUtils.getDensity());

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);
        // An alpha of 51 out of 255 is a 20% fill; fadeOut scales from this same base and restores
        // it.
        fillPaint.setAlpha(51);

        fillPaint.setAntiAlias(true);

        //drawPaint
        penPaint = new Paint();
        penPaint.setAntiAlias(true);
        penPaint.setDither(false);
        penPaint.setColor(0x80ffffff);
        penPaint.setStyle(Paint.Style.STROKE);
        penPaint.setStrokeJoin(Paint.Join.ROUND);
        penPaint.setStrokeCap(Paint.Cap.ROUND);
        // A stroke width of twice the radius makes the drawn line as wide as the circle's
        // diameter.
        penPaint.setStrokeWidth(penRadius * 2);
    }

    public void startStroke(float motionPointX, float motionPointY) {
        if (null != fadeAnimator && fadeAnimator.isRunning()) {
            // Ending the fade fires onAnimationEnd, which clears strokeActive, so this call must
            // come before the flags are set below.
            fadeAnimator.end();
        }
        strokeActive = true;
        centerCircleVisible = false;
        lastPoint[0] = motionPointX;
        lastPoint[1] = motionPointY;
        imageInvertMatrix.mapPoints(lastPoint);
        // Subtracting half of the unused width and height makes the point relative to the fitted
        // image. A 1000 px wide view with an 800 px fit subtracts 100.
        lastPoint[0] -= (getWidth() - fitWidth) / 2;
        lastPoint[1] -= (getHeight() - fitHeight) / 2;
        //重新开始一条触摸路径
        touchPath.reset();
        touchPath.moveTo(lastPoint[0], lastPoint[1]);
        this.touchX = motionPointX;
        this.touchY = motionPointY;
        // Uses postInvalidate, so the redraw can be requested from a thread other than the UI
        // thread.
        postInvalidate();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (strokeActive) {
            canvas.save();
            canvas.clipRect(clipRect);
            canvas.drawCircle(touchX, touchY, penRadius, fillPaint);
            canvas.drawCircle(touchX, touchY, penRadius, strokePaint);
            canvas.restore();
        } else if(centerCircleVisible){
            canvas.drawCircle( getCenterX(),getCenterY(), penRadius, fillPaint);
            canvas.drawCircle( getCenterX(),getCenterY(), penRadius, strokePaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateFitSize(w, h);
        updateClipRect();
    }

    public void setImageRatio(float imageRatio) {
        this.imageRatio = imageRatio;
        updateFitSize(getWidth(), getHeight());
        updateClipRect();
    }

    public void setImageScale(float scale) {
        this.imageScale = scale;
        updateClipRect();
    }

    public void setIsShowMagnifierPath(boolean isShowMagnifierPath) {
        this.showMagnifierPath = isShowMagnifierPath;
    }

    public void setMagnifierRect(Rect rect) {
        magnifierRect = rect;
    }

    /**
     * 设置笔刷大小，并重置显示的图标的大小
     *
     * @param penSize 笔刷大小
     */
    public void setPenSize(float penSize) {
        penRadius = DensityUtils.dpToPx(penSize);
        if (penPaint != null) {
            // The width is given in image space, so it shrinks as the image is zoomed. For a 30 px
            // radius at scale 2 it is 30 px.
            penPaint.setStrokeWidth(penRadius / imageScale * 2);
        }
    }

    /**
     * 设置笔刷大小，并重置显示的图标的大小,同时中心点出现一个放大的大小
     * @param penSize 笔刷大小
     */
    public void setPenSizeAndShow(float penSize){
        setPenSize(penSize);
        showCenterCircle();
    }

    public void moveStroke(float motionPointX, float motionPointY) {

        if (null != fadeAnimator && fadeAnimator.isRunning()) {
            fadeAnimator.end();
        }

        strokeActive = true;
        centerCircleVisible = false;
        currentPoint[0] = motionPointX;
        currentPoint[1] = motionPointY;
        imageInvertMatrix.mapPoints(currentPoint);
        currentPoint[0] -= (getWidth() - fitWidth) / 2;
        currentPoint[1] -= (getHeight() - fitHeight) / 2;
        float dx = Math.abs(currentPoint[0] - lastPoint[0]);
        float dy = Math.abs(currentPoint[1] - lastPoint[1]);
        // Movements under 3 units on both axes are ignored, so jitter adds no tiny segments. The
        // last point then stays put until the finger has moved far enough.
        if (dx >= 3 || dy >= 3) {
            // Using the previous point as the control point and the midpoint as the end point
            // joins successive segments into a smooth curve.
            touchPath.quadTo(lastPoint[0], lastPoint[1], (currentPoint[0] + lastPoint[0]) / 2, (currentPoint[1] + lastPoint[1]) / 2);
            lastPoint[0] = currentPoint[0];
            lastPoint[1] = currentPoint[1];
        }
        float moveX = Math.abs(motionPointX - touchX);
        float moveY = Math.abs(motionPointY - touchY);
        // The on-screen circle applies its own 3 px threshold in view coordinates, separate from
        // the path threshold above.
        if (moveX >= 3 || moveY >= 3) {
            touchX = motionPointX;
            touchY = motionPointY;
        }
        invalidate();
    }

    public void fadeOut() {
        // The animator is built once and reused on later calls; a call made while it is running
        // does not restart it.
        if (null == fadeAnimator) {
            fadeAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
            fadeAnimator.addUpdateListener(animation -> {
                strokePaint.setAlpha((int) ((float) animation.getAnimatedValue() * 255));
                fillPaint.setAlpha((int) ((float) animation.getAnimatedValue() * 51));
                invalidate();
            });

            fadeAnimator.setDuration(500);

            fadeAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Alpha must be restored here, or the next stroke would draw with the fully
                    // faded paints.
                    strokePaint.setAlpha(255);
                    fillPaint.setAlpha(51);
                    strokeActive = false;
                    centerCircleVisible = false;
                    postInvalidate();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        if (!fadeAnimator.isRunning()) {
            fadeAnimator.start();
        }
    }

    public void setOffsetRatio(float offsetRatioX, float offsetRatioY) {
        this.offsetRatioX = offsetRatioX;
        this.offsetRatioY = offsetRatioY;
        updateClipRect();
    }

    public void setMagnifierOffset(float x, float y) {
        magnifierOffsetX = x;
        magnifierOffsetY = y;
    }


    public void showCenterCircle(){
        strokeActive = false;
        centerCircleVisible = true;
        postInvalidate();
    }
    public void clearStroke() {
        strokeActive = false;
        centerCircleVisible = false;
        postInvalidate();

    }

    private void updateFitSize(int width, int height) {
        // It bails out until the view has a size and a ratio has been set, and once both fit
        // dimensions are nonzero they are never recomputed, even if the ratio or size changes
        // later.
        if (width == 0 || height == 0) {
            return;
        }
        if (imageRatio == 0) {
            return;
        }
        if (fitHeight != 0 && fitWidth != 0) {
            return;
        }

        // The ratio is width over height. For a 1000x800 view, a ratio of 0.5 fits the height
        // (400x800) and a ratio of 2 fits the width (1000x500).
        if ((1.0f * width / height) > imageRatio) {
            fitHeight = height;
            fitWidth = fitHeight * imageRatio;
        } else {
            fitWidth = width;
            fitHeight = fitWidth / imageRatio;
        }
    }

    /** Moves the view up from the bottom of its parent by the given margin. */
    public void setMarginBottom(int margin) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Only layouts whose params support margins are changed; for other params the call does
        // nothing.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).bottomMargin = margin;
            setLayoutParams(params);
        }
    }
}
