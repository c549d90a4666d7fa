package com.elrovio.helpcapture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 在照片上画出锚点：每个锚点一个圆环，半径取自 {@link HelpSelfieConfig#getAnchorRadius()}。
 */
public class HelpSelfieAnchorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<PointF> anchorPoints = new ArrayList<>();
    private float anchorRadius;

    public HelpSelfieAnchorView(Context context) {
        this(context, null);
    }

    public HelpSelfieAnchorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
    }

    public void setAnchorRadius(float anchorRadius) {
        this.anchorRadius = anchorRadius;
        invalidate();
    }

    public void setAnchorPoints(@Nullable List<PointF> points) {
        anchorPoints.clear();
        if (points != null) {
            anchorPoints.addAll(points);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (PointF point : anchorPoints) {
            canvas.drawCircle(point.x, point.y, anchorRadius, paint);
        }
    }
}
