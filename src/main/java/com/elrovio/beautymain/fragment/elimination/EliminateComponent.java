/*
 * Keeps every stroke twice: viewPath in view coordinates for the on-screen preview and imagePath
 * in bitmap coordinates for the mask. imageMatrix fits the bitmap into the view, and its inverse
 * maps touches back into the bitmap. A stroke begins on ACTION_DOWN, grows on ACTION_MOVE, and on
 * ACTION_UP is drawn into a new mask and cleared, so no stroke persists into the next. The matrix
 * is rebuilt whenever the bitmap or the view size changes.
 */
package com.elrovio.beautymain.fragment.elimination;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 消除笔画板：居中显示图片，手指涂抹出蒙版。按下时回调 onMaskStart，抬起时把原图尺寸的蒙版
 * （白色为涂抹区域）和当前模式交给 onMaskComplete，取消时回调 onMaskCancel。
 * 画笔半径以图片短边的十分之一为单位（0.5 即短边的 5%）。
 */
public class EliminateComponent extends View {

    public interface MaskStateChangeListener {
        void onMaskCancel();

        void onMaskStart();

        void onMaskComplete(Bitmap mask, int enlarge);
    }

    private final Paint imagePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix imageMatrix = new Matrix();
    private final Matrix inverse = new Matrix();
    private final Path viewPath = new Path();
    private final Path imagePath = new Path();
    private Bitmap source;
    private MaskStateChangeListener listener;
    /**
     * With the default of 0.3 the radius is 3% of the short side; for example, a 1000x800 image
     * gives 0.3 * 800 / 10 = 24 pixels.
     */
    private float paintRadius = 0.3f;
    /**
     * Sent as the second argument of onMaskComplete, and it also picks the preview colour.
     */
    private int mode = 1;
    /**
     * True from ACTION_DOWN until the stroke ends. While it is false, MOVE and UP are ignored and
     * no preview is drawn.
     */
    private boolean drawing;

    public EliminateComponent(Context context) {
        this(context, null);
    }

    public EliminateComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Round caps and joins give the stroke rounded ends; createMask copies this paint, so the
        // mask gets the same shape as the preview.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setImageSource(Bitmap bitmap) {
        this.source = bitmap;
        updateMatrix();
        invalidate();
    }

    public void setMaskStateChangeListener(MaskStateChangeListener listener) {
        this.listener = listener;
    }

    /** 1 消除，-1 恢复原图 */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setPaintRadius(float radius, boolean showAnim) {
        this.paintRadius = radius;
        invalidate();
    }

    public float getPaintRadius() {
        return paintRadius;
    }

    public void setShowFocusChangeAnim(boolean show) {
        invalidate();
    }

    public void clearMask() {
        // Both paths are reset together so the preview and the mask stay in step; any stroke in
        // progress also ends.
        viewPath.reset();
        imagePath.reset();
        drawing = false;
        invalidate();
    }

    /** 蒙版只在一笔之内存在，撤销、重做后只需刷新 */
    public void onUndo() {
        clearMask();
    }

    public void onRedo() {
        clearMask();
    }

    private float imageRadius() {
        // Radius in bitmap pixels, or 0 when there is no image.
        return source == null ? 0 : paintRadius * Math.min(source.getWidth(), source.getHeight()) / 10f;
    }

    private void updateMatrix() {
        imageMatrix.reset();
        // Before layout, when the size is zero, the matrix stays at identity; onSizeChanged calls
        // this method again once a size is known.
        if (source == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Example of the CENTER fit: a 2000x1000 bitmap in a 1000x1000 view is scaled by 0.5 and
        // shifted 250 down, and a touch at (500, 500) maps back to (1000, 500) in the bitmap.
        imageMatrix.setRectToRect(new RectF(0, 0, source.getWidth(), source.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        // onTouchEvent uses this inverse to turn touch points into bitmap coordinates.
        imageMatrix.invert(inverse);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a usable bitmap the event is declined, so no stroke can start.
        if (source == null || source.isRecycled()) {
            return false;
        }
        // Each event point is mapped once: the raw point feeds viewPath and the mapped point feeds
        // imagePath.
        float[] point = {event.getX(), event.getY()};
        inverse.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                drawing = true;
                // A new DOWN throws away whatever stroke came before it.
                viewPath.reset();
                imagePath.reset();
                viewPath.moveTo(event.getX(), event.getY());
                imagePath.moveTo(point[0], point[1]);
                if (listener != null) {
                    listener.onMaskStart();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (drawing) {
                    viewPath.lineTo(event.getX(), event.getY());
                    imagePath.lineTo(point[0], point[1]);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (drawing) {
                    // The extra tiny segment gives the path a length even for a tap without
                    // movement, so the tap still paints a round dot of brush size into the mask.
                    imagePath.lineTo(point[0] + 0.1f, point[1] + 0.1f);
                    // The mask must be built before clearMask, because clearMask resets imagePath,
                    // which createMask draws.
                    Bitmap mask = createMask();
                    clearMask();
                    if (listener != null) {
                        // The mode is handed over as the enlarge argument.
                        listener.onMaskComplete(mask, mode);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                clearMask();
                if (listener != null) {
                    listener.onMaskCancel();
                }
                break;
            default:
                break;
        }
        invalidate();
        // Once a bitmap is present, every event is consumed, so the view keeps receiving the later
        // events of the gesture.
        return true;
    }

    private Bitmap createMask() {
        // The mask is always at full bitmap resolution, whatever the view size: black everywhere,
        // with the stroke drawn white.
        Bitmap mask = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);
        canvas.drawColor(Color.BLACK);
        // Works on a copy, so setting the colour and width here leaves the preview paint
        // untouched.
        Paint paint = new Paint(strokePaint);
        paint.setColor(Color.WHITE);
        // Stroke width is a diameter, hence twice the radius.
        paint.setStrokeWidth(imageRadius() * 2);
        canvas.drawPath(imagePath, paint);
        return mask;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (source == null || source.isRecycled()) {
            return;
        }
        canvas.drawBitmap(source, imageMatrix, imagePaint);
        if (drawing) {
            // Semi-transparent preview colours: green for mode -1 and pink for any other mode.
            strokePaint.setColor(mode == -1 ? 0x8000C853 : 0x80FB5986);
            // mapRadius turns the bitmap-space radius into view pixels so the preview matches the
            // mask; for example, a 24 px radius at scale 0.5 draws a stroke 24 px wide on screen.
            strokePaint.setStrokeWidth(imageMatrix.mapRadius(imageRadius()) * 2);
            canvas.drawPath(viewPath, strokePaint);
        }
    }
}
