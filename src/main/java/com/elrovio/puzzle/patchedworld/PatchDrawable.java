/*
 * Base for drawables that show a single VisualPatch. Subclasses supply draw and computeBounds.
 * This class renders draw's output into an offscreen bitmap at the patch's width and height, then
 * scales that bitmap into the rectangle the patch computes. renderBitmap either reuses one cached
 * bitmap, clearing it and recreating it on size change, or creates a new scratch bitmap per call.
 * Creation tries ARGB_8888 first and falls back to ARGB_4444 after OutOfMemoryError. The color
 * filter is set on bitmapPaint, so it applies when blitting, not while the subclass draws.
 */
package com.elrovio.puzzle.patchedworld;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.elrovio.puzzle.patchedworld.codingUtil.BitmapCanvas;
import com.renvozo.library.k.e.a_2;
import com.renvozo.library.util.Debug.Debug;

/**
 * <p>
 * {@link VisualPatch VisualPatch类} 的绘图类，职责包含创建合适参数的 {@link Bitmap 位图} 对象，根据自身提供的信息
 * 结合 {@link VisualPatch VisualPatch类} 提供的测量布局结果进行绘制...
 */
public abstract class PatchDrawable<T extends VisualPatch> extends Drawable {

    protected Rect bounds = new Rect();
    protected Rect clipRect = new Rect();
    /**
     * Supplies both the bitmap size and the destination bounds, so a patch resize changes what
     * renderBitmap allocates.
     */
    protected final T patch;
    protected Rect destRect = new Rect();
    protected Rect srcRect = new Rect();
    protected Rect tmpRect = new Rect();
    protected Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    protected Paint paint = new Paint();
    /**
     * Owned by this drawable and reused across renders. The next render erases it, and recycles it
     * on size change, so callers must not hold on to it.
     */
    private Bitmap cachedBitmap = null;
    /**
     * Replaced on every alwaysReturnNew render and never recycled here. Each returned bitmap is
     * left to the caller.
     */
    private Bitmap scratchBitmap = null;
    private static final String TAG = "PatchDrawable";

    public PatchDrawable(@NonNull T patch) {
        this.patch = patch;

        T t = patch;
        if(t instanceof ImagePatch) {
            ImagePatch ip = (ImagePatch) t;
            // Weather icons are tinted with SRC_ATOP. This paints the tint over the icon's opaque
            // pixels and keeps the icon's alpha shape.
            if(ip.getImageType() == ImagePatch.ImageType.DYNAMIC_WEATHER_ICON) {
                this.setColorFilter(new PorterDuffColorFilter(ip.getTintColor(), PorterDuff.Mode.SRC_ATOP));
            }
        }
    }

    public Bitmap getBitmap() {
        // Uses the cached path, so the result is overwritten by the next cached render.
        return this.renderBitmap(false);
    }

    public Paint getBitmapPaint() {
        return this.bitmapPaint;
    }

    @Override
    public int getIntrinsicHeight() {
        return patch.getHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return patch.getWidth();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // Stored on the blitting paint, so drawToCanvas applies it to the whole rendered bitmap.
        bitmapPaint.setColorFilter(cf);
    }

    /**
     * 将当前PatchDrawable渲染成位图Bitmap对象
     *
     * @param alwaysReturnNew 是否每次直接返回新的Bitmap
     * @return 渲染得到的Bitmap对象
     */
    public Bitmap renderBitmap(boolean alwaysReturnNew) {

        if(alwaysReturnNew) {
            // Falls back to ARGB_4444 after OutOfMemoryError, which needs 2 bytes per pixel
            // instead of 4.
            try { scratchBitmap = Bitmap.createBitmap(patch.getWidth(), patch.getHeight(), Bitmap.Config.ARGB_8888); }
            catch(OutOfMemoryError e) {
                try { scratchBitmap = Bitmap.createBitmap(patch.getWidth(), patch.getHeight(), Bitmap.Config.ARGB_4444); }
                catch(Throwable re) { Debug.b(TAG, re); }
            }
            catch(Throwable re) { Debug.b(TAG, re); }

            if(a_2.f(scratchBitmap)) {
                BitmapCanvas bitmapCanvas = new BitmapCanvas(scratchBitmap);
                // A PaintFlagsDrawFilter that clears nothing and sets these flags turns on
                // antialiasing and bitmap filtering for every paint the subclass uses.
                bitmapCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                draw(bitmapCanvas);
            }

            return scratchBitmap;
        }

        // The bitmap is cleared before the size check, so a reused bitmap starts fully transparent
        // rather than keeping the last frame.
        if(cachedBitmap != null && !cachedBitmap.isRecycled()) {
            cachedBitmap.eraseColor(Color.TRANSPARENT);
        }

        // cachedBitmap与当前大小不符，需要创建
        if (cachedBitmap == null || cachedBitmap.getWidth() != patch.getWidth() || cachedBitmap.getHeight() != patch.getHeight()) {
            if (cachedBitmap != null) {
                cachedBitmap.recycle();
            }
            try {
                cachedBitmap = Bitmap.createBitmap(patch.getWidth(), patch.getHeight(), Bitmap.Config.ARGB_8888);
            } catch (OutOfMemoryError e) {
                try { cachedBitmap = Bitmap.createBitmap(patch.getWidth(), patch.getHeight(), Bitmap.Config.ARGB_4444); }
                catch(Throwable re) { Debug.b(TAG, re); }
            } catch (Throwable throwable) {
                Debug.b(TAG, throwable);
            }
        }
        if(a_2.f(cachedBitmap)) {
            BitmapCanvas bitmapCanvas = new BitmapCanvas(cachedBitmap);
            bitmapCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            draw(bitmapCanvas);
        }

        return cachedBitmap;
    }

    public abstract Rect computeBounds(int left, int top);

    public void drawToCanvas(@NonNull Canvas canvas, Rect parentBounds, float scale) {
        // Only a BitmapCanvas can ask for a fresh bitmap. Any other canvas gets the cached one.
        Bitmap bitmap = renderBitmap(canvas instanceof BitmapCanvas ? ((BitmapCanvas) canvas).requestsNewBitmap() : false);
        if(a_2.f(bitmap)) {
            // destRect is reused as the output. A null source rect scales the whole bitmap into
            // it.
            patch.computeDrawBounds(parentBounds, scale, destRect);
            canvas.drawBitmap(bitmap, null, destRect, bitmapPaint);
        }
    }

    @Override
    public abstract void draw(@NonNull Canvas canvas);
}
