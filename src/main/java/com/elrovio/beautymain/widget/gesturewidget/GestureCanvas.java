/*
 * Holds an offscreen bitmap and its Canvas for gesture drawing. resize creates or replaces an
 * ARGB_8888 bitmap when the size changes, setBitmap adopts an outside bitmap, and the drawing
 * methods clear, erase or recolour its contents. A single Paint is reused by every operation, so
 * each one sets its own transfer mode, alpha and style before drawing. Each drawing method does
 * nothing and returns false when there is no canvas. That is the case before the first successful
 * resize, or after setBitmap with an immutable bitmap.
 */
package com.elrovio.beautymain.widget.gesturewidget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GestureCanvas {

    @NonNull
    private Paint paint;
    @NonNull
    private Xfermode clearMode;
    @Nullable
    private Bitmap colorBitmap;
    private int fillColor;
    private int bitmapWidth;
    private int bitmapHeight;
    @Nullable
    private Canvas canvas;
    @Nullable
    private Bitmap bitmap;
    @NonNull
    private Xfermode srcInMode;

    public GestureCanvas() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        srcInMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

        bitmapWidth = 0;
        bitmapHeight = 0;
    }

    /**
     * 创建或调整图像尺寸
     *
     * @return true: 调整成功；false: 未调整
     */
    public boolean resize(int width, int height) {
        // Non-positive sizes are rejected and leave any existing bitmap and canvas untouched.
        if (width <= 0 || height <= 0) {
            return false;
        }
        if (bitmap == null || width != bitmapWidth || height != bitmapHeight) {
            // The old bitmap is recycled before a new one is allocated. The method returns true
            // only when a new bitmap was made; a same-size call keeps the current pixels and
            // returns false.
            canvas = null;
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
                bitmap = null;
            }
            bitmapWidth = width;
            bitmapHeight = height;

            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            return true;
        }
        return false;
    }

    public boolean resizeAndClear(int width, int height) {
        // When resize makes a new bitmap, it is already transparent. Otherwise the existing one is
        // cleared, and this happens even for a non-positive size, as long as a canvas exists.
        boolean result = resize(width, height);
        if (!result) {
            return clear();
        }
        return result;
    }

    @Nullable
    public Canvas getCanvas() {
        return canvas;
    }

    @Nullable
    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(@NonNull Bitmap bitmap) {
        this.bitmap = bitmap;
        // Immutable bitmaps get no canvas, so drawing methods return false until a resize
        // allocates a fresh bitmap. The stored size follows the adopted bitmap, so a later resize
        // to the same size keeps it.
        canvas = bitmap.isMutable() ? new Canvas(bitmap) : null;
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();
    }

    public boolean clear() {
        if (canvas != null) {
            // CLEAR mode zeroes every pixel whatever the paint colour is.
            paint.setXfermode(clearMode);
            paint.setAlpha(0);
            paint.setStyle(Paint.Style.FILL);

            canvas.drawPaint(paint);
            return true;
        }
        return false;
    }

    public boolean erasePath(Path path, float width) {
        if (canvas != null && path != null && width > 0) {
            paint.setXfermode(clearMode);
            paint.setAlpha(0);
            paint.setStyle(Paint.Style.STROKE);
            // Width is doubled, so it acts like a radius: width 10 clears a 20-pixel band centred
            // on the path.
            paint.setStrokeWidth(width * 2);

            canvas.drawPath(path, paint);
            return true;
        }
        return false;
    }

    public boolean fillWithColor(int fillColor) {
        if (canvas != null) {
            // The colour bitmap is cached and rebuilt only on first use or when the colour or
            // size changes. Its size is taken from bitmapWidth and bitmapHeight at build time.
            if (colorBitmap == null || this.fillColor != fillColor
                    || colorBitmap.getWidth() != bitmapWidth || colorBitmap.getHeight() != bitmapHeight) {
                // The outdated colour bitmap is recycled before it is replaced.
                if (colorBitmap != null) {
                    colorBitmap.recycle();
                }
                this.fillColor = fillColor;
                colorBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                Canvas colorCanvas = new Canvas(colorBitmap);
                colorCanvas.drawColor(this.fillColor);
            }

            // 获取画布中的绘制内容
            paint.setXfermode(srcInMode);
            // SRC_IN keeps only the destination alpha, so drawn pixels take the fill colour and
            // transparent ones stay transparent. Alpha is set back to 255 because clear and
            // erasePath leave it at 0.
            paint.setAlpha(0xFF);
            paint.setStyle(Paint.Style.FILL);
            // tint the drawn content with the fill color
            canvas.drawBitmap(colorBitmap, 0, 0, paint);
            // reset
            paint.setXfermode(null);
            return true;
        }
        return false;
    }
}
