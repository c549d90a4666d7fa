/*
 * A stretch guide that can be dragged. The view is a strip of fixed height, with a horizontal line
 * drawn at its centre across the image bounds and a round handle at the right end; both are drawn
 * thicker while pressed. setOffsetTop moves the strip by translation so the line lands on a given
 * y. The size-change listener is told the strip height and the image edges whenever the height
 * changes.
 */
package com.elrovio.beautymain.taller;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * 拉伸边界线：横跨图像宽度的一条可拖动的线。视图本身是一条固定高度的触摸带，
 * 线画在带的中间；setOffsetTop 把线的中心移到给定的纵坐标。type 1 为上线，2 为下线。
 */
public class RectBoundIndicateLine extends View {

    public interface SizeChangeListener {
        /**
         * @param lineStatus       线的类型
         * @param actionMoveHeight 触摸带的高度
         * @param up               图像上边缘
         * @param down             图像下边缘
         */
        void onLineSizeChanged(RectBoundIndicateLine line, int lineStatus, int actionMoveHeight, int up, int down);
    }

    private static final int STRIP_HEIGHT_DP = 40;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect imageBounds = new Rect();
    private final int stripHeight;
    private int type = 1;
    private int offsetTop;
    private int defaultTopOffset;
    private SizeChangeListener sizeChangeListener;

    public RectBoundIndicateLine(Context context) {
        this(context, null);
    }

    public RectBoundIndicateLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Strip height in pixels; 40 dp at density 3 is 120 px.
        stripHeight = (int) (STRIP_HEIGHT_DP * density);
        linePaint.setStrokeWidth(2 * density);
    }

    public void setType(int type) {
        this.type = type;
        invalidate();
    }

    public int getType() {
        return type;
    }

    public void setSizeChangeListener(SizeChangeListener listener) {
        sizeChangeListener = listener;
    }

    public void setImageBounds(int left, int top, int right, int bottom) {
        imageBounds.set(left, top, right, bottom);
        invalidate();
    }

    /** 图像在预览中的范围 */
    public Rect getRect() {
        return imageBounds;
    }

    public void setOffsetTop(int offsetTop) {
        this.offsetTop = offsetTop;
        // Translation, not layout, places the line: offsetTop 500 with a 120 px strip gives
        // translationY 440, which puts the strip's centre at 500.
        setTranslationY(offsetTop - stripHeight / 2f);
    }

    public int getOffsetTop() {
        return offsetTop;
    }

    public void setDefaultTopOffset(int defaultTopOffset) {
        this.defaultTopOffset = defaultTopOffset;
    }

    public int getDefaultTopOffset() {
        return defaultTopOffset;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is always the strip height, whatever the parent's measure spec.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), stripHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Fires only when the height really changes, such as at first layout; changes to the width
        // alone are not reported.
        if (sizeChangeListener != null && h != oldh) {
            sizeChangeListener.onLineSizeChanged(this, type, h, imageBounds.top, imageBounds.bottom);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = stripHeight / 2f;
        // With no image bounds, the line spans the whole view width.
        float left = imageBounds.isEmpty() ? 0 : imageBounds.left;
        float right = imageBounds.isEmpty() ? getWidth() : imageBounds.right;
        // 上线粉色、下线蓝色；按下时加粗
        linePaint.setColor(type == 1 ? Color.rgb(0xFF, 0x57, 0x7F) : Color.rgb(0x3D, 0x8B, 0xFF));
        float stroke = linePaint.getStrokeWidth();
        if (isPressed()) {
            // Doubled only for this draw; the width is restored below so repeated presses do not
            // keep thickening it.
            linePaint.setStrokeWidth(stroke * 2);
        }
        canvas.drawLine(left, y, right, y, linePaint);
        // The handle's radius is a quarter of the strip, and its centre sits one radius in from
        // the right end, so the circle ends where the line ends.
        canvas.drawCircle(right - stripHeight / 4f, y, stripHeight / 4f, linePaint);
        linePaint.setStrokeWidth(stroke);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Redraws whenever the pressed state changes, so the thicker line appears and disappears.
        invalidate();
    }
}
