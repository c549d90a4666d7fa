/*
 * A frame layout that draws, over its children, a white border and, when a pen size is set, a
 * centred circle of that diameter.
 */
package com.elrovio.beautymain.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 放大镜窗口的外框，中心画出当前笔刷大小
 */
public class MagnifierFrameView extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int penSize;

    public MagnifierFrameView(Context context) {
        this(context, null);
    }

    public MagnifierFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    /** 笔刷直径（像素） */
    public void setPenSize(int penSize) {
        this.penSize = penSize;
        invalidate();
    }

    public void setPenSize(float penSize) {
        // Rounded to the nearest int, e.g. 12.5 becomes 13.
        setPenSize(Math.round(penSize));
    }

    public int getPenSize() {
        return penSize;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the border and circle appear over the content.
        super.dispatchDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        // A pen size of 0 or less draws only the border.
        if (penSize > 0) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, penSize / 2f, paint);
        }
    }
}
