/*
 * Shows a bitmap scaled to fit and centred in the view, with a crop box the user moves by dragging
 * inside it or resizes by a corner; imageRect and cropRect are both in view coordinates.
 * layoutImage recomputes imageRect whenever the bitmap or view size changes and then resets the
 * box, so an earlier selection is lost. setCutMode and setCropRatio choose the aspect ratio that
 * resetCropRect and moveCorner enforce, with customRatio taking precedence. When the finger lifts,
 * the box is measured in bitmap pixels and reset with an error callback if a side is under
 * MIN_CROP_SIZE. getCropSelectedRectFRatio reports the box as fractions of the image.
 */
package com.elrovio.beautymain.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 裁剪页的预览：图片等比居中，上面是可拖动、可拉角的裁剪框。固定比例模式下拉角保持比例。
 * getCropSelectedRectFRatio 给出裁剪框在图片中的比例位置（0-1）。
 */
public class EditCropView extends View {

    /** 裁剪比例 */
    public enum CutMode {
        /**
         * MODE_ORIGINAL and MOED_FREE_CUT both carry 0: resetCropRect treats both as
         * unconstrained, while moveCorner gives MODE_ORIGINAL the displayed image's own
         * width/height ratio.
         */
        MODE_ORIGINAL(0f), MOED_FREE_CUT(0f), MOED_1_1(1f), MOED_9_16(9f / 16f), MOED_16_9(16f / 9f),
        MOED_2_3(2f / 3f), MOED_3_2(3f / 2f), MOED_3_4(3f / 4f), MOED_4_3(4f / 3f);

        /** 宽/高，0 为不固定 */
        final float ratio;

        CutMode(float ratio) {
            this.ratio = ratio;
        }
    }

    public interface OnEditCropViewErrorListener {
        /** 裁剪框小于允许的最小尺寸 */
        void onCropError();
    }

    /** 裁剪后的最小边长（图片像素） */
    private static final int MIN_CROP_SIZE = 50;

    /**
     * Bitmap filtering smooths the bitmap when it is drawn scaled into imageRect.
     */
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Set to half-opaque black in the constructor; dims the bands of the image outside the crop
     * box.
     */
    private final Paint shadePaint = new Paint();
    /**
     * Where the bitmap is drawn, in view coordinates; it stays empty until both a bitmap and a
     * non-zero view size exist.
     */
    private final RectF imageRect = new RectF();
    private final RectF cropRect = new RectF();
    private Bitmap targetBitmap;
    private CutMode cutMode = CutMode.MOED_FREE_CUT;
    private OnEditCropViewErrorListener errorListener;
    /**
     * Divides the bitmap-pixel size in canCrop and checkMinSize.
     */
    private float displayRatio = 1f;
    /** A ratio (width/height) set by the caller; it wins over the cut mode when above 0. */
    private float customRatio = 0f;
    /**
     * Half-size of the square around each corner that counts as a corner hit; 24dp, set in the
     * constructor.
     */
    private float touchSlop;
    /**
     * Corner being dragged: 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right, or -1 when the
     * gesture moves the whole box.
     */
    private int dragCorner = -1;
    /**
     * Previous touch position; MOVE events turn it into a delta for moveRect.
     */
    private float lastX;
    private float lastY;

    public EditCropView(Context context) {
        this(context, null);
    }

    public EditCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        touchSlop = 24 * density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * density);
        shadePaint.setColor(Color.argb(128, 0, 0, 0));
    }

    public void setOnEditCropViewErrorListener(OnEditCropViewErrorListener listener) {
        this.errorListener = listener;
    }

    public void setTargetBitmap(Bitmap bitmap) {
        this.targetBitmap = bitmap;
        layoutImage();
    }

    /** 显示图与原图的尺寸比，用于换算最小裁剪尺寸 */
    public void setDisplayRatio(float ratio) {
        // Zero or negative falls back to 1, so later divisions by displayRatio never divide by
        // zero.
        this.displayRatio = ratio > 0 ? ratio : 1f;
    }

    public void setCutMode(CutMode mode) {
        this.cutMode = mode;
        resetCropRect();
    }

    public CutMode getCutMode() {
        return cutMode;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
    }

    private void layoutImage() {
        // Nothing can be laid out yet; a later setTargetBitmap or onSizeChanged call repeats the
        // layout.
        if (targetBitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Fit scale, e.g. a 2000x1000 bitmap in a 1000x1000 view: min(0.5, 1.0) = 0.5, so it is
        // drawn 1000x500 with its top at 250.
        float scale = Math.min(getWidth() / (float) targetBitmap.getWidth(), getHeight() / (float) targetBitmap.getHeight());
        float w = targetBitmap.getWidth() * scale;
        float h = targetBitmap.getHeight() * scale;
        imageRect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        resetCropRect();
    }

    /** 固定裁剪比例 宽:高 */
    public void setCropRatio(int width, int height) {
        // For example setCropRatio(4, 3) gives 1.333; a zero or negative argument clears it, so
        // the cut mode's ratio applies again.
        customRatio = width > 0 && height > 0 ? width / (float) height : 0f;
        resetCropRect();
    }

    public void refresh() {
        invalidate();
    }

    /** 裁剪框在原图中的边长都不小于最小尺寸时才可裁剪 */
    public boolean canCrop() {
        if (targetBitmap == null || imageRect.width() == 0 || imageRect.height() == 0) {
            return false;
        }
        // View width to bitmap pixels: a 500-wide box over a 1000-wide imageRect of a 2000-pixel
        // bitmap is 1000 pixels, then divided by displayRatio.
        float w = cropRect.width() / imageRect.width() * targetBitmap.getWidth() / displayRatio;
        float h = cropRect.height() / imageRect.height() * targetBitmap.getHeight() / displayRatio;
        return w >= MIN_CROP_SIZE && h >= MIN_CROP_SIZE;
    }

    /** 裁剪框复位为图片内最大的、符合比例的居中框 */
    public void resetCropRect() {
        cropRect.set(imageRect);
        // customRatio first; otherwise MODE_ORIGINAL or an empty image gives 0, which leaves the
        // box equal to the whole image.
        float ratio = customRatio > 0 ? customRatio
                : cutMode == CutMode.MODE_ORIGINAL || imageRect.height() == 0 ? 0 : cutMode.ratio;
        if (ratio > 0) {
            float w = imageRect.width();
            // Try the full width first and shrink if too tall: image 1000x500 with ratio 1 gives h
            // 1000 > 500, so h = 500, w = 500, centred.
            float h = w / ratio;
            if (h > imageRect.height()) {
                h = imageRect.height();
                w = h * ratio;
            }
            cropRect.set(imageRect.centerX() - w / 2, imageRect.centerY() - h / 2, imageRect.centerX() + w / 2, imageRect.centerY() + h / 2);
        }
        invalidate();
    }

    public boolean hasCropChanged() {
        // A 1-pixel tolerance keeps float rounding from counting as a change.
        return Math.abs(cropRect.left - imageRect.left) > 1 || Math.abs(cropRect.top - imageRect.top) > 1
                || Math.abs(cropRect.right - imageRect.right) > 1 || Math.abs(cropRect.bottom - imageRect.bottom) > 1;
    }

    /** 裁剪框在图片中的比例位置 */
    public RectF getCropSelectedRectFRatio() {
        // Before layout the whole image is reported as selected.
        if (imageRect.width() == 0 || imageRect.height() == 0) {
            return new RectF(0, 0, 1, 1);
        }
        // For example imageRect left 0 and width 1000 with the box from 250 to 750 gives left 0.25
        // and right 0.75.
        return new RectF((cropRect.left - imageRect.left) / imageRect.width(),
                (cropRect.top - imageRect.top) / imageRect.height(),
                (cropRect.right - imageRect.left) / imageRect.width(),
                (cropRect.bottom - imageRect.top) / imageRect.height());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The corner hit on DOWN fixes the mode for the whole gesture.
                dragCorner = cornerAt(x, y);
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragCorner >= 0) {
                    moveCorner(dragCorner, x, y);
                } else if (cropRect.contains(lastX, lastY)) {
                    moveRect(x - lastX, y - lastY);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                dragCorner = -1;
                // The size check runs only once, when the finger lifts, not during the drag.
                checkMinSize();
                return true;
            default:
                // Claiming every action keeps the rest of the gesture coming to this view.
                return true;
        }
    }

    private int cornerAt(float x, float y) {
        // Array order gives the corner index meaning used by moveCorner.
        float[][] corners = {{cropRect.left, cropRect.top}, {cropRect.right, cropRect.top},
                {cropRect.left, cropRect.bottom}, {cropRect.right, cropRect.bottom}};
        for (int i = 0; i < corners.length; i++) {
            if (Math.abs(corners[i][0] - x) < touchSlop && Math.abs(corners[i][1] - y) < touchSlop) {
                return i;
            }
        }
        return -1;
    }

    private void moveCorner(int corner, float x, float y) {
        // The dragged corner is clamped into the image on both axes.
        x = Math.max(imageRect.left, Math.min(imageRect.right, x));
        y = Math.max(imageRect.top, Math.min(imageRect.bottom, y));
        boolean left = corner == 0 || corner == 2;
        boolean top = corner == 0 || corner == 1;
        // The corner opposite the dragged one stays put.
        float fixedX = left ? cropRect.right : cropRect.left;
        float fixedY = top ? cropRect.bottom : cropRect.top;
        float w = Math.abs(x - fixedX);
        float h = Math.abs(y - fixedY);
        float ratio = customRatio > 0 ? customRatio
                : cutMode == CutMode.MODE_ORIGINAL ? imageRect.width() / imageRect.height() : cutMode.ratio;
        if (ratio > 0) {
            // Under a fixed ratio the width drives the height, e.g. ratio 16/9 and w 320 give h
            // 180.
            h = w / ratio;
        }
        float newX = left ? fixedX - w : fixedX + w;
        float newY = top ? fixedY - h : fixedY + h;
        // If the derived height would push the corner out of the image vertically, the move is
        // dropped and the box keeps its last size.
        if (newY < imageRect.top || newY > imageRect.bottom) {
            return;
        }
        // min/max order the edges, so dragging past the fixed corner flips the box instead of
        // making an inverted rectangle.
        cropRect.set(Math.min(fixedX, newX), Math.min(fixedY, newY), Math.max(fixedX, newX), Math.max(fixedY, newY));
    }

    private void moveRect(float dx, float dy) {
        // The delta is clamped so the box stays inside the image, e.g. image left 0, box left 10,
        // dx -30 becomes -10.
        dx = Math.max(imageRect.left - cropRect.left, Math.min(imageRect.right - cropRect.right, dx));
        dy = Math.max(imageRect.top - cropRect.top, Math.min(imageRect.bottom - cropRect.bottom, dy));
        cropRect.offset(dx, dy);
    }

    private void checkMinSize() {
        if (targetBitmap == null || imageRect.width() == 0) {
            return;
        }
        // The image is scaled uniformly, so one factor converts both box width and height to
        // bitmap pixels.
        float toImage = targetBitmap.getWidth() / imageRect.width() / displayRatio;
        if (cropRect.width() * toImage < MIN_CROP_SIZE || cropRect.height() * toImage < MIN_CROP_SIZE) {
            // The box is reset before the callback, so the listener sees the reset box.
            resetCropRect();
            if (errorListener != null) {
                errorListener.onCropError();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (targetBitmap == null || targetBitmap.isRecycled()) {
            return;
        }
        canvas.drawBitmap(targetBitmap, null, imageRect, bitmapPaint);
        // Top and bottom bands span the image width; left and right bands only the box's height,
        // so no area is dimmed twice.
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, cropRect.top, shadePaint);
        canvas.drawRect(imageRect.left, cropRect.bottom, imageRect.right, imageRect.bottom, shadePaint);
        canvas.drawRect(imageRect.left, cropRect.top, cropRect.left, cropRect.bottom, shadePaint);
        canvas.drawRect(cropRect.right, cropRect.top, imageRect.right, cropRect.bottom, shadePaint);
        canvas.drawRect(cropRect, framePaint);
    }
}
