package com.elrovio.easyeditor.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws the edited image above the GL surface, under the same transform as the renderer, so that
 * an effect's overlay lines up with the picture. Hidden while the user drags or zooms.
 */
public class EditOverlayView extends View {

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Matrix drawMatrix = new Matrix();
    private Bitmap srcBitmap;
    /** The renderer's 4x4 column-major transform (GL clip space). */
    private float[] transform;
    /** The picture's quad in clip space: x0,y0, x1,y1, x2,y2, x3,y3. */
    private float[] adjustCube;
    private boolean overlayShown = true;

    public EditOverlayView(Context context) {
        super(context);
    }

    public EditOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSrcBitmap(Bitmap bitmap) {
        srcBitmap = bitmap;
        invalidate();
    }

    public void setAdjustCube(float[] cube) {
        adjustCube = cube;
        postInvalidate();
    }

    public void updateMatrix(float[] matrix) {
        setMatrix(matrix, false);
    }

    public void setMatrix(float[] matrix, boolean redraw) {
        transform = matrix;
        if (redraw) {
            invalidate();
        } else {
            postInvalidate();
        }
    }

    public void showOverlay() {
        overlayShown = true;
        invalidate();
    }

    public void hideOverlay() {
        overlayShown = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!overlayShown || srcBitmap == null || srcBitmap.isRecycled() || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The picture's half size in clip space (cube[6], cube[7] is its top-right corner).
        float halfW = adjustCube != null ? Math.abs(adjustCube[6]) : 1f;
        float halfH = adjustCube != null ? Math.abs(adjustCube[7]) : 1f;
        float scale = transform != null ? transform[0] : 1f;
        float tx = transform != null ? transform[12] : 0f;
        float ty = transform != null ? transform[13] : 0f;
        float viewW = getWidth() * halfW * scale;
        float viewH = getHeight() * halfH * scale;
        float left = getWidth() / 2f * (1f + tx) - viewW / 2f;
        float top = getHeight() / 2f * (1f - ty) - viewH / 2f;
        drawMatrix.setScale(viewW / srcBitmap.getWidth(), viewH / srcBitmap.getHeight());
        drawMatrix.postTranslate(left, top);
        canvas.drawBitmap(srcBitmap, drawMatrix, paint);
    }
}
