/*
 * Previews a bitmap with quarter-turn rotation, horizontal and vertical mirroring and an extra
 * free angle, scaled to fit and centred in the view. rotate, mirror and setFreeAngle only change
 * state and invalidate; onDraw rebuilds the whole transform each frame. After disableRotate,
 * rotate and mirror do nothing, but setFreeAngle still applies.
 */
package com.elrovio.beautymain.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 旋转页的预览：按 90° 旋转、水平/垂直镜像，画面即时显示结果。
 * getExifValues 给出 {旋转角度, 水平镜像(0/1), 垂直镜像(0/1)}，getFreeAngle 为额外的自由角度。
 */
public class EditRotateView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Bitmap targetBitmap;
    /**
     * Always 0, 90, 180 or 270, in degrees clockwise.
     */
    private int rotation;
    private boolean mirrorHorizontal;
    private boolean mirrorVertical;
    private float freeAngle;
    private boolean rotateDisabled;

    public EditRotateView(Context context) {
        this(context, null);
    }

    public EditRotateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTargetBitmap(Bitmap bitmap) {
        this.targetBitmap = bitmap;
        invalidate();
    }

    /** @param clockwise 顺时针 90° */
    public void rotate(boolean clockwise) {
        if (rotateDisabled) {
            return;
        }
        // A counter-clockwise turn is +270, keeping the value non-negative: 0 becomes 270 instead
        // of -90.
        rotation = (rotation + (clockwise ? 90 : 270)) % 360;
        invalidate();
    }

    /** @param horizontal 左右镜像，否则上下镜像 */
    public void mirror(boolean horizontal) {
        if (rotateDisabled) {
            return;
        }
        if (horizontal) {
            mirrorHorizontal = !mirrorHorizontal;
        } else {
            mirrorVertical = !mirrorVertical;
        }
        invalidate();
    }

    public void setFreeAngle(float freeAngle) {
        this.freeAngle = freeAngle;
        invalidate();
    }

    public float getFreeAngle() {
        return freeAngle;
    }

    public float[] getExifValues() {
        // Rotation in degrees, then each mirror flag as 1 or 0; the free angle is not included.
        return new float[]{rotation, mirrorHorizontal ? 1 : 0, mirrorVertical ? 1 : 0};
    }

    public boolean isEdited() {
        // Any non-zero free angle counts as an edit.
        return rotation != 0 || mirrorHorizontal || mirrorVertical || freeAngle != 0;
    }

    public void disableRotate() {
        rotateDisabled = true;
    }

    public boolean isRotateDisabled() {
        return rotateDisabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (targetBitmap == null || targetBitmap.isRecycled() || getWidth() == 0) {
            return;
        }
        // At 90 or 270 degrees width and height swap for the fit; the free angle is ignored when
        // fitting.
        boolean quarter = rotation % 180 != 0;
        float w = quarter ? targetBitmap.getHeight() : targetBitmap.getWidth();
        float h = quarter ? targetBitmap.getWidth() : targetBitmap.getHeight();
        float scale = Math.min(getWidth() / w, getHeight() / h);
        Matrix matrix = new Matrix();
        // Order matters: centre on the origin, mirror, rotate, scale, then move to the view
        // centre; mirroring before rotating flips along the image's own axes.
        matrix.postTranslate(-targetBitmap.getWidth() / 2f, -targetBitmap.getHeight() / 2f);
        matrix.postScale(mirrorHorizontal ? -1 : 1, mirrorVertical ? -1 : 1);
        matrix.postRotate(rotation + freeAngle);
        matrix.postScale(scale, scale);
        matrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
        canvas.drawBitmap(targetBitmap, matrix, paint);
    }

    /** 图片在视图中的显示区域 */
    public RectF getDisplayRect() {
        // Same fit as onDraw, again without the free angle; an empty rect if no bitmap or zero
        // width.
        RectF rect = new RectF();
        if (targetBitmap != null && getWidth() > 0) {
            boolean quarter = rotation % 180 != 0;
            float w = quarter ? targetBitmap.getHeight() : targetBitmap.getWidth();
            float h = quarter ? targetBitmap.getWidth() : targetBitmap.getHeight();
            float scale = Math.min(getWidth() / w, getHeight() / h);
            rect.set((getWidth() - w * scale) / 2, (getHeight() - h * scale) / 2,
                    (getWidth() + w * scale) / 2, (getHeight() + h * scale) / 2);
        }
        return rect;
    }
}
