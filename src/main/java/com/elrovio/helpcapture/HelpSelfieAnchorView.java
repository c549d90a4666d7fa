/*
 * Draws a white ring for every anchor point over a photo shown in a sibling ImageView. Each setter
 * stores its value and redraws. onDraw maps each point from the photo's pixels into this view,
 * using the photo's image matrix and the offset between the two views.
 */
package com.elrovio.helpcapture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 在照片上画出锚点：每个锚点一个圆环，半径取自 {@link HelpSelfieConfig#getAnchorRadius()}。
 */
public class HelpSelfieAnchorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Filled by setAnchorPoints with the given points. Null leaves it empty.
     */
    private final List<PointF> anchorPoints = new ArrayList<>();
    /**
     * Stays 0 until setAnchorRadius is called.
     */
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
        // The points are in the photo's pixels: they are placed as the photo beside this view is shown.
        ImageView photo = getParent() == null ? null : ((View) getParent()).findViewById(R.id.image_view);
        float[] at = new float[2];
        for (PointF point : anchorPoints) {
            at[0] = point.x;
            at[1] = point.y;
            if (photo != null) {
                photo.getImageMatrix().mapPoints(at);
                // Adding the photo's left, top and padding and subtracting this view's moves the
                // point from the photo's content box into this view. For example, a point mapped
                // to x 50, in a photo at left 10 with left padding 4, lands at x 64 when this
                // view's left is 0.
                at[0] += photo.getLeft() + photo.getPaddingLeft() - getLeft();
                at[1] += photo.getTop() + photo.getPaddingTop() - getTop();
            }
            canvas.drawCircle(at[0], at[1], anchorRadius, paint);
        }
    }
}
