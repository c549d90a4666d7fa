/*
 * Covers the whole view with one fill color and cuts a transparent rounded rectangle out of it, so
 * whatever lies behind the view shows through the hole. The hole's size, corner radius and margins
 * come from XML attributes or setters. onSizeChanged places its rectangle from the left/top or the
 * right/bottom edge. Drawing happens in an offscreen layer, where the hole is cleared with a
 * SRC_OUT paint.
 */
package com.elrovio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;

/**
 * 镂空的View
 *
 */
public class TransparentView extends View {

    /**
     * Hole bounds in view pixels, recomputed only in onSizeChanged.
     */
    private RectF holeRect = new RectF();

    private int transparentWidth;

    private int transparentHeight;

    private int marginLeft;

    private int marginTop;

    private int marginRight;

    private int marginBottom;

    private boolean alignRight;

    private boolean alignBottom;

    private Paint paint;

    private int radius;

    @ColorInt
    private int fillColor;

    public TransparentView(Context context) {
        this(context, null);
    }

    public TransparentView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransparentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, @Nullable AttributeSet attrs) {
        // Attributes are read by index, and each falls back to 0 or false, so without XML the fill
        // is fully transparent and the hole has zero size.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TransparentView, 0, 0);
        if (array != null) {
            transparentWidth = array.getDimensionPixelSize(9, 0);
            transparentHeight = array.getDimensionPixelSize(8, 0);
            marginLeft = array.getDimensionPixelSize(3, 0);
            marginTop = array.getDimensionPixelSize(5, 0);
            marginRight = array.getDimensionPixelSize(4, 0);
            marginBottom = array.getDimensionPixelSize(2, 0);
            fillColor = array.getColor(6, 0);
            radius = array.getDimensionPixelSize(7, 0);
            alignRight = array.getBoolean(1, false);
            alignBottom = array.getBoolean(0, false);
            array.recycle();
        }

        paint = new Paint();
        // With SRC_OUT the result is the source scaled by one minus the destination alpha. The
        // source here is fully transparent, so every pixel the rounded rect covers becomes
        // transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        paint.setColor(Color.TRANSPARENT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The clearing happens in this separate layer, so only the fill color is removed, not
        // content drawn below the view; restoreToCount composites the layer back.
        int sc = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        canvas.drawColor(fillColor);
        canvas.drawRoundRect(holeRect, radius, radius, paint);
        canvas.restoreToCount(sc);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: width 1000, alignRight, marginRight 40 and hole width 300 give right 960 and
        // left 660; marginLeft is ignored in that case.
        if (alignRight) {
            holeRect.right = w - marginRight;
            holeRect.left = holeRect.right - transparentWidth;
        } else {
            holeRect.left = marginLeft;
            holeRect.right = holeRect.left + transparentWidth;
        }
        if (alignBottom) {
            holeRect.bottom = h - marginBottom;
            holeRect.top = holeRect.bottom - transparentHeight;
        } else {
            holeRect.top = marginTop;
            holeRect.bottom = holeRect.top + transparentHeight;
        }
    }

    /**
     * The width, height, alignment and margin setters only store values; the hole rect picks them
     * up on the next size change, and none of the setters requests a redraw.
     */
    public void setTransparentWidth(int transparentWidth) {
        this.transparentWidth = transparentWidth;
    }

    public void setTransparentHeight(int transparentHeight) {
        this.transparentHeight = transparentHeight;
    }

    /**
     * The radius is read at draw time, so it applies on the next redraw.
     */
    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setAlignRight(boolean alignRight) {
        this.alignRight = alignRight;
    }

    public void setAlignBottom(boolean alignBottom) {
        this.alignBottom = alignBottom;
    }

    public void setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
    }
}
