package com.elrovio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A line under the selected tab: one short segment per page, the selected one drawn opaque.
 */
public class IndicatorLineView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int selectIndex;

    public IndicatorLineView(Context context) {
        this(context, null);
    }

    public IndicatorLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int index) {
        setSelectIndex(index, true);
    }

    /** animation: whether the move to the new page is animated; the line is redrawn either way. */
    public void setSelectIndex(int index, boolean animation) {
        selectIndex = index;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 0) {
            return;
        }
        float segment = (float) getWidth() / count;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selectIndex ? Color.WHITE : 0x66FFFFFF);
            canvas.drawRect(i * segment + 1, 0, (i + 1) * segment - 1, getHeight(), paint);
        }
    }
}
