/*
 * Brush preview that turns one stroke into a mask. While a finger draws, the view path is shown as
 * a translucent pink stroke with an indicator circle. When the stroke ends, the bitmap path is
 * painted white on a black bitmap of the drawable's intrinsic size and passed to onMaskConfirm.
 * The drawing flag is set only when drawing is enabled at stroke start, and it gates the segment
 * redraws, the end callbacks and the overlay, so a stroke begun while disabled produces no
 * callbacks.
 */
package com.elrovio.beautymain.widget.gesturewidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 画笔涂抹蒙版的预览（淡化黑眼圈、祛皱）：手指画出的路径显示为半透明笔触，抬起时把这一笔画成
 * 图片大小的蒙版（白色为涂抹处，黑色为其余部分）交给监听者。
 */
public class DrawMaskImageView extends AbsDrawPathImageView {

    /** 自定义画笔指示圈的外观；返回 true 表示已画好 */
    public interface CustomPaintAppearanceDrawer {
        boolean drawAppearance(@NonNull Canvas canvas, @NonNull Paint paint, int color, float radius, float strokeWidth, float centerX, float centerY);
    }

    public interface OnDrawMaskListener {
        void onDrawStart();

        void onDrawEnd();

        void onMaskConfirm(@Nullable Bitmap mask);
    }

    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CustomPaintAppearanceDrawer appearanceDrawer;
    private OnDrawMaskListener drawMaskListener;
    private boolean drawEnabled = true;
    private boolean showPaint;
    private boolean showPaintChangeAnim;
    /**
     * True from an enabled stroke start until its end; onDrawOverlay uses it to choose between the
     * live stroke and the idle indicator.
     */
    private boolean drawing;
    /** 画笔半径，视图像素 */
    private float paintSize;

    public DrawMaskImageView(Context context) {
        this(context, null);
    }

    public DrawMaskImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Default 15dp radius, e.g. 45 view pixels at density 3; the stroke width is twice this.
        paintSize = 15 * context.getResources().getDisplayMetrics().density;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setColor(Color.argb(128, 251, 89, 134));
    }

    public void setCustomPaintAppearanceDrawer(CustomPaintAppearanceDrawer drawer) {
        this.appearanceDrawer = drawer;
    }

    public void setOnDrawMaskListener(OnDrawMaskListener listener) {
        this.drawMaskListener = listener;
    }

    public void setDrawEnabled(boolean enabled) {
        this.drawEnabled = enabled;
    }

    public void setPaintSize(float size, boolean showIndicator) {
        this.paintSize = size;
        // Leaves the idle indicator shown at the view centre until setShowPaint or another call
        // here turns it off.
        this.showPaint = showIndicator;
        invalidate();
    }

    public void setShowPaint(boolean show) {
        this.showPaint = show;
        invalidate();
    }

    public void setShowPaintChangeAnim(boolean anim) {
        this.showPaintChangeAnim = anim;
    }

    /** 清掉已画的蒙版路径 */
    public void resetMask() {
        // Clears both paths, the on-screen one and its bitmap-coordinate counterpart.
        getViewPath().reset();
        getBitmapPath().reset();
        invalidate();
    }

    public void resetZoom() {
        resetScale();
    }

    @Override
    protected void onPathStart(@NonNull Path viewPath, @NonNull Path bitmapPath, float sourceX, float sourceY) {
        if (!drawEnabled) {
            return;
        }
        drawing = true;
        if (drawMaskListener != null) {
            drawMaskListener.onDrawStart();
        }
    }

    @Override
    protected void onPathSegment(@NonNull Path pathView, @NonNull Path pathBitmap, float sourceX, float sourceY, float targetX, float targetY) {
        if (drawing) {
            invalidate();
        }
    }

    @Override
    protected void onPathEnd(@NonNull Path viewPath, @NonNull Path bitmapPath, float sourceX, float sourceY) {
        if (!drawing) {
            return;
        }
        drawing = false;
        invalidate();
        if (drawMaskListener != null) {
            drawMaskListener.onDrawEnd();
            // onDrawEnd comes before onMaskConfirm. The mask is built only when a listener is set,
            // and it is null without a sized drawable.
            drawMaskListener.onMaskConfirm(createMask(bitmapPath));
        }
    }

    /** 按图片尺寸画出这一笔的蒙版 */
    private Bitmap createMask(Path bitmapPath) {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return null;
        }
        Bitmap mask = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);
        canvas.drawColor(Color.BLACK);
        // Copying strokePaint keeps the round cap and join, so the mask matches the on-screen
        // stroke shape.
        Paint paint = new Paint(strokePaint);
        paint.setColor(Color.WHITE);
        // Width is converted to bitmap pixels: a 45 view px radius at display scale 0.27 gives a
        // stroke about 333 px wide.
        paint.setStrokeWidth(getImageInvertMatrix().mapRadius(paintSize) * 2);
        canvas.drawPath(bitmapPath, paint);
        return mask;
    }

    @Override
    protected void onDrawOverlay(Canvas canvas) {
        if (drawing) {
            strokePaint.setStrokeWidth(paintSize * 2);
            canvas.drawPath(getViewPath(), strokePaint);
        }
        if (showPaint || drawing) {
            float x = drawing ? getMajorPoint().x : getWidth() / 2f;
            float y = drawing ? getMajorPoint().y : getHeight() / 2f;
            float stroke = 2 * getResources().getDisplayMetrics().density;
            indicatorPaint.setStyle(Paint.Style.STROKE);
            indicatorPaint.setStrokeWidth(stroke);
            indicatorPaint.setColor(Color.WHITE);
            // A custom drawer may draw the indicator itself; the default circle is used when none
            // is set or it returns false.
            if (appearanceDrawer == null || !appearanceDrawer.drawAppearance(canvas, indicatorPaint, Color.WHITE, paintSize, stroke, x, y)) {
                canvas.drawCircle(x, y, paintSize, indicatorPaint);
            }
        }
    }
}
