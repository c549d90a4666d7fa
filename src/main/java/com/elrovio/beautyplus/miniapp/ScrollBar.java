/*
 * Draws a horizontal track with a fixed-width rounded thumb whose left edge follows offset divided
 * by range. Each draw fills the whole view with the track colour and then paints the thumb on top.
 * setOffsetAndRange redraws at once, while setBarWidth and setCurrentOffset take effect only on
 * the next draw.
 */
package com.elrovio.beautyplus.miniapp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.renvozo.library.util.display.DensityUtils;

public class ScrollBar extends View {
    private static final int BAR_COLOR = 0xFFF95485;
    private static final int BACKGROUND_COLOR = 0xFFE5EBF0;

    private RectF rect;
    private Paint paint;
    private int range;
    private int currentOffset;
    private int barWidth;
    private int barHeight;
    private int cornerRadius;

    public ScrollBar(Context context) {
        this(context, null);
    }

    public ScrollBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        barWidth =  DensityUtils.dpToPx(context,11);
        barHeight = DensityUtils.dpToPx(context,4);
        cornerRadius = DensityUtils.dpToPx(context,2);
        rect = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Default range until setOffsetAndRange supplies one.
        range = 500;
        currentOffset = 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(BACKGROUND_COLOR);
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        // The thumb travels across width minus barWidth, so an offset equal to range puts its
        // right edge at the view's edge. For example, width 300, barWidth 33, offset 250 and range
        // 500 give 0.5 × 267 = 133.5.
        float currentX = currentOffset * 1F / range * (getWidth() - barWidth);
        // The thumb is barHeight tall from the top, not the view's height.
        rect.set(currentX, 0, currentX + barWidth, barHeight);
        paint.setColor(BAR_COLOR);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
    }

    public void setOffsetAndRange(int offset, int range) {
        this.range = range;
        this.currentOffset = offset;
        invalidate();
    }

    public void setBarWidth(int width){
        this.barWidth = width;
    }

    public void setCurrentOffset(int offset){
        this.currentOffset = offset;
    }

}
