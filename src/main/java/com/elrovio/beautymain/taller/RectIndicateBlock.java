/*
 * An overlay that fills its parent and paints one rectangle at the area set in preview
 * coordinates: a translucent fill, a dashed white border and optional centred text. An empty area
 * draws nothing.
 */
package com.elrovio.beautymain.taller;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * 虚线区域块：拖动边界线时标出两线之间将被拉伸的区域，中间写提示文字。
 */
public class RectIndicateBlock extends View {

    private final Rect area = new Rect();
    private final Paint fillPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String indicateText;

    public RectIndicateBlock(Context context) {
        this(context, null);
    }

    public RectIndicateBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        fillPaint.setColor(Color.argb(0x40, 0xFF, 0x57, 0x7F));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(density);
        // Dashes are 6 dp long with 4 dp gaps.
        borderPaint.setPathEffect(new DashPathEffect(new float[]{6 * density, 4 * density}, 0));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
    }

    /** 区域：左上角与宽高（预览坐标） */
    public void setArea(int left, int top, int width, int height) {
        area.set(left, top, left + width, top + height);
        invalidate();
    }

    public void setIndicateText(String text) {
        indicateText = text;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the full size the parent offers, whatever the mode, so area coordinates line up
        // with the parent.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (area.isEmpty()) {
            return;
        }
        canvas.drawRect(area, fillPaint);
        canvas.drawRect(area, borderPaint);
        // Without text, only the box is drawn.
        if (indicateText != null) {
            // Centres the text vertically: ascent is negative, so subtracting the mean of descent
            // and ascent moves the baseline below the centre; ascent -13 and descent 3 put it 5 px
            // below.
            float y = area.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(indicateText, area.exactCenterX(), y, textPaint);
        }
    }
}
