/*
 * Base view for a freely transformed decoration: it draws decorationBitmap through its matrix, and
 * setBackgroundBitmap fits that bitmap centred inside the view, storing the fit in scale,
 * offsetX/offsetY and baseMatrix and copying it into the layer matrix. refresh redoes the fit
 * whenever the size changes and on the first window focus, so it runs once the view has real
 * dimensions. The touch-state fields and the distance, angle and midpoint helpers serve subclasses
 * that build move, scale and rotate gestures.
 */
package com.elrovio.beautymain.fragment.decoration.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 自由变换控件
 */
public abstract class BaseDecorationView extends View {


    /**
     * 当前用户处于的操作状态
     */
    protected int mode = STATE_IDLE;
    protected static final int STATE_IDLE = 0;
    protected static final int STATE_MOVE = 1;
    protected static final int STATE_SCALE = 2;
    protected static final int STATE_ROTATE = 3;
    /**
     * 上一次操作状态的信息
     */
    protected float posX = 0;
    protected float posY = 0;
    protected float scaleFactor = 1f;
    protected float rotation = 0.0f;

    /**
     * 控件绘制区域与图片原始尺寸的比例
     */
    protected float scale;

    /**
     * 偏移值
     */
    protected float offsetY, offsetX;

    /**
     * 双指连线的中点
     */
    protected PointF center = new PointF();

    protected Matrix touchMatrix = new Matrix();
    protected Matrix tempMatrix = new Matrix();

    protected Matrix baseMatrix = new Matrix();

    protected RectF viewRect;

    protected boolean needInit = true;

    protected OnSizeChangeListener sizeChangeListener = null;

    protected final Paint paint = new Paint();

    public BaseDecorationView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
    }

    /**
     * 获取双指间距
     */
    public float getPointerDistance(MotionEvent event) {
        // Reads pointers 0 and 1, so it may only be called while at least two pointers are down.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2));
    }

    /**
     * atan2 of the vector from pointer 1 to pointer 0, in degrees from -180 to 180; the difference
     * between two readings gives the rotation between events.
     */
    public float getPointerAngle(MotionEvent event) {
        double delta_x = event.getX(0) - event.getX(1);
        double delta_y = event.getY(0) - event.getY(1);
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    public PointF getPointerMidPoint(MotionEvent event) {
        PointF p = new PointF();
        p.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
        return p;
    }



    @Override
    protected void onDraw(Canvas canvas) {
        if (decorationBitmap.bitmap != null) {
            canvas.drawBitmap(decorationBitmap.bitmap, decorationBitmap.matrix, paint);
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The bounds come from onLayout, so viewRect is in the parent's coordinates rather than
        // the view's own, and it is only replaced when they changed.
        if (changed) {
            viewRect = new RectF(left, top, right, bottom);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (sizeChangeListener != null) {
            sizeChangeListener.onSizeChanged(w, h, oldw, oldh);
        }

        refresh();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            // needInit limits this refit to the first focus gain.
            if (needInit) {
                needInit = false;
                refresh();
            }
        }
    }

    /**
     * Replaces the drawn bitmap and discards any transform on it, resetting the layer matrix to
     * the plain fit; the bitmap must not be null, and a matrix cleared by recycle is recreated.
     */
    public void setBackgroundBitmap(Bitmap bitmap) {

        decorationBitmap.bitmap = bitmap;
        if (decorationBitmap.matrix == null) {
            decorationBitmap.matrix = new Matrix();
        }
        decorationBitmap.matrix.reset();

        if (baseMatrix != null) {
            baseMatrix.reset();
        }

        // Example: a 1000x1000 bitmap in a 1080x1920 view is not taller (1.0 vs 1.78), so it fits
        // the width with scale 1.08 and offsetY = (1920-1080)/2 = 420; only the padded axis's
        // offset is written, the other keeps its last value.
        float outHeight = decorationBitmap.bitmap.getHeight();
        float outWidth = decorationBitmap.bitmap.getWidth();
        if ((outHeight / outWidth) > ((float) getHeight() / getWidth())) {
            scale = (float) getHeight() / decorationBitmap.bitmap.getHeight();
            baseMatrix.postScale(scale, scale);
            offsetX = (getWidth() - scale * decorationBitmap.bitmap.getWidth()) / 2;
            baseMatrix.postTranslate(offsetX, 0);
        } else {
            scale = (float) getWidth() / decorationBitmap.bitmap.getWidth();
            baseMatrix.postScale(scale, scale);
            offsetY = (getHeight() - scale * decorationBitmap.bitmap.getHeight()) / 2;
            baseMatrix.postTranslate(0, offsetY);
        }
        decorationBitmap.matrix.set(baseMatrix);
        invalidate();
    }

    public void setOnSizeChangeListener(OnSizeChangeListener sizeChangeListener) {
        this.sizeChangeListener = sizeChangeListener;
    }

    public interface OnSizeChangeListener {
        void onSizeChanged(int w, int h, int oldw, int oldh);
    }

    public float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
    }

    /**
     * No-op until a bitmap is set; otherwise refits the current bitmap, which drops any transform
     * on it.
     */
    public void refresh() {
        if (decorationBitmap.bitmap != null) {
            setBackgroundBitmap(decorationBitmap.bitmap);
        }
    }

    public float angle(float x1, float y1, float x2, float y2) {
        double delta_x = x1 - x2;
        double delta_y = y1 - y2;
        double radians = Math.atan2(delta_y, delta_x);

        return (float) Math.toDegrees(radians);
    }

    public PointF midPoint(float x1, float y1, float x2, float y2) {
        PointF p = new PointF();
        p.set((x1 + x2) / 2, (y1 + y2) / 2);
        return p;
    }

    /**
     * One drawable layer: a bitmap plus its view-space matrix, with hidden and flipped flags for
     * subclasses.
     */
    public static class DecorationLayer {
        public Matrix matrix;
        public Bitmap bitmap;
        public boolean hidden;
        public boolean flipped;

        public DecorationLayer() {
            matrix = new Matrix();
        }

        /**
         * Recycles the bitmap and drops the matrix; onDraw skips the layer while bitmap is null,
         * and setBackgroundBitmap recreates the matrix.
         */
        public void recycle() {
            if (bitmap != null) {
                bitmap.recycle();
                bitmap = null;
            }

            if (matrix != null) {
                matrix.reset();
                matrix = null;
            }
        }
    }

    protected DecorationLayer decorationBitmap = new DecorationLayer();

    protected float[] getLayerPoints(DecorationLayer layer) {
        return mapBitmapCorners(layer.bitmap, layer.matrix);
    }


    /**
     * Returns the corners as x,y pairs in the order top-left, top-right, bottom-left,
     * bottom-right, mapped through m into view space.
     */
    protected float[] mapBitmapCorners(Bitmap bm, Matrix m) {
        float[] dst = new float[8];
        float[] src = new float[]{0, 0, bm.getWidth(), 0, 0, bm.getHeight(), bm.getWidth(), bm.getHeight()};
        m.mapPoints(dst, src);
        return dst;
    }
}
