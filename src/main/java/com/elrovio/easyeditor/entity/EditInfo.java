/*
 * Immutable value holding one crop-and-rotate result. Two checks let callers skip work:
 * hasTransform for any rotation, tilt or scale away from identity, and hasCrop for a crop
 * rectangle smaller than the unit square.
 */
package com.elrovio.easyeditor.entity;

import android.graphics.RectF;

import com.elrovio.easyeditor.utils.opengl.Rotation;

/**
 * 裁剪旋转的编辑结果：90 度步进的旋转、任意角度的微调、x/y 缩放（翻转时为负），以及按输出尺寸
 * 比例表示的裁剪框（0..1）。
 */
public class EditInfo {

    private final Rotation rotation;
    private final float rotateDegree;
    private final float scaleX;
    private final float scaleY;
    private final RectF cropRect;

    public EditInfo(Rotation rotation, float rotateDegree, float scaleX, float scaleY, RectF cropRect) {
        this.rotation = rotation;
        this.rotateDegree = rotateDegree;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        // The caller's RectF is copied, so the caller can change it later without altering this
        // edit.
        this.cropRect = new RectF(cropRect);
    }

    public Rotation getRotation() {
        return rotation;
    }

    public float getRotateDegree() {
        return rotateDegree;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public RectF getCropRect() {
        return cropRect;
    }

    public boolean hasTransform() {
        // Exact float comparisons: a tilt of 0.001 degrees, or a flip with scale -1, counts as a
        // transform.
        return rotation != Rotation.NORMAL || rotateDegree != 0f || scaleX != 1f || scaleY != 1f;
    }

    public boolean hasCrop() {
        // A rect of 0,0,1,1 or larger counts as no crop; a left edge of 0.1 counts as a crop.
        return cropRect.left > 0f || cropRect.top > 0f || cropRect.right < 1f || cropRect.bottom < 1f;
    }
}
