package com.elrovio.makeup.widget;

import android.graphics.RectF;

/**
 * 多人脸选择时一张脸在视图中的框、序号与选中状态
 */
public class MakeupFaceData {

    private RectF faceRect;
    private int index;
    private boolean selected;

    public MakeupFaceData(RectF faceRect) {
        this.faceRect = faceRect;
    }

    public RectF getFaceRect() {
        return faceRect;
    }

    public void setFaceRect(RectF faceRect) {
        this.faceRect = faceRect;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setIsSelected(boolean selected) {
        this.selected = selected;
    }
}
