/*
 * Draws a PatchedWorld onto a canvas. It chooses a scale and a target rect from the world's mode,
 * draws the background, then draws each non-null patch in list order with the same rect and scale
 * while holding the list's lock. It can also render the world into a new bitmap at a scaled size
 * or at a given size. draw() always includes optional patches.
 */
package com.elrovio.puzzle.patchedworld;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.elrovio.puzzle.patchedworld.codingUtil.BitmapCanvas;
import com.renvozo.library.k.e.a_2;

/**
 * <p>
 * {@link PatchedWorld 视觉组块容器类} 的绘制类，其作用在于结合容器提供的布局测量等信息，结合给定的画布
 * 将整个容器 {@link PatchedWorld 视觉组块容器类} 进行一次更新绘制...
 */
public class PatchedWorldDrawable extends Drawable {

    private static final String TAG = "PatchedWorldDrawable";

    protected PatchedWorld patchedWorld;

    public PatchedWorldDrawable(@NonNull PatchedWorld world) {
        this.patchedWorld = world;

    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        drawWorld(canvas, true);
    }

    /**
     * 使用给定的画板对PatchedWorld内容进行绘制
     *
     * @param canvas          提供大小等参数的画板
     * @param isCanvasSkipped 为true时不调用 {@link #isCanvasSkipped(Canvas)}，并绘制全部Patch；为false时跳过可省略的Patch
     */
    public void drawWorld(@NonNull Canvas canvas, boolean isCanvasSkipped) {
        if(!isCanvasSkipped) {
            isCanvasSkipped(canvas);
        }
        VisualPatch bgPatch = patchedWorld.getBackground();
        Rect rect = new Rect();
        float ratio = 1;
        switch (this.patchedWorld.getMode()){
            case PatchedWorld.MODE_FIT:
            case PatchedWorld.MODE_FILL:
                // In fit and fill modes, the background computes the scale and rect from the
                // canvas size.
                ratio = bgPatch.computeFitScale(canvas.getWidth(), canvas.getHeight(),rect);
                break;
            case PatchedWorld.MODE_SCALE:
                // In scale mode the canvas width sets the scale, and the lowest patch sets the
                // height of the rect.
                ratio = PatchedWorld.computeScale(bgPatch.getWidth(), canvas.getWidth(), patchedWorld.getTopPatch(), rect);
                break;
            // Other modes keep a ratio of 1 and leave the rect empty.
            case PatchedWorld.MODE_CENTER:
            default:
                break;
        }

        // The background is drawn before save and clip, so the clip below does not affect it.
        bgPatch.draw(canvas, rect, ratio);
        // Saving and restoring to this count keeps the clip from remaining on the caller's canvas.
        int saveCount = canvas.save();
        if(!this.patchedWorld.isClipEnabled()) {
            canvas.clipRect(rect);
        }

        synchronized (this.patchedWorld.getPatches()) {
            for (VisualPatch patch : this.patchedWorld.getPatches()) {
                // Optional patches are drawn only when the flag is true. With false they are left
                // out.
                if (patch != null && (isCanvasSkipped || !patch.isOptional())) {
                    patch.draw(canvas, rect, ratio);
                }
            }
        }
        canvas.restoreToCount(saveCount);
    }

    @Override
    public final int getIntrinsicWidth() {
        // Reports the container size, or -1 when there is no world.
        return this.patchedWorld != null ? this.patchedWorld.getWidth() : -1;
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.patchedWorld != null ? this.patchedWorld.getHeight() : -1;
    }

    public Bitmap renderScaled(float scaleFactor) {
        // Sizes are truncated to int, so a 1080x1920 background at a factor of 0.5 gives a 540x960
        // bitmap. If creation throws, the stack trace is printed and null is returned.
        int width = (int) (patchedWorld.getBackground().getWidth() * scaleFactor);
        int height = (int) (patchedWorld.getBackground().getHeight() * scaleFactor);

        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (Throwable t) {
            t.printStackTrace();
        }

        if(a_2.f(bitmap)) {
            BitmapCanvas bitmapCanvas = new BitmapCanvas(bitmap);
            bitmapCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            drawWorld(bitmapCanvas, true);
        }

        return bitmap;
    }

    public Bitmap renderToBitmap(int bmapWidth, int bmapHeight) {
        Bitmap bitmap = null;
        try {
            // The bitmap can be any size, because drawWorld then fits the world to it according to
            // the mode.
            bitmap = Bitmap.createBitmap(bmapWidth, bmapHeight, Bitmap.Config.ARGB_8888);
        } catch (Throwable t) {
            t.printStackTrace();
        }

        if(a_2.f(bitmap)) {
            BitmapCanvas bitmapCanvas = new BitmapCanvas(bitmap);
            bitmapCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            drawWorld(bitmapCanvas, true);
        }

        return bitmap;
    }

    public boolean isCanvasSkipped(@NonNull Canvas canvas){
        // Always false in this class.
        return false;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {}

    @Override
    public void setColorFilter(ColorFilter cf) {}
}
