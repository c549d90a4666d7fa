/*
 * Keeps the finished brush strokes of the smoothing tool on top of the brush preview that
 * UpShowView draws, with undo, redo and an eraser. endPath copies the live touch path into the
 * stroke list, empties the redo list and fires saveCallback. undo and redo move the last stroke
 * between the two lists and invalidate. onDraw replays every stored stroke into an offscreen
 * layer, with eraser strokes clearing pixels, and then lets the superclass draw the preview above
 * them.
 */
package com.elrovio.beautymain.fragment.smooth;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.util.AttributeSet;

import com.elrovio.beautymain.widget.UpShowView;

import java.util.ArrayList;
import java.util.List;

/**
 * 磨皮画笔的路径层：在 UpShowView 的笔刷预览之上，保存每一笔（相对适配后图片的坐标），支持撤销、重做与橡皮擦。
 * 每完成一笔回调 saveCallback（用于刷新撤销按钮）。
 */
public class SmoothPathView extends UpShowView {

    /**
     * One saved stroke: its own Path, its full width and whether it erases. The fields are final,
     * so undo and redo only move whole strokes between the lists.
     */
    private static class Stroke {
        final Path path;
        final float width;
        final boolean eraser;

        Stroke(Path path, float width, boolean eraser) {
            this.path = path;
            this.width = width;
            this.eraser = eraser;
        }
    }

    private static final Xfermode CLEAR_MODE = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);

    private final List<Stroke> strokes = new ArrayList<>();
    private final List<Stroke> redoStrokes = new ArrayList<>();
    private Runnable saveCallback;
    private boolean eraser;

    public SmoothPathView(Context context) {
        super(context);
    }

    public SmoothPathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmoothPathView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSaveCallback(Runnable saveCallback) {
        this.saveCallback = saveCallback;
    }

    public void setIsEraser(boolean eraser) {
        this.eraser = eraser;
    }

    public boolean isEraser() {
        return eraser;
    }

    public void startEraser() {
        setIsEraser(true);
        showCenterCircle();
    }

    /** 结束当前一笔并保存 */
    public void endPath() {
        if (touchPath == null || touchPath.isEmpty()) {
            return;
        }
        // The path is copied because touchPath is reset just below and reused for the next stroke.
        // The width is the diameter, so a pen radius of 15 gives a 30-pixel stroke.
        strokes.add(new Stroke(new Path(touchPath), penRadius * 2, eraser));
        // A new stroke makes the undone strokes unreachable, as in a linear undo history.
        redoStrokes.clear();
        touchPath.reset();
        clearStroke();
        if (saveCallback != null) {
            saveCallback.run();
        }
    }

    public boolean hasPath() {
        return !strokes.isEmpty();
    }

    public boolean canRedo() {
        return !redoStrokes.isEmpty();
    }

    public void undo() {
        if (!strokes.isEmpty()) {
            redoStrokes.add(strokes.remove(strokes.size() - 1));
            invalidate();
        }
    }

    public void redo() {
        if (!redoStrokes.isEmpty()) {
            strokes.add(redoStrokes.remove(redoStrokes.size() - 1));
            invalidate();
        }
    }

    public void clearPath() {
        strokes.clear();
        redoStrokes.clear();
        invalidate();
    }

    public void refreshPath() {
        invalidate();
    }

    public void hidePenPreview() {
        fadeOut();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!strokes.isEmpty()) {
            // Strokes are drawn into a separate layer so that CLEAR-mode eraser strokes remove
            // only earlier strokes, not what lies under this view.
            int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            // Moves the origin to the top-left corner of the centred fitted image, matching the
            // image-relative stroke coordinates. For example, a 1080x1920 view showing a 1080x1440
            // fit shifts by (0, 240).
            canvas.translate((getWidth() - fitWidth) / 2, (getHeight() - fitHeight) / 2);
            // penPaint is shared with the preview, so its width and transfer mode are saved here
            // and restored after the loop.
            float strokeWidth = penPaint.getStrokeWidth();
            Xfermode xfermode = penPaint.getXfermode();
            for (Stroke stroke : strokes) {
                penPaint.setXfermode(stroke.eraser ? CLEAR_MODE : xfermode);
                penPaint.setStrokeWidth(stroke.width);
                canvas.drawPath(stroke.path, penPaint);
            }
            penPaint.setXfermode(xfermode);
            penPaint.setStrokeWidth(strokeWidth);
            canvas.restoreToCount(save);
        }
        // Drawn last, so the brush preview sits above the saved strokes.
        super.onDraw(canvas);
    }
}
