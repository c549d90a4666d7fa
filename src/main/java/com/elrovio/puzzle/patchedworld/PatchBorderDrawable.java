/*
 * Draws a rectangular outline and, on any chosen sides, a filled bar that crosses that edge. The
 * outline is inset by half the stroke width so that it stays inside the given bounds. Each bar
 * covers the middle 70% of its side and reaches outerOffset outside the edge and innerOffset
 * inside it. As a Drawable, draw() uses the canvas clip bounds and the side flags stored by
 * setEdges. As an EdgeDrawer, drawEdges takes the bounds and flags from the caller. One color is
 * shared by both paints.
 */
package com.elrovio.puzzle.patchedworld;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.renvozo.library.k.f.g_2;

/**
 * <p>
 * 自定义风格的图像边缘绘制类，按 {@link VisualPatch Patch类} 给出的边界绘制描边和各边的高亮条...
 */
public class PatchBorderDrawable extends Drawable implements EdgeDrawer {

    private static final String TAG = PatchBorderDrawable.class.getSimpleName();

    /**
     * Fraction of a side left bare at each end of a bar. For example, bounds 200 px high give an
     * offsetY of 30, so a left or right bar runs from top+30 to bottom-30.
     */
    private static final float INSET_RATIO = 0.15f;
    private static final float BASE_OFFSET = g_2.b(2.5f);
    private static final float STROKE_WIDTH = g_2.b(2.0f);
    private static final int DEFAULT_COLOR = 0xffff0000;

    /**
     * By default a bar is 2 * BASE_OFFSET thick in total. The split is shifted by half the default
     * stroke width toward the inside. These defaults are computed once and do not follow later
     * setStrokeWidth calls.
     */
    private float innerOffset = BASE_OFFSET + STROKE_WIDTH/2;
    private float outerOffset = BASE_OFFSET - STROKE_WIDTH/2;

    /**
     * Reused on every draw so that drawing allocates no new Rect.
     */
    private Rect strokeRect;
    private Paint strokePaint;
    private Paint fillPaint;

    private boolean drawLeft;
    private boolean drawTop;
    private boolean drawRight;
    private boolean drawBottom;

    public PatchBorderDrawable() {
        this.strokeRect = new Rect();

        this.strokePaint = new Paint();
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setStyle(Paint.Style.STROKE);

        this.strokePaint.setColor(DEFAULT_COLOR);
        this.strokePaint.setStrokeWidth(STROKE_WIDTH);

        this.fillPaint = new Paint();
        this.fillPaint.setAntiAlias(true);
        this.fillPaint.setStyle(Paint.Style.FILL);

        this.fillPaint.setColor(DEFAULT_COLOR);
    }

    public PatchBorderDrawable setColor(int color) {
        this.strokePaint.setColor(color);
        this.fillPaint.setColor(color);
        return this;
    }

    /**
     * Changes only the outside reach of the bars. The outline and innerOffset are unaffected.
     */
    public PatchBorderDrawable setOuterOffset(float outerOffset) {
        this.outerOffset = outerOffset;
        return this;
    }

    /**
     * Applies to the outline only. The bar offsets keep their current values.
     */
    public PatchBorderDrawable setStrokeWidth(float width) {
        this.strokePaint.setStrokeWidth(width);
        return this;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // All four flags are false until setEdges is called, so by default only the outline is
        // drawn.
        drawBorder(canvas, canvas.getClipBounds(), drawLeft, drawTop, drawRight, drawBottom);
    }

    public void drawBorder(@NonNull Canvas canvas, @NonNull Rect parentBounds, boolean drawLeft, boolean drawTop, boolean drawRight, boolean drawBottom) {
        strokeRect.set(parentBounds);

        // A stroke is centred on the rectangle's edges, so insetting by half its width keeps it
        // inside parentBounds. The half width is truncated to int, so a width of 5 gives an inset
        // of 2.
        int offset = (int) (strokePaint.getStrokeWidth() / 2);
        strokeRect.inset(offset, offset);

        canvas.drawRect(strokeRect, strokePaint);

        if(drawLeft) {
            int offsetY = (int) (parentBounds.height() * INSET_RATIO);
            // The left bar spans x from left - outerOffset to left + innerOffset, so most of it
            // lies inside the bounds with the default offsets.
            canvas.drawRect(parentBounds.left - outerOffset, parentBounds.top + offsetY, parentBounds.left + innerOffset, parentBounds.bottom - offsetY, fillPaint);
        }

        if(drawTop) {
            int offsetX = (int) (parentBounds.width() * INSET_RATIO);
            canvas.drawRect(parentBounds.left + offsetX, parentBounds.top - outerOffset, parentBounds.right - offsetX, parentBounds.top + innerOffset, fillPaint);
        }

        if(drawRight) {
            int offsetY = (int) (parentBounds.height() * INSET_RATIO);
            // This mirrors the left bar, so the inner reach is measured leftward from the right
            // edge.
            canvas.drawRect(parentBounds.right - innerOffset, parentBounds.top + offsetY, parentBounds.right + outerOffset, parentBounds.bottom - offsetY, fillPaint);
        }

        if(drawBottom) {
            int offsetX = (int) (parentBounds.width() * INSET_RATIO);
            // This mirrors the top bar, so the inner reach is measured upward from the bottom
            // edge.
            canvas.drawRect(parentBounds.left + offsetX, parentBounds.bottom - innerOffset, parentBounds.right - offsetX, parentBounds.bottom + outerOffset, fillPaint);
        }
    }

    public PatchBorderDrawable setInnerOffset(float innerOffset) {
        this.innerOffset = innerOffset;
        return this;
    }

    /**
     * Alpha and color filter have no effect. Color is changed only through setColor.
     */
    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter cf) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * The stored flags are read only by draw(). drawEdges and drawBorder use the flags passed to
     * them.
     */
    public void setEdges(boolean drawLeft, boolean drawTop, boolean drawRight, boolean drawBottom) {
        this.drawLeft = drawLeft;
        this.drawTop = drawTop;
        this.drawRight = drawRight;
        this.drawBottom = drawBottom;
    }

    @Override
    public void drawEdges(@NonNull Canvas canvas, @NonNull Rect bounds, boolean drawLeft, boolean drawTop, boolean drawRight, boolean drawBottom) {
        // The edge flags stored by setEdges are ignored here in favour of the arguments.
        drawBorder(canvas, bounds, drawLeft, drawTop, drawRight, drawBottom);
    }
}
