/*
 * Brush preview for defocus masking: a bitmap-sized mask, black for background and white for the
 * subject, is drawn through the display matrix as a translucent overlay. Each stroke is collected
 * twice, as bitmap-coordinate points in strokePoints and as the bitmap path. On stroke end the
 * path is painted into the mask, white in DRAW and black in ERASE, and the listener receives the
 * points, a subject flag and a mask copy. maskBitmap and maskCanvas are always replaced together,
 * so the canvas draws into the current mask.
 */
package com.elrovio.beautymain.widget.gesturewidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * 虚化（焦外）的预览：蒙版（图片大小，白色为保持清晰的主体）以半透明颜色叠在图上。
 * 画笔模式 DRAW 把笔触加入蒙版，ERASE 从蒙版擦除；每一笔结束时把笔触点（图片坐标）交给监听者。
 */
public class DefocusImageView extends AbsDrawPathImageView {

    /**
     * NONE records only the first point of a stroke and neither paints nor notifies; DRAW and
     * ERASE paint into the mask on stroke end.
     */
    public enum Mode {
        NONE, DRAW, ERASE
    }

    public interface OnDefocusListener {
        /**
         * @param points    这一笔经过的点，图片坐标
         * @param hasFigure 蒙版中是否有主体
         * @param isAuto    是否为自动识别的蒙版
         */
        void confirmDefocus(ArrayList<PointF> points, boolean hasFigure, boolean isAuto, Bitmap figureMask, Bitmap skyMask);

        void onMaskCommit();

        void onMaskReset();
    }

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnDefocusListener defocusListener;
    private Mode mode = Mode.NONE;
    private Bitmap maskBitmap;
    private Canvas maskCanvas;
    /**
     * Overlay opacity factor in [0, 1]. onDrawOverlay scales it to an alpha of at most 128, so the
     * mask never covers more than about half.
     */
    private float maskAlpha = 0.5f;
    private boolean showMask;
    private boolean showBrush;
    private boolean showFocusChangeAnim;
    /**
     * True when the current mask came from updateMask with manual = false. resetMask clears it,
     * and it is passed on as isAuto.
     */
    private boolean autoMask;
    /** 画笔半径，视图像素 */
    private float brushRadius;
    /**
     * Bitmap-coordinate points of the stroke in progress, cleared at each stroke start.
     */
    private final ArrayList<PointF> strokePoints = new ArrayList<>();

    public DefocusImageView(Context context) {
        this(context, null);
    }

    public DefocusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        brushRadius = 20 * context.getResources().getDisplayMetrics().density;
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        indicatorPaint.setStyle(Paint.Style.STROKE);
        indicatorPaint.setColor(Color.WHITE);
        indicatorPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnDefocusListener(OnDefocusListener listener) {
        this.defocusListener = listener;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setMaskAlpha(float alpha) {
        this.maskAlpha = Math.max(0f, Math.min(1f, alpha));
        invalidate();
    }

    public void setShowMask(boolean show) {
        this.showMask = show;
        invalidate();
    }

    public void setShowFocusChangeAnim(boolean anim) {
        this.showFocusChangeAnim = anim;
    }

    public void setBrushRadius(float radius, boolean showIndicator) {
        this.brushRadius = radius;
        // The indicator stays at the view centre while showBrush is true, until a later call
        // passes false.
        this.showBrush = showIndicator;
        invalidate();
    }

    /** 换图（保留缩放） */
    public void showBitmap(Bitmap bitmap, boolean animate) {
        setImageBitmap(bitmap);
    }

    /** 按当前图片尺寸准备空白蒙版 */
    public void prepareMask() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0) {
            return;
        }
        // Reuses the existing mask when its size matches the drawable and reallocates it
        // otherwise. Either way it is cleared to black, so any painted subject is discarded.
        if (maskBitmap == null || maskBitmap.getWidth() != drawable.getIntrinsicWidth()
                || maskBitmap.getHeight() != drawable.getIntrinsicHeight()) {
            maskBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            maskCanvas = new Canvas(maskBitmap);
        }
        maskBitmap.eraseColor(Color.BLACK);
    }

    public void resetMask() {
        if (maskBitmap != null) {
            maskBitmap.eraseColor(Color.BLACK);
        }
        autoMask = false;
        invalidate();
        if (defocusListener != null) {
            defocusListener.onMaskReset();
        }
    }

    /** 撤销时换回之前的蒙版 */
    public void restoreMask(Bitmap mask) {
        // Treated as a manual, non-result mask, so autoMask becomes false and onMaskCommit fires.
        updateMask(mask, false, true);
    }

    /**
     * @param result 是否为处理结果（结果不再显示蒙版）
     * @param manual 是否为手动画出的蒙版
     */
    public void updateMask(Bitmap mask, boolean result, boolean manual) {
        if (mask == null || mask.isRecycled()) {
            return;
        }
        // A mutable copy leaves the caller's bitmap untouched and lets maskCanvas draw into it,
        // since Canvas needs a mutable bitmap.
        maskBitmap = mask.copy(Bitmap.Config.ARGB_8888, true);
        maskCanvas = new Canvas(maskBitmap);
        autoMask = !manual;
        // A result mask hides the overlay; otherwise the overlay visibility is kept as it was.
        showMask = !result && showMask;
        invalidate();
        if (defocusListener != null) {
            defocusListener.onMaskCommit();
        }
    }

    /** 当前蒙版的副本 */
    public Bitmap getMask(boolean auto) {
        if (maskBitmap == null) {
            // Lazily creates a blank black mask. The result is null only when no drawable with a
            // positive width is set.
            prepareMask();
        }
        return maskBitmap == null ? null : maskBitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    @Override
    protected void onPathStart(@NonNull Path viewPath, @NonNull Path bitmapPath, float sourceX, float sourceY) {
        // Starts a new point list even in NONE mode, mapping the first point with the inverse
        // matrix as it is at stroke start.
        strokePoints.clear();
        addStrokePoint(sourceX, sourceY);
    }

    @Override
    protected void onPathSegment(@NonNull Path pathView, @NonNull Path pathBitmap, float sourceX, float sourceY, float targetX, float targetY) {
        if (mode == Mode.NONE) {
            return;
        }
        addStrokePoint(targetX, targetY);
        invalidate();
    }

    @Override
    protected void onPathEnd(@NonNull Path viewPath, @NonNull Path bitmapPath, float sourceX, float sourceY) {
        if (mode == Mode.NONE) {
            return;
        }
        if (maskBitmap == null) {
            prepareMask();
        }
        if (maskCanvas != null) {
            // Copied so the Xfermode and width set below don't leak into brushPaint, which also
            // draws the live stroke.
            Paint paint = new Paint(brushPaint);
            // Stroke width is the brush diameter in bitmap pixels: a 60 view px radius at display
            // scale 0.27 gives about 444 px.
            paint.setStrokeWidth(getImageInvertMatrix().mapRadius(brushRadius) * 2);
            if (mode == Mode.DRAW) {
                paint.setColor(Color.WHITE);
            } else {
                paint.setColor(Color.BLACK);
                // SRC writes the black over the existing mask pixels instead of blending with
                // them.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            }
            maskCanvas.drawPath(bitmapPath, paint);
        }
        invalidate();
        if (defocusListener != null) {
            // The point list is copied so the next stroke's clear doesn't change what the listener
            // holds; getMask also hands out a copy.
            defocusListener.confirmDefocus(new ArrayList<>(strokePoints), hasFigure(), autoMask, getMask(autoMask), null);
        }
    }

    private void addStrokePoint(float viewX, float viewY) {
        float[] point = {viewX, viewY};
        getImageInvertMatrix().mapPoints(point);
        strokePoints.add(new PointF(point[0], point[1]));
    }

    /** 蒙版中有白色（主体）像素 */
    private boolean hasFigure() {
        if (maskBitmap == null) {
            return false;
        }
        // Samples a grid of about 64 steps across the shorter side, e.g. 4000 x 3000 gives a step
        // of 46. Any sample with red above 127 counts as subject, which white strokes meet and
        // black background does not.
        int step = Math.max(1, Math.min(maskBitmap.getWidth(), maskBitmap.getHeight()) / 64);
        for (int y = 0; y < maskBitmap.getHeight(); y += step) {
            for (int x = 0; x < maskBitmap.getWidth(); x += step) {
                if (Color.red(maskBitmap.getPixel(x, y)) > 127) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onDrawOverlay(Canvas canvas) {
        if (showMask && maskBitmap != null && !maskBitmap.isRecycled()) {
            int save = canvas.save();
            // The mask is in bitmap coordinates, so the display matrix maps it onto the shown
            // image.
            canvas.concat(getDisplayMatrix());
            maskPaint.setAlpha(Math.round(maskAlpha * 128));
            canvas.drawBitmap(maskBitmap, 0, 0, maskPaint);
            canvas.restoreToCount(save);
        }
        // The live stroke is drawn in view coordinates from the view path until the mask is
        // painted on stroke end.
        if (mode != Mode.NONE && isTouching()) {
            brushPaint.setStrokeWidth(brushRadius * 2);
            brushPaint.setColor(mode == Mode.DRAW ? Color.argb(128, 255, 255, 255) : Color.argb(128, 0, 0, 0));
            canvas.drawPath(getViewPath(), brushPaint);
        }
        if (showBrush || (mode != Mode.NONE && isTouching())) {
            float x = isTouching() ? getMajorPoint().x : getWidth() / 2f;
            float y = isTouching() ? getMajorPoint().y : getHeight() / 2f;
            canvas.drawCircle(x, y, brushRadius, indicatorPaint);
        }
    }
}
