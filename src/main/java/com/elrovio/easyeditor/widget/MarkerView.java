package com.elrovio.easyeditor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The marker of a face drag: a dot where the finger went down and one at the marker offset, joined
 * by a line, until reset.
 */
public class MarkerView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final PointF offset = new PointF();
    private PointF startPoint;

    public MarkerView(Context context) {
        super(context);
        init();
    }

    public MarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(3f);
    }

    /** Where the operated marker shows, in view pixels. */
    public void setOffset(float x, float y) {
        offset.set(x, y);
        invalidate();
    }

    public void setStartPointF(PointF point) {
        startPoint = point == null ? null : new PointF(point.x, point.y);
        invalidate();
    }

    public void reset() {
        startPoint = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (startPoint == null) {
            return;
        }
        canvas.drawLine(startPoint.x, startPoint.y, offset.x, offset.y, paint);
        canvas.drawCircle(startPoint.x, startPoint.y, 8f, paint);
        canvas.drawCircle(offset.x, offset.y, 12f, paint);
    }
}
