/*
 * Image view that also carries three values set from outside: a mode type, a list position and a
 * pen id. It adds no drawing or layout of its own. The values are plain fields that start at 0, 0
 * and null and keep whatever was set last, so on a recycled view they describe the most recent
 * bind.
 */
package com.elrovio.beautyplus.magic;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 笔列表中的一格：显示笔的缩略图，并记下它属于哪个模式的列表、在列表中的位置和笔 id，
 * 供点击时取用。
 */
public class MyPaintImageView extends AppCompatImageView {

    private int imageArrayType;
    private int imageResPosition;
    private String penId;

    public MyPaintImageView(Context context) {
        this(context, null);
    }

    public MyPaintImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getImageArrayType() {
        return imageArrayType;
    }

    public void setImageArrayType(int imageArrayType) {
        this.imageArrayType = imageArrayType;
    }

    public int getImageResPosition() {
        return imageResPosition;
    }

    public void setImageResPosition(int imageResPosition) {
        this.imageResPosition = imageResPosition;
    }

    public String getPenId() {
        return penId;
    }

    public void setPenId(String penId) {
        this.penId = penId;
    }
}
