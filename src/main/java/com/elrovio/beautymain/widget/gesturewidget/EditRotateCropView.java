/*
 * Zoomable, pannable image preview that adds nothing beyond constructors and takes all gesture and
 * matrix handling from GestureImageView.
 */
package com.elrovio.beautymain.widget.gesturewidget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 裁剪旋转页的图片预览（可缩放、平移）
 */
public class EditRotateCropView extends GestureImageView {

    public EditRotateCropView(Context context) {
        this(context, null);
    }

    public EditRotateCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
